/*
 * Exposes the views of a LinearLayout-rooted layout, a Button and six text views, through final
 * fields. Callers either inflate the layout resource or pass an existing tree, and bind looks up
 * each child by ID in a fixed sequence. The first lookup that returns null ends binding with a
 * NullPointerException naming that ID. On success, the private constructor stores the children and
 * the root, which can be reached both through getRoot() and through viewPowerInfo.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewPowerInfoLibBinding implements ViewBinding {
    /**
     * The view under this ID must be a Button or a subclass of it. Any other view type fails with
     * ClassCastException at its assignment in bind.
     */
    @NonNull
    public final Button bntSeeMore;
    @NonNull
    public final TextView tvEMonth;
    @NonNull
    public final TextView tvEToday;
    @NonNull
    public final TextView tvEYear;
    @NonNull
    public final TextView tvNowPower;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same instance as rootView, because bind assigns the root rather than searching
     * for it.
     */
    @NonNull
    public final LinearLayout viewPowerInfo;

    private ViewPowerInfoLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntSeeMore, @NonNull TextView tvEMonth, @NonNull TextView tvEToday, @NonNull TextView tvEYear, @NonNull TextView tvNowPower, @NonNull TextView tvTotal, @NonNull TextView tvUpdateTime, @NonNull LinearLayout viewPowerInfo) {
        this.rootView = rootView;
        this.bntSeeMore = bntSeeMore;
        this.tvEMonth = tvEMonth;
        this.tvEToday = tvEToday;
        this.tvEYear = tvEYear;
        this.tvNowPower = tvNowPower;
        this.tvTotal = tvTotal;
        this.tvUpdateTime = tvUpdateTime;
        this.viewPowerInfo = viewPowerInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPowerInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPowerInfoLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_power_info_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPowerInfoLibBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // A break exits with id set to the lookup that failed. For example, with tv_e_year
        // missing, the message names tv_e_year, and tv_now_power and the later IDs are never
        // searched.
        missingId: {
            id = R.id.bnt_see_more;
            Button bntSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (bntSeeMore == null) {
                break missingId;
            }

            id = R.id.tv_e_month;
            TextView tvEMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvEMonth == null) {
                break missingId;
            }

            id = R.id.tv_e_today;
            TextView tvEToday = ViewBindings.findChildViewById(rootView, id);
            if (tvEToday == null) {
                break missingId;
            }

            id = R.id.tv_e_year;
            TextView tvEYear = ViewBindings.findChildViewById(rootView, id);
            if (tvEYear == null) {
                break missingId;
            }

            id = R.id.tv_now_power;
            TextView tvNowPower = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPower == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // The root needs no lookup or null check, but this cast throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout viewPowerInfo = (LinearLayout) rootView;

            return new ViewPowerInfoLibBinding((LinearLayout) rootView, bntSeeMore, tvEMonth, tvEToday,
                    tvEYear, tvNowPower, tvTotal, tvUpdateTime, viewPowerInfo);
        }
        // The numeric ID is resolved to its package:type/entry resource name, so the exception
        // text identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
