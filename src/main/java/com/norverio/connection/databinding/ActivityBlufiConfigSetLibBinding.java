/*
 * Exposes the nine views of activity_blufi_config_set_lib as typed fields. These are two buttons,
 * a password field, two icons, a nested title-bar binding, a route label and two tip texts, all
 * under a LinearLayout root. Both inflate overloads delegate to bind. bind looks the views up one
 * by one in a fixed order and stops at the first one it cannot find. It throws with that view's
 * resource name, so a returned binding never has a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for activity_blufi_config_set_lib.
 */
public final class ActivityBlufiConfigSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntIpSet;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivWifi;

  /**
   * This field holds a binding rather than a view, because the layout_title subtree is bound on
   * its own through ViewTitleBarLibBinding.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final TextView tvRouteName;

  /**
   * The two tip fields are typed as AppCompatTextView. The views found under tv_tip_1 and tv_tip_2
   * must therefore be AppCompatTextView instances, or the assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  private ActivityBlufiConfigSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntIpSet,
      @NonNull Button bntSave, @NonNull EditText etWifiPwd, @NonNull ImageView ivPsd,
      @NonNull ImageView ivWifi, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull TextView tvRouteName, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip2) {
    this.rootView = rootView;
    this.bntIpSet = bntIpSet;
    this.bntSave = bntSave;
    this.etWifiPwd = etWifiPwd;
    this.ivPsd = ivPsd;
    this.ivWifi = ivWifi;
    this.layoutTitle = layoutTitle;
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
  public static ActivityBlufiConfigSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout_ attributes from XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlufiConfigSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without being attached to. The manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blufi_config_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlufiConfigSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup, id is assigned first, so that the id of a failed lookup survives for
      // the error message. Lookups run in field order: if both bnt_ip_set and bnt_save are
      // missing, only bnt_ip_set is reported.
      id = R.id.bnt_ip_set;
      Button bntIpSet = ViewBindings.findChildViewById(rootView, id);
      if (bntIpSet == null) {
        break missingId;
      }

      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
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

      id = R.id.layout_title;
      // The title bar is fetched as a plain View, because the field stores the nested binding
      // built from it, not the view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its null check and before tv_route_name is looked
      // up. Any exception it throws therefore comes before the later lookups run.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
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

      // The root must be a LinearLayout for this cast. Any other root type throws a
      // ClassCastException.
      return new ActivityBlufiConfigSetLibBinding((LinearLayout) rootView, bntIpSet, bntSave,
          etWifiPwd, ivPsd, ivWifi, binding_layoutTitle, tvRouteName, tvTip1, tvTip2);
    }
    // id holds whichever lookup failed. For example, a missing et_wifi_pwd gives a message ending
    // in <package>:id/et_wifi_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
