/*
 * Keeps the parsed state in public fields read by the screens, with pileIndexes and basicInfoList
 * kept in step: entry i of both belongs to the same pile. Each read is tagged with a key, and
 * parseHex routes a reply by that key. Info and run info keys end in the pile's index, which maps
 * back to its list entry. Per-pile commands are built from pileIndexes, so they are empty until an
 * index reply has been parsed.
 */
package com.norverio.connection.chargepile.utils;

import com.norverio.connection.chargepile.data.ChangePileSummaryInfo;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the EV chargers attached to a storage inverter, in a chain: the enable flag (4B04), then
 * the pile index block (input registers 3002, 13: the count, then the 1-based index of each pile),
 * then per pile its basic info (39 input registers from 3100 + 0x40 * (index - 1)) and run info (19
 * from 0x28 after it), or the summary of all piles (input registers 300F, 9).
 */
public class ChargePileHelper {

    private static final String KEY_ENABLE = "KEY_CHARGE_PILE_ENABLE";
    private static final String KEY_INDEX = "KEY_CHARGE_PILE_INDEX";
    private static final String KEY_INFO = "KEY_CHARGE_PILE_INFO_";
    private static final String KEY_RUN_INFO = "KEY_CHARGE_PILE_RUN_INFO_";
    private static final String KEY_SUMMARY = "KEY_CHARGE_PILE_SUMMARY";
    private static final int PILE_BASE = 0x3100;
    private static final int PILE_STEP = 0x40;

    public boolean enableChargePile;
    public final List<ChargePileBasicInfo> basicInfoList = new ArrayList<>();
    public final ChangePileSummaryInfo summaryInfo = new ChangePileSummaryInfo();
    /**
     * 1-based pile indexes from the last index reply, in reply order.
     */
    private final List<Integer> pileIndexes = new ArrayList<>();

    public String getChangePileEnableKey() {
        return KEY_ENABLE;
    }

    public String getChargeIndexKey() {
        return KEY_INDEX;
    }

    public String getSummaryKey() {
        return KEY_SUMMARY;
    }

    public List<SendDataBean> getChargePileEnableCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(KEY_ENABLE, BleStoreParam.GET_CHARGE_PILE_ENABLE));
        return list;
    }

    public List<SendDataBean> setChangePileEnableCmd(boolean enable) {
        List<SendDataBean> list = new ArrayList<>();
        // The value word is appended to the base command, 0001 to enable and 0000 to disable. It
        // uses the same key as the enable read.
        list.add(new SendDataBean(KEY_ENABLE, BleStoreParam.SET_CHARGE_PILE_ENABLE + (enable ? "0001" : "0000")));
        return list;
    }

    /**
     * Empty while the piles are disabled, so the chain stops there.
     */
    public List<SendDataBean> getChargeIndexCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (enableChargePile) {
            list.add(new SendDataBean(KEY_INDEX, BleStoreParam.GET_CHARGE_PILE_INDEX));
        }
        return list;
    }

    public List<SendDataBean> getChargePileInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        for (int index : pileIndexes) {
            // 39 registers from the pile's base; for example, index 2 gives 0x3100 + 0x40 = 3140.
            list.add(new SendDataBean(KEY_INFO + index, ModbusCmdFactory.read04Cmd(address(index, 0), 39)));
        }
        return list;
    }

    public List<SendDataBean> getChargePileRunInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        for (int index : pileIndexes) {
            // 19 registers from base + 0x28; for example, index 1 gives 3128.
            list.add(new SendDataBean(KEY_RUN_INFO + index, ModbusCmdFactory.read04Cmd(address(index, 0x28), 19)));
        }
        return list;
    }

    public List<SendDataBean> getSummaryInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(KEY_SUMMARY, ModbusCmdFactory.read04Cmd("300F", 9)));
        return list;
    }

    private static String address(int index, int offset) {
        // Four upper-case hex digits; for example, index 3 with offset 0 gives 0x3100 + 0x80 =
        // 3180.
        return String.format("%04X", PILE_BASE + PILE_STEP * (index - 1) + offset);
    }

    /**
     * Stores a reply when key is one of this helper's reads; false (nothing stored) otherwise.
     */
    public boolean parseHex(String key, String data) {
        if (key == null || data == null) {
            return false;
        }
        try {
            if (KEY_ENABLE.equals(key)) {
                // Characters 6 to 10 are the first data register, after the three header bytes of
                // a Modbus reply (address, function, byte count). Only the value 1 counts as
                // enabled.
                enableChargePile = Integer.parseInt(data.substring(6, 10), 16) == 1;
                if (!enableChargePile) {
                    // Disabling drops the piles so the screen shows no stale rows and no per-pile
                    // reads are built.
                    pileIndexes.clear();
                    basicInfoList.clear();
                }
            } else if (KEY_INDEX.equals(key)) {
                pileIndexes.clear();
                basicInfoList.clear();
                // The first register is the count, and each following register holds one index at
                // characters 10 + 4i. For example, count 2 with data 0001 0003 gives indexes 1 and
                // 3.
                int count = Integer.parseInt(data.substring(6, 10), 16);
                // At most 12 piles are read, matching the 12 registers after the count in the
                // 13-register block.
                for (int i = 0; i < count && i < 12; i++) {
                    pileIndexes.add(Integer.parseInt(data.substring(10 + 4 * i, 14 + 4 * i), 16));
                    // An empty info object is added per index so positions line up with
                    // pileIndexes.
                    basicInfoList.add(new ChargePileBasicInfo());
                }
            } else if (key.startsWith(KEY_INFO)) {
                // The key suffix is the pile index, and pile() finds its position; for example,
                // index 3 stored second maps to basicInfoList entry 1.
                pile(key.substring(KEY_INFO.length())).parseBasicInfo(data);
            } else if (key.startsWith(KEY_RUN_INFO)) {
                pile(key.substring(KEY_RUN_INFO.length())).parseRunInfo(data);
            } else if (KEY_SUMMARY.equals(key)) {
                summaryInfo.parseHex(data);
            } else {
                return false;
            }
        } catch (Exception e) {
            // Parse errors are only logged and the method still returns true, so a bad reply for a
            // known key still triggers a refresh with whatever was stored.
            AppLog.e(e.toString());
        }
        return true;
    }

    private ChargePileBasicInfo pile(String index) {
        // An index missing from pileIndexes gives position -1, and get throws; parseHex catches
        // and logs that.
        return basicInfoList.get(pileIndexes.indexOf(Integer.parseInt(index)));
    }
}
