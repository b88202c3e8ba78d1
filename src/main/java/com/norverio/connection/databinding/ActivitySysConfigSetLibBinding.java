/*
 * Binds the system configuration screen: a LinearLayout root with two EditTexts, an inner
 * LinearLayout, the included title bar and a SwipeRefreshLayout. inflate builds the tree and
 * passes it to bind, which resolves each view in field order. The title bar is wrapped in its own
 * binding when it is reached. The object is constructed only after all five lookups succeed;
 * otherwise bind throws NullPointerException naming the first id it could not find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivitySysConfigSetLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etIpAdress;

    @NonNull
    public final EditText etIpPort;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout llIpSet;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivitySysConfigSetLibBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etIpAdress, @NonNull EditText etIpPort,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llIpSet,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.etIpAdress = etIpAdress;
        this.etIpPort = etIpPort;
        this.layoutTitle = layoutTitle;
        this.llIpSet = llIpSet;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySysConfigSetLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySysConfigSetLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; false keeps the return value the root, so
        // attaching happens in the branch below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sys_config_set_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySysConfigSetLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // A null result here leaves id as R.id.et_ip_adress, and the resource name of that id
            // becomes the exception message.
            id = R.id.et_ip_adress;
            EditText etIpAdress = ViewBindings.findChildViewById(rootView, id);
            if (etIpAdress == null) {
                break missingId;
            }

            id = R.id.et_ip_port;
            EditText etIpPort = ViewBindings.findChildViewById(rootView, id);
            if (etIpPort == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Wrapping happens before ll_ip_set and swipeRefreshLayout are checked, so a missing
            // later view is reported after the title bar was already bound.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.ll_ip_set;
            LinearLayout llIpSet = ViewBindings.findChildViewById(rootView, id);
            if (llIpSet == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires rootView to be the LinearLayout root; a tree from another layout
            // with the same ids would fail here.
            return new ActivitySysConfigSetLibBinding((LinearLayout) rootView, etIpAdress, etIpPort,
                    binding_layoutTitle, llIpSet, swipeRefreshLayout);
        }
        // For example, if et_ip_port and ll_ip_set are both absent, the break at et_ip_port comes
        // first and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
