/*
 * Shows a centred picker for one of three ports, keyed "485_1", "485_2" and "485_3", and hands the
 * chosen key to a listener on confirm. The chained setEnable calls decide which port buttons are
 * usable. Every flag change and every port tap re-runs refreshView, which first paints each button
 * as enabled or grey and then highlights the selected one. Confirm shows a toast and stays open
 * until a port is picked. A tip text below holds a coloured, clickable device-list name that
 * closes the dialog and asks the listener to open the device list.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogEmanagerPortSelectBinding;
import com.norverio.connection.widget.toast.ToastUtils;

public class EmanagerPortSelectDialog extends BaseViewBindingDialog<LocalDialogEmanagerPortSelectBinding> {

    /**
     * Selected port key, null until a port button is tapped; confirm treats null or empty as
     * nothing chosen.
     */
    private String port;
    /**
     * All three flags start false, so every port button is painted grey and disabled until its
     * matching setEnable call.
     */
    private boolean enable1;
    private boolean enable2;
    private boolean enable3;
    private ISelectListener iSelectListener;

    public EmanagerPortSelectDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMargin(42);
    }

    @Override
    protected void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(mViewBinding.ivClose, view -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPort1, view -> selectPort("485_1"));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPort2, view -> selectPort("485_2"));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPort3, view -> selectPort("485_3"));
        // The dialog is dismissed before the listener is told, so onSelect runs after the dismiss
        // request.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (TextUtils.isEmpty(port)) {
                ToastUtils.showShort(R.string.local_select_charger_port_tip);
                return;
            }
            dismiss();
            if (iSelectListener != null) {
                iSelectListener.onSelect(port);
            }
        });
        // 设置添加后台充电桩提示文字效果(点击跳转设备列表页面)
        String deviceListName = getContext().getString(R.string.local_device_list);
        // The tip is the warm-prompt label, a colon and newline, then the add-charger text with
        // the device-list name formatted into it.
        String str = getContext().getString(R.string.local_warm_prompt) + ":\n" + getContext().getString(R.string.local_add_charger_tip, deviceListName);
        SpannableString spannableString = new SpannableString(str);
        // The formatted tip must contain deviceListName, because indexOf gives -1 otherwise and
        // the span range would be invalid; only the first occurrence is styled.
        int index = str.indexOf(deviceListName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.local_color_primary));
        spannableString.setSpan(colorSpan, index, index + deviceListName.length(), 0);
        // Tapping the linked name closes the dialog and calls goDeviceList instead of onSelect, so
        // no port is reported.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                dismiss();
                if (iSelectListener != null) {
                    iSelectListener.goDeviceList();
                }
            }
        };
        spannableString.setSpan(clickSpan, index, index + deviceListName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvAddTip.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the name
        // would only be coloured, not clickable.
        mViewBinding.tvAddTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void selectPort(String port) {
        this.port = port;
        refreshView(port);
    }

    /**
     * Works in two passes: first every button is reset to its enabled (blue outline, primary text)
     * or disabled (grey, white text) look, then the selected one, if enabled, gets a blue fill and
     * white text. Example: enable1 true, enable2 false, selectPort "485_1" gives port 1 filled
     * blue and port 2 grey.
     */
    private void refreshView(String selectPort) {
        if (enable1) {
            mViewBinding.tvPort1.setEnabled(true);
            mViewBinding.tvPort1.setBackgroundResource(R.drawable.bg_edit_text_blue_stroke_4);
            mViewBinding.tvPort1.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_primary));
        } else {
            mViewBinding.tvPort1.setEnabled(false);
            mViewBinding.tvPort1.setBackgroundResource(R.drawable.bg_edit_text_gray_4);
            mViewBinding.tvPort1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        if (enable2) {
            mViewBinding.tvPort2.setEnabled(true);
            mViewBinding.tvPort2.setBackgroundResource(R.drawable.bg_edit_text_blue_stroke_4);
            mViewBinding.tvPort2.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_primary));
        } else {
            mViewBinding.tvPort2.setEnabled(false);
            mViewBinding.tvPort2.setBackgroundResource(R.drawable.bg_edit_text_gray_4);
            mViewBinding.tvPort2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        if (enable3) {
            mViewBinding.tvPort3.setEnabled(true);
            mViewBinding.tvPort3.setBackgroundResource(R.drawable.bg_edit_text_blue_stroke_4);
            mViewBinding.tvPort3.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_primary));
        } else {
            mViewBinding.tvPort3.setEnabled(false);
            mViewBinding.tvPort3.setBackgroundResource(R.drawable.bg_edit_text_gray_4);
            mViewBinding.tvPort3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Only one branch can match because port holds a single key; a selected port whose flag is
        // false gets no highlight, but port keeps its value.
        if ("485_1".equals(selectPort) && enable1) {
            mViewBinding.tvPort1.setBackgroundResource(R.drawable.bg_edit_text_blue_4);
            mViewBinding.tvPort1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if ("485_2".equals(selectPort) && enable2) {
            mViewBinding.tvPort2.setBackgroundResource(R.drawable.bg_edit_text_blue_4);
            mViewBinding.tvPort2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if ("485_3".equals(selectPort) && enable3) {
            mViewBinding.tvPort3.setBackgroundResource(R.drawable.bg_edit_text_blue_4);
            mViewBinding.tvPort3.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    public EmanagerPortSelectDialog setSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
        return this;
    }

    /**
     * Each setter repaints at once through refreshView and keeps the current selection.
     */
    public EmanagerPortSelectDialog setEnable1(boolean enable) {
        this.enable1 = enable;
        refreshView(port);
        return this;
    }

    public EmanagerPortSelectDialog setEnable2(boolean enable) {
        this.enable2 = enable;
        refreshView(port);
        return this;
    }

    public EmanagerPortSelectDialog setEnable3(boolean enable) {
        this.enable3 = enable;
        refreshView(port);
        return this;
    }

    /**
     * onSelect receives the confirmed port key.
     */
    public interface ISelectListener {

        void onSelect(String port);
        // 跳转到设备列表界面
        void goDeviceList();
    }
}
