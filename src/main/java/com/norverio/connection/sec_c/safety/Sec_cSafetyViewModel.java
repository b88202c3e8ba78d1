/*
 * Holds a module's safety standard (country and standard code) and its clock time, and reads and
 * writes them in one of two ways. The first is cloud calls keyed by moduleSn. The second is AT
 * command lists emitted on readCmdEvent and writeCmdEvent for an observer to send. Replies to
 * those commands come back through parseReadData and parseWriteDataEnd, which update dataModel and
 * call refreshData. Codes chosen in setSafety wait in dataModel until saveData sends them, and
 * timeCache carries the sent time from setTime to the write acknowledgement.
 */
package com.norverio.connection.sec_c.safety;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Sec_cSafetyViewModel extends BaseEmsViewModel<Sec_cSafetyModel> {
    /**
     * Fired once the safety type is stored, either on a cloud reply with error code "0" or on the
     * local write_safe_type acknowledgement.
     */
    public final SingleLiveEvent<Void> setSafetySuccess = new SingleLiveEvent<>();
    /**
     * Carries the read commands built by getData in local mode; parseReadData tells the replies
     * apart by the funKey given to each bean.
     */
    public SingleLiveEvent<List<SendDataBean>> readCmdEvent = new SingleLiveEvent<>();
    /**
     * Carries the local-mode write commands from saveData and setTime, whose funKeys
     * parseWriteDataEnd matches.
     */
    public SingleLiveEvent<List<SendDataBean>> writeCmdEvent = new SingleLiveEvent<>();


    public String moduleSn;
    /**
     * 是否通过云端接口读写数据
     */
    public boolean isFormNet;

    /**
     * Only stages the codes in dataModel and refreshes the view; nothing reaches the device or
     * server until saveData reads them back.
     */
    public void setSafety(SafeTypeBean safeTypeBean) {
        dataModel.countryCode = safeTypeBean.getCountryCode();
        dataModel.standardCode = safeTypeBean.getSafeCode();
        refreshData();
    }


    public void getData(final Context context) {
        if (isFormNet) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsSafety(moduleSn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and non-null data; a "0" reply with null
                        // data falls through to the message toast, which is skipped when the
                        // message is empty.
                        if ("0".equals(response.getError_code())) {
                            if (response.getData() != null) {
                                dataModel.countryCode = response.getData().getCountryCode();
                                dataModel.standardCode = response.getData().getSafetyCode();
                                _dataModel.setValue(dataModel);
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });

        } else {
            // The two reads are only emitted here; their answers arrive later in parseReadData.
            List<SendDataBean> commands = new ArrayList<>();
            commands.add(SendDataBean.atCmdBean("read_safe_type", AtStringCmd.readDefault(BlufiConstants.AT_SAFETY_TYPE)));
            commands.add(SendDataBean.atCmdBean("read_current_time", AtStringCmd.readDefault(BlufiConstants.AT_CURRENT_TIME)));
            readCmdEvent.setValue(commands);
        }
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        super.parseReadData(receiveDataBean);
        if ("read_safe_type".equals(receiveDataBean.getFunKey())) {
            // Any reply containing "ERROR", in any letter case, leaves dataModel unchanged.
            if (!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                // The reply goes through tenTo16, then its first two characters become the country
                // code and the rest the standard code, each via unit16TO10_int, which reverses the
                // packing done in saveData.
                String data = LocalUtils.tenTo16(receiveDataBean.getData());
                dataModel.countryCode = LocalUtils.unit16TO10_int(data.substring(0, 2));
                dataModel.standardCode = LocalUtils.unit16TO10_int(data.substring(2));
                refreshData();
            }
        } else if ("read_current_time".equals(receiveDataBean.getFunKey())) {
            // 格式: yyyy-M-d H:m:s
            if (!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                try {
                    // Expects a space between date and time, with "-" and ":" inside each part.
                    // The year is kept as text, while the other five fields go through
                    // Integer.parseInt and Utils.getNumString. A missing part or non-numeric field
                    // throws, the catch swallows it, and the earlier time stays shown.
                    String[] timeSplit = receiveDataBean.getData().split(" ");
                    String[] ymdSplit = timeSplit[0].split("-");
                    String[] hmsSplit = timeSplit[1].split(":");
                    dataModel.time = String.format("%s-%s-%s %s:%s:%s",
                            ymdSplit[0], Utils.getNumString(Integer.parseInt(ymdSplit[1])), Utils.getNumString(Integer.parseInt(ymdSplit[2])),
                            Utils.getNumString(Integer.parseInt(hmsSplit[0])), Utils.getNumString(Integer.parseInt(hmsSplit[1])),
                            Utils.getNumString(Integer.parseInt(hmsSplit[2])));
                    refreshData();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void saveData(final Context context, String gridParam, String safetyParam, boolean bool) {
        // Both strings are only checked for emptiness; what is saved is dataModel's country and
        // standard code.
        if (TextUtils.isEmpty(gridParam)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safetyParam)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (isFormNet) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.saveEmsSafety(moduleSn, dataModel.countryCode, dataModel.standardCode)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            setSafetySuccess.call();
                            return;
                        }
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Both codes go through tenTo16Two, are joined and parsed as one base-16 number, then
            // sent as decimal text. For example, "0A" and "03" give "0A03", which is 2563.
            String countryCode = LocalUtils.tenTo16Two(dataModel.countryCode);
            String standardCode = LocalUtils.tenTo16Two(dataModel.standardCode);
            List<SendDataBean> commands = new ArrayList<>();
            commands.add(SendDataBean.at("write_safe_type", AtStringCmd.writeDefault(BlufiConstants.AT_SAFETY_TYPE, String.valueOf(Integer.parseInt(countryCode + standardCode, 16))).stringData()));
            writeCmdEvent.setValue(commands);
        }
    }


    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean bean) {
        // Returns true after signalling success, so the base handling is skipped for this key
        // only.
        if ("write_safe_type".equals(bean.getFunKey())) {
            setSafetySuccess.call();
            return true;
        } else if ("write_current_time".equals(bean.getFunKey())) {
            // Shows the exact string that setTime sent, then continues into the base handling.
            dataModel.time = timeCache;
            refreshData();
        }
        return super.parseWriteDataEnd(bean);
    }

    /**
     * Written just before the local time write and read back when its acknowledgement arrives.
     */
    private String timeCache = "";

    /**
     * In cloud mode the server syncs the module clock and only a toast reports the result, so
     * dataModel.time is not changed; in local mode the phone's current time is written.
     */
    public void setTime(Context context) {
        if (isFormNet) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsAutoTimeSync(moduleSn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                            return;
                        }
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            timeCache = Utils.getCurrentTime();
            loadingDialogState.showLoadingDialog();
            List<SendDataBean> sendCmds = new ArrayList<>();
            sendCmds.add(SendDataBean.at("write_current_time", AtStringCmd.writeDefault(BlufiConstants.AT_CURRENT_TIME, timeCache).stringData()));
            writeCmdEvent.setValue(sendCmds);
        }
    }
}
