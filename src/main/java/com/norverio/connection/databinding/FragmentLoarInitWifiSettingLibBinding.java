/*
 * Binds fragment_loar_init_wifi_setting_lib: a LinearLayout root holding an EditText, three
 * ImageViews, a LinearLayout, a TextView, two AppCompatTextViews and two included sub-layouts
 * exposed as nested bindings. inflate creates the tree and passes it to bind. bind resolves all
 * ten child ids one after another, in the order the fields are declared, and builds the holder
 * only when every one is found. Otherwise it throws with the name of the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class FragmentLoarInitWifiSettingLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The EditText is exposed as found in the layout; this class reads nothing from it, so callers
     * get and set its text directly.
     */
    @NonNull
    public final EditText etWifiPwd;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView ivPsd;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final LocalLayoutBottomBntBinding layoutBottomBnt;

    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    @NonNull
    public final LinearLayout pllRouteParam;

    @NonNull
    public final TextView tvRouteName;

    /**
     * Typed as AppCompatTextView, so the view under tv_tip_1 must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvTip1;

    @NonNull
    public final AppCompatTextView tvTip2;

    private FragmentLoarInitWifiSettingLibBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiPwd,
            @NonNull ImageView imgHead, @NonNull ImageView ivPsd, @NonNull ImageView ivWifi,
            @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull ViewTitleBarLibBinding layoutTitle,
            @NonNull LinearLayout pllRouteParam, @NonNull TextView tvRouteName, @NonNull AppCompatTextView tvTip1,
            @NonNull AppCompatTextView tvTip2) {
        this.rootView = rootView;
        this.etWifiPwd = etWifiPwd;
        this.imgHead = imgHead;
        this.ivPsd = ivPsd;
        this.ivWifi = ivWifi;
        this.layoutBottomBnt = layoutBottomBnt;
        this.layoutTitle = layoutTitle;
        this.pllRouteParam = pllRouteParam;
        this.tvRouteName = tvRouteName;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoarInitWifiSettingLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoarInitWifiSettingLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, inflation resolves the root's layout parameters against it, but
        // adding the root is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_loar_init_wifi_setting_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoarInitWifiSettingLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The EditText is checked first, so a layout lacking only et_wifi_pwd fails before any
            // other view is examined.
            id = R.id.et_wifi_pwd;
            EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPwd == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.iv_psd;
            ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
            if (ivPsd == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.layout_bottom_bnt;
            View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBnt == null) {
                break missingId;
            }
            // Binding the included layout here runs its internal lookups before layout_title and
            // the remaining views are checked; a failure inside it ends bind early.
            LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.pll_route_param;
            LinearLayout pllRouteParam = ViewBindings.findChildViewById(rootView, id);
            if (pllRouteParam == null) {
                break missingId;
            }

            id = R.id.tv_route_name;
            TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteName == null) {
                break missingId;
            }

            // If tv_tip_1 and tv_tip_2 are both absent, only tv_tip_1 is reported, since the block
            // is left at the first null.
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

            // All ten children have been found by this point; the cast of the root to LinearLayout
            // is the last thing that can fail.
            return new FragmentLoarInitWifiSettingLibBinding((LinearLayout) rootView, etWifiPwd, imgHead, ivPsd,
                    ivWifi, binding_layoutBottomBnt, binding_layoutTitle, pllRouteParam, tvRouteName, tvTip1, tvTip2);
        }
        // getResourceName maps the stored id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
