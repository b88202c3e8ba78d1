/*
 * Loads and saves the IP, mask and gateway settings for the screen, over two routes. The remote
 * route posts the device serial to the API. The other route builds hex read and write commands for
 * the inherited send flow and parses the hex reply. Both routes write into the shared
 * IpSettingModel, refresh the list, and set lceState for the progress indicator. saveSuccess is
 * the single signal the fragment listens to after either kind of save. exCheckData guards both the
 * remote save and, through the base class, the command path.
 */
package com.norverio.connection.ble.fragment.store.ip_setting;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetworkUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IpSettingViewModel extends BaseSendViewModel<IpSettingModel> {
    /**
     * Raised by a successful remote save and by any device write reply. The fragment answers it
     * with the countdown dialog.
     */
    public SingleLiveEvent<Void> saveSuccess = new SingleLiveEvent<>();

    /**
     * Loading is shown when the request is subscribed. The reply is handled on the main thread, so
     * the model fields and refreshData are updated from the UI thread.
     */
    public void getDataFromNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("invSn", sn);
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getIpSetting(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Fields change only when the error code is the string "0" and a payload
                    // exists. Any other reply leaves the model as it was and shows the server
                    // message only when there is one.
                    if ("0".equals(response.getError_code()) && null != response.getData()) {
                        dataModel.mac.setValue(response.getData().getMac());
                        dataModel.ip.setValue(response.getData().getIp());
                        dataModel.mask.setValue(response.getData().getMask());
                        dataModel.gateway.setValue(response.getData().getGateway());
                        dataModel.dns.setValue(response.getData().getDns());
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Any request failure moves the state to error, which also hides the progress
                    // indicator in the fragment.
                    lceState.showError();
                });
    }

    /**
     * Only ip, gateway and mask are sent with the serial. Callers validate first; the fragment
     * runs exCheckData before this call.
     */
    public void saveDataToNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("invSn", sn);
        map.put("ip", dataModel.ip.getValue());
        map.put("gateway", dataModel.gateway.getValue());
        map.put("mask", dataModel.mask.getValue());
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveIpSetting(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        saveSuccess.call();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    @Override
    protected boolean exCheckData() {
        // Checks run in a fixed order (ip, gateway, mask, then same network), and the first
        // failure shows its own message and stops. The subnet comparison runs only after all three
        // values pass the shape check.
        if (!isRightRange(dataModel.ip.getValue())) {
            ToastUtils.showShort(R.string.local_ip_not_correct);
            return false;
        }
        if (!isRightRange(dataModel.gateway.getValue())) {
            ToastUtils.showShort(R.string.local_gateway_not_correct);
            return false;
        }
        if (!isRightRange(dataModel.mask.getValue())) {
            ToastUtils.showShort(R.string.local_mask_not_correct);
            return false;
        }
        if (!NetworkUtils.isSameNetwork(dataModel.ip.getValue(), dataModel.gateway.getValue(), dataModel.mask.getValue())) {
            ToastUtils.showShort(R.string.local_ip_gateway_not_same_network);
            return false;
        }
        // The base class gets the last word once every local check has passed.
        return super.exCheckData();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_IP_SETTING_INFO));
        return list;
    }

    @Override
    public List<SendDataBean> getWriteCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Indexes 0 to 3 are safe only because exCheckData required at least four dot-separated
        // parts. Any extra parts are ignored.
        String[] ips = dataModel.ip.getValue().split("\\.");
        String ip1 = LocalUtils.tenTo16(ips[0]);
        String ip2 = LocalUtils.tenTo16(ips[1]);
        String ip3 = LocalUtils.tenTo16(ips[2]);
        String ip4 = LocalUtils.tenTo16(ips[3]);

        String[] masks = dataModel.mask.getValue().split("\\.");
        String mask1 = LocalUtils.tenTo16(masks[0]);
        String mask2 = LocalUtils.tenTo16(masks[1]);
        String mask3 = LocalUtils.tenTo16(masks[2]);
        String mask4 = LocalUtils.tenTo16(masks[3]);

        String[] wateways = dataModel.gateway.getValue().split("\\.");
        String wateway1 = LocalUtils.tenTo16(wateways[0]);
        String wateway2 = LocalUtils.tenTo16(wateways[1]);
        String wateway3 = LocalUtils.tenTo16(wateways[2]);
        String wateway4 = LocalUtils.tenTo16(wateways[3]);

        // Payload order is the command prefix, then four IP parts, four mask parts and four
        // gateway parts. This differs from the read reply, where mask also comes before gateway
        // but follows a MAC block.
        String cmd = BleStoreParam.SET_IP_SETTING_INFO + ip1 + ip2 + ip3 + ip4
                + mask1 + mask2 + mask3 + mask4
                + wateway1 + wateway2 + wateway3 + wateway4;
        list.add(new SendDataBean(BleStoreParam.SET_IP_SETTING_INFO, cmd));
        return list;
    }

    private boolean isRightRange(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // split drops trailing empty strings, so "1.2.3." gives three parts and is rejected.
        String[] strings = value.split("\\.");
        return strings.length >= 4;
    }

    @Override
    protected void parseReadData(ReceiveDataBean parseData) {
        // Replies with any other key are ignored.
        if (parseData.getFunKey().equals(BleStoreParam.GET_IP_SETTING_INFO)) {
            // The MAC is copied as text from two-character pairs at offsets 8, 12, 16, 20, 24 and
            // 28, skipping two characters between pairs and joining them with "-".
            String mac = parseData.getData().substring(8, 10) + "-" + parseData.getData().substring(12, 14) + "-" + parseData.getData().substring(16, 18) + "-"
                    + parseData.getData().substring(20, 22) + "-" + parseData.getData().substring(24, 26) + "-" + parseData.getData().substring(28, 30);
            dataModel.mac.setValue(mac);

            // Each address part is four hex characters parsed in base 16, so "00C0" becomes 192.
            // The ip spans 30–46, mask 46–62, gateway 62–78 and dns 78–94, so the data must be at
            // least 94 characters long.
            String ip = Integer.parseInt(parseData.getData().substring(30, 34), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(34, 38), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(38, 42), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(42, 46), 16);
            dataModel.ip.setValue(ip);
            String mask = Integer.parseInt(parseData.getData().substring(46, 50), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(50, 54), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(54, 58), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(58, 62), 16);
            dataModel.mask.setValue(mask);
            String gateway = Integer.parseInt(parseData.getData().substring(62, 66), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(66, 70), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(70, 74), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(74, 78), 16);
            dataModel.gateway.setValue(gateway);
            String dns = Integer.parseInt(parseData.getData().substring(78, 82), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(82, 86), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(86, 90), 16) + "."
                    + Integer.parseInt(parseData.getData().substring(90, 94), 16);
            dataModel.dns.setValue(dns);

            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean parseData) {
        // The reply content is not examined. Any write reply counts as a successful save and is
        // reported as handled.
        saveSuccess.call();
        return true;
    }


}
