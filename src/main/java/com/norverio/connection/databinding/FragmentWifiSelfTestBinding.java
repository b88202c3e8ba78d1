package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for the WiFi self-test screen layout (fragment_wifi_self_test.xml).
 * <p>
 * This ViewBinding gives direct access to the UI components used by the self-test feature,
 * such as the title bar, the start button, the list and its refresh container.
 * </p>
 */
public final class FragmentWifiSelfTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Button to start the self-test. */
    @NonNull
    public final Button bntStartTest;

    /** Binding for the screen title bar. */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /** RecyclerView of the self-test screen. */
    @NonNull
    public final RecyclerView recyclerView;

    /** SwipeRefreshLayout of the self-test screen. */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private; bind creates instances only after the button, title bar, list and refresh layout
     * were all found.
     */
    private FragmentWifiSelfTestBinding(@NonNull LinearLayout rootView,
            @NonNull Button bntStartTest, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bntStartTest = bntStartTest;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWifiSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWifiSelfTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the layout root as the returned view, with the parent giving only layout
        // params. Adding it below throws a NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_wifi_self_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWifiSelfTestBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported below.
        int id;
        // id is assigned before each lookup so that after a break it names the view that failed.
        // The first absent view in this order is the one reported.
        missingId: {
            id = R.id.bnt_start_test;
            Button bntStartTest = ViewBindings.findChildViewById(rootView, id);
            if (bntStartTest == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title bar binding may throw for its inner views before the list is looked up.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Here the SwipeRefreshLayout is a child found by id, while the root is a
            // LinearLayout.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentWifiSelfTestBinding((LinearLayout) rootView, bntStartTest,
                    binding_layoutTitle, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
