/*
 * Edits a state-of-charge condition on a SmartAutoSceneListBean using two wheels in a bottom
 * dialog. The first wheel picks the type (index 0 is greater-than, 1 is less-than), and the second
 * picks a percentage from minValue to maxValue. The constructor pre-selects both wheels from the
 * bean, and the wheel listeners update type and soc. Confirm writes the symbol and the value into
 * the bean and hands it to ConditionSocCallback.
 */
package com.norverio.smart_socket.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.connection.widget.timepicker.OnItemSelectedListener;
import com.norverio.smart_socket.adapter.SocTypeWheelAdapter;
import com.norverio.smart_socket.adapter.SocWheelAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageDialogSmartSceneSocBinding;

public class SmartConditionSocDialog extends BaseViewBindingDialog<StorageDialogSmartSceneSocBinding> {

    /**
     * 0 is saved as "gt" and 1 as "lt"; it matches the first wheel's index.
     */
    public int type = 0;
    /**
     * Kept at 30 when the bean has no symbol yet.
     */
    public int soc = 30;

    public int minValue = 0;
    public int maxValue = 100;

    public SmartAutoSceneListBean mSmartAutoBean;
    public ConditionSocCallback conditionSocCallback;

    public SmartConditionSocDialog(Context context, SmartAutoSceneListBean smartAutoBean) {
        super(context);
        this.mSmartAutoBean = smartAutoBean;
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // The bean is only updated when a callback is set; without one, Confirm just
            // dismisses.
            if (conditionSocCallback != null) {
                if (type == 0) {
                    mSmartAutoBean.setConditionSymbol("gt");
                } else {
                    mSmartAutoBean.setConditionSymbol("lt");
                }
                mSmartAutoBean.setConditionVal(String.valueOf(soc));
                conditionSocCallback.saveConditionSoc(mSmartAutoBean);
            }
            dismiss();
        });

        String conditionSymbol = smartAutoBean.getConditionSymbol();
        if ("lt".equals(conditionSymbol)) {
            type = 1;
        } else {
            type = 0;
        }

        String conditionVal = smartAutoBean.getConditionVal();
        // The value is parsed only when a symbol exists. Integer.parseInt throws
        // NumberFormatException for a null, empty or non-integer value such as "30.5".
        if (!TextUtils.isEmpty(conditionSymbol)) {
            soc = Integer.parseInt(conditionVal);
        }

        mViewBinding.wheelView1.setTextColorCenter(ContextCompat.getColor(context, R.color.common_181D27));
        mViewBinding.wheelView1.setTextColorOut(ContextCompat.getColor(context, R.color.common_9099A8));
        mViewBinding.wheelView1.setTextSize(18);
        mViewBinding.wheelView1.setCyclic(false);

        mViewBinding.wheelView2.setTextColorCenter(ContextCompat.getColor(context, R.color.common_181D27));
        mViewBinding.wheelView2.setTextColorOut(ContextCompat.getColor(context, R.color.common_9099A8));
        mViewBinding.wheelView2.setTextSize(18);
        mViewBinding.wheelView2.setCyclic(false);


        // Two entries, indexes 0 and 1, matching the type encoding.
        mViewBinding.wheelView1.setAdapter(new SocTypeWheelAdapter(0, 1, ""));
        mViewBinding.wheelView1.setCurrentItem(type);
        mViewBinding.wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                AppLog.d("sam", "wheelView1==onItemSelected===" + index);
                type = index;
            }
        });

        mViewBinding.wheelView2.setAdapter(new SocWheelAdapter(minValue, maxValue, "%"));
        // soc is used directly as the wheel index, and the selected index is stored back as soc
        // with no minValue offset.
        mViewBinding.wheelView2.setCurrentItem(soc);
        mViewBinding.wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                AppLog.d("sam", "wheelView2==onItemSelected===" + index);
                soc = index;
            }
        });
    }

    public void setConditionSocCallback(ConditionSocCallback conditionSocCallback) {
        this.conditionSocCallback = conditionSocCallback;
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
    }

    public interface ConditionSocCallback {
        void saveConditionSoc(SmartAutoSceneListBean smartAutoBean);
    }
}
