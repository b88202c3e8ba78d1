/*
 * Reads M2 event records a page at a time and turns each set event bit into one list entry.
 * getErrorData works out the start register for the current page and builds one Modbus read of 50
 * registers. parseReadData parses the reply, appends the entries, advances the page and picks the
 * no-more or content state from how many entries came back. The page counter and the entry list
 * live in the shared M2ErrorInfoModel, so a read with more set to false resets both before asking
 * for page zero. Replies with any other function key are ignored.
 */
package com.norverio.connection.m2.basic_info;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the M2's event records page by page: five records of ten registers each from 0x6210. A
 * record holds the time (year word, then month, day, hour, minute, second bytes), one spare byte
 * and the two 32-bit event words; each set bit is one event. A record whose event words are both
 * zero is empty and ends the list.
 */
public class M2ErrorInfoViewModel extends BaseSendViewModel<M2ErrorInfoModel> {
    /**
     * Ties the reply to the read: the command is sent under this key, and parseReadData accepts
     * only replies that carry it.
     */
    static final String KEY_ERROR_PAGE = "M2_GET_ERROR_PAGE";
    /**
     * Also the threshold parseReadData uses to choose between the no-more and content states.
     */
    static final int RECORDS_PER_PAGE = 5;
    /**
     * Ten registers are 20 bytes, which is 40 hex characters, so parseRecords steps through a
     * record every 40 characters.
     */
    private static final int RECORD_REGISTERS = 10;
    private static final int FIRST_RECORD = 0x6210;
    /**
     * Event names by bit of each word; 0 where a bit has no event.
     */
    private static final int[] W1_EVENTS = {
            R.string.local_m2_local_m2_w1_error_0, R.string.local_m2_local_m2_w1_error_1,
            R.string.local_m2_local_m2_w1_error_2, R.string.local_m2_local_m2_w1_error_3,
            R.string.local_m2_local_m2_w1_error_4, R.string.local_m2_local_m2_w1_error_5,
            R.string.local_m2_local_m2_w1_error_6, R.string.local_m2_local_m2_w1_error_7,
            R.string.local_m2_local_m2_w1_error_8, R.string.local_m2_local_m2_w1_error_9,
            R.string.local_m2_local_m2_w1_error_10, R.string.local_m2_local_m2_w1_error_11,
            R.string.local_m2_local_m2_w1_error_12, 0,
            R.string.local_m2_local_m2_w1_error_14, R.string.local_m2_local_m2_w1_error_15,
            R.string.local_m2_local_m2_w1_error_16, R.string.local_m2_local_m2_w1_error_17,
            R.string.local_m2_local_m2_w1_error_18, R.string.local_m2_local_m2_w1_error_19,
            R.string.local_m2_local_m2_w1_error_20, R.string.local_m2_local_m2_w1_error_21,
            R.string.local_m2_local_m2_w1_error_22, R.string.local_m2_local_m2_w1_error_23,
            R.string.local_m2_local_m2_w1_error_24, R.string.local_m2_local_m2_w1_error_25,
            R.string.local_m2_local_m2_w1_error_26, R.string.local_m2_local_m2_w1_error_27,
            R.string.local_m2_local_m2_w1_error_28, R.string.local_m2_local_m2_w1_error_29,
            R.string.local_m2_local_m2_w1_error_30, R.string.local_m2_local_m2_w1_error_31};
    /**
     * Every bit of W2 has a name, whereas bit 13 of W1 holds 0 and so is never listed.
     */
    private static final int[] W2_EVENTS = {
            R.string.local_m2_local_m2_w2_error_0, R.string.local_m2_local_m2_w2_error_1,
            R.string.local_m2_local_m2_w2_error_2, R.string.local_m2_local_m2_w2_error_3,
            R.string.local_m2_local_m2_w2_error_4, R.string.local_m2_local_m2_w2_error_5,
            R.string.local_m2_local_m2_w2_error_6, R.string.local_m2_local_m2_w2_error_7,
            R.string.local_m2_local_m2_w2_error_8, R.string.local_m2_local_m2_w2_error_9,
            R.string.local_m2_local_m2_w2_error_10, R.string.local_m2_local_m2_w2_error_11,
            R.string.local_m2_local_m2_w2_error_12, R.string.local_m2_local_m2_w2_error_13,
            R.string.local_m2_local_m2_w2_error_14, R.string.local_m2_local_m2_w2_error_15,
            R.string.local_m2_local_m2_w2_error_16, R.string.local_m2_local_m2_w2_error_17,
            R.string.local_m2_local_m2_w2_error_18, R.string.local_m2_local_m2_w2_error_19,
            R.string.local_m2_local_m2_w2_error_20, R.string.local_m2_local_m2_w2_error_21,
            R.string.local_m2_local_m2_w2_error_22, R.string.local_m2_local_m2_w2_error_23,
            R.string.local_m2_local_m2_w2_error_24, R.string.local_m2_local_m2_w2_error_25,
            R.string.local_m2_local_m2_w2_error_26, R.string.local_m2_local_m2_w2_error_27,
            R.string.local_m2_local_m2_w2_error_28, R.string.local_m2_local_m2_w2_error_29,
            R.string.local_m2_local_m2_w2_error_30, R.string.local_m2_local_m2_w2_error_31};

    @Override
    public List<SendDataBean> getReadCmd() {
        // The first read always starts again from page zero with the list cleared.
        return getErrorData(false);
    }

    /**
     * The read of the next page, or of the first page again (clearing the list) when more is
     * false.
     */
    public List<SendDataBean> getErrorData(boolean more) {
        if (!more) {
            dataModel.page = 0;
            dataModel.errorDataLists.clear();
        }
        // For example, page 2 gives 0x6210 + 2 * 5 * 10 = 0x6210 + 100 = 0x6274.
        int address = FIRST_RECORD + dataModel.page * RECORDS_PER_PAGE * RECORD_REGISTERS;
        List<SendDataBean> list = new ArrayList<>();
        // The address is written as four upper-case hex digits, and the count is 50 registers.
        list.add(new SendDataBean(KEY_ERROR_PAGE, ModbusCmdFactory.readCmd(String.format("%04X", address), RECORDS_PER_PAGE * RECORD_REGISTERS)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (!KEY_ERROR_PAGE.equals(bean.getFunKey())) {
            return;
        }
        // Parsed before the page counter moves, and appended to the entries already held.
        List<BleErrorDataList> records = parseRecords(bean.getData());
        dataModel.errorDataLists.addAll(records);
        // Moves on after every accepted reply, so the next read with more set to true asks for the
        // following block.
        dataModel.page++;
        if (records.size() < RECORDS_PER_PAGE) {
            lceState.showNoMore();
        } else {
            lceState.showContent();
        }
        refreshData();
    }

    /**
     * Events of the non-empty records of one page reply; records are read until the first empty
     * one.
     */
    static List<BleErrorDataList> parseRecords(String data) {
        List<BleErrorDataList> result = new ArrayList<>();
        // The first six characters before the register data are skipped.
        String body = data.substring(6);
        // Stops after five records, or earlier when the reply is too short for another full
        // record, so only complete records are read.
        for (int r = 0; r < RECORDS_PER_PAGE && (r + 1) * 40 <= body.length(); r++) {
            String record = body.substring(r * 40, (r + 1) * 40);
            // Each record holds the year at characters 0-3, then month, day, hour, minute and
            // second as two characters each up to 13, a spare byte at 14-15, W1 at 16-23 and W2 at
            // 24-31. Long is needed because eight hex digits can exceed int, for example
            // "80000000".
            long w1 = Long.parseLong(record.substring(16, 24), 16);
            long w2 = Long.parseLong(record.substring(24, 32), 16);
            // The first empty record ends this page; any records after it are not looked at.
            if (w1 == 0 && w2 == 0) {
                break;
            }
            // The year is printed as a plain number, and the other five fields are zero-padded to
            // two digits.
            String time = String.format("%d-%02d-%02d %02d:%02d:%02d",
                    Integer.parseInt(record.substring(0, 4), 16), Integer.parseInt(record.substring(4, 6), 16),
                    Integer.parseInt(record.substring(6, 8), 16), Integer.parseInt(record.substring(8, 10), 16),
                    Integer.parseInt(record.substring(10, 12), 16), Integer.parseInt(record.substring(12, 14), 16));
            // Entries from W1 come before those from W2 for the same record, each in rising bit
            // order.
            addEvents(result, w1, W1_EVENTS, "W1", time);
            addEvents(result, w2, W2_EVENTS, "W2", time);
        }
        return result;
    }

    private static void addEvents(List<BleErrorDataList> result, long word, int[] names, String wordName, String time) {
        for (int bit = 0; bit < 32; bit++) {
            // Skips bits that are clear and bits whose table entry is 0.
            if ((word & (1L << bit)) == 0 || names[bit] == 0) {
                continue;
            }
            BleErrorDataList item = new BleErrorDataList();
            // For example, W1 = 0x21 has bits 0 and 5 set and gives the codes "W1-0" and "W1-5".
            item.setErrCode(wordName + "-" + bit);
            // The name is looked up through the app context at parse time, so it follows the
            // language in use then.
            item.setErrName(Utils.getApp().getString(names[bit]));
            item.setErrorTime(time);
            result.add(item);
        }
    }
}
