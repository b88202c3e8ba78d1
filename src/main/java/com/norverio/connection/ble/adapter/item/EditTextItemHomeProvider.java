/*
 * Binds a free-text edit row of the home info list to an InfoItem, with an optional expand icon, a
 * selection checkbox and input filters for length, ASCII-only or hex-only text. Read-only items
 * get a disabled field and return early. Editable ones get filters, content and a watcher that
 * writes trimmed text back into data.content and the edit callback. The watcher is kept in the
 * field's tag so a recycled row can drop it on the next bind before new content is set.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEditTextHomeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EditTextItemHomeProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_edit_text_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutItemEditTextHomeBinding mLayoutBinding = LocalLayoutItemEditTextHomeBinding.bind(helper.itemView);

        // Detach the previous binding's watcher before setText, so this item's content is not
        // reported to another item.
        if (mLayoutBinding.etContent.getTag() instanceof TextWatcher) {
            mLayoutBinding.etContent.removeTextChangedListener((TextWatcher) mLayoutBinding.etContent.getTag());
        }

        mLayoutBinding.tvTip.setVisibility((TextUtils.isEmpty(data.tip) || !data.isShowName) ? View.GONE : View.VISIBLE);

        mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_home);

        if (!data.canEdit()) {
            mLayoutBinding.tvTip.setText(data.tip);
            mLayoutBinding.etContent.setEnabled(false);
            mLayoutBinding.etContent.setText(data.content);
            mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_disable_home);
            return;
        }

        mLayoutBinding.etContent.setEnabled(true);

        if (data.selectActionCallback2 != null) {
            mLayoutBinding.ivShow.setImageResource(data.isShow ? R.drawable.ic_jump_up : R.drawable.jump_down);
            mLayoutBinding.ivShow.setVisibility(View.VISIBLE);
            // The tap passes the opposite of data.isShow to the callback but leaves data.isShow
            // unchanged, so the icon follows the new value only after the item is bound again.
            ClickUtils.applySingleDebouncing(mLayoutBinding.ivShow, v   -> {
                data.selectActionCallback2.action(!data.isShow);
            });
        } else {
            mLayoutBinding.ivShow.setVisibility(View.GONE);
        }

        if (data.selectActionCallback != null) {
            mLayoutBinding.cbSelect.setChecked(data.isSelect);
            mLayoutBinding.cbSelect.setVisibility(View.VISIBLE);
            mLayoutBinding.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // isPressed screens out changes not made by a touch, such as setChecked during
                // binding, so only user taps update data.isSelect and reach the callback.
                if(buttonView.isPressed()){
                    data.isSelect = isChecked;
                    data.selectActionCallback.action(isChecked);
                }
            });
        } else {
            mLayoutBinding.cbSelect.setVisibility(View.GONE);
        }

        // Filters are collected in this order and set on the field only when at least one applies.
        List<InputFilter> list = new ArrayList<>();

        if (data.length > 0) {
            list.add(new InputFilter.LengthFilter(data.length));
        }

        if(data.ascii){
            list.add(new AsciiInputFilter());
        }

        if(data.hexInput){
            list.add(new HexInputFilter());
        }

        if(!list.isEmpty()){
            mLayoutBinding.etContent.setFilters(list.toArray(new InputFilter[0]));
        }

        mLayoutBinding.tvTip.setText(data.tip);
        mLayoutBinding.etContent.setText(data.content);

        mLayoutBinding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            View view = v.focusSearch(View.FOCUS_DOWN);
            if (view != null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });

        if (data.editCallback != null) {
            MyTextWatcher callback = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    data.content = editable.toString().trim();
                    data.editCallback.action(editable.toString().trim());
                }
            };
            mLayoutBinding.etContent.addTextChangedListener(callback);
            mLayoutBinding.etContent.setTag(callback);
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EDIT_TEXT_ITEM_HOME;
    }


    /**
     * Rejects a whole insertion when any non-control character in it is above 127. Pasting "café"
     * is dropped entirely because é is 233, while "cafe" passes. Returning null keeps the source
     * as typed.
     */
    public static class AsciiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char charAt = source.charAt(i);
                if (!Character.isISOControl(charAt)) { // 允许控制字符通过
                    if (charAt > 127) { // 过滤掉大于127的字符
                        return ""; // 返回空字符串，阻止输入
                    }
                }
            }
            return null; // 允许输入
        }
    }

    /**
     * Accepts an insertion only if each character is a hex digit in either case. "1aF" passes,
     * while "1G" is rejected whole because G fails the pattern. Deletions have an empty source
     * range and always pass.
     */
    public class HexInputFilter implements InputFilter {
        private Pattern hexPattern;

        public HexInputFilter() {
            // 匹配十六进制字符，大小写均可
            hexPattern = Pattern.compile("[0-9A-Fa-f]");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 遍历输入的每个字符
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);

                // 只允许十六进制字符
                if (!hexPattern.matcher(Character.toString(currentChar)).matches()) {
                    return ""; // 含非十六进制字符时，拒绝本次输入
                }
            }
            return null; // 允许输入
        }
    }
}
