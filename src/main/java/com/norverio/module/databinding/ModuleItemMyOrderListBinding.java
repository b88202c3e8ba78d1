/*
 * Gives typed access to the seven required children of the module_item_my_order_list layout, an
 * image, two layouts and four text views under a LinearLayout root. Instances come only from bind,
 * which both inflate methods call after inflating. bind walks the ids in a fixed order and builds
 * the object only when all of them resolve. Any missing child turns into a NullPointerException
 * naming its resource, so a layout change that drops or renames one of these ids fails at bind
 * time rather than later at use.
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

public final class ModuleItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout llPayStatus;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * Private so that only bind, after its checks, can build an instance.
   */
  private ModuleItemMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull LinearLayout llPayStatus, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCardInfo, @NonNull TextView tvCardNo, @NonNull TextView tvPayNum,
      @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.llPayStatus = llPayStatus;
    this.rlItem = rlItem;
    this.tvCardInfo = tvCardInfo;
    this.tvCardNo = tvCardNo;
    this.tvPayNum = tvPayNum;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the inflated root itself, not the
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.module_item_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemMyOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_jump to tv_pay_status; when two ids are missing, only the
    // earlier one is reported, such as iv_jump over rl_item.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ll_pay_status;
      LinearLayout llPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPayStatus == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout.
      return new ModuleItemMyOrderListBinding((LinearLayout) rootView, ivJump, llPayStatus, rlItem,
          tvCardInfo, tvCardNo, tvPayNum, tvPayStatus);
    }
    // Converts the int id left by the failed lookup into its readable name, e.g. a name ending in
    // id/tv_pay_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
