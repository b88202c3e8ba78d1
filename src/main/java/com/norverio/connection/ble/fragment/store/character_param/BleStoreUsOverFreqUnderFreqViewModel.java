/*
 * Keeps one model of both frequency-response sides, fills it from five read replies and turns it
 * back into write commands. Each reply updates its part and re-emits the same model instance
 * through live data. The nominal frequency reply only changes the allowed frequency ranges. Once
 * every shown row passes its check, writes are built: one enable command per side, plus two
 * parameter commands for each enabled side.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * US over- and under-frequency power response. Each side has an enable word (0x4892, 0x489F) and
 * an 8-register block (0x4895, 0x48A2): droop gradient, a word kept as read, the activation
 * frequency, four words not shown, the response delay. The nominal frequency (0x4806) sets the
 * frequency ranges.
 */
public class BleStoreUsOverFreqUnderFreqViewModel extends BaseConnectionViewModel {

    /**
     * Values for one side. enableValue is the raw enable word that the switch reads and writes.
     * keptValue is the word read between gradient and frequency, and it is written back unchanged.
     */
    static final class FreqResponse {
        final IntValue enableValue = IntValue.Builder.anIntValue().build();
        final IntValue keptValue = IntValue.Builder.anIntValue().build();
        final SwitchValue enable;
        final StringValue gradient;
        final StringValue freq;
        final StringValue delay;

        FreqResponse(int enableName, int gradientName, int freqName, int delayName) {
            // The switch has no state of its own. It treats the word 1 as on and any other value
            // as off, and switching stores 1 or 0.
            enable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(enableName))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return enableValue.getValue() == 1;
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            enableValue.setValue(enable ? 1 : 0);
                        }
                    }).build();
            // The gradient accepts 2 to 100 % and the delay 0 to 60 s.
            gradient = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(gradientName))
                    .mp(-1).min("2").max("100").unit("%").build();
            // No limits are set here; setRatedFreq sets them once the nominal frequency reply
            // arrives.
            freq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(freqName))
                    .mp(-2).unit("Hz").build();
            delay = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(delayName))
                    .mp(0.02f).min("0").max("60").unit("s").build();
        }

        void parse(String data) {
            // Skips the six-character header and maps the eight words in order. The four nulls
            // skip words 4 to 7 without storing them.
            IHexValue.parasStringData(data.substring(6), gradient, keptValue, freq, null, null, null, null, delay);
        }

        void addItems(List<InfoItem> list, Runnable refresh) {
            // Toggling the switch calls refresh, so the list is rebuilt with or without this
            // side's edit rows.
            list.add(enable.toSwitchItem(on -> refresh.run()));
            // Edit rows exist only while the side is enabled, so a disabled side's values are
            // never among the rows getWriteCmd checks.
            if (enable.isEnable()) {
                list.add(gradient.toEditItem());
                list.add(freq.toEditItem());
                list.add(delay.toEditItem());
            }
        }
    }

    static final class FreqModel {
        final FreqResponse over = new FreqResponse(R.string.local_over_freq_power_resp, R.string.local_over_freq_power_gradient,
                R.string.local_over_freq_active_freq, R.string.local_over_freq_delay_time);
        final FreqResponse under = new FreqResponse(R.string.local_under_freq_power_resp, R.string.local_under_freq_power_gradient,
                R.string.local_under_freq_active_freq, R.string.local_under_freq_delay_time);

        /** Sets the frequency ranges from the nominal frequency in 0.01 Hz. */
        void setRatedFreq(int ratedFreq) {
            // 5500 separates the two grids. For example, 6000 (60.00 Hz) gives over 60–66 Hz and
            // under 54–60 Hz, while 5000 gives 50–55 and 45–50.
            boolean is60Hz = ratedFreq >= 5500;
            over.freq.min = is60Hz ? "60" : "50";
            over.freq.max = is60Hz ? "66" : "55";
            under.freq.min = is60Hz ? "54" : "45";
            under.freq.max = is60Hz ? "60" : "50";
        }
    }

    /**
     * This one instance lives as long as the view model and is re-posted on every change, so
     * observers always receive this same object.
     */
    private final FreqModel model = new FreqModel();
    private final MutableLiveData<FreqModel> _model = new MutableLiveData<>(model);
    public LiveData<FreqModel> freqModelLiveData = _model;

    /**
     * Five reads, nominal frequency first. Each command string also serves as the key of its
     * reply.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        for (String cmd : new String[]{BleStoreParam.STORE_US_GET_RATE_FREQ_LOW, BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM_ENABLE,
                BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM, BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM_ENABLE,
                BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM}) {
            list.add(new SendDataBean(cmd, cmd));
        }
        return list;
    }

    public void parseData(String key, String data) {
        if (BleStoreParam.STORE_US_GET_RATE_FREQ_LOW.equals(key)) {
            // Takes only the first data word: four hex characters after the header, so "1770"
            // becomes 6000.
            model.setRatedFreq(Integer.parseInt(data.substring(6, 10), 16));
        } else if (BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM_ENABLE.equals(key)) {
            // Only the raw enable word is stored; the switch reads it through its ISwitch.
            model.over.enableValue.setHexValue(data.substring(6, 10));
        } else if (BleStoreParam.STORE_US_GET_OVER_FREQ_PARAM.equals(key)) {
            model.over.parse(data);
        } else if (BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM_ENABLE.equals(key)) {
            model.under.enableValue.setHexValue(data.substring(6, 10));
        } else if (BleStoreParam.STORE_US_GET_UNDER_FREQ_PARAM.equals(key)) {
            model.under.parse(data);
        } else {
            // Unknown keys return before refresh, so the list is not rebuilt for them.
            return;
        }
        refresh();
    }

    /**
     * Re-emits the same model so the observer rebuilds the rows. The activity also passes this
     * method as the switch callback.
     */
    public void refresh() {
        _model.setValue(model);
    }

    /** One invalid row cancels the whole save; a side that is off writes its enable word only. */
    public List<SendDataBean> getWriteCmd(List<InfoItem> items) {
        List<SendDataBean> list = new ArrayList<>();
        for (InfoItem item : items) {
            // Every row is checked before any command is built. The first failing row returns an
            // empty list, which cancels the save.
            if (!item.checkData()) {
                return list;
            }
        }
        // The over side is added first, then the under side; each writes its enable word before
        // its parameters.
        addWrite(list, model.over, BleStoreParam.STORE_US_SET_OVER_FREQ_PARAM_ENABLE, BleStoreParam.STORE_US_SET_OVER_FREQ_PARAM_1,
                BleStoreParam.STORE_US_SET_OVER_FREQ_PARAM_2);
        addWrite(list, model.under, BleStoreParam.STORE_US_SET_UNDER_FREQ_PARAM_ENABLE, BleStoreParam.STORE_US_SET_UNDER_FREQ_PARAM_1,
                BleStoreParam.STORE_US_SET_UNDER_FREQ_PARAM_2);
        return list;
    }

    private static void addWrite(List<SendDataBean> list, FreqResponse side, String enableCmd, String paramCmd, String delayCmd) {
        // The enable word is written whether the side is on or off, so switching a side off also
        // reaches the device.
        list.add(new SendDataBean(enableCmd, enableCmd + side.enableValue.getSendValue()));
        if (side.enable.isEnable()) {
            // Gradient, kept word and frequency are concatenated into one command as three
            // consecutive words. The delay, which sits after the four skipped words, gets its own
            // command.
            list.add(new SendDataBean(paramCmd, paramCmd + side.gradient.getSendValue() + side.keptValue.getSendValue() + side.freq.getSendValue()));
            list.add(new SendDataBean(delayCmd, delayCmd + side.delay.getSendValue()));
        }
    }
}
