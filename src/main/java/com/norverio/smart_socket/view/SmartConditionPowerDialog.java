/*
 * Edits a power condition on a SmartAutoSceneListBean in a bottom dialog. The user picks
 * greater-than or less-than, types a value, and, when isDynamic is 1, picks a hold time in
 * seconds. The constructor wires the buttons and fills the views from the bean. setSymbolView
 * keeps mConditionSymbol in step with the highlighted button, and showTimeDialog updates
 * mDuration. Confirm checks the value against minVal and maxVal, writes symbol, value and (if
 * dynamic) duration into the same bean, passes it to ConditionPowerCallback, and then dismisses.
 */
package com.norverio.smart_socket.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageDialogSmartScenePowerBinding;

import java.util.ArrayList;
import java.util.List;

public class SmartConditionPowerDialog extends BaseViewBindingDialog<StorageDialogSmartScenePowerBinding> {

    /**
     * This "gt" default is replaced in the constructor when setSymbolView runs with the bean's
     * symbol.
     */
    public String mConditionSymbol = "gt";
    public String mConditionVal ;
    public int mDuration ;
    public SmartAutoSceneListBean mSmartAutoBean ;


    public ConditionPowerCallback conditionPowerCallback ;
    /**
     * minVal and maxVal are inclusive bounds for the typed power value.
     */
    public int minVal ;

    public int maxVal ;
    /**
     * 1 shows the hold-time row and lets Confirm save mDuration; any other value hides the row.
     */
    public int isDynamic ;


    public SmartConditionPowerDialog(Context context , SmartAutoSceneListBean smartAutoBean,int minVal,int maxVal,int isDynamic) {
        super(context);
        this.mSmartAutoBean = smartAutoBean;
        this.isDynamic = isDynamic;
        this.minVal = minVal;
        this.maxVal = maxVal;

        // The hint shows the allowed range, for example "0-3000".
        mViewBinding.etPower.setHint(this.minVal + "-" + this.maxVal);

        ClickUtils.applySingleDebouncing(mViewBinding.clTime,v-> showTimeDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            final String powerStr = mViewBinding.etPower.getText().toString().trim();
            // mConditionVal takes the typed text before validation, so it keeps the rejected text
            // when a check fails.
            mConditionVal = powerStr;

            if (TextUtils.isEmpty(powerStr)) {
                ToastUtils.show(getContext().getString(R.string.common_login_please_input) + " " + getContext().getString(R.string.common_plant_power));
                return;
            }
            // Parsed as a float, so decimals are accepted. With min 0 and max 100, "100" passes
            // and "100.5" fails. Non-numeric text gets the same out-of-range toast.
            float f;
            try {
                f = Float.parseFloat(mConditionVal);
            } catch (NumberFormatException e) {
                ToastUtils.show(getContext().getString(R.string.common_power_out_of_range));
                return;
            }
            if (f < this.minVal || f > this.maxVal) {
                ToastUtils.show(getContext().getString(R.string.common_power_out_of_range)); //输入的功率超出允许范围
                return;
            }

            mSmartAutoBean.setConditionSymbol(mConditionSymbol);
            mSmartAutoBean.setConditionVal(mConditionVal);
            // When not dynamic, the bean keeps whatever duration it already had.
            if (isDynamic == 1 ){
                mSmartAutoBean.setDuration(mDuration);
            }

            // The bean is changed even when no callback is set.
            if(conditionPowerCallback != null){
                conditionPowerCallback.saveConditionPower(mSmartAutoBean);
            }

            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvGt,v -> setSymbolView(true));
        ClickUtils.applySingleDebouncing(mViewBinding.tvLt,v -> setSymbolView(false));
        if (isDynamic != 1 ){
            mViewBinding.clTime.setVisibility(View.GONE);
        }else {
            mViewBinding.clTime.setVisibility(View.VISIBLE);
        }
        //回显
        boolean isGt = !"lt".equals(mSmartAutoBean.getConditionSymbol());
        setSymbolView(isGt);
        // The seconds label is set only for a positive stored duration.
        if(mSmartAutoBean.getDuration() > 0){
            mViewBinding.tvTime.setText(mSmartAutoBean.getDuration() + "S");
        }
        mConditionVal = mSmartAutoBean.getConditionVal();
        // Seeding mDuration from the bean means Confirm keeps the existing duration if the picker
        // is never opened, and showTimeDialog can mark the current choice.
        mDuration = mSmartAutoBean.getDuration();
        // The value is filled only when the bean already has a symbol, which is treated as an
        // existing condition.
        if(!TextUtils.isEmpty(mSmartAutoBean.getConditionSymbol())){
            mViewBinding.etPower.setText(mSmartAutoBean.getConditionVal());
        }
    }

    public void setConditionPowerCallback(ConditionPowerCallback conditionPowerCallback) {
        this.conditionPowerCallback = conditionPowerCallback;
    }

    /**
     * 设置选择对应号样式
     */
    public void setSymbolView(boolean isGt) {
        if (isGt) {
            mViewBinding.tvGt.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_blue_8));
            mViewBinding.tvGt.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            mViewBinding.tvGt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            mViewBinding.tvLt.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_8));
            mViewBinding.tvLt.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            mViewBinding.tvLt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mConditionSymbol = "gt";

        } else {
            mViewBinding.tvGt.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_8));
            mViewBinding.tvGt.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            mViewBinding.tvGt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            mViewBinding.tvLt.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_blue_8));
            mViewBinding.tvLt.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            mViewBinding.tvLt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mConditionSymbol = "lt";

        }
    }


    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
    }

    private void showTimeDialog() {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            // Each item's tag is its seconds as an Integer; it is stored and shown with an "S"
            // suffix.
            mDuration = (Integer) item.getTag();
            mViewBinding.tvTime.setText(mDuration + "S");
            return true;
        };
        itemList.add(new BottomListDialog.ItemList("5S", 5,clickListener));
        itemList.add(new BottomListDialog.ItemList("10S", 10,clickListener));
        itemList.add(new BottomListDialog.ItemList("20S", 20,clickListener));
        itemList.add(new BottomListDialog.ItemList("30S", 30,clickListener));
        itemList.add(new BottomListDialog.ItemList("40S", 40,clickListener));
        itemList.add(new BottomListDialog.ItemList("50S", 50,clickListener));
        itemList.add(new BottomListDialog.ItemList("60S", 60,clickListener));

        // position stays -1 when mDuration is not one of 5 to 60 (for example 0 or 15), so no item
        // is marked as selected.
        int position = -1;
        for (int i = 0; i < itemList.size(); i++) {
            int tag = (Integer) itemList.get(i).getTag();
            if(mDuration == tag){
                position = i;
            }
        }

        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setTitle(getContext().getString(R.string.common_piles_keep_time));
        bottomListDialog.setCancelString(getContext().getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(itemList)
                .setSelectPosition(position)
                .show();
    }

    public interface ConditionPowerCallback {
        void saveConditionPower(SmartAutoSceneListBean smartAutoBean);
    }
}
