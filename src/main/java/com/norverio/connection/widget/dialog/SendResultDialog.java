/*
 * Lists send results by device serial number and lets the user resend the commands of a failed
 * device. setData fills the rows, and setCmdList supplies the sent commands and the resend
 * callback. A row's resend button shows only when that command list is non-empty and the row's
 * result is a failure. Tapping resend gathers each command with that row's serial into a
 * ResendCmdBean for the callback, and ResendResultEvent posts later mark matching rows as success
 * or fail and redraw the list.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogSendResultBinding;
import com.norverio.connection.loar.event.ResendResultEvent;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class SendResultDialog extends BaseViewBindingDialog<LocalDialogSendResultBinding> {

    private BaseQuickAdapter<DeviceControlHelper.SendResult, BaseViewHolder> mAdapter;
    /**
     * Holds a copy of the commands from setCmdList, so later changes to the caller's list do not
     * affect resend.
     */
    private final List<SendDataBean> cmdList = new ArrayList<>();
    /**
     * Holds a copy of the results from setData. Resend events update it in place, and it is handed
     * back to the adapter to redraw.
     */
    private final List<DeviceControlHelper.SendResult> resultList = new ArrayList<>();
    private ICallback<ResendCmdBean> resendCallback;

    public SendResultDialog(Context context) {
        super(context);
        setMargin(30f);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();
        (mAdapter = new BaseQuickAdapter<DeviceControlHelper.SendResult, BaseViewHolder>(R.layout.local_layout_item_dialog_send_result) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceControlHelper.SendResult item) {
                helper.setText(R.id.tv_sn, item.getSn())
                        .setText(R.id.tv_result, item.getResultString(mContext))
                        .setGone(R.id.tv_resend, cmdList.isEmpty() || !item.isFail())
                        .setText(R.id.tv_resend, R.string.local_lora_resend);
            }
        }).addChildClickViewIds(R.id.tv_resend);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Without a callback from setCmdList, tapping resend does nothing.
            if (resendCallback != null) {
                DeviceControlHelper.SendResult result = mAdapter.getItem(position);
                List<SendDataBean> list = new ArrayList<>();
                // Matches by serial number. Several commands for one device all go into the list,
                // and a device with none yields an empty list.
                for (SendDataBean sendDataBean : cmdList) {
                    if (result.getSn().equals(sendDataBean.getSn())) {
                        list.add(sendDataBean);
                    }
                }
                resendCallback.action(new ResendCmdBean(result.getSn(), list));
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));

        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel, v -> dismiss());
    }

    public SendResultDialog setTitleString(String text) {
        mViewBinding.tvTitle.setText(text);
        return this;
    }

    public SendResultDialog setData(List<DeviceControlHelper.SendResult> list) {
        // Before initView has created the adapter, or with a null list, the call does nothing and
        // returns this.
        if (list != null && mAdapter != null) {
            resultList.clear();
            resultList.addAll(list);
            mAdapter.setList(resultList);
        }
        return this;
    }

    public SendResultDialog setCmdList(List<SendDataBean> list, ICallback<ResendCmdBean> callback) {
        // A null list leaves no commands, which hides every resend button on the next bind.
        cmdList.clear();
        if (list != null) {
            cmdList.addAll(list);
        }
        resendCallback = callback;
        return this;
    }

    /**
     * EventBus delivers the event on the main thread, so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendResultEvent(ResendResultEvent event) {
        if (!resultList.isEmpty()) {
            for (DeviceControlHelper.SendResult result : resultList) {
                // Every row whose serial matches is updated, so duplicate serials all change
                // together.
                if (result.getSn().equals(event.getSn())) {
                    if (event.isSuccess()) {
                        result.setSuccess();
                    } else {
                        result.setFail();
                    }
                }
            }
            // 刷新适配器
            mAdapter.setList(resultList);
        }
    }

    /**
     * Carries a device serial and its matching commands to the resend callback.
     */
    public static final class ResendCmdBean {

        private String sn;
        private List<SendDataBean> cmdList;

        public ResendCmdBean(String sn, List<SendDataBean> cmdList) {
            this.sn = sn;
            this.cmdList = cmdList;
        }

        public String getSn() {
            return sn;
        }

        public List<SendDataBean> getCmdList() {
            return cmdList;
        }
    }

}
