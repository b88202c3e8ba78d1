/*
 * Binds the innermost rows of the plant check list, where each row is one result value with a
 * name, value, unit and device type. The parentId given by PlantCheckThreeItemAdapter is the id of
 * the enclosing check term, and it alone chooses the text format, colours, arrow and click route
 * for the row. Every bind first hides the value view and arrow and restores the grey colour, and
 * then one branch turns on what it needs.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.PlantCheckResultValueListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;

public class PlantCheckFourItemAdapter extends BaseQuickAdapter<PlantCheckResultValueListBean, BaseViewHolder> {

    /**
     * Id of the check term this value list belongs to, compared against fixed ids in convert; it
     * is never derived from the bound item.
     */
    public int parentId;

    public PlantCheckFourItemAdapter(int parentId) {
        super(R.layout.plant_item_plant_check_four_item);
        this.parentId = parentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantCheckResultValueListBean item) {
        TextView tv_value = helper.findView(R.id.tv_value);
        ImageView ivNext = helper.findView(R.id.iv_next);
        // Rows are recycled, so a row last bound by the 21, 22 or 61 branch would otherwise keep
        // its visible value, arrow or red colour.
        tv_value.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        tv_value.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
        // Read outside the click lambda so the route choice uses the device type of the item bound
        // at this moment.
        int deviceType = item.getDeviceType();
        if (11 == parentId
                || 12 == parentId
                || 13 == parentId
                || 14 == parentId) {
            // Name and value share one text view, for example name "Voltage", value "230" and unit
            // "V" give "Voltage: 230V", and the separate value view stays hidden.
            String value = item.getName() + ": " + item.getValue() + item.getUnit();
            helper.setText(R.id.tv_name, value);
        } else if (31 == parentId) {
            // Same single-line format as above but with no separator, so "Count", "2" and ""
            // become "Count2".
            String value = item.getName() + item.getValue() + item.getUnit();
            helper.setText(R.id.tv_name, value);
        } else if (21 == parentId) {
            helper.setText(R.id.tv_name, item.getName());
            ivNext.setVisibility(View.VISIBLE);
            // The plant uid is read from the shared selected-plant value at click time, not at
            // bind time; a device type of 1 opens the business diagnosis page and any other type
            // opens the installation page.
            ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_item), v -> {
                PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                if (deviceType == 1) {
                    RouteUtil.forwardBusinessDiagnosisHome2(basicInfo.getPlantUid(), item.getName(), false);
                } else {
                    RouteUtil.forwardInstallationHome2(basicInfo.getPlantUid(), item.getName(), false);
                }
            });
        } else if (22 == parentId) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
            tv_value.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            tv_value.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // SRC_IN tints the arrow with the same red as the value text.
            ivNext.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_F53F3F), PorterDuff.Mode.SRC_IN);

            ClickUtils.applySingleDebouncing(helper.findView(R.id.layout_item), v -> RouteUtil.forwardDiagnosticReportDetail(item.getName()));
        } else if (61 == parentId) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue());
            tv_value.setVisibility(View.VISIBLE);
            tv_value.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // Red value on a status background with no click handler, unlike the 22 branch.
            tv_value.setBackgroundResource(R.drawable.common_bg_red_status_4);
        } else {
            // Default layout shows the name on the left and value plus unit in the separate value
            // view.
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_value, item.getValue() + item.getUnit());
            tv_value.setVisibility(View.VISIBLE);
        }
    }
}
