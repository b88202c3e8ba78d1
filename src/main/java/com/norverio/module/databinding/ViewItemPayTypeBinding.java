/*
 * Gives typed access to the views of one pay-type list item, whose root is a LinearLayout. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and passes the root to
 * bind. bind resolves five child views by id and throws on the first one that is missing, so a
 * returned binding has no null fields.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ViewItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final RelativeLayout rlPayTypeItem;

  @NonNull
  public final TextView tvPayDescribe;

  @NonNull
  public final TextView tvPayTypeName;

  /**
   * Only bind calls this, and only once all five lookups have returned non-null views.
   */
  private ViewItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull ImageView ivPayType, @NonNull RelativeLayout rlPayTypeItem,
      @NonNull TextView tvPayDescribe, @NonNull TextView tvPayTypeName) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.ivPayType = ivPayType;
    this.rlPayTypeItem = rlPayTypeItem;
    this.tvPayDescribe = tvPayDescribe;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView so that the inflater returns the item root and
    // not the parent.
    View root = inflater.inflate(R.layout.view_item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. The first null ends the block with id still naming that view, so
    // only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.rl_pay_type_item;
      RelativeLayout rlPayTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (rlPayTypeItem == null) {
        break missingId;
      }

      id = R.id.tv_pay_describe;
      TextView tvPayDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDescribe == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a layout with another root type throws
      // ClassCastException here.
      return new ViewItemPayTypeBinding((LinearLayout) rootView, ivJump, ivPayType, rlPayTypeItem,
          tvPayDescribe, tvPayTypeName);
    }
    // The resource name makes the failure readable, for example naming tv_pay_describe rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
