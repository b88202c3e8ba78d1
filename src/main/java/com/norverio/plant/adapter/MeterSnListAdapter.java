/*
 * Renders one row per meter serial number in a phase-check list, drawing three phase lines (L1,
 * L2, L3) whose shape and colour depend on a reported value and on an expected value supplied at
 * construction. convert binds each ResultBean in a fixed order: it sets the serial text, then
 * picks the frame background from the device type and the bean's basesn. It then either draws the
 * reported wiring and compares it with l1CorrectValue to l3CorrectValue when isCorrect is false,
 * or draws only the expected wiring when isCorrect is true. The expected values, the mode and the
 * device type belong to the adapter instance and are shared by every row.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.AppLog;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.plant.R;

import java.util.List;

public class MeterSnListAdapter extends BaseQuickAdapter<EmsPhaseCheckInfoBean.ResultBean, BaseViewHolder> {
    /**
     * Expected value per phase, compared with the first reported entry of the matching list.
     * Values 1, 2 and 3 pick how many connector segments show (none, one or two), and any other
     * value matches no branch. These fields are public and read on every bind, so a change affects
     * only rows bound after it.
     */
    public int l1CorrectValue;
    public int l2CorrectValue;
    public int l3CorrectValue;
    /**
     * When true, convert ignores the reported L1 to L3 lists and lays out connector segments from
     * the expected values alone.
     */
    private boolean isCorrect;
    /**
     * Passed to DeviceTypeUtil.isCh2Device on every bind; when that returns true, every row gets
     * the common_bg_blue_stroke_8 frame whatever its basesn is.
     */
    private String deviceTypeCode;
    /**
     * Every row uses the single layout plant_item_business_meter_data_line, and all drawing state
     * comes from these arguments plus each bean.
     */
    public MeterSnListAdapter(int l1CorrectValue,int l2CorrectValue,int l3CorrectValue,boolean isCorrect,String deviceTypeCode) {
        super(R.layout.plant_item_business_meter_data_line);
        this.l1CorrectValue = l1CorrectValue;
        this.l2CorrectValue = l2CorrectValue;
        this.l3CorrectValue = l3CorrectValue;
        this.isCorrect = isCorrect;
        this.deviceTypeCode=deviceTypeCode;
    }

    /**
     * Runs on each bind of a recycled holder. In reported-data mode each phase path sets the
     * visibility of the main line, the short marker, both connector segments and the label, so
     * state left by an earlier row is overwritten. A value outside 0 to 4 only sets the main line
     * and the label visible and leaves the rest unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, EmsPhaseCheckInfoBean.ResultBean item) {
        // Position is found from the item in the data list rather than from the holder, and it is
        // used only to recognise the last row.
        final int position = getItemPosition(item);
        // Computed once per bind; only the frame choice below reads it.
        boolean isCH2Device= DeviceTypeUtil.isCh2Device(deviceTypeCode);
        // Only the row whose index equals size - 1 hides the three view_D_L*_3 views; with four
        // items, only the row at index 3 takes this path.
        if (position == getData().size() - 1) {
            helper.setGone(R.id.view_D_L1_3, true);
            helper.setGone(R.id.view_D_L2_3, true);
            helper.setGone(R.id.view_D_L3_3, true);
        }
        helper.setText(R.id.tv_sn, item.getSn());
        LinearLayout llDeviceSn = helper.findView(R.id.ll_device_sn);

        // Frame choice traced: a non-CH2 device with sn "A1" and basesn "A1" gets the blue-stroke
        // frame, while a basesn of "B2", an empty one or null gives the white-stroke frame.
        // TextUtils.isEmpty keeps equals from being called on a null basesn.
        String basesn = item.getBasesn();
        if (isCH2Device) {
            llDeviceSn.setBackground(getContext().getDrawable(R.drawable.common_bg_blue_stroke_8));

        } else {
            if(!TextUtils.isEmpty(basesn)){
                if (basesn.equals(item.getSn())) {
                    llDeviceSn.setBackground(getContext().getDrawable(R.drawable.common_bg_blue_stroke_8));
                } else {
                    llDeviceSn.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_8));

                }
            }else{
                llDeviceSn.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_8));

            }
        }
        // Reported-data mode reads only the first element of each phase list and ignores later
        // entries. getL1, getL2 and getL3 must return non-null lists, since size() is called on
        // them directly.
        if (!isCorrect){
            List<Integer> l1 = item.getL1();
            List<Integer> l2 = item.getL2();
            List<Integer> l3 = item.getL3();
            // Logs the first value of each phase, or null for an empty list, using the same size
            // check as the branches below so that an empty list does not throw here.
            AppLog.d("morgan","===L1="+(l1.size()>0 ? l1.get(0) : null)+"===L2="+(l2.size()>0 ? l2.get(0) : null)+"==L3=="+(l3.size()>0 ? l3.get(0) : null));
            // A non-empty list first shows the L1 label and main line; values 0 and 4 then hide
            // the main line again and show the short marker in its place.
            if (l1.size()>0){
                helper.setVisible(R.id.view_D_L1, true);
                helper.setVisible(R.id.tv_L1,true);
                // The Integer is unboxed here, so a null first element would throw.
                int lineValue = l1.get(0);
                // Value 0 draws only the short marker, coloured common_FFA009, and is never
                // compared with l1CorrectValue, so it looks the same whatever value is expected.
                if (lineValue == 0){// 断开
                    helper.findView(R.id.view_D_L1).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L1_short,true);
                    helper.setGone(R.id.view_1, true);
                    helper.setGone(R.id.view_2, true);
                    helper.findView(R.id.view_D_L1_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));

                }else if (lineValue == 1){// A
                    // Values 1, 2 and 3 keep the main line and show 0, 1 or 2 connector segments
                    // (view_1, view_2). All three views take common_616774 when the value equals
                    // l1CorrectValue and common_F53F3F otherwise, and backgrounds are set even on
                    // segments just hidden.
                    helper.setGone(R.id.view_D_L1_short, true);
                    helper.setGone(R.id.view_1, true);
                    helper.setGone(R.id.view_2, true);
                    if (l1CorrectValue == 1){
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue == 2){// B
                    // Example: l1 = [2] with l1CorrectValue 3 shows view_D_L1 and view_1, hides
                    // view_2, and paints all three common_F53F3F because 2 differs from 3.
                    helper.setGone(R.id.view_D_L1_short, true);
                    helper.setVisible(R.id.view_1, true);
                    helper.setGone(R.id.view_2, true);
                    if (l1CorrectValue == 2){
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue == 3){// C
                    // Value 3 shows both segments; with l1CorrectValue also 3, all three views
                    // take common_616774.
                    helper.setGone(R.id.view_D_L1_short, true);
                    helper.setVisible(R.id.view_1, true);
                    helper.setVisible(R.id.view_2, true);
                    if (l1CorrectValue == 3){
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_1).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue ==4){//短接
                    // Value 4 lays out like value 0 but paints the short marker common_F53F3F; it
                    // also ignores l1CorrectValue.
                    helper.findView(R.id.view_D_L1).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L1_short,true);
                    helper.setGone(R.id.view_1, true);
                    helper.setGone(R.id.view_2, true);
                    helper.findView(R.id.view_D_L1_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
            }else {
                // For an empty L1 list the main line is made INVISIBLE, so it keeps its space in
                // the layout, while the short marker, both segments and the label are set gone and
                // take no space.
                helper.findView(R.id.view_D_L1).setVisibility(View.INVISIBLE);
                helper.setGone(R.id.view_D_L1_short, true);
                helper.setGone(R.id.view_1, true);
                helper.setGone(R.id.view_2, true);
                helper.setGone(R.id.tv_L1,true);
            }
            // L2 follows the L1 rules exactly, using view_D_L2, view_D_L2_short, view_3, view_4,
            // tv_L2 and l2CorrectValue. A change to one phase's drawing needs matching edits in
            // all three blocks to keep the phases consistent.
            if (l2.size()>0){
                helper.setVisible(R.id.view_D_L2, true);
                helper.setVisible(R.id.tv_L2,true);
                int lineValue = l2.get(0);
                if (lineValue == 0){//断开
                    helper.findView(R.id.view_D_L2).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L2_short,true);
                    helper.setGone(R.id.view_3, true);
                    helper.setGone(R.id.view_4, true);
                    helper.findView(R.id.view_D_L2_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));

                }else if (lineValue == 1){// A
                    helper.setGone(R.id.view_D_L2_short, true);
                    helper.setGone(R.id.view_3, true);
                    helper.setGone(R.id.view_4, true);
                    if (l2CorrectValue == 1){
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue == 2){// B
                    helper.setGone(R.id.view_D_L2_short, true);
                    helper.setVisible(R.id.view_3, true);
                    helper.setGone(R.id.view_4, true);
                    if (l2CorrectValue == 2){
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }

                }else if (lineValue == 3){// C
                    helper.setGone(R.id.view_D_L2_short, true);
                    helper.setVisible(R.id.view_3, true);
                    helper.setVisible(R.id.view_4, true);
                    if (l2CorrectValue == 3){
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L2).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_4).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue ==4){// 短接
                    helper.findView(R.id.view_D_L2).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L2_short,true);
                    helper.setGone(R.id.view_3, true);
                    helper.setGone(R.id.view_4, true);
                    helper.findView(R.id.view_D_L2_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
            }else {
                helper.findView(R.id.view_D_L2).setVisibility(View.INVISIBLE);
                helper.setGone(R.id.view_D_L2_short, true);
                helper.setGone(R.id.view_3, true);
                helper.setGone(R.id.view_4, true);
                helper.setGone(R.id.tv_L2,true);
            }
            // L3 follows the same rules with view_D_L3, view_D_L3_short, view_5, view_6, tv_L3 and
            // l3CorrectValue.
            if (l3.size()>0){
                helper.setVisible(R.id.view_D_L3, true);
                helper.setVisible(R.id.tv_L3,true);
                int lineValue = l3.get(0);
                if (lineValue == 0){//断开
                    helper.findView(R.id.view_D_L3).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L3_short,true);
                    helper.setGone(R.id.view_5, true);
                    helper.setGone(R.id.view_6, true);
                    helper.findView(R.id.view_D_L3_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));

                }else if (lineValue == 1){// A
                    helper.setGone(R.id.view_D_L3_short, true);
                    helper.setGone(R.id.view_5, true);
                    helper.setGone(R.id.view_6, true);
                    if (l3CorrectValue == 1){
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue == 2){// B
                    helper.setGone(R.id.view_D_L3_short, true);
                    helper.setVisible(R.id.view_5, true);
                    helper.setGone(R.id.view_6, true);
                    if (l3CorrectValue == 2){
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue == 3){// C
                    helper.setGone(R.id.view_D_L3_short, true);
                    helper.setVisible(R.id.view_5, true);
                    helper.setVisible(R.id.view_6, true);
                    if (l3CorrectValue == 3){
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                    }else{
                        helper.findView(R.id.view_D_L3).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_5).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                        helper.findView(R.id.view_6).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    }
                }else if (lineValue ==4){//短接
                    helper.findView(R.id.view_D_L3).setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.view_D_L3_short,true);
                    helper.setGone(R.id.view_5, true);
                    helper.setGone(R.id.view_6, true);
                    helper.findView(R.id.view_D_L3_short).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
            }else {
                helper.findView(R.id.view_D_L3).setVisibility(View.INVISIBLE);
                helper.setGone(R.id.view_D_L3_short, true);
                helper.setGone(R.id.view_5, true);
                helper.setGone(R.id.view_6, true);
                helper.setGone(R.id.tv_L3,true);
            }
        }else {
            // Expected-only mode sets each phase's segment count from its expected value alone (1
            // gives none, 2 gives one, 3 gives two). No colours, labels, main lines or short
            // markers are touched here, so those keep whatever state the holder already has. An
            // expected value outside 1 to 3 leaves that phase's segments unchanged.
            if (l1CorrectValue == 1){
                helper.setGone(R.id.view_1, true);
                helper.setGone(R.id.view_2, true);
            }else if(l1CorrectValue == 2){
                helper.setVisible(R.id.view_1, true);
                helper.setGone(R.id.view_2, true);
            }else if(l1CorrectValue == 3){
                helper.setVisible(R.id.view_1, true);
                helper.setVisible(R.id.view_2, true);
            }
            if (l2CorrectValue == 1){
                helper.setGone(R.id.view_3, true);
                helper.setGone(R.id.view_4, true);
            }else if(l2CorrectValue == 2){
                helper.setVisible(R.id.view_3, true);
                helper.setGone(R.id.view_4, true);
            }else if(l2CorrectValue == 3){
                helper.setVisible(R.id.view_3, true);
                helper.setVisible(R.id.view_4, true);
            }
            if (l3CorrectValue == 1){
                helper.setGone(R.id.view_5, true);
                helper.setGone(R.id.view_6, true);
            }else if(l3CorrectValue == 2){
                helper.setVisible(R.id.view_5, true);
                helper.setGone(R.id.view_6, true);
            }else if(l3CorrectValue == 3){
                helper.setVisible(R.id.view_5, true);
                helper.setVisible(R.id.view_6, true);
            }

        }




    }

}
