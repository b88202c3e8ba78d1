/*
 * Binds each CheckModuleInfoBean to a row that shows its device serial, alias and rated power. The
 * row's title and input rows are chosen by device type, and a tip line by bind status. Edits to
 * the alias and capacity fields are written straight back into the bound bean through
 * TextWatchers, so the adapter's data always holds what the user typed. Because rows are recycled,
 * each bind first detaches the watchers left from the previous item, then sets the text, then
 * attaches and tags new watchers.
 */
package com.norverio.plant.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.plant.R;

public class AddCommunicationModuleAdapter extends BaseQuickAdapter<CheckModuleInfoBean, BaseViewHolder> {

    public AddCommunicationModuleAdapter() {
        super(R.layout.plant_item_add_communication_module);

        // Taps on the remove and capacity-tip icons are reported as child clicks; this adapter
        // does not handle them itself.
        addChildClickViewIds(R.id.iv_remove,R.id.iv_capacity_tip);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CheckModuleInfoBean item) {

        TextView tv_title= holder.findView(R.id.tv_title);
        TextView tv_tips= holder.findView(R.id.tv_tips);
        EditText et_name= holder.findView(R.id.et_alias_name);
        EditText et_capacity= holder.findView(R.id.et_capacity);

        // The old watcher must be removed before the setText calls below, or setting this item's
        // text would fire it and overwrite the previously bound bean's alias or power.
        Object oldNameWatcher = et_name.getTag(R.id.et_alias_name);
        if (oldNameWatcher instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        Object oldCapacityWatcher = et_capacity.getTag(R.id.et_capacity);
        if (oldCapacityWatcher instanceof TextWatcher) {
            et_capacity.removeTextChangedListener((TextWatcher) oldCapacityWatcher);
        }

        holder.setText(R.id.tv_inverter_sn,item.getDeviceSn());
        holder.setText(R.id.et_alias_name,item.getAliases());
        holder.setText(R.id.et_capacity,item.getRatedPower());

        // Type 5 shows the charging-pile title and hides both input rows, type 1 shows the
        // inverter title with both rows, and any other type drops the title but keeps the rows.
        int type=item.getDeviceType();
        if (type==5){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(getContext().getString(R.string.common_plant_charging_pile));
            holder.setGone(R.id.cl_name,true);
            holder.setGone(R.id.cl_capacity,true);
        }else if (type==1){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(getContext().getString(R.string.common_analysis_inverter));
            holder.setVisible(R.id.cl_name,true);
            holder.setVisible(R.id.cl_capacity,true);
        }else {
            tv_title.setVisibility(View.GONE);
            holder.setVisible(R.id.cl_name,true);
            holder.setVisible(R.id.cl_capacity,true);
        }

        // Status 2 and status 1 pick different tip strings; any other value hides the tip.
        if (item.getBindPlantStatus()==2){
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(getContext().getString(R.string.common_bound_to_another_power_station));
        }else if (item.getBindPlantStatus()==1){
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(getContext().getString(R.string.common_bound_to_power_station));
        }else {
            tv_tips.setVisibility(View.GONE);
        }

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches store the field's current text, so clearing the field leaves an
                // empty string in the bean rather than the old value.
                if (!TextUtils.isEmpty(s)) {
                    item.setAliases(s.toString());
                }else {
                    item.setAliases("");
                }
            }
        };
        et_name.addTextChangedListener(nameWatcher);
        // The watcher is kept in the view's tag under its own id so the next bind of this recycled
        // view can find and remove it.
        et_name.setTag(R.id.et_alias_name, nameWatcher);

        TextWatcher capacityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    item.setRatedPower(s.toString());
                }else {
                    item.setRatedPower("");
                }
            }
        };
        et_capacity.addTextChangedListener(capacityWatcher);
        et_capacity.setTag(R.id.et_capacity, capacityWatcher);
    }
}
