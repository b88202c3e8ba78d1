/*
 * Shows a bottom-anchored dialog with three WheelView columns, for province, city and area, each
 * filled with AreaBean items through AreaAdapter. The caller supplies each level's list through
 * setProvinceData, setCityData and setAreaData, and can name a bean to preselect by its code. The
 * dialog never loads any list itself. The province and city wheels report user scrolling back
 * through ICityPickerCallback, and the confirm button hands all three current selections to
 * onConfirm. selectProvincePosition and selectCityPosition are shared between each data setter and
 * its wheel listener, so that selection events are held back until the intended row has been
 * reached.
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

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogCityPickerBinding;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelItem;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends BaseViewBindingDialog<CommonDialogCityPickerBinding> {
    /**
     * May stay null; every call site checks it before use.
     */
    private ICityPickerCallback iCityPickerCallback;

    /**
     * Gate for province wheel events. It holds the row the next event must match before the
     * callback fires, and -1 means every event passes. Each setProvinceData run resets it to 0 or
     * to the matched index.
     */
    private int selectProvincePosition = 0;
    /**
     * Same gate for the city wheel, driven by setCityData.
     */
    private int selectCityPosition = 0;

    public CityPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        initWheelView();
        setGravity(Gravity.BOTTOM);
    }

    public void setiCityPickerCallback(ICityPickerCallback iCityPickerCallback) {
        this.iCityPickerCallback = iCityPickerCallback;
    }

    /**
     * 设置取消按钮的文字
     */
    public CityPickerDialog setCancelString(String cancel) {
        mViewBinding.tvCancel.setText(cancel);
        // This call is what wires the cancel button to dismiss; the debounce drops rapid repeat
        // taps.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        return this;
    }

    /**
     * 设置确认按钮的文字
     */
    public CityPickerDialog setConfirmString(String confirm) {
        mViewBinding.tvConfirm.setText(confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if(iCityPickerCallback != null) {
                // Reads whatever item each wheel holds at tap time and casts it to AreaBean. A
                // wheel never given real data still holds the blank placeholder bean from
                // initWheelView.
                iCityPickerCallback.onConfirm((ICountryService.AreaBean) mViewBinding.wheelViewProvince.getSelectionItem(), (ICountryService.AreaBean) mViewBinding.wheelViewCity.getSelectionItem(), (ICountryService.AreaBean) mViewBinding.wheelViewArea.getSelectionItem());
            }
            dismiss();
        });
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaching after super.dismiss stops wheel events from reaching the callback once the
        // dialog is closed; the listeners also check isShowing as a second guard.
        clearListener();
    }

    private void clearListener() {
        mViewBinding.wheelViewArea.setOnWheelItemSelectedListener(null);
        mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener(null);
        mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);
    }

    private void initWheelView() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;

        mViewBinding.wheelViewProvince.setWheelAdapter(new AreaAdapter(getContext()));
        // Each wheel shows five rows at a time.
        mViewBinding.wheelViewProvince.setWheelSize(5);
        mViewBinding.wheelViewProvince.setStyle(style);
        mViewBinding.wheelViewCity.setWheelAdapter(new AreaAdapter(getContext()));
        mViewBinding.wheelViewCity.setWheelSize(5);
        mViewBinding.wheelViewCity.setStyle(style);
        mViewBinding.wheelViewArea.setWheelAdapter(new AreaAdapter(getContext()));
        mViewBinding.wheelViewArea.setWheelSize(5);
        mViewBinding.wheelViewArea.setStyle(style);

        // One shared list with a single blank AreaBean gives every wheel an item before real data
        // arrives.
        List<ICountryService.AreaBean> list = new ArrayList<>();
        list.add(new ICountryService.AreaBean());
        mViewBinding.wheelViewProvince.setWheelData(list);
        mViewBinding.wheelViewCity.setWheelData(list);
        mViewBinding.wheelViewArea.setWheelData(list);
    }

    public void setProvinceData(List<ICountryService.AreaBean> list) {
        // Overload without preselection: the wheel lands on row 0.
        setProvinceData(list, null);
    }

    public void setProvinceData(List<ICountryService.AreaBean> list, ICountryService.AreaBean area) {
        try {
            // Posting queues the update on the wheel's UI-thread message queue, so it runs after
            // any pending layout and not synchronously with this call.
            mViewBinding.wheelViewProvince.post(() -> {
                // An empty list changes nothing: the old data, selection and listener all stay.
                if (!list.isEmpty()) {
                    selectProvincePosition = 0;

                    // Finds the first bean whose code equals area's code, skipping null entries;
                    // with no match, row 0 stays. For example, codes [A, B, C] with area B give 1.
                    if (area != null && !TextUtils.isEmpty(area.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && area.getCode().equals(list.get(i).getCode())) {
                                selectProvincePosition = i;
                                break;
                            }
                        }
                    }

                    // Detached while the data and selection change, so these programmatic updates
                    // cannot fire the previous listener.
                    mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener(null);

                    // Moves the wheel only when it is not already on the target row; otherwise
                    // resetDataFromTop swaps in the list at the current position.
                    if (mViewBinding.wheelViewProvince.getSelection() != selectProvincePosition) {
                        mViewBinding.wheelViewProvince.setSelection(selectProvincePosition);
                        mViewBinding.wheelViewProvince.setWheelData(list);
                    } else {
                        mViewBinding.wheelViewProvince.resetDataFromTop(list);
                    }

                    // The first event calls back only if it lands on the target row, then sets the
                    // gate to -1 so every later user pick passes. With target 1, an event at 0 is
                    // ignored, the event at 1 calls onProvinceSelected, and after that any row
                    // does.
                    mViewBinding.wheelViewProvince.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<ICountryService.AreaBean>) (position, data) -> {
                        if ((selectProvincePosition == -1 || selectProvincePosition == position) && CityPickerDialog.this.isShowing()) {
                            selectProvincePosition = -1;
                            if (iCityPickerCallback != null) {
                                iCityPickerCallback.onProvinceSelected(data);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    public void setCityData(List<ICountryService.AreaBean> list) {
        // Overload without preselection: the wheel lands on row 0.
        setCityData(list, null);
    }

    public void setCityData(List<ICountryService.AreaBean> list, ICountryService.AreaBean area) {
        try {
            mViewBinding.wheelViewCity.post(() -> {
                if (!list.isEmpty()) {
                    selectCityPosition = 0;

                    if (area != null && !TextUtils.isEmpty(area.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && area.getCode().equals(list.get(i).getCode())) {
                                selectCityPosition = i;
                                break;
                            }
                        }
                    }

                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener(null);

                    if (mViewBinding.wheelViewCity.getSelection() != selectCityPosition) {
                        mViewBinding.wheelViewCity.setWheelData(list);
                        mViewBinding.wheelViewCity.setSelection(selectCityPosition);
                    } else {
                        mViewBinding.wheelViewCity.resetDataFromTop(list);
                    }
                    // Same gate as the province wheel, reporting through onCitySelected.
                    mViewBinding.wheelViewCity.setOnWheelItemSelectedListener((WheelView.OnWheelItemSelectedListener<ICountryService.AreaBean>) (position, data) -> {
                        if ((selectCityPosition == -1 || selectCityPosition == position) && CityPickerDialog.this.isShowing()) {
                            selectCityPosition = -1;
                            if (iCityPickerCallback != null) {
                                iCityPickerCallback.onCitySelected(data);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }

    public void setAreaData(List<ICountryService.AreaBean> list) {
        // Overload without preselection: the wheel lands on row 0.
        setAreaData(list, null);
    }

    public void setAreaData(List<ICountryService.AreaBean> list, ICountryService.AreaBean area) {
        try {
            mViewBinding.wheelViewArea.post(() -> {
                // Unlike the other setters, this replaces the data even for an empty list and
                // registers no listener, so area changes are only read at confirm.
                mViewBinding.wheelViewArea.resetDataFromTop(list);

                if (!list.isEmpty()) {
                    if (area != null && !TextUtils.isEmpty(area.getCode())) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && area.getCode().equals(list.get(i).getCode())) {
                                mViewBinding.wheelViewArea.setSelection(i);
                                // Returning ends the posted runnable once a match is selected,
                                // which skips the fallback to row 0.
                                return;
                            }
                        }
                    }
                    mViewBinding.wheelViewArea.setSelection(0);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Renders each AreaBean as a WheelItem showing its name, reusing the recycled view whenever
     * the wheel passes one in.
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
     * onProvinceSelected and onCitySelected fire on user scrolling once the gate has opened;
     * onConfirm receives all three wheel items when confirm is tapped.
     */
    public interface ICityPickerCallback {
        void onProvinceSelected(ICountryService.AreaBean province);
        void onCitySelected(ICountryService.AreaBean city);
        void onConfirm(ICountryService.AreaBean province, ICountryService.AreaBean city, ICountryService.AreaBean area);
    }
}
