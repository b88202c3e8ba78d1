// Stand-in for SSCustomBottomNavigation's CustomBottomNavigationIcon (not served): called members only.
package com.simform.custombottomnavigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One cell of the bar: icon over title, with a count badge; dimmed unless it is the selected one. */
public class CustomBottomNavigationIcon extends FrameLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    CustomBottomNavigationIcon(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setSingleLine();
        title.setGravity(Gravity.CENTER);
        title.setEllipsize(android.text.TextUtils.TruncateAt.END);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        animateProgress(false, false);
    }

    void bind(Model model) {
        icon.setImageResource(model.icon);
        title.setText(model.title);
        CharSequence count = model.count != 0 ? getResources().getText(model.count) : "";
        badge.setText(count);
        badge.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);
    }

    /** Marks the cell selected (enable) or not; animate gives the icon a short pop. */
    public void animateProgress(boolean enable, boolean animate) {
        setSelected(enable);
        setAlpha(enable ? 1f : 0.5f);
        if (animate && enable) {
            icon.setScaleX(0.8f);
            icon.setScaleY(0.8f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
