package com.norverio.common.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.norverio.common.R;

import java.util.List;

/**
 * Tabs of running states ("All", online, alarm, ...): each tab shows its name, a dot in the status
 * colour and, when asked, the count in brackets. The selected tab is bold and dark.
 */
public class StatusTabUtils {

    public static class StatusTab {
        public String name;
        public int num;
        /** Colour of the dot; null shows no dot. */
        public Integer color;
        /** The running state the tab filters by; null for all. */
        public Integer value;
        public boolean showNum = true;

        public StatusTab(String name, int num, Integer value) {
            this.name = name;
            this.num = num;
            this.value = value;
        }

        public StatusTab(String name, int num, Integer color, Integer value) {
            this(name, num, value);
            this.color = color;
        }

        public StatusTab(String name, int num, Integer color, Integer value, boolean showNum) {
            this(name, num, color, value);
            this.showNum = showNum;
        }

        String getText() {
            return showNum ? name + "(" + num + ")" : name;
        }
    }

    /**
     * Adds one tab per item the first time and afterwards only refreshes the texts, so the
     * selection and listeners stay.
     */
    public static void setTabView(Context context, TabLayout tabLayout, List<StatusTab> tabList) {
        for (int i = 0; i < tabList.size(); i++) {
            StatusTab statusTab = tabList.get(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                tab = tabLayout.newTab();
                tab.setCustomView(LayoutInflater.from(context).inflate(R.layout.common_item_status_tab, null));
                tabLayout.addTab(tab);
            }
            View view = tab.getCustomView();
            if (view == null) {
                continue;
            }
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(statusTab.getText());
            View dot = view.findViewById(R.id.v_dot);
            if (statusTab.color == null) {
                dot.setVisibility(View.GONE);
            } else {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(statusTab.color);
                dot.setBackground(drawable);
                dot.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setSelectTabView(TabLayout.Tab tab, boolean select) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
        tvName.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        tvName.setTextColor(ContextCompat.getColor(tvName.getContext(),
                select ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_60));
    }
}
