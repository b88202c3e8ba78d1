package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_device_basic_info_lib.
 */
public final class ViewBleDeviceBasicInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  /**
   * Declared as the framework ImageView. The lookup in bind casts to the same type, so both
   * declarations must change together.
   */
  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final AppCompatImageView ivPowerStatus;

  /**
   * A LinearLayout child that is separate from the root, which is also a LinearLayout; getRoot
   * returns the root, not this field.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvConnectType;

  @NonNull
  public final AppCompatTextView tvSnCode;

  /**
   * Reachable only through bind. The argument order there must follow this parameter order,
   * especially for ivCopy and ivPowerStatus and for the two AppCompatTextView parameters, which
   * share types.
   */
  private ViewBleDeviceBasicInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull ImageView ivJump,
      @NonNull AppCompatImageView ivPowerStatus, @NonNull LinearLayout llStatus,
      @NonNull RelativeLayout rlNext, @NonNull AppCompatTextView tvConnectType,
      @NonNull AppCompatTextView tvSnCode) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivJump = ivJump;
    this.ivPowerStatus = ivPowerStatus;
    this.llStatus = llStatus;
    this.rlNext = rlNext;
    this.tvConnectType = tvConnectType;
    this.tvSnCode = tvSnCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleDeviceBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleDeviceBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, parent shapes the root's layout parameters; attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.view_ble_device_basic_info_lib, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child, so no returned instance ever carries a null field.
   */
  @NonNull
  public static ViewBleDeviceBasicInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a null result for tv_sn_code, for example, leaves id
      // at R.id.tv_sn_code. That is the value used for the message.
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_power_status;
      AppCompatImageView ivPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      AppCompatTextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_sn_code;
      AppCompatTextView tvSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSnCode == null) {
        break missingId;
      }

      // Reached only once all seven lookups are non-null; the root must also be a LinearLayout for
      // the cast.
      return new ViewBleDeviceBasicInfoLibBinding((LinearLayout) rootView, ivCopy, ivJump,
          ivPowerStatus, llStatus, rlNext, tvConnectType, tvSnCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
