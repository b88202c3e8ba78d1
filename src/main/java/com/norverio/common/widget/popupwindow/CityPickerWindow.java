/*
 * Shows three side-by-side wheels of area entries (province, city, area) in a screen-wide popup
 * and reports choices through ICityPickerCallback. The wheels do not feed each other. The caller
 * fills each wheel with a set*Data method. The province and city wheels then report a settled
 * selection through onProvinceSelected and onCitySelected, so the caller can load and pass in the
 * next level. Each set*Data call is applied later, in a runnable posted to its wheel, and the
 * province and city calls share the select*Position fields with their listeners. The buttons react
 * only after setCancelString and setConfirmString have been called.
 */
package com.norverio.common.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonPopwindowCityPickerBinding;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/***
 *  注意 省市区不是级联
 * **/
public class CityPickerWindow extends PopupWindow {
    private final Context context;
    private CommonPopwindowCityPickerBinding mViewBinding;

    private ICityPickerCallback iCityPickerCallback;

    /**
     * Builds an entry labelled with the common_all string and an empty code; because the set*Data
     * lookups skip a preselection whose code is empty, passing this entry as the preselection
     * leaves index 0 selected.
     */
    public static ICountryService.AreaBean allAreaBean(Context context) {
        ICountryService.AreaBean areaBean = new ICountryService.AreaBean();
        areaBean.setName(context.getString(R.string.common_all));
        areaBean.setCode("");
        return areaBean;
    }

    /**
     * Holds the index the province wheel is being moved to after new data, or -1 once that index
     * has been reported; selectCityPosition plays the same role for the city wheel.
     */
    private int selectProvincePosition = 0;
    private int selectCityPosition = 0;

    public void setiCityPickerCallback(ICityPickerCallback iCityPickerCallback) {
        this.iCityPickerCallback = iCityPickerCallback;
    }

    public CityPickerWindow(Context context) {
        super(context);
        this.context = context;
        this.mViewBinding = CommonPopwindowCityPickerBinding.inflate(LayoutInflater.from(context));
        setContentView(mViewBinding.getRoot());
        setFocusable(true);
        // Spans the full screen width while the height follows the inflated layout.
        setWidth(ScreenDimenUtil.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.common_translucent));
        initWheelView();
    }

    /**
     * Until this is called the cancel button has no click handler; taps are debounced through
     * ClickUtils and only dismiss the popup.
     */
    public CityPickerWindow setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        return this;
    }

    /**
     * Confirm reads each wheel's current item, casts it to AreaBean and passes all three to
     * onConfirm before dismissing; a wheel the caller never filled still holds the placeholder
     * from initWheelView.
     */
    public CityPickerWindow setConfirmString(String confirmString) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (iCityPickerCallback != null) {
                iCityPickerCallback.onConfirm((ICountryService.AreaBean) mViewBinding.wheelViewProvince.getSelectionItem(),
                        (ICountryService.AreaBean) mViewBinding.wheelViewCity.getSelectionItem()
                        , (ICountryService.AreaBean) mViewBinding.wheelViewArea.getSelectionItem()
                );
            }
            dismiss();
        });
        return this;
    }

    /**
     * Listeners are removed after the popup closes so no selection event reaches the callback
     * while hidden; the next set*Data call installs fresh ones.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        clearListener();
    }

    private void clearListener() {
        mViewBinding.wheelViewArea.setOnWheelItemSelectedListener(null);
        mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener(null);
        mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);
    }

    /**
     * All three wheels share one style (dim colour at size 16 for ordinary rows, full colour at 18
     * for the selected row) and a wheel size of 5, each with its own AreaAdapter.
     */
    private void initWheelView() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(context, R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(context, R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;
        mViewBinding.wheelViewProvince.setWheelAdapter(new AreaAdapter(context));
        mViewBinding.wheelViewProvince.setWheelSize(5);
        mViewBinding.wheelViewProvince.setStyle(style);
        mViewBinding.wheelViewCity.setWheelAdapter(new AreaAdapter(context));
        mViewBinding.wheelViewCity.setWheelSize(5);
        mViewBinding.wheelViewCity.setStyle(style);
        mViewBinding.wheelViewArea.setWheelAdapter(new AreaAdapter(context));
        mViewBinding.wheelViewArea.setWheelSize(5);
        mViewBinding.wheelViewArea.setStyle(style);

        // One default-constructed entry, shared by all three wheels, gives them an item to show
        // and select before real lists arrive.
        List<ICountryService.AreaBean> list = new ArrayList<>();
        list.add(new ICountryService.AreaBean());
        mViewBinding.wheelViewProvince.setWheelData(list);
        mViewBinding.wheelViewCity.setWheelData(list);
        mViewBinding.wheelViewArea.setWheelData(list);
    }


    public void setProvinceData(List<ICountryService.AreaBean> list) {
        setProvinceData(list, null);
    }

    /**
     * Selects the first non-null entry whose code equals the preselection's code; a null
     * preselection, an empty code or no match gives 0, and duplicate codes resolve to the
     * earliest. An empty list changes nothing, leaving the old data and listener in place.
     */
    public void setProvinceData(List<ICountryService.AreaBean> list, ICountryService.AreaBean areaBean) {
        try {
            // The list is captured and applied later on the wheel's queue, so this method returns
            // before the wheel changes; the catch surrounds only the post call.
            mViewBinding.wheelViewProvince.post(() -> {
                if (!list.isEmpty()) {
                    selectProvincePosition = 0;
                    if (areaBean != null && !TextUtils.isEmpty(areaBean.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && areaBean.getCode().equals(list.get(i).getCode())) {
                                selectProvincePosition = i;
                                break;
                            }
                        }
                    }
                    mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener(null);
                    // When the wheel already sits on the target index, the list is swapped in with
                    // resetDataFromTop instead of moving the selection.
                    if (mViewBinding.wheelViewProvince.getSelection() == selectProvincePosition) {
                        mViewBinding.wheelViewProvince.resetDataFromTop(list);
                    } else {
                        mViewBinding.wheelViewProvince.setSelection(selectProvincePosition);
                        mViewBinding.wheelViewProvince.setWheelData(list);
                    }

                    // An event is forwarded only when it is for the target index or the field is
                    // already -1, and only while the popup is showing; forwarding sets the field
                    // to -1 so that later scrolls all pass. Example: with target 3, an event for 0
                    // is dropped, the event for 3 is reported and clears the field, and a later
                    // scroll to 5 is reported too.
                    mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<ICountryService.AreaBean>) (position, areaBean1) -> {
                        if (selectProvincePosition == -1 || selectProvincePosition == position) {
                            //初次加载，或者初次操作
                            if (isShowing()) { //如果当前已经销毁，就不再需要更改了
                                selectProvincePosition = -1;
                                if (iCityPickerCallback != null) {
                                    iCityPickerCallback.onProvinceSelected(areaBean1);
                                }
                            }
                        }
                    });
                }

            });
        } catch (Exception ignored) {
        }
    }

    public void setCityData(List<ICountryService.AreaBean> list) {
        setCityData(list, null);
    }

    /**
     * Uses the same lookup, queuing and listener gating as setProvinceData, but here the data is
     * set before the selection is moved.
     */
    public void setCityData(List<ICountryService.AreaBean> list, ICountryService.AreaBean areaBean) {
        try {
            mViewBinding.wheelViewCity.post(() -> {
                if (!list.isEmpty()) {
                    selectCityPosition = 0;
                    if (areaBean != null && !TextUtils.isEmpty(areaBean.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && areaBean.getCode().equals(list.get(i).getCode())) {
                                selectCityPosition = i;
                                break;
                            }
                        }
                    }
                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);
                    if (mViewBinding.wheelViewCity.getSelection() == selectCityPosition) {
                        mViewBinding.wheelViewCity.resetDataFromTop(list);
                    } else {
                        mViewBinding.wheelViewCity.setWheelData(list);
                        mViewBinding.wheelViewCity.setSelection(selectCityPosition);
                    }

                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<ICountryService.AreaBean>) (position, areaBean1) -> {
                        if (selectCityPosition == -1 || selectCityPosition == position) {
                            //初次加载，或者初次操作
                            if (isShowing()) { //如果当前已经销毁，就不再需要更改了
                                selectCityPosition = -1;
                                if (iCityPickerCallback != null) {
                                    iCityPickerCallback.onCitySelected(areaBean1);
                                }
                            }
                        }
                    });
                }

            });
        } catch (Exception ignored) {
        }

    }

    public void setAreaData(List<ICountryService.AreaBean> list) {
        setAreaData(list, null);
    }

    /**
     * The area wheel has no listener or position field; its list is swapped in even when empty,
     * then the matching entry or index 0 is selected.
     */
    public void setAreaData(List<ICountryService.AreaBean> list, ICountryService.AreaBean areaBean) {
        try {
            mViewBinding.wheelViewArea.post(() -> {
                mViewBinding.wheelViewArea.resetDataFromTop(list);
                if (!list.isEmpty()) {
                    if (areaBean != null && !TextUtils.isEmpty(areaBean.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && areaBean.getCode().equals(list.get(i).getCode())) {
                                mViewBinding.wheelViewArea.setSelection(i);
                                return;
                            }
                        }
                    }
                    mViewBinding.wheelViewArea.setSelection(0);
                }
            });
        } catch (Exception ignored) {
        }

    }

    static final class AreaAdapter extends BaseWheelAdapter<ICountryService.AreaBean> {
        private Context mContext;

        public AreaAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = new WheelItem(mContext);
            }
            ((WheelItem) convertView).setText(mList.get(position).getName());
            return convertView;
        }
    }

    /**
     * onConfirm receives all three selections; the other two methods let the caller supply the
     * next wheel's list.
     */
    public interface ICityPickerCallback {
        void onConfirm(ICountryService.AreaBean province, ICountryService.AreaBean city, ICountryService.AreaBean area);

        void onProvinceSelected(ICountryService.AreaBean province);

        void onCitySelected(ICountryService.AreaBean city);
    }
}
