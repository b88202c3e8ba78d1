/*
 * Holds the state of the set-power-price screen as one mutable SetPowerPriceModel that is
 * published again through LiveData whenever it must be redrawn. In edit mode getData loads the
 * template, keeps the response in `request` and copies its fields into the model; in create mode
 * it only publishes the defaults. save() writes the model back onto that kept response and sends
 * it to one of two endpoints chosen by price mode, and deleteTemplate removes the template. Both
 * drive the loading dialog through ldState and notify the activity through one-shot events.
 */
package com.norverio.energy.setprice.company;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

public class InstallerSetPowerPriceViewModel extends BaseViewModel {
    /**
     * The same instance is published on every setValue, so observers always receive one shared,
     * mutable object.
     */
    private final SetPowerPriceModel setPowerPriceModel = new SetPowerPriceModel();
    private final MutableLiveData<SetPowerPriceModel> _setPowerPriceModel = new MutableLiveData<>();
    public LiveData<SetPowerPriceModel> setPowerPriceModelLiveData = _setPowerPriceModel;
    public SingleLiveEvent<Boolean> deleteTemplateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editTemplateEvent = new SingleLiveEvent<>();

    /**
     * isEdit and templateId are assigned by the activity before its first getData call; getData
     * reads both.
     */
    public boolean isEdit = false;
    public boolean isFirst = true;
    public String templateId;
    /**
     * Filled by a successful load and reused as the body of save(), so save relies on getData
     * having succeeded first. In the activity the save button only exists after the model has been
     * emitted, which in edit mode happens only on success.
     */
    public AddPowerPriceRequest request;

    public void getData() {
        if (isEdit) {
            NetManager.getInstance().getPriceSettingsTemplatesDetail(templateId, 0)
                    .startSub(new XYObserver<AddPowerPriceRequest>() {
                        @Override
                        public void onStart(Disposable disposable) {
                            super.onStart(disposable);
                            // Loading state makes the activity show its full-screen loading view
                            // while isFirst is still true.
                            lceState.showLoading();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            lceState.showError();
                        }

                        @Override
                        public void onSuccess(AddPowerPriceRequest model) {
                            lceState.showContent();
                            // Cleared on the first success, so later refreshes leave the content
                            // in place instead of switching the status view.
                            isFirst = false;
                            request = model;
                            // The dynamic price fields are copied only when present; otherwise id
                            // and allArea keep whatever the shared model held from an earlier
                            // load.
                            if (model.getDynamicPrice() != null) {
                                setPowerPriceModel.id = model.getDynamicPrice().getId();
                                setPowerPriceModel.allArea = model.getDynamicPrice().getAllArea() == 1;
                            }
                            setPowerPriceModel.kind = model.getKind();
                            // Status 1 means enabled and any other value means disabled; allArea
                            // above follows the same rule with the value 1.
                            setPowerPriceModel.enable = model.getStatus() == 1;
                            setPowerPriceModel.priceName = model.getName();
                            setPowerPriceModel.operator = model.getGridProviderName();
                            setPowerPriceModel.priceMode = model.getPriceMode();
                            setPowerPriceModel.customPriceSettings = model.getCustomPriceSettings();
                            // A currency is rebuilt from the response only when a currency name
                            // came back; otherwise it is set to null, and checkData then asks the
                            // user to pick one.
                            if (!TextUtils.isEmpty(model.getCurrencyName())) {
                                Currency currency = new Currency();
                                currency.setCurrencyName(model.getCurrencyName());
                                currency.setCurrencyLabel(model.getCurrency());
                                setPowerPriceModel.currency = currency;
                            } else {
                                setPowerPriceModel.currency = null;
                            }
                            _setPowerPriceModel.setValue(setPowerPriceModel);
                        }
                    });
        } else {
            // Create mode publishes the defaults: enabled, no name, operator or currency, price
            // mode 0.
            _setPowerPriceModel.setValue(setPowerPriceModel);
        }
    }

    /**
     * Besides the loaded request, this needs a non-null currency, which checkData guarantees
     * before calling.
     */
    public void save() {
        request.setStatus(setPowerPriceModel.enable ? 1 : 0);
        request.setName(setPowerPriceModel.priceName);
        request.setGridProviderName(setPowerPriceModel.operator);
        request.setCurrencyName(setPowerPriceModel.currency.getCurrencyName());
        request.setCurrency(setPowerPriceModel.currency.getLabel());
        request.setSettingsDynamicPriceId(setPowerPriceModel.id);
        // Custom price templates (mode 4) are saved through their own endpoint together with the
        // custom settings loaded earlier.
        if (4 == setPowerPriceModel.priceMode) {
            // 自定义价格修改价格使用单独的接口
            request.setCustomPriceSettings(setPowerPriceModel.customPriceSettings);
            NetManager.getInstance().editCustomPriceTemplate(templateId, request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable disposable) {
                            super.onStart(disposable);
                            // The dialog is shown on subscribe and hidden in onFinish, on both
                            // success and failure paths.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            ToastUtils.show(R.string.common_save_success);
                            // The activity turns this into a PriceSettingTemplateChangeEvent,
                            // which reloads both this form and the template list.
                            editTemplateEvent.call();
                        }
                    });
        } else {
            NetManager.getInstance().editTemplate(templateId, request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable disposable) {
                            super.onStart(disposable);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            ToastUtils.show(R.string.common_save_success);
                            editTemplateEvent.call();
                        }
                    });
        }

    }

    public void deleteTemplate() {
        NetManager.getInstance()
                .deleteTemplate(templateId)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The activity reacts by posting a delete event for the list and closing
                        // itself.
                        deleteTemplateEvent.setValue(true);
                    }
                });
    }

    /**
     * Unlike the other setters, this re-publishes the model, so the currency row text is rebuilt;
     * the others only change fields, and the list is not rebuilt while text is being edited.
     */
    public void setCurrency(Currency currency) {
        setPowerPriceModel.currency = currency;
        _setPowerPriceModel.setValue(setPowerPriceModel);
    }

    public void setEnable(boolean enable) {
        setPowerPriceModel.enable = enable;
    }

    public void setPriceName(String priceName) {
        setPowerPriceModel.priceName = priceName;
    }

    public void setOperator(String operator) {
        setPowerPriceModel.operator = operator;
    }

    /**
     * `enable` starts as true, so a new template is enabled unless the switch is turned off.
     */
    public static final class SetPowerPriceModel {
        public String id;
        public String kind;
        public boolean enable = true;
        public String priceName;
        public Currency currency;
        public String operator;
        public int priceMode;
        public boolean allArea;
        public AddPowerPriceRequest.CustomPriceSettings customPriceSettings;
    }
}
