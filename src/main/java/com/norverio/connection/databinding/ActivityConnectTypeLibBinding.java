/*
 * Binds the activity_connect_type_lib layout, whose root is the custom MyLinearLayout, to typed
 * fields: four buttons, a text field, an image, a nested title-bar binding, a container and two
 * labels. inflate builds the tree and hands it to bind. bind finds each child by ID in a fixed
 * order and wraps the included title bar in ViewTitleBarLibBinding. It builds the instance only
 * when all ten children are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLinearLayout;

public final class ActivityConnectTypeLibBinding implements ViewBinding {
  /**
   * Typed as MyLinearLayout, so getRoot returns that subclass and bind casts the given view to it.
   * A tree with any other root type fails that cast after all lookups have succeeded.
   */
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final Button bntBle;

  @NonNull
  public final Button bntNet;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final Button bntWifi;

  @NonNull
  public final EditText etSnCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llYunContect;

  @NonNull
  public final TextView tvInputSn;

  @NonNull
  public final TextView tvNotice;

  private ActivityConnectTypeLibBinding(@NonNull MyLinearLayout rootView, @NonNull Button bntBle,
      @NonNull Button bntNet, @NonNull Button bntSave, @NonNull Button bntWifi,
      @NonNull EditText etSnCode, @NonNull ImageView ivScan,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llYunContect,
      @NonNull TextView tvInputSn, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.bntBle = bntBle;
    this.bntNet = bntNet;
    this.bntSave = bntSave;
    this.bntWifi = bntWifi;
    this.etSnCode = etSnCode;
    this.ivScan = ivScan;
    this.layoutTitle = layoutTitle;
    this.llYunContect = llYunContect;
    this.tvInputSn = tvInputSn;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectTypeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectTypeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent is used only for the root's layout
    // parameters, and attaching happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_type_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectTypeLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before searching, so the error path after the labeled block can
      // name the missing view. The four buttons are checked first, so if both bnt_net and
      // tv_notice are absent, only bnt_net is reported.
      id = R.id.bnt_ble;
      Button bntBle = ViewBindings.findChildViewById(rootView, id);
      if (bntBle == null) {
        break missingId;
      }

      id = R.id.bnt_net;
      Button bntNet = ViewBindings.findChildViewById(rootView, id);
      if (bntNet == null) {
        break missingId;
      }

      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.bnt_wifi;
      Button bntWifi = ViewBindings.findChildViewById(rootView, id);
      if (bntWifi == null) {
        break missingId;
      }

      id = R.id.et_sn_code;
      EditText etSnCode = ViewBindings.findChildViewById(rootView, id);
      if (etSnCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title-bar include is found as a plain View and bound through its own binding class,
      // which resolves the children inside it.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_yun_contect;
      LinearLayout llYunContect = ViewBindings.findChildViewById(rootView, id);
      if (llYunContect == null) {
        break missingId;
      }

      id = R.id.tv_input_sn;
      TextView tvInputSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSn == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityConnectTypeLibBinding((MyLinearLayout) rootView, bntBle, bntNet, bntSave,
          bntWifi, etSnCode, ivScan, binding_layoutTitle, llYunContect, tvInputSn, tvNotice);
    }
    // Turns the numeric ID left in id into a readable resource name, such as package:id/tv_notice,
    // for the exception message. The exception replaces any return value, so no partial binding
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
