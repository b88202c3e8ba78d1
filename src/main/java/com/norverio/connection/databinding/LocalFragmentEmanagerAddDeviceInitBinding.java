/*
 * Connects the views of the local_fragment_emanager_add_device_init layout to typed fields, so
 * callers can reach them without looking them up by id. An instance comes from one of the inflate
 * methods, which build the view tree from that layout, or from bind when the caller already holds
 * such a tree. bind finds each required child in a fixed order and wraps each included sub-layout
 * in its own binding class. It builds the object only after every lookup succeeds, so each public
 * field of a returned instance is set; a missing view ends with an exception that names its id.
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

/**
 * 初始化设备界面
 */
public final class LocalFragmentEmanagerAddDeviceInitBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; it must be a LinearLayout, because bind casts
     * the passed root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the other fields typed as bindings stand for included sub-layouts: bind finds the
     * include by id and hands the view to that sub-layout's own bind.
     */
    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;
    @NonNull
    public final LocalLayoutAddDeviceItemLanBinding layoutLan;
    /**
     * The three layoutRs fields share one binding type because the same item layout is included
     * three times, under the ids layout_rs_1, layout_rs_2 and layout_rs_3.
     */
    @NonNull
    public final LocalLayoutAddDeviceInitItemBinding layoutRs1;
    @NonNull
    public final LocalLayoutAddDeviceInitItemBinding layoutRs2;
    @NonNull
    public final LocalLayoutAddDeviceInitItemBinding layoutRs3;
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;
    /**
     * Holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final AppCompatTextView tvDeviceDes;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private LocalFragmentEmanagerAddDeviceInitBinding(@NonNull LinearLayout rootView,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
            @NonNull LocalLayoutAddDeviceItemLanBinding layoutLan,
            @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs1,
            @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs2,
            @NonNull LocalLayoutAddDeviceInitItemBinding layoutRs3,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llRoot,
            @NonNull AppCompatTextView tvDeviceDes) {
        this.rootView = rootView;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutLan = layoutLan;
        this.layoutRs1 = layoutRs1;
        this.layoutRs2 = layoutRs2;
        this.layoutRs3 = layoutRs3;
        this.layoutTitle = layoutTitle;
        this.llRoot = llRoot;
        this.tvDeviceDes = tvDeviceDes;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so the caller gets a detached root and must add it to a
     * container itself.
     */
    @NonNull
    public static LocalFragmentEmanagerAddDeviceInitBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalFragmentEmanagerAddDeviceInitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested: parent is still used
        // to create the root's layout params, and the call returns the inflated root rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.local_fragment_emanager_add_device_init, parent,
                false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalFragmentEmanagerAddDeviceInitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup leaves this labelled block and falls through to the exception below,
        // and id still holds the value of that lookup, so the message names the first missing view
        // in this order.
        missingId:
        {
            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt != null) {
                LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(
                        layoutBottomBnt);
                id = R.id.layout_lan;
                View layoutLan = ViewBindings.findChildViewById(rootView, id);
                if (layoutLan != null) {
                    LocalLayoutAddDeviceItemLanBinding binding_layoutLan = LocalLayoutAddDeviceItemLanBinding.bind(
                            layoutLan);
                    id = R.id.layout_rs_1;
                    View layoutRs1 = ViewBindings.findChildViewById(rootView, id);
                    if (layoutRs1 != null) {
                        LocalLayoutAddDeviceInitItemBinding binding_layoutRs1 = LocalLayoutAddDeviceInitItemBinding.bind(
                                layoutRs1);
                        id = R.id.layout_rs_2;
                        View layoutRs2 = ViewBindings.findChildViewById(rootView, id);
                        if (layoutRs2 != null) {
                            LocalLayoutAddDeviceInitItemBinding binding_layoutRs2 = LocalLayoutAddDeviceInitItemBinding.bind(
                                    layoutRs2);
                            id = R.id.layout_rs_3;
                            View layoutRs3 = ViewBindings.findChildViewById(rootView, id);
                            if (layoutRs3 != null) {
                                LocalLayoutAddDeviceInitItemBinding binding_layoutRs3 = LocalLayoutAddDeviceInitItemBinding.bind(
                                        layoutRs3);
                                id = R.id.layout_title;
                                View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                                if (layoutTitle != null) {
                                    ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(
                                            layoutTitle);
                                    // The root itself serves as llRoot, so there is no lookup here
                                    // and id is not changed; a root that is not a LinearLayout
                                    // throws ClassCastException at this cast.
                                    LinearLayout llRoot = (LinearLayout) rootView;
                                    id = R.id.tv_device_des;
                                    // findChildViewById is generic, so the cast to
                                    // AppCompatTextView happens at this assignment; a view of
                                    // another type under tv_device_des throws ClassCastException
                                    // instead of giving null.
                                    AppCompatTextView tvDeviceDes = ViewBindings.findChildViewById(rootView, id);
                                    if (tvDeviceDes != null) {
                                        return new LocalFragmentEmanagerAddDeviceInitBinding(
                                                (LinearLayout) rootView, binding_layoutBottomBnt,
                                                binding_layoutLan, binding_layoutRs1,
                                                binding_layoutRs2, binding_layoutRs3,
                                                binding_layoutTitle, llRoot, tvDeviceDes);
                                    }
                                    // Reached only when tv_device_des is missing; each break below
                                    // handles the failed lookup of one outer nesting level.
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName gives the full name in package:type/entry form, so a missing layout_rs_2
        // yields a message ending in ":id/layout_rs_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
