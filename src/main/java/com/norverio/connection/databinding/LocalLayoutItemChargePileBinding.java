/*
 * Holds typed references to a LinearLayout-rooted item with a serial-number text, two content
 * texts and two tip texts. The root also serves as the background container. The inflate overloads
 * create the view tree and pass it to bind. bind resolves the five text views by id in a fixed
 * order and builds the holder, or throws an exception naming the first id it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemChargePileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so styling it also changes what getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvContent1;

    @NonNull
    public final AppCompatTextView tvContent2;

    @NonNull
    public final AppCompatTextView tvSn;

    @NonNull
    public final AppCompatTextView tvTip1;

    @NonNull
    public final AppCompatTextView tvTip2;

    private LocalLayoutItemChargePileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvContent1,
            @NonNull AppCompatTextView tvContent2, @NonNull AppCompatTextView tvSn,
            @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2) {
        this.rootView = rootView;
        this.layoutBg = layoutBg;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvSn = tvSn;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalLayoutItemChargePileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalLayoutItemChargePileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. When attachToParent is true, the parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.local_layout_item_charge_pile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalLayoutItemChargePileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself becomes layoutBg, so it is cast before any lookup. A root that is
            // not a LinearLayout therefore fails with ClassCastException before any missing id can
            // be reported.
            LinearLayout layoutBg = (LinearLayout) rootView;

            id = R.id.tv_content_1;
            AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content_2;
            AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tv_tip_1;
            AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip_2;
            AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // Only reached when all five lookups found a view, which keeps every public field
            // non-null.
            return new LocalLayoutItemChargePileBinding((LinearLayout) rootView, layoutBg,
                    tvContent1, tvContent2, tvSn, tvTip1, tvTip2);
        }
        // getResourceName turns the remembered integer id into its full resource name. For
        // example, if the first four views are found and tv_tip_2 is not, the message ends in
        // id/tv_tip_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
