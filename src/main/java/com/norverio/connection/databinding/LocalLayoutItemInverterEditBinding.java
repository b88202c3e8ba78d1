/*
 * Binds the local_layout_item_inverter_edit layout, a LinearLayout holding an icon, a remove image
 * and four text views, to final typed fields. Either inflate overload produces the view tree and
 * passes it to bind. bind resolves the children in a fixed order and throws NullPointerException
 * with the first absent ID. The root appears both as the private rootView behind getRoot and as
 * the public layoutBg, which are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemInverterEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemove;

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

  private LocalLayoutItemInverterEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRemove, @NonNull LinearLayout layoutBg,
      @NonNull TextView tv485Address, @NonNull TextView tvIpAddress, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRemove = ivRemove;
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
  public static LocalLayoutItemInverterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemInverterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutParams of the parent's type be built
    // from the layout root's attributes. The explicit addView below then does the attach, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.local_layout_item_inverter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemInverterEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // This is assigned from the root instead of looked up, because the child search does not
      // include the root. rootView must be a LinearLayout, or this cast throws ClassCastException
      // once iv_icon and iv_remove have been found.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, so every view handed to
      // the constructor is non-null, as the annotations state.
      return new LocalLayoutItemInverterEditBinding((LinearLayout) rootView, ivIcon, ivRemove,
          layoutBg, tv485Address, tvIpAddress, tvName, tvType);
    }
    // The name has the form package:type/entry, for example "com.norverio.connection:id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
