/*
 * The serial-number and GPRS-module step of adding a network card. Both values can be typed in or
 * scanned; isScanSn decides which field receives the scan result. When the SN field loses focus,
 * the presenter checks the SN, and a successful check fills both fields. The next-step button
 * stores the trimmed values in static fields, checks the device and module against the CCID held
 * by AddNetworkCardPresenter, and then saves them. A save result of "0" finishes the hosting
 * activity.
 */
package com.norverio.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norverio.common.toast.ToastUtils;
import com.norverio.module.CommonAlertDialog;
import com.norverio.module.R;
import com.norverio.module.databinding.ModuleFragmentAddcardSnGprsBinding;
import com.norverio.module.presenter.AddNetworkCardPresenter;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;
import com.norverio.module.view.IAddNetworkCardView;

public class AddCardSnGprsFragment extends BaseFragment<ModuleFragmentAddcardSnGprsBinding> implements View.OnClickListener, IAddNetworkCardView.IAddCardSnGprsView {

    private EditText etGprs;
    private EditText etDeviceSN;

    /**
     * These are static, so every instance of this fragment shares them and they outlive any one
     * view. The save calls read them after the asynchronous check returns, rather than reading the
     * edit texts again.
     */
    private static String sn;
    private static String gprs;

    private AddNetworkCardPresenter presenter;
    /**
     * Set just before each scan starts and read when the result arrives. true routes the result
     * into the SN field, false into the GPRS field.
     */
    private boolean isScanSn;

    @Override
    public void initView(Bundle savedInstanceState) {
        Button btnNextStep = mRootView.findViewById(R.id.btn_next_step);
        btnNextStep.setOnClickListener(this);
        mRootView.findViewById(R.id.img_code_scan_sn).setOnClickListener(this);
        mRootView.findViewById(R.id.img_code_scan_gprs).setOnClickListener(this);

        etDeviceSN = mRootView.findViewById(R.id.et_sn_code);
        etGprs = mRootView.findViewById(R.id.et_gprs_code);

        // Leaving the SN field runs a check even when it is empty, so presenter must already be
        // set at that point.
        etDeviceSN.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                presenter.getCheckDeviceSn(etDeviceSN.getText().toString().trim());
            }
        });
    }

    public void setPresenter(AddNetworkCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next_step) {
            sn = etDeviceSN.getText().toString().trim();
            gprs = etGprs.getText().toString().trim();

            // The SN is tested first, so when both fields are empty only the SN toast appears and
            // no request is sent.
            if (TextUtils.isEmpty(sn)) {
                ToastUtils.showLong(getResources().getString(R.string.common_add_network_card_device_sn_not_null));
                return;
            } else if (TextUtils.isEmpty(gprs)) {
                ToastUtils.showLong(getResources().getString(R.string.common_add_network_card_gprs_not_null));
                return;
            }
            // The CCID is read from a static field of the presenter class, not from this fragment.
            presenter.checkDeviceModuleCard(AddNetworkCardPresenter.deviceCcid, sn, gprs);
        } else if (id == R.id.img_code_scan_sn) {
            isScanSn = true;
            scanCode1();
        } else if (id == R.id.img_code_scan_gprs) {
            isScanSn = false;
            scanCode1();
        }
    }

    @Override
    public void getCheckSnStarted() {
        showLoadingDialog();
    }

    @Override
    public void getCheckSnFailed(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getCheckSnSuccess(GetCheckSNResponse data) {
        hideLoadingDialog();
        if ("0".equals(data.getErrorCode())) {
            // A successful SN check overwrites both fields, including any GPRS value the user had
            // already typed.
            etDeviceSN.setText(data.getDeviceSn());
            etGprs.setText(data.getModuleSn());
        } else if ("1".equals(data.getErrorCode())) {
            showDialog(data.getErrorMsg());
        }
    }

    @Override
    public void getCheckDeviceModuleStarted() {
        showLoadingDialog();
    }

    @Override
    public void getCheckDeviceModuleFailed() {
        hideLoadingDialog();
    }

    @Override
    public void getCheckDeviceModuleSuccess(GetCheckDeviceModuleResponse data) {
        hideLoadingDialog();
        if ("0".equals(data.getErrorCode())) {
            presenter.saveDeviceModuleCard(AddNetworkCardPresenter.deviceCcid, sn, gprs);
        } else {
            if (!TextUtils.isEmpty(data.getErrorMsg())) {
                // "Continue" saves using the static sn and gprs captured at button time, and
                // "cancel" does nothing beyond closing the dialog.
                CommonAlertDialog.newInstance().showDialog(getActivity(), data.getErrorMsg(), getString(R.string.common_continues), getString(R.string.common_cancel),
                        (dialog, view) -> presenter.saveDeviceModuleCard(AddNetworkCardPresenter.deviceCcid, sn, gprs)
                        , (dialog, view) -> {
                        });
            }
        }
    }

    @Override
    public void getSaveDeviceModuleStarted() {
        showLoadingDialog();
    }

    @Override
    public void getSaveDeviceModuleFailed(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getSaveDeviceModuleSuccess(GetSaveDeviceModuleResponse data) {
        hideLoadingDialog();
        if ("0".equals(data.getErrorCode())) {
            ToastUtils.showShort(R.string.common_success);
            // mContext is the hosting activity, so a successful save closes the whole screen, not
            // just this fragment.
            mContext.finish();
        } else if ("1".equals(data.getErrorCode())) {
            showDialog(data.getErrorMsg());
        } else {
            // Codes other than "0" and "1" fall back to a generic failure text when the server
            // sends no message.
            String errorMessage = data.getErrorMsg();
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = getString(R.string.common_failed);
            }
            ToastUtils.showShort(errorMessage);
        }
    }

    private void showDialog(String errorMessage) {
        if (errorMessage == null) {
            return;
        }
        CommonAlertDialog.newInstance().showDialog(getActivity(), errorMessage,
                getString(R.string.common_i_known));
    }

    @Override
    public void getScanResult(String msg) {
        if (isScanSn) {
            etDeviceSN.setText(msg);
            // This places the cursor after the scanned text; for a 10-character code the selection
            // index is 10.
            etDeviceSN.setSelection(msg.length());
        } else {
            etGprs.setText(msg);
            etGprs.setSelection(msg.length());
        }
    }
}
