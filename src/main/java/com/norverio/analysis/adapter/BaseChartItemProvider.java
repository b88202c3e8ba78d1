package com.norverio.analysis.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * Base of the chart cards: tab styling and the title/value lines of the ratio cards.
 */
public abstract class BaseChartItemProvider extends BaseItemProvider<ChartListItem> {

    /**
     * The selected tab is bold in the theme colour, the others plain grey.
     */
    protected void setTabView(TabLayout.Tab tab, String tabName, boolean isSelect) {
        TextView textView = tab.getCustomView() instanceof TextView ? (TextView) tab.getCustomView() : null;
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            tab.setCustomView(textView);
        }
        textView.setText(tabName);
        textView.setTypeface(Typeface.defaultFromStyle(isSelect ? Typeface.BOLD : Typeface.NORMAL));
        textView.setTextColor(ContextCompat.getColor(getContext(), isSelect ? R.color.common_screen_select : R.color.common_bt_disable));
    }

    /**
     * "title" on the first line, then "value unit" with the value in the given colour.
     */
    protected void setTipView(TextView textView, String title, String value, String unit, int valueColor) {
        setTipViewBig(textView, title, value, unit, valueColor, 0);
    }

    /**
     * As setTipView, with the value in valueSizeSp (0 keeps the text size).
     */
    protected void setTipViewBig(TextView textView, String title, String value, String unit, int valueColor, int valueSizeSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title).append("\n");
        int start = builder.length();
        builder.append(value);
        builder.setSpan(new ForegroundColorSpan(valueColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (valueSizeSp > 0) {
            builder.setSpan(new AbsoluteSizeSpan(valueSizeSp, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(" ").append(unit == null ? "" : unit);
        textView.setText(builder);
    }
}
