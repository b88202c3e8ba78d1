/*
 * Safety-standard screen: the user picks a country, then a standard code from the list held by
 * Sec_cSafetyModel, can set the time, and saves. Picks go through the view model's setSafety, and
 * setDataView reads back the matching bean to fill the country and code labels. The view model's
 * readCmdEvent and writeCmdEvent are forwarded to the base readData and writeData.
 * setSafetySuccess opens a 30-second countdown dialog that toasts success when it ends. The
 * arguments select remote or device mode, and in remote mode the time row is hidden.
 */
package com.norverio.connection.sec_c.safety;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.country.SelectCountryActivity;
import com.norverio.connection.databinding.LocalFragmentSecCInitSetLibBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ReceiveBinding
public class Sec_cSafetyFragment extends BaseEmsFragment<LocalFragmentSecCInitSetLibBinding, Sec_cSafetyModel, Sec_cSafetyViewModel> {
    public static String IS_FROM_NET = "is_from_net";
    public static String MODULE_SN = "module_sn";

    public Sec_cSafetyFragment() {
    }

    public static Sec_cSafetyFragment getInstance(boolean isFromNet, String moduleSn) {
        Sec_cSafetyFragment fragment = new Sec_cSafetyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_NET, isFromNet);
        bundle.putString(MODULE_SN, moduleSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.local_safty_setting;
    }

    /**
     * Reused while it exists. Dismissing it clears the field, so the next call builds a new one.
     */
    private CountdownAlertDialog countdownAlertDialog;

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            // Read before the observers and refreshData below, which depend on the mode.
            mViewModel.isFormNet = mArguments.getBoolean(IS_FROM_NET);
            mViewModel.moduleSn = mArguments.getString(MODULE_SN);
        }

        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, (view) -> {
            mViewModel.setTime(requireContext());
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutCountry, (view) -> {
            // The country picker gets a country list derived from the safety-type beans. The
            // picked value is matched against each bean's country code, and the first match
            // becomes the selection, so its standard code comes with it.
            SelectCountryActivity.launch(SafeTypeUtil.getSafeTypeCountry(requireContext(), mViewModel.getDataModel().getSafeTypeBeanList()),
                    (selectData) -> {
                        for (SafeTypeBean safeTypeBean : mViewModel.getDataModel().getSafeTypeBeanList()) {
                            if (selectData.getValue().equals(safeTypeBean.getCountryCode())) {
                                mViewModel.setSafety(safeTypeBean);
                                break;
                            }
                        }
                    });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutStandardCode, (view) -> {
            // A standard code can be chosen only after a country is set. Otherwise a tip toast is
            // shown.
            if (TextUtils.isEmpty(mViewModel.getDataModel().countryCode)) {
                ToastUtils.showShort(R.string.local_grid_param_tips);
                return;
            }
            int selectPosition = -1;
            List<ValueBean> valueBeans = SafeTypeUtil.getSafeCodeByCountry(getContext(),
                    mViewModel.getDataModel().countryCode,
                    mViewModel.getDataModel().getSafeTypeBeanList());
            // If the country has no codes, no picker opens.
            if (valueBeans.isEmpty()) {
                return;
            }

            // The loop has no break, so if several entries share a value the last index wins. With
            // no match, selectPosition stays -1 and the picker opens with nothing preselected.
            for (int i = 0; i < valueBeans.size(); i++) {
                if (valueBeans.get(i).getValue().equals(mViewModel.getDataModel().standardCode)) {
                    selectPosition = i;
                }
            }
            ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), valueBeans,
                    selectPosition,
                    (index, bean) -> {
                        // A code alone may not be unique, so the bean must also match the current
                        // country code.
                        for (SafeTypeBean safeTypeBean : mViewModel.getDataModel().getSafeTypeBeanList()) {
                            if (bean.getValue().equals(safeTypeBean.getSafeCode())
                                    && safeTypeBean.getCountryCode().equals(mViewModel.getDataModel().countryCode)) {
                                mViewModel.setSafety(safeTypeBean);
                                break;
                            }
                        }
                    }).show();
        });

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, (view) -> {
            // Passes the labels' current text, which setDataView filled from the selected bean.
            mViewModel.saveData(requireContext(),
                    mViewBinding.tvCountry.getText().toString(),
                    mViewBinding.tvStandardCode.getText().toString(), false);
        });

        mViewModel.readCmdEvent.observe(getViewLifecycleOwner(), this::readData);
        mViewModel.writeCmdEvent.observe(getViewLifecycleOwner(), this::writeData);
        mViewModel.setSafetySuccess.observe(getViewLifecycleOwner(), value -> {
            // 30 seconds becomes 30000 ms in showCountTimeDialog. The toast runs only when the
            // countdown finishes.
            showCountTimeDialog(30, () -> {
                ToastUtils.showShort(R.string.local_set_success);
            });
        });

        mViewBinding.tvTime.setVisibility(mViewModel.isFormNet ? View.GONE : View.VISIBLE);
        refreshData();
    }

    @Override
    protected void setDataView(Sec_cSafetyModel dataModel) {
        super.setDataView(dataModel);
        SafeTypeBean safeTypeBean = dataModel.getSelectSafeType();
        // Null means no bean matches both codes, for example before any selection, so both labels
        // are blanked.
        if (safeTypeBean == null) {
            mViewBinding.tvCountry.setText("");
            mViewBinding.tvStandardCode.setText("");
        } else {
            mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
            mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        }

        mViewBinding.tvTime.setText(dataModel.time);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // After the base refresh, asks the view model to reload its data with the current context.
        mViewModel.getData(requireContext());
    }

    private void showCountTimeDialog(int countTime, Runnable listener) {
        if (countdownAlertDialog == null) {
            countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        // Converts seconds to milliseconds, for example 30 becomes 30000.
        countdownAlertDialog.setCountTime(countTime * 1000);
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            if (listener != null) {
                listener.run();
            }
        });
        // Clearing the field on dismiss makes the next call build a fresh dialog that cannot be
        // cancelled.
        countdownAlertDialog.getDialog().setOnDismissListener(dialog -> countdownAlertDialog = null);
        countdownAlertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
