/*
 * Loads the energy-policy template list either from the cloud service, when a cloud EMS serial is
 * set, or from the locally connected device's energy config. Each entry is converted to a
 * TemplateModel and published through LiveData. The same PolicyTemplateModel holder is mutated in
 * place and posted again after every load or delete. Before deleting, checkDelete decides whether
 * a template is still referenced. deleteTemplate then removes it through the cloud, or by sending
 * the device an empty template under that id. After a successful delete it refreshes the list and
 * posts a PolicyTemplateDeleteEvent.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.data.event.PolicyTemplateDeleteEvent;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PolicyTemplateViewModel extends BaseConnectionViewModel {

    public boolean isWithCm2;
    public boolean isOnlyCm2;

    /**
     * The single holder shared by every load, delete and lookup; observers always receive this
     * same instance, so they must read its lists at the time of each emission.
     */
    private final PolicyTemplateModel policyTemplateModel = new PolicyTemplateModel();
    private final MutableLiveData<PolicyTemplateModel> _policyTemplateModel = new MutableLiveData<>();
    public LiveData<PolicyTemplateModel> policyTemplateModelLiveData = _policyTemplateModel;

    /**
     * Every public operation branches on this; TextUtils.isEmpty treats both null and "" as empty,
     * so a missing cloud serial selects the local device path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public PolicyTemplateModel getPolicyTemplateModel() {
        return policyTemplateModel;
    }

    /**
     * Cloud path: fetch over the network and convert each response with changeTemplate(true).
     * Local path: ask the device for its config, then rebuild from the cached copy via setData.
     * Both paths hide the loading dialog on success and on failure.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsStrategyTemplateList(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code exactly "0" and non-null data. A "0" response
                        // with null data falls to the else branch and shows nothing unless the
                        // server sent a message.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The raw responses are kept in the same order as templateModelList,
                            // so index i refers to the same template in both lists; deleteTemplate
                            // and gegTemplateMode depend on this parallel order.
                            policyTemplateModel.dataResponse = new ArrayList<>(response.getData());
                            List<TemplateModel> templateModels = new ArrayList<>();
                            for (GetEmsStrategyTemplateListResponse data : response.getData()) {
                                templateModels.add(data.changeTemplate(true));
                            }
                            // Clear-then-add keeps templateModelList final and the same object
                            // that observers hold, instead of swapping in a new list.
                            policyTemplateModel.templateModelList.clear();
                            policyTemplateModel.templateModelList.addAll(templateModels);
                            _policyTemplateModel.setValue(policyTemplateModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The success callback ignores configBean; setData reads the config from
            // EmsDataManager instead.
            EmsCmdManager.getEnergyConfig(context, configBean -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_data_error);
            });
        }
    }

    /**
     * Rebuilds templateModelList from the cached config's template map, keyed by template id, in
     * the map's iteration order. If the energy section or its template map is null, nothing is
     * published. Any exception, for example a null config bean, is swallowed and leaves the list
     * and LiveData unchanged.
     */
    public void setData() {
        try {
            EmsEnergyBean energyBean = EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager();
            if (energyBean != null && energyBean.getTemplates() != null) {
                List<TemplateModel> templateModels = new ArrayList<>();
                Map<String, EmsEnergyBean.TemplatesBean> templatesBeanMap = energyBean.getTemplates();
                for (Map.Entry<String, EmsEnergyBean.TemplatesBean> templatesBeanEntry : templatesBeanMap.entrySet()) {
                    TemplateModel templateModel = TemplateModel.changeTemplate(templatesBeanEntry.getKey(), templatesBeanEntry.getValue(), true);
                    templateModels.add(templateModel);
                }
                policyTemplateModel.templateModelList.clear();
                policyTemplateModel.templateModelList.addAll(templateModels);
                _policyTemplateModel.setValue(policyTemplateModel);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when the template may be deleted. In cloud mode the server's isUsed flag
     * decides. Locally, a check runs only when the current mode is "modeTime". It then scans the
     * slot lists of the selected sub-mode: Z1–Z7 for dayMode, M1–M12 for monthMode1/2/3. For
     * example, with dayMode selected and the template id present in Z5, the result is false.
     */
    public boolean checkDelete(TemplateModel templateModel) {
        try {
            if (isFromNet()) {
                return !templateModel.isUsed;
            }
            EmsEnergyBean emsEnergyBean = EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager();
            if (emsEnergyBean != null && "modeTime".equals(emsEnergyBean.getCurrentMode()) && emsEnergyBean.getModeTime() != null) {
                EmsEnergyBean.ModeTimeBean modeTimeBean = emsEnergyBean.getModeTime();
                if ("dayMode".equals(modeTimeBean.getSelectedMode())) {
                    return !modeTimeBean.getDayMode().getZ1().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ2().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ3().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ4().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ5().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ6().contains(templateModel.templateId)
                            && !modeTimeBean.getDayMode().getZ7().contains(templateModel.templateId);
                } else if ("monthMode1".equals(modeTimeBean.getSelectedMode())) {
                    return !modeTimeBean.getMonthMode1().getM1().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM2().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM3().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM4().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM5().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM6().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM7().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM8().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM9().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM10().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM11().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode1().getM12().contains(templateModel.templateId);
                } else if ("monthMode2".equals(modeTimeBean.getSelectedMode())) {
                    return !modeTimeBean.getMonthMode2().getM1().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM2().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM3().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM4().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM5().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM6().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM7().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM8().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM9().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM10().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM11().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode2().getM12().contains(templateModel.templateId);
                } else if ("monthMode3".equals(modeTimeBean.getSelectedMode())) {
                    return !modeTimeBean.getMonthMode3().getM1().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM2().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM3().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM4().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM5().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM6().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM7().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM8().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM9().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM10().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM11().contains(templateModel.templateId)
                            && !modeTimeBean.getMonthMode3().getM12().contains(templateModel.templateId);
                }
            }
        } catch (Exception e) {
        }
        // Reached for any other current or selected mode, a null modeTime, or an exception such as
        // a null slot list; all of these allow deletion.
        return true;
    }

    /**
     * On success, both paths end by posting PolicyTemplateDeleteEvent and showing a success toast.
     * Failure shows local_set_failed, or the server message for a non-"0" cloud response.
     */
    public void deleteTemplate(Context context, String templateId) {
        if (isFromNet()) {
            //从云端删除
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.deleteEmsStrategyTemplate(EmsDataManager.getInstance().getCloudEmsSn(), templateId)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            // Removes only the first entry with a matching id, and removes the
                            // same index from dataResponse to keep the two lists aligned. The size
                            // guard covers the local-built case where dataResponse is null or
                            // shorter.
                            for (int i = 0; i < policyTemplateModel.templateModelList.size(); i++) {
                                if (templateId.equals(policyTemplateModel.templateModelList.get(i).templateId)) {
                                    policyTemplateModel.templateModelList.remove(i);
                                    if (policyTemplateModel.dataResponse != null && i < policyTemplateModel.dataResponse.size()) {
                                        policyTemplateModel.dataResponse.remove(i);
                                    }
                                    _policyTemplateModel.setValue(policyTemplateModel);
                                    break;
                                }
                            }
                            // Posted even when no list entry matched the id, since the server
                            // already confirmed the delete.
                            EventBus.getDefault().post(new PolicyTemplateDeleteEvent());
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Local deletion: send an empty template under this id
            EmsEnergyBean energyBean = new EmsEnergyBean();
            Map<String, EmsEnergyBean.TemplatesBean> templatesBeans = new HashMap<>();
            templatesBeans.put(templateId, new EmsEnergyBean.TemplatesBean());
            energyBean.setTemplates(templatesBeans);
            loadingDialogState.showLoadingDialog();
            // Order matters on success: the template is removed from the cached config before
            // setData rebuilds from that cache; in the reverse order the deleted template would
            // reappear.
            EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(energyBean), () -> {
                loadingDialogState.hideLoadingDialog();
                EmsDataManager.getInstance().removeTemplate(templateId);
                setData();
                EventBus.getDefault().post(new PolicyTemplateDeleteEvent());
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Example: with 19 templates this returns true; at 20 or more it returns false.
     */
    public boolean canAddTemplate() {
        return !policyTemplateModel.isOverTemplateMaxCount();
    }

    /**
     * Holds the displayed TemplateModel list and, in cloud mode, the raw responses in matching
     * order.
     */
    static final class PolicyTemplateModel {

        public static final int TEMPLATE_MAX_COUNT = 20;

        public final List<TemplateModel> templateModelList = new ArrayList<>();
        /**
         * Stays null until the first successful cloud load; it is never filled on the local path.
         */
        public List<GetEmsStrategyTemplateListResponse> dataResponse;

        public boolean isOverTemplateMaxCount() {
            return templateModelList.size() >= TEMPLATE_MAX_COUNT;
        }

        /**
         * Rebuilds a fresh list on every call instead of reading templateModelList, then returns
         * the entry at position. Locally this relies on the map iterating in the same order as in
         * setData. It returns null on any failure: a null dataResponse in cloud mode, a missing
         * config, or an out-of-range position. Callers must therefore handle null.
         */
        public TemplateModel gegTemplateMode(boolean isFromNet, int position) {
            try {
                List<TemplateModel> templateModels = new ArrayList<>();
                if (isFromNet) {
                    for (GetEmsStrategyTemplateListResponse data : dataResponse) {
                        templateModels.add(data.changeTemplate(true));
                    }
                } else {
                    EmsEnergyBean energyBean = EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager();
                    if (energyBean != null && energyBean.getTemplates() != null) {
                        Map<String, EmsEnergyBean.TemplatesBean> templatesBeanMap = energyBean.getTemplates();
                        for (Map.Entry<String, EmsEnergyBean.TemplatesBean> templatesBeanEntry : templatesBeanMap.entrySet()) {
                            TemplateModel templateModel = TemplateModel.changeTemplate(templatesBeanEntry.getKey(), templatesBeanEntry.getValue(), true);
                            templateModels.add(templateModel);
                        }
                    }
                }
                return templateModels.get(position);
            } catch (Exception e) {
                return null;
            }
        }

    }
}
