/*
 * One step of adding a network card: it takes a CCID typed by the user and asks the shared
 * AddNetworkCardPresenter to check it. The presenter must be supplied through setPresenter before
 * the button is tapped. The presenter reports back through the start, failed and success
 * callbacks, and each of them ends or starts the loading dialog. Error code "0" advances the flow,
 * "1" shows the server message in a dialog, and other codes only hide the dialog.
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
import com.norverio.module.databinding.ModuleFragmentAddcardCcidBinding;
import com.norverio.module.presenter.AddNetworkCardPresenter;
import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.view.IAddNetworkCardView;

public class AddCardCcidFragment extends BaseFragment<ModuleFragmentAddcardCcidBinding> implements
        IAddNetworkCardView.IAddCardCcidView {

    private AddNetworkCardPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The views are found through mRootView, which BaseFragment sets from the inflated binding
        // before calling initView.
        Button btnNextStep = mRootView.findViewById(R.id.btn_next_step);
        EditText etCcid = mRootView.findViewById(R.id.et_add_card_ccid);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is sent as is, including an empty string; no local validation
                // happens before the check.
                presenter.getCheckCcid(etCcid.getText().toString().trim());
            }
        });
    }

    public void setPresenter(AddNetworkCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getCheckCcidStarted() {
        showLoadingDialog();
    }

    @Override
    public void getCheckCcidFailed(String msg) {
        hideLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getCheckCcidSuccess(GetCheckCcidResponse data) {
        hideLoadingDialog();
        // Only "0" and "1" are handled. Any other code, or a null code, just leaves the loading
        // dialog hidden.
        if ("0".equals(data.getErrorCode())) {
            presenter.nextSaveDeviceModule();
        } else if ("1".equals(data.getErrorCode())) {
            showDialog(data.getErrorMsg());
        }
    }

    private void showDialog(String errorMaessage) {
        // A null message shows nothing, while an empty one still opens a dialog.
        if (errorMaessage == null) {
            return;
        }
        CommonAlertDialog.newInstance().showDialog(getActivity(), errorMaessage,
                getResources().getString(R.string.common_i_known));
    }

}
