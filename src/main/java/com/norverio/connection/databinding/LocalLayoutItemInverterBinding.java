/*
 * Holds typed references to the views of the local_layout_item_inverter layout: a LinearLayout
 * root with two ImageViews, a red point image and four text views. inflate creates the tree and
 * hands it to bind. bind finds each child by ID in declaration order and fails at once with the ID
 * of the first one absent. The root is stored twice, as the private rootView returned by getRoot
 * and as the public layoutBg, and both refer to one object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemInverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final AppCompatImageView ivRedPoint;

  /**
   * This is not a separate view: bind fills it with the root itself, so changes made through
   * layoutBg show on getRoot().
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tv485Address;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private LocalLayoutItemInverterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivJump, @NonNull AppCompatImageView ivRedPoint,
      @NonNull LinearLayout layoutBg, @NonNull TextView tv485Address, @NonNull TextView tvIpAddress,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJump = ivJump;
    this.ivRedPoint = ivRedPoint;
    this.layoutBg = layoutBg;
    this.tv485Address = tv485Address;
    this.tvIpAddress = tvIpAddress;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemInverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemInverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. The add happens afterwards, and only when
    // attachToParent is true, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.local_layout_item_inverter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemInverterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      AppCompatImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so
      // layoutBg is filled by casting the root rather than by lookup. For that reason it can never
      // be the ID reported as missing.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_485_address;
      TextView tv485Address = ViewBindings.findChildViewById(rootView, id);
      if (tv485Address == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but tv_type is absent, id now holds R.id.tv_type. The
      // break leaves the block, and the exception text ends with that entry's resource name.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LocalLayoutItemInverterBinding((LinearLayout) rootView, ivIcon, ivJump, ivRedPoint,
          layoutBg, tv485Address, tvIpAddress, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
