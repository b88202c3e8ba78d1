/*
 * Gives typed access to a LinearLayout-rooted layout that contains a RecyclerView and six text
 * views. Both inflate overloads build the tree from the layout resource and pass it to bind. Bind
 * fetches the seven children by ID in declaration order and stops at the first one not found,
 * throwing a NullPointerException that names it. Otherwise it builds the binding, with each view
 * stored in a final field. The root is exposed twice, through getRoot() and through
 * viewPowerInfoDetail.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewPowerInfoDetailLibBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDateExit;
    @NonNull
    public final TextView tvDateMonth;
    @NonNull
    public final TextView tvDateTotal;
    @NonNull
    public final TextView tvDateYear;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPowerDetailUpdateTime;
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView. Neither field is ever reassigned, so both references
     * stay equal for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout viewPowerInfoDetail;

    /**
     * The constructor is private, so instances come only from bind, after every argument has
     * passed its null check. The six TextView arguments share a type, so reordering them would
     * compile but bind the wrong views.
     */
    private ViewPowerInfoDetailLibBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvDateExit, @NonNull TextView tvDateMonth, @NonNull TextView tvDateTotal, @NonNull TextView tvDateYear, @NonNull TextView tvNoData, @NonNull TextView tvPowerDetailUpdateTime, @NonNull LinearLayout viewPowerInfoDetail) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvDateExit = tvDateExit;
        this.tvDateMonth = tvDateMonth;
        this.tvDateTotal = tvDateTotal;
        this.tvDateYear = tvDateYear;
        this.tvNoData = tvNoData;
        this.tvPowerDetailUpdateTime = tvPowerDetailUpdateTime;
        this.viewPowerInfoDetail = viewPowerInfoDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPowerInfoDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPowerInfoDetailLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as the inflated root rather than parent, which
        // bind needs. The addView call below then requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_power_info_detail_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPowerInfoDetailLibBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each failed lookup breaks out of this block with id unchanged, which skips the return.
        // For example, a missing tv_no_data leaves id equal to R.id.tv_no_data, and
        // tv_power_detail_update_time is never searched.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_date_exit;
            TextView tvDateExit = ViewBindings.findChildViewById(rootView, id);
            if (tvDateExit == null) {
                break missingId;
            }

            id = R.id.tv_date_month;
            TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMonth == null) {
                break missingId;
            }

            id = R.id.tv_date_total;
            TextView tvDateTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTotal == null) {
                break missingId;
            }

            id = R.id.tv_date_year;
            TextView tvDateYear = ViewBindings.findChildViewById(rootView, id);
            if (tvDateYear == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_power_detail_update_time;
            TextView tvPowerDetailUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerDetailUpdateTime == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a root that is not a LinearLayout is reported
            // as ClassCastException only once all seven children have been found.
            LinearLayout viewPowerInfoDetail = (LinearLayout) rootView;

            return new ViewPowerInfoDetailLibBinding((LinearLayout) rootView, recyclerView, tvDateExit,
                    tvDateMonth, tvDateTotal, tvDateYear, tvNoData, tvPowerDetailUpdateTime,
                    viewPowerInfoDetail);
        }
        // The numeric ID is turned into its resource name, so the message identifies the missing
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
