/*
 * Shows a bottom-anchored dialog where the user types a city name, runs a search, and picks one
 * result from a single WheelView. The search button sends parentCode, set earlier through
 * setParentCode, together with the typed text to NetManager.countryCityList. A non-empty result is
 * loaded into the wheel by setCityData and the data layout is shown; otherwise the empty layout
 * replaces it. A loading dialog on the top activity brackets the request, and the confirm button
 * passes the wheel's current item to ICityPickerCallback.onConfirm before closing.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonDialogCityPickerSearchBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;
import com.wx.wheelview.widget.WheelView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CityPickerSearchDialog extends BaseViewBindingDialog<CommonDialogCityPickerSearchBinding> {
    private ICityPickerCallback iCityPickerCallback;
    /**
     * Sent as the parent code of every search; it is null until setParentCode is called.
     */
    private String parentCode; //区域编码

    /**
     * Selection gate shared by setCityData and its wheel listener; it becomes -1 once the first
     * event at the target row arrives.
     */
    private int selectCityPosition = 0;

    public CityPickerSearchDialog(@NonNull Context context) {
        super(context);
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @Override
    protected void initView() {
        super.initView();
        initWheelView();
        setGravity(Gravity.BOTTOM);

        // Each debounced tap searches with the field's text exactly as typed, with no trimming or
        // length check.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSearch, v -> {
            String city_name = mViewBinding.etSearch.getText().toString();
            getCountryCityList(this.parentCode, city_name);
        });
    }

    public void setiCityPickerCallback(ICityPickerCallback iCityPickerCallback) {
        this.iCityPickerCallback = iCityPickerCallback;
    }

    /**
     * 设置取消按钮的文字
     */
    public CityPickerSearchDialog setCancelString(String cancel) {
        mViewBinding.tvCancel.setText(cancel);
        // This call is what wires the cancel button to dismiss.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        return this;
    }

    /**
     * 设置确认按钮的文字
     */
    public CityPickerSearchDialog setConfirmString(String confirm) {
        mViewBinding.tvConfirm.setText(confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (iCityPickerCallback != null) {
                // Before any successful search, the wheel still holds the blank placeholder bean
                // from initWheelView, so that bean is what onConfirm receives.
                iCityPickerCallback.onConfirm((ICountryService.AreaBean) mViewBinding.wheelViewCity.getSelectionItem());
            }
            dismiss();
        });
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaching after super.dismiss keeps later wheel events from running once the dialog is
        // closed.
        clearListener();
    }

    private void clearListener() {
        mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);
    }

    private void initWheelView() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;

        mViewBinding.wheelViewCity.setWheelAdapter(new AreaAdapter(getContext()));
        mViewBinding.wheelViewCity.setWheelSize(5);
        mViewBinding.wheelViewCity.setStyle(style);

        // A single blank AreaBean gives the wheel an item before any search result arrives.
        List<ICountryService.AreaBean> list = new ArrayList<>();
        list.add(new ICountryService.AreaBean());
        mViewBinding.wheelViewCity.setWheelData(list);
    }

    public void setCityData(List<ICountryService.AreaBean> list) {
        setCityData(list, null);
    }

    public void setCityData(List<ICountryService.AreaBean> list, ICountryService.AreaBean area) {
        try {
            mViewBinding.wheelViewCity.post(() -> {
                // onSuccess only calls this with non-empty lists, but the check also covers direct
                // callers.
                if (!list.isEmpty()) {
                    selectCityPosition = 0;

                    // Picks the first bean whose code matches area's code; with no match, row 0
                    // stays.
                    if (area != null && !TextUtils.isEmpty(area.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && area.getCode().equals(list.get(i).getCode())) {
                                selectCityPosition = i;
                                break;
                            }
                        }
                    }

                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);

                    // Moves the wheel only when it is not already on the target row; otherwise the
                    // list is reset from the top at the current position.
                    if (mViewBinding.wheelViewCity.getSelection() != selectCityPosition) {
                        mViewBinding.wheelViewCity.setWheelData(list);
                        mViewBinding.wheelViewCity.setSelection(selectCityPosition);
                    } else {
                        mViewBinding.wheelViewCity.resetDataFromTop(list);
                    }
                    // Opens the gate once the target row reports, as in CityPickerDialog, but no
                    // selection is reported; the choice is read only at confirm.
                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<ICountryService.AreaBean>) (position, data) -> {
                        if ((selectCityPosition == -1 || selectCityPosition == position) && CityPickerSearchDialog.this.isShowing()) {
                            selectCityPosition = -1;
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    public void getCountryCityList(String parentCode, String cityName) {
        // startSub subscribes this observer: onStart shows the loading dialog, onFinish hides it,
        // and onSuccess updates the wheel.
        NetManager.getInstance().countryCityList(parentCode, cityName).startSub(new XYObserver<List<ICountryService.AreaBean>>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(List<ICountryService.AreaBean> result) {
                // A null or empty result shows layoutEmpty and hides the wheel layout; the wheel
                // keeps its previous data.
                if (null != result && !result.isEmpty()) {
                    setCityData(result);

                    mViewBinding.layoutEmpty.setVisibility(View.GONE);
                    mViewBinding.layoutCityData.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.layoutEmpty.setVisibility(View.VISIBLE);
                    mViewBinding.layoutCityData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Renders each AreaBean as a WheelItem showing its name, reusing the recycled view when one is
     * passed in.
     */
    static final class AreaAdapter extends BaseWheelAdapter<ICountryService.AreaBean> {
        private Context mContext;

        public AreaAdapter(Context context) {
            mContext = context;
        }

        @Override
        protected View bindView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = new WheelItem(mContext);
            }
            ((WheelItem) view).setText(mList.get(i).getName());
            return view;
        }

    }

    /**
     * Receives the single city item selected on the wheel when confirm is tapped.
     */
    public interface ICityPickerCallback {
        void onConfirm(ICountryService.AreaBean city);
    }
}
