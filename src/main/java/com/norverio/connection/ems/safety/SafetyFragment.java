/*
 * Lets the user pick an EMS grid safety in two steps and saves it through SafetyViewModel. The
 * country picker sets the first listed safety of the chosen country, and the standard picker then
 * narrows to a code within that country. Every change goes through setSafety, so setDataView
 * repaints both labels. The bottom button validates with exCheckData before saving. Inside the
 * set-up flow (iBaseInitActivity set) the button reads next step, a previous-step button is shown
 * and a successful save calls complete; otherwise the button reads save and success is shown as a
 * toast.
 */
package com.norverio.connection.ems.safety;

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
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * EMS safety (grid code) setting: country, then the standard of that country. As a step of the
 * set-up flow a successful save moves on; alone it reports success and tells the menus
 * (EmsSafetyChangeEvent).
 */
@ReceiveBinding
public class SafetyFragment extends BaseEmsFragment<LocalFragmentSecCInitSetLibBinding, SafetyModel, SafetyViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_safty_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.tvTime.setVisibility(View.GONE);
        mViewBinding.bntAutoTime.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCountry, view ->
                SelectCountryActivity.launch(SafeTypeUtil.getSafeTypeCountry(requireContext(), mViewModel.getDataModel().getSafeTypeBeanList()),
                        selectData -> {
                            // The loop stops at the first safety whose country code equals the
                            // chosen value, so picking a country also selects that country's first
                            // listed standard until the standard picker changes it.
                            for (SafeTypeBean safeTypeBean : mViewModel.getDataModel().getSafeTypeBeanList()) {
                                if (selectData.getValue().equals(safeTypeBean.getCountryCode())) {
                                    mViewModel.setSafety(safeTypeBean);
                                    break;
                                }
                            }
                        }));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutStandardCode, view -> {
            // The standard list depends on the country, so without a country the user is told to
            // choose one first.
            if (TextUtils.isEmpty(mViewModel.getDataModel().countryCode)) {
                ToastUtils.showShort(R.string.local_grid_param_tips);
                return;
            }
            List<ValueBean> valueBeans = SafeTypeUtil.getSafeCodeByCountry(getContext(),
                    mViewModel.getDataModel().countryCode, mViewModel.getDataModel().getSafeTypeBeanList());
            // When the country has no standards, no picker is opened and nothing changes.
            if (valueBeans.isEmpty()) {
                return;
            }
            int selectPosition = -1;
            // There is no break, so if a code is listed twice the last match is preselected; -1
            // preselects nothing when the current code is not listed.
            for (int i = 0; i < valueBeans.size(); i++) {
                if (valueBeans.get(i).getValue().equals(mViewModel.getDataModel().standardCode)) {
                    selectPosition = i;
                }
            }
            ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), valueBeans, selectPosition,
                    (index, bean) -> {
                        for (SafeTypeBean safeTypeBean : mViewModel.getDataModel().getSafeTypeBeanList()) {
                            // Matching the country as well keeps the selection inside the current
                            // country even where another country lists the same standard code.
                            if (bean.getValue().equals(safeTypeBean.getSafeCode())
                                    && safeTypeBean.getCountryCode().equals(mViewModel.getDataModel().countryCode)) {
                                mViewModel.setSafety(safeTypeBean);
                                break;
                            }
                        }
                    }).show();
        });
        if (iBaseInitActivity != null) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> back());
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            if (mViewModel.exCheckData()) {
                mViewModel.saveInfo(requireContext());
            }
        });
        // The event is posted in both modes, before the step is completed or the toast is shown.
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), hexType -> {
            EventBus.getDefault().post(new EmsSafetyChangeEvent(hexType));
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
        refreshData();
    }

    @Override
    protected void setDataView(SafetyModel dataModel) {
        super.setDataView(dataModel);
        SafeTypeBean safeTypeBean = dataModel.getSelectSafeType();
        // A code pair that is not in the safety list shows empty labels rather than raw codes.
        mViewBinding.tvCountry.setText(safeTypeBean == null ? "" : safeTypeBean.getCountry());
        mViewBinding.tvStandardCode.setText(safeTypeBean == null ? "" : safeTypeBean.getSafeTypeName());
    }
}
