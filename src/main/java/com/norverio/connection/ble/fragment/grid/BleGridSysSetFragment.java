/*
 * Shows the IP address and port that the device reports, read with one "readIPPort" request and
 * parsed by BleGridConfigIPPortBean in receive. Saving writes nothing to the device: saveConfig
 * only shows a toast saying the values cannot be changed in this mode. The "whiteIP" branch in
 * receive shows a countdown dialog when a reply with that key arrives.
 */
package com.norverio.connection.ble.fragment.grid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleCommonSysSetActivity;
import com.norverio.connection.ble.bean.GridDataBean.BleGridConfigIPPortBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

@ReceiveBinding
public class BleGridSysSetFragment extends BaseFragment<ActivitySysConfigSetLibBinding> implements IReceiveCallback {

    /**
     * Static, so callers can open BleCommonSysSetActivity without holding a fragment instance.
     */
    public static void launch(Activity mContext) {
        mContext.startActivity(new Intent(mContext, BleCommonSysSetActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // With Customer.isGhStyle the fields are read-only and no save button appears. Otherwise
        // the save button is shown, though it leads only to the toast in saveConfig.
        if (Customer.isGhStyle()) {
            mViewBinding.etIpAdress.setEnabled(false);
            mViewBinding.etIpPort.setEnabled(false);
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        }
        initData();

    }


    //下载设置
    private void initData() {
        showProgress();
        // A single read returns both values, and receive parses the IP and the port from the same
        // reply.
        SendManager.getInstance().read(this, "readIPPort", "01038F3E0011");
    }

    @Override
    public void setListener() {

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.getFunKey().equals("readIPPort")) {
                hideProgress();

                BleGridConfigIPPortBean bean = new BleGridConfigIPPortBean(dataBean.getData());

                // The IP is trimmed before it is shown, and the cursor is then placed at its end
                // so editing appends.
                mViewBinding.etIpAdress.setText(bean.getIp().trim());
                mViewBinding.etIpPort.setText(bean.getPort());
                mViewBinding.etIpAdress.setSelection(mViewBinding.etIpAdress.getText().toString().trim().length());

            } else if (dataBean.getFunKey().equals("whiteIP")) {
                //保存回复
                hideProgress();

                // Same confirmation as the other settings screens: a countdown dialog on the
                // current activity that back and outside touches cannot dismiss.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();

            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }

    }


    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveConfig();
    }


    private void saveConfig() {
        // Writes nothing and only tells the user the values cannot be changed in this mode.
        ToastUtils.showShort(R.string.local_ble_mode_can_not_be_modify);
    }

}
