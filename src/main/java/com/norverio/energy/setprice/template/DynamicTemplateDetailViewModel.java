/*
 * Loads a dynamic price template and lets the user pick an area for it. getData fetches the
 * template detail, publishes its dynamic price bean through LiveData, and copies id, currency,
 * kind, price mode, name and ratio into public fields that the activity later forwards.
 * setDynamicPriceBean is the alternative used when the bean is passed in: it sets only the bean
 * and id. selectDynamicPriceSettingArea fetches the areas for an id and shows them in a bottom
 * list; picking one publishes that area and stores its provinceCode. plantUid, templateId and
 * priceSettingId are written by the activity before getData runs.
 */
package com.norverio.energy.setprice.template;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.common.Callback;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DynamicTemplateDetailViewModel extends BaseViewModel {

    public String plantUid;
    public String templateId;
    public String priceSettingId;

    /**
     * Each value is kept as a private mutable holder behind a public LiveData view, so observers
     * cannot call setValue through the exposed type.
     */
    private final MutableLiveData<SuitAreaBean> _suitAreaBean = new MutableLiveData<>();
    public LiveData<SuitAreaBean> suitAreaBean = _suitAreaBean;
    private final MutableLiveData<AddPowerPriceRequest.DynamicPriceBean> _dynamicPriceBean = new MutableLiveData<>();
    public LiveData<AddPowerPriceRequest.DynamicPriceBean> dynamicPriceBeanLiveData = _dynamicPriceBean;
    /**
     * The dynamic price id, set by setDynamicPriceBean or getData. It is used to look up areas and
     * to open the price list.
     */
    public String id;
    /**
     * Stays null until an area is picked; the activity treats an empty value as no area chosen.
     */
    public String provinceCode;
    public String currency;
    public String kind;
    /**
     * Filled only by getData. When the bean came from setDynamicPriceBean, these keep their
     * defaults (null or 0).
     */
    public int priceMode;
    public String priceName;
    public String priceRatio;
    public SingleLiveEvent<Void> useTemplateSuccessEvent = new SingleLiveEvent<>();

    public boolean isOnlySelect;
    /**
     * Cleared after the first successful load; the activity drives its full-screen status layout
     * only while this is true.
     */
    public boolean isFirst = true;

    public void setDynamicPriceBean(AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean) {
        // Keeps id in step with the published bean.
        this.id = dynamicPriceBean.getId();
        _dynamicPriceBean.setValue(dynamicPriceBean);
    }

    public void getData() {
        NetManager.getInstance()
                .getPriceSettingsTemplatesDetail2(plantUid, templateId)
                .subscribe(new LambdaObserver(
                        new XYObserver<AddPowerPriceRequest>() {
                            @Override
                            public void onStart(Disposable d) {
                                super.onStart(d);
                                // Reports loading here, error on failure and content on success;
                                // the activity observes these through lceState.
                                lceState.showLoading();
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                super.onFailure(e);
                                lceState.showError();
                            }

                            @Override
                            public void onSuccess(AddPowerPriceRequest data) {
                                // Content is reported while isFirst is still true, so the first
                                // success can still switch the status layout to content before the
                                // flag is cleared.
                                lceState.showContent();
                                isFirst = false;
                                _dynamicPriceBean.setValue(data.getDynamicPrice());
                                // Fields are taken from the response's top level, while id comes
                                // from its nested dynamic price.
                                id = data.getDynamicPrice().getId();
                                currency = data.getCurrency();
                                kind = data.getKind();
                                priceMode = data.getPriceMode();
                                priceName = data.getName();
                                priceRatio = data.getPriceRatio();
                            }
                        }));
    }

    public void selectDynamicPriceSettingArea(String id) {
        NetManager.getInstance().getDynamicPriceSettingArea(id)
                .startSub(new XYObserver<List<SuitAreaBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog is also hidden in onFinish, onFailure and
                        // onHttpError, so it closes on whichever of these paths XYObserver takes.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onHttpError(int code, String errMessage, String errDetailMessage) {
                        super.onHttpError(code, errMessage, errDetailMessage);
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<SuitAreaBean> suitAreaBeans) {
                        // A null or empty list shows no dialog and leaves provinceCode unchanged.
                        if (suitAreaBeans != null && suitAreaBeans.size() > 0) {
                            selectAreaDialog(suitAreaBeans, bean -> {
                                _suitAreaBean.setValue(bean);
                                // A pick updates both the displayed area and provinceCode, which
                                // the activity's save check reads.
                                provinceCode = bean.getProvinceCode();
                            });
                        }
                    }
                });
    }

    /**
     * Builds one row per area, labelled with its provinceName and tagged with the bean itself. The
     * shared click listener casts the tag back to SuitAreaBean, passes it to the callback, and
     * returns true.
     */
    private void selectAreaDialog(List<SuitAreaBean> suitAreaBeans, Callback<SuitAreaBean> callback) {
        List<BottomListDialog.ItemList> arrayList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = itemList -> {
            if (callback != null) {
                callback.act((SuitAreaBean) itemList.getTag());
            }
            return true;
        };
        for (int i = 0; i < suitAreaBeans.size(); i++) {
            arrayList.add(new BottomListDialog.ItemList(suitAreaBeans.get(i).provinceName,
                    suitAreaBeans.get(i), clickListener));
        }
        // The view model holds no context, so the dialog is built on the activity that
        // ActivityUtils reports as topmost.
        BottomListDialog dialog = new BottomListDialog(ActivityUtils.getTopActivity());
        dialog.setCancelString(ActivityUtils.getTopActivity()
                .getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(arrayList)
                .setSelectPosition(-1)
                .show();
    }
}
