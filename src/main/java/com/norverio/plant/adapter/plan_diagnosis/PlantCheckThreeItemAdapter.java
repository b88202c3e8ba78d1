/*
 * Binds the middle level of the plant check list: one row per device result, with a serial-number
 * header and a nested list of its values. The parentId is the id of the enclosing check term and
 * chooses what the header does: copy the SN for 12 and 13, open the alarm list for 31, the
 * inverter detail for 41 or the battery detail for 42. The same parentId is passed down to
 * PlantCheckFourItemAdapter, which formats the value rows by it.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.PlantCheckResultListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.plant.R;

public class PlantCheckThreeItemAdapter extends BaseQuickAdapter<PlantCheckResultListBean, BaseViewHolder> {

    public int parentId;

    public PlantCheckThreeItemAdapter(int parentId) {
        super(R.layout.plant_item_plant_check_three_item);
        this.parentId = parentId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantCheckResultListBean item) {
        RecyclerView rvContent = helper.findView(R.id.rv_content);
        // The header row appears only when the result has a non-empty serial number.
        if (!TextUtils.isEmpty(item.getSn())) {
            helper.setText(R.id.tv_title, item.getSn());
            helper.setVisible(R.id.cl_top, true);
        } else {
            helper.setGone(R.id.cl_top, true);
        }
        // Both header icons are hidden before the branch, because recycled rows may still show the
        // icon from another term.
        helper.setGone(R.id.iv_next, true);
        helper.setGone(R.id.iv_copy, true);
        if (12 == parentId
                || 13 == parentId) {
            helper.setVisible(R.id.iv_copy, true);
            ClickUtils.applySingleDebouncing(helper.findView(R.id.iv_copy), v -> CommonUtils.copyText(item.getSn()));
        } else if (31 == parentId) {
            helper.setVisible(R.id.iv_next, true);
            ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> RouteUtil.forwardInstallerAlarmMessageList(3, null, item.getSn()));
        } else if (41 == parentId) {
            helper.setVisible(R.id.iv_next, true);
            ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> {
                // The plant uid comes from the shared selected-plant value when the header is
                // tapped.
                PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                RouteUtil.forwardInverterDetail(basicInfo.getPlantUid(), item.getSn());
            });
        } else if (42 == parentId) {
            helper.setVisible(R.id.iv_next, true);
            ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> {
                RouteUtil.forwardBatteryDetail(item.getSn());
            });
        }

        // Passes the term id, not anything from this result, so every value row under one term is
        // formatted the same way.
        PlantCheckFourItemAdapter adapter = new PlantCheckFourItemAdapter(parentId);
        rvContent.setAdapter(adapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(item.getResultList());
    }
}
