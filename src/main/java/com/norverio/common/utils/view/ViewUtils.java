package com.norverio.common.utils.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.norverio.common.utils.SizeUtils;

public class ViewUtils {

    /**
     * A filled 8 dp circle of the colour, used as a status dot.
     */
    public static Drawable createOval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        int size = SizeUtils.dp2px(8);
        drawable.setSize(size, size);
        return drawable;
    }

    /**
     * The measured size for a preferred size under a measure spec: the spec's size when exact,
     * at most the spec's size when bounded, the preferred size otherwise.
     */
    public static int resolveView(int defaultSize, int measureSpec) {
        return View.resolveSize(defaultSize, measureSpec);
    }
}
