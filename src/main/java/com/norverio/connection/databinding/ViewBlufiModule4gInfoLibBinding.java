/*
 * Binds the views of the 4G module info layout to typed fields so callers can fill them without
 * their own id lookups. Callers use one of the two inflate methods to build the layout from
 * R.layout.view_blufi_module4g_info_lib, or call bind on a view tree they already hold. bind looks
 * up eighteen child views by id and passes them to the private constructor. If any view is absent
 * it throws instead, so a returned binding never has a null field. All fields are final and set
 * once, so an instance keeps pointing at the same view tree for its whole life.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_blufi_module4g_info_lib.
 */
public final class ViewBlufiModule4gInfoLibBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the view passed to bind, cast to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three containers are exposed alongside tvArfCn, tvBand and tvCellId, so callers can act
   * on the whole container as well as on its text view.
   */
  @NonNull
  public final LinearLayout layoutArfCn;

  @NonNull
  public final LinearLayout layoutBand;

  @NonNull
  public final LinearLayout layoutCellId;

  /**
   * The fourteen AppCompatTextView fields are each found by their own id in bind. The declared
   * class must match the view in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tv4gCcid;

  @NonNull
  public final AppCompatTextView tv4gErrorCode;

  @NonNull
  public final AppCompatTextView tv4gGateway;

  @NonNull
  public final AppCompatTextView tv4gImei;

  @NonNull
  public final AppCompatTextView tv4gIp;

  @NonNull
  public final AppCompatTextView tv4gLink;

  @NonNull
  public final AppCompatTextView tv4gMacAddr;

  @NonNull
  public final AppCompatTextView tv4gMask;

  @NonNull
  public final AppCompatTextView tv4gNetwork;

  @NonNull
  public final AppCompatTextView tv4gOperator;

  @NonNull
  public final AppCompatTextView tv4gSingal;

  @NonNull
  public final AppCompatTextView tvArfCn;

  @NonNull
  public final AppCompatTextView tvBand;

  @NonNull
  public final AppCompatTextView tvCellId;

  /**
   * Declared as plain View, so any view class under view_blufi_module4g_info is accepted, but it
   * still must be present.
   */
  @NonNull
  public final View viewBlufiModule4gInfo;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private ViewBlufiModule4gInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutArfCn, @NonNull LinearLayout layoutBand,
      @NonNull LinearLayout layoutCellId, @NonNull AppCompatTextView tv4gCcid,
      @NonNull AppCompatTextView tv4gErrorCode, @NonNull AppCompatTextView tv4gGateway,
      @NonNull AppCompatTextView tv4gImei, @NonNull AppCompatTextView tv4gIp,
      @NonNull AppCompatTextView tv4gLink, @NonNull AppCompatTextView tv4gMacAddr,
      @NonNull AppCompatTextView tv4gMask, @NonNull AppCompatTextView tv4gNetwork,
      @NonNull AppCompatTextView tv4gOperator, @NonNull AppCompatTextView tv4gSingal,
      @NonNull AppCompatTextView tvArfCn, @NonNull AppCompatTextView tvBand,
      @NonNull AppCompatTextView tvCellId, @NonNull View viewBlufiModule4gInfo) {
    this.rootView = rootView;
    this.layoutArfCn = layoutArfCn;
    this.layoutBand = layoutBand;
    this.layoutCellId = layoutCellId;
    this.tv4gCcid = tv4gCcid;
    this.tv4gErrorCode = tv4gErrorCode;
    this.tv4gGateway = tv4gGateway;
    this.tv4gImei = tv4gImei;
    this.tv4gIp = tv4gIp;
    this.tv4gLink = tv4gLink;
    this.tv4gMacAddr = tv4gMacAddr;
    this.tv4gMask = tv4gMask;
    this.tv4gNetwork = tv4gNetwork;
    this.tv4gOperator = tv4gOperator;
    this.tv4gSingal = tv4gSingal;
    this.tvArfCn = tvArfCn;
    this.tvBand = tvBand;
    this.tvCellId = tvCellId;
    this.viewBlufiModule4gInfo = viewBlufiModule4gInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; it does not inflate a new tree.
    return rootView;
  }

  @NonNull
  public static ViewBlufiModule4gInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout attributes on
    // the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlufiModule4gInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it; attaching is left to
    // the next step, so false is always passed here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_blufi_module4g_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even when the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all eighteen ids, whether or not this
   * class inflated it.
   */
  @NonNull
  public static ViewBlufiModule4gInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; id then still holds the id that was not found.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If both layout_band and
      // tv_band were absent, only layout_band would be named in the exception.
      id = R.id.layout_arf_cn;
      LinearLayout layoutArfCn = ViewBindings.findChildViewById(rootView, id);
      if (layoutArfCn == null) {
        break missingId;
      }

      id = R.id.layout_band;
      LinearLayout layoutBand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBand == null) {
        break missingId;
      }

      id = R.id.layout_cell_id;
      LinearLayout layoutCellId = ViewBindings.findChildViewById(rootView, id);
      if (layoutCellId == null) {
        break missingId;
      }

      id = R.id.tv4g_ccid;
      AppCompatTextView tv4gCcid = ViewBindings.findChildViewById(rootView, id);
      if (tv4gCcid == null) {
        break missingId;
      }

      id = R.id.tv4g_error_code;
      AppCompatTextView tv4gErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tv4gErrorCode == null) {
        break missingId;
      }

      id = R.id.tv4g_gateway;
      AppCompatTextView tv4gGateway = ViewBindings.findChildViewById(rootView, id);
      if (tv4gGateway == null) {
        break missingId;
      }

      id = R.id.tv4g_imei;
      AppCompatTextView tv4gImei = ViewBindings.findChildViewById(rootView, id);
      if (tv4gImei == null) {
        break missingId;
      }

      id = R.id.tv4g_ip;
      AppCompatTextView tv4gIp = ViewBindings.findChildViewById(rootView, id);
      if (tv4gIp == null) {
        break missingId;
      }

      id = R.id.tv4g_link;
      AppCompatTextView tv4gLink = ViewBindings.findChildViewById(rootView, id);
      if (tv4gLink == null) {
        break missingId;
      }

      id = R.id.tv4g_mac_addr;
      AppCompatTextView tv4gMacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tv4gMacAddr == null) {
        break missingId;
      }

      id = R.id.tv4g_mask;
      AppCompatTextView tv4gMask = ViewBindings.findChildViewById(rootView, id);
      if (tv4gMask == null) {
        break missingId;
      }

      id = R.id.tv4g_network;
      AppCompatTextView tv4gNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tv4gNetwork == null) {
        break missingId;
      }

      id = R.id.tv4g_operator;
      AppCompatTextView tv4gOperator = ViewBindings.findChildViewById(rootView, id);
      if (tv4gOperator == null) {
        break missingId;
      }

      id = R.id.tv4g_singal;
      AppCompatTextView tv4gSingal = ViewBindings.findChildViewById(rootView, id);
      if (tv4gSingal == null) {
        break missingId;
      }

      id = R.id.tv_arf_cn;
      AppCompatTextView tvArfCn = ViewBindings.findChildViewById(rootView, id);
      if (tvArfCn == null) {
        break missingId;
      }

      id = R.id.tv_band;
      AppCompatTextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tv_cell_id;
      AppCompatTextView tvCellId = ViewBindings.findChildViewById(rootView, id);
      if (tvCellId == null) {
        break missingId;
      }

      id = R.id.view_blufi_module4g_info;
      View viewBlufiModule4gInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBlufiModule4gInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view message.
      return new ViewBlufiModule4gInfoLibBinding((LinearLayout) rootView, layoutArfCn, layoutBand,
          layoutCellId, tv4gCcid, tv4gErrorCode, tv4gGateway, tv4gImei, tv4gIp, tv4gLink,
          tv4gMacAddr, tv4gMask, tv4gNetwork, tv4gOperator, tv4gSingal, tvArfCn, tvBand, tvCellId,
          viewBlufiModule4gInfo);
    }
    // Turns the numeric id into its full name in package:type/entry form, for example
    // com.norverio.connection:id/tv4g_imei, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
