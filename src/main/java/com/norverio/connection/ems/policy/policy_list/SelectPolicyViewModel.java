/*
 * Holds the state behind the policy picker: the policy list, the selected row position and the
 * applied range, all kept in one PolicyModel that is posted again to the same LiveData after each
 * change. getData fills the list from a cloud template request when a cloud EMS serial is known,
 * or otherwise from the templates in the locally held EMS config. save validates the selection and
 * announces it on EventBus with the range value. It picks the custom or the normal event according
 * to fromCustom, which the activity sets from its launch extras together with withSimilar.
 */
package com.norverio.connection.ems.policy.policy_list;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.event.SelectCustomPolicyEvent;
import com.norverio.connection.common.event.SelectPolicyEvent;
import com.norverio.connection.ems.data.Policy;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPolicyViewModel extends BaseConnectionViewModel {

    /**
     * The single model instance: every setValue posts this same object again, so each emission is
     * the same reference with updated fields.
     */
    private final PolicyModel policyModel = new PolicyModel();
    private final MutableLiveData<PolicyModel> _policyModel = new MutableLiveData<>(policyModel);
    public LiveData<PolicyModel> policyModelLiveData = _policyModel;

    public boolean withSimilar = false;
    public boolean fromCustom = false;

    /**
     * A non-empty cloud serial selects the network path in getData, and an empty one falls back to
     * the local config.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData() {
        if (isFromNet()) {

            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsStrategyTemplateList(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with non-null data counts as success. Any other
                        // response shows the server message when one is given and otherwise leaves
                        // the list unchanged.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {

                            List<Policy> entries = new ArrayList<>();
                            for (GetEmsStrategyTemplateListResponse responseData :
                                    response.getData()) {
                                // Each template becomes a Policy of its name and id, kept in
                                // response order.
                                entries.add(new Policy(responseData.getTemplateName(),
                                        responseData.getTemplateId()));
                            }
                            policyModel.policyList = entries;
                            _policyModel.setValue(policyModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, (Throwable throwable) -> {
                        // Any error in the request or its handling hides the dialog and shows a
                        // generic data-error toast.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            try {
                List<Policy> entries = new ArrayList<>();
                // Local templates are keyed by id, and the list order follows the map's iteration
                // order.
                for (Map.Entry<String, EmsEnergyBean.TemplatesBean> entry :
                        EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager()
                                .getTemplates().entrySet()) {
                    entries.add(new Policy(entry.getValue().getName(), entry.getKey()));
                }
                policyModel.policyList = entries;
                _policyModel.setValue(policyModel);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Built fresh on each call: with withSimilar true it returns single "0", similar "1" and all
     * "2"; otherwise it returns only single and all.
     */
    public List<ValueBean> getAppliedRange() {
        List<ValueBean> appliedRange = new ArrayList<>();
        appliedRange.add(PolicyModel.APPLIED_SINGLE);
        if (withSimilar) {
            appliedRange.add(PolicyModel.APPLIED_SIMILAR);
        }
        appliedRange.add(PolicyModel.APPLIED_ALL);
        return appliedRange;
    }

    /**
     * The position comes straight from the adapter click, and posting the model again lets the
     * activity restyle the rows.
     */
    public void setSelectPolicy(int position) {
        policyModel.selectPos = position;
        _policyModel.setValue(policyModel);
    }

    public int getSelectPos() {
        return policyModel.selectPos;
    }

    public void setAppliedRange(ValueBean appliedRange) {
        policyModel.appliedRange = appliedRange;
        _policyModel.setValue(policyModel);
    }

    /**
     * Refuses with a toast when the list is null or empty, or when no row is selected (selectPos
     * -1).
     */
    public boolean save() {
        if (policyModel.policyList == null || policyModel.policyList.isEmpty()
                || policyModel.selectPos == -1) {
            ToastUtils.showShort(R.string.local_please_select_policy);
            return false;
        }

        // The selected Policy is looked up by selectPos in the current list.
        if (fromCustom) {
            EventBus.getDefault().post(new SelectCustomPolicyEvent(policyModel.getSelectPolicy(),
                    policyModel.appliedRange.getValue()));
        } else {
            // In normal mode a missing range fails without a toast.
            if (policyModel.appliedRange == null) {
                return false;
            }
            // The range is passed as its value string, "0", "1" or "2".
            EventBus.getDefault().post(new SelectPolicyEvent(policyModel.getSelectPolicy(),
                    policyModel.appliedRange.getValue()));
        }
        return true;
    }

    /**
     * Mutable state shared between the view model and the activity's observer.
     */
    static final class PolicyModel {

        public List<Policy> policyList;
        /**
         * The labels are resolved once, when PolicyModel is first initialised, from whichever
         * activity is on top at that moment.
         */
        public static final ValueBean APPLIED_SINGLE = new ValueBean("0",
                ActivityUtils.getTopActivity().getString(R.string.local_change_single));
        public static final ValueBean APPLIED_SIMILAR = new ValueBean("1",
                ActivityUtils.getTopActivity().getString(R.string.local_change_similar));
        public static final ValueBean APPLIED_ALL = new ValueBean("2",
                ActivityUtils.getTopActivity().getString(R.string.local_change_all));
        /**
         * Single is the default range, so save can pass its range check without the dialog ever
         * being opened.
         */
        public ValueBean appliedRange = APPLIED_SINGLE;
        /**
         * -1 means no row is selected, and save rejects it.
         */
        public int selectPos = -1;

        /**
         * Before calling this, save checks that the list is non-empty and selectPos is not -1.
         */
        public Policy getSelectPolicy() {
            return policyList.get(selectPos);
        }
    }
}
