/*
 * Shows one row per automatic timing condition of a smart socket, with a switch, and for a
 * selected row an editor that depends on the keyFlag. A row with keyFlag specify_time_point opens
 * a time picker. Rows with sunrise or sunset open a bottom list of offsets built from
 * sunOptionList. A pick writes the condition symbol and value back into the row's bean and calls
 * notifyDataSetChanged, which makes convert run again and redraw the text. The adapter also keeps
 * the last chosen time texts in shared fields, which the dialogs read to preselect or prefill
 * their current value.
 */
package com.norverio.smart_socket.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.R;

import java.util.ArrayList;
import java.util.List;

public class SmartTimingItemAdapter extends BaseQuickAdapter<SmartAutoSceneListBean, BaseViewHolder> {

    /**
     * One field for the whole adapter, so it holds the fixed time from whichever row was bound or
     * picked last. The time picker opens with this value.
     */
    public String timeStr;
    /**
     * Display name of the last sunrise choice, bound or picked. showSunTimeDialog compares it with
     * each item name to find the row to preselect.
     */
    public String sunriseTimeStr;
    public String sunsetTimeStr;
    /**
     * Offset values for the sun dialog; each entry yields one forward item and one backward item.
     * Null or empty leaves the dialog without items.
     */
    public List<String> sunOptionList = new ArrayList<>();
    /**
     * Shown as the location text on every row when it is bound.
     */
    public String address;

    public SmartTimingItemAdapter() {
        super(R.layout.storage_item_smart_device_timing);
        addChildClickViewIds(R.id.iv_switch, R.id.cl_location);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setSunOptionList(List<String> sunOptionList) {
        this.sunOptionList = sunOptionList;
    }

    /**
     * Hides both setting panels first and then shows only the one that matches keyFlag. Recycled
     * views therefore never keep a panel left over from another row. An unselected row hides the
     * whole setting area.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SmartAutoSceneListBean bean) {
        ImageView ivSwitch = baseViewHolder.findView(R.id.iv_switch);
        View llSetting = baseViewHolder.findView(R.id.ll_setting);
        View clSettingTime = baseViewHolder.findView(R.id.cl_setting_time);
        View llSettingSun = baseViewHolder.findView(R.id.ll_setting_sun);
        View clSunTime = baseViewHolder.findView(R.id.cl_sun_time);
        View clLocation = baseViewHolder.findView(R.id.cl_location);
        TextView tvLocationTitle = baseViewHolder.findView(R.id.tv_location_title);

        baseViewHolder.setText(R.id.tv_location, address);

        baseViewHolder.setText(R.id.tv_title, bean.getName());
        String keyFlag = bean.getKeyFlag();
        clSettingTime.setVisibility(View.GONE);
        llSettingSun.setVisibility(View.GONE);

        if (bean.isSelected()) {
            ivSwitch.setBackgroundResource(R.mipmap.common_switch_open_blue);
            llSetting.setVisibility(View.VISIBLE);
            if ("specify_time_point".equals(keyFlag)) {
                clSettingTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getConditionVal())) {
                    // Turns the stored condition value back into the text shown under the time
                    // setting, and keeps it as the picker's start value.
                    timeStr = SmarkSocketUtils.getFixedTimeStr(bean.getConditionVal());
                    baseViewHolder.setText(R.id.tv_set_time, timeStr);
                } else {
                    timeStr = "";
                    baseViewHolder.setText(R.id.tv_set_time, "");
                }
                // Binds a new debounced listener on every convert, and the lambda captures this
                // row's bean and holder.
                ClickUtils.applySingleDebouncing(clSettingTime, view -> {
                    showTimePickDialog(timeStr, new ICallback<String>() {
                        @Override
                        public void action(String timeStr) {
                            SmartTimingItemAdapter.this.timeStr = timeStr;
                            // Removes the colon and parses the digits as a number. For example,
                            // "07:05" becomes "0705", then 705, and is stored as "705", so leading
                            // zeros are dropped.
                            String[] split = timeStr.split(":");
                            String conditionVal = String.valueOf(Long.parseLong(split[0] + split[1]));
                            bean.setConditionSymbol("eq");
                            bean.setConditionVal(conditionVal);
                            // Runs convert again for all rows. The direct setText below then
                            // updates this holder at once as well.
                            SmartTimingItemAdapter.this.notifyDataSetChanged();
                            baseViewHolder.setText(R.id.tv_set_time, SmartTimingItemAdapter.this.timeStr);
                        }
                    });
                });
            } else if ("sunrise".equals(keyFlag)) {
                llSettingSun.setVisibility(View.VISIBLE);
                tvLocationTitle.setText(getContext().getString(R.string.common_sunrise_location));

                // The sun time text is built only when a symbol is set. The value may be empty; a
                // choice with symbol eq stores no value.
                if (!TextUtils.isEmpty(bean.getConditionSymbol())) {
                    String conditionSymbol = bean.getConditionSymbol();
                    String conditionVal = bean.getConditionVal();
                    sunriseTimeStr = SmarkSocketUtils.getSunTimeName(getContext(), conditionSymbol, keyFlag, conditionVal);
                    baseViewHolder.setText(R.id.tv_sun_time, sunriseTimeStr);
                } else {
                    baseViewHolder.setText(R.id.tv_sun_time, "");
                }

                // keyFlag is passed on so the dialog labels the items and stores the chosen name
                // in the sunrise or sunset field.
                ClickUtils.applySingleDebouncing(clSunTime, view -> showSunTimeDialog(bean, keyFlag));
            } else if ("sunset".equals(keyFlag)) {
                llSettingSun.setVisibility(View.VISIBLE);
                tvLocationTitle.setText(getContext().getString(R.string.common_sunset_location));

                if (!TextUtils.isEmpty(bean.getConditionSymbol())) {
                    String conditionSymbol = bean.getConditionSymbol();
                    String conditionVal = bean.getConditionVal();
                    sunsetTimeStr = SmarkSocketUtils.getSunTimeName(getContext(), conditionSymbol, keyFlag, conditionVal);
                    baseViewHolder.setText(R.id.tv_sun_time, sunsetTimeStr);
                } else {
                    baseViewHolder.setText(R.id.tv_sun_time, "");
                }

                ClickUtils.applySingleDebouncing(clSunTime, view -> showSunTimeDialog(bean, keyFlag));
            }
        } else {
            ivSwitch.setBackgroundResource(R.mipmap.common_switch_off_blue);
            llSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Opens an hours and minutes picker in HH:mm form, starting at time, and hands the picked time
     * on in a normalized form.
     */
    private void showTimePickDialog(String time, final ICallback<String> callback){
        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        timePickerView.setTitle(getContext().getString(R.string.local_choose_time));
        ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", time, null, time1 -> {
            if (!TextUtils.isEmpty(time1)) {
                String[] split = time1.split(":");
                //补0
                if (split[0].length() < 2) {
                    split[0] = "0" + split[0];
                }
                if (split[1].length() < 2) {
                    split[1] = "0" + split[1];
                }
                time1 = split[0] + ":" + split[1];
            } else {
                time1 = "";
            }
            // The callback is optional. With null, the pick is normalized and then dropped.
            if (callback != null) {
                callback.action(time1);
            }
        });
    }

    /**
     * Builds a bottom list of sun offset choices for the given row, preselects the item whose name
     * matches the last stored choice, and writes the picked choice into the bean.
     */
    private void showSunTimeDialog(SmartAutoSceneListBean smartAutoSceneListBean, String keyFlag){
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();

        // Item tags have the form "symbol-value" or just "eq". For example, "forward-30" sets
        // symbol forward and value "30". For "eq" only the symbol is set, so the bean keeps its
        // earlier condition value.
        ClickListener<BottomListDialog.ItemList> listener = it -> {
            if ("sunrise".equals(keyFlag)){
                sunriseTimeStr = it.getItemName();
            } else if ("sunset".equals(keyFlag)){
                sunsetTimeStr = it.getItemName();
            }
            String tag = (String) it.getTag();
            String[] split = tag.split("-");
            String conditionSymbol = split[0];
            if ("eq".equals(conditionSymbol)){
                smartAutoSceneListBean.setConditionSymbol(conditionSymbol);
            } else {
                smartAutoSceneListBean.setConditionSymbol(conditionSymbol);
                if (split.length >= 2){
                    String conditionVal = split[1];
                    smartAutoSceneListBean.setConditionVal(conditionVal);
                }
            }
            notifyDataSetChanged();
            return true;
        };
        if (sunOptionList != null && !sunOptionList.isEmpty()){
            // Order of the items: forward entries in reverse list order, then eq, then backward
            // entries in list order. For [a, b] this gives forward-b, forward-a, eq, backward-a,
            // backward-b.
            for (int i = sunOptionList.size() - 1; i >=0; i--) {
                itemLists.add(new BottomListDialog.ItemList(SmarkSocketUtils.getSunTimeName(getContext(), "forward", keyFlag, sunOptionList.get(i)),
                        "forward-" + sunOptionList.get(i), listener));
            }
            itemLists.add(new BottomListDialog.ItemList(SmarkSocketUtils.getSunTimeName(getContext(), "eq", keyFlag, ""),
                    "eq", listener));
            for (int i = 0; i < sunOptionList.size(); i++) {
                itemLists.add(new BottomListDialog.ItemList(SmarkSocketUtils.getSunTimeName(getContext(), "backward", keyFlag, sunOptionList.get(i)),
                        "backward-" + sunOptionList.get(i), listener));
            }
        }

        // Stays -1 when no item name matches. If several names match, the last one wins.
        int position = -1;
        for (int i = 0; i < itemLists.size(); i++) {
            if ("sunrise".equals(keyFlag)) {
                if (itemLists.get(i).getItemName().equals(sunriseTimeStr)){
                    position = i;
                }
            } else if ("sunset".equals(keyFlag)){
                if (itemLists.get(i).getItemName().equals(sunsetTimeStr)){
                    position = i;
                }
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setTitle(getContext().getString(R.string.common_piles_choose_time));
        dialog.setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemLists)
                .setSelectPosition(position)
                .show();
    }
}
