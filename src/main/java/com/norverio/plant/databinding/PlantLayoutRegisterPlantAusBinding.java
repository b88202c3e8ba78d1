/*
 * Binds the layout with id plant_layout_register_plant_aus, which is also the nested layout used
 * through layoutAus in the address binding. It works the same way: inflate builds the tree and
 * hands its root to bind. bind resolves 29 children by id in a fixed order, takes layoutBg
 * directly from the root, and calls the private constructor only when every lookup succeeds. The
 * first missing id stops the sequence and is reported in a NullPointerException. That exception
 * also propagates out of the address binding's bind when this class is reached through layoutAus.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

// View-binding class for plant_layout_register_plant_aus.xml.
public final class PlantLayoutRegisterPlantAusBinding implements ViewBinding {
  /**
   * The root view passed to bind. It is the same object as layoutBg, so either field can be used
   * for root-level changes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root type of the child with id cl_csip is only checked by the cast performed through
   * findChildViewById's generic return. A different widget type there would fail with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clCsip;

  @NonNull
  public final ConstraintLayout clLfdi;

  @NonNull
  public final AppCompatEditText etHouseNumber;

  @NonNull
  public final AppCompatEditText etNmi;

  @NonNull
  public final AppCompatEditText etStreetName;

  @NonNull
  public final AppCompatEditText etStreetType;

  /**
   * A ConstraintLayout Group. Changing its visibility toggles all the views it references
   * together.
   */
  @NonNull
  public final Group groupNmi;

  @NonNull
  public final AppCompatImageView ivCsip;

  @NonNull
  public final AppCompatImageView ivNmiInfo;

  @NonNull
  public final AppCompatImageView ivPlantAddress;

  /**
   * Not found by id. bind assigns the root itself, so this field can never be reported as missing
   * and always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAccessTip;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvCsip;

  @NonNull
  public final AppCompatTextView tvCsipConfirm;

  @NonNull
  public final AppCompatTextView tvCsipTab;

  @NonNull
  public final AppCompatTextView tvCsipTip;

  @NonNull
  public final AppCompatTextView tvHouseNumberTip;

  @NonNull
  public final AppCompatTextView tvLfdi;

  @NonNull
  public final AppCompatTextView tvLfdiTip;

  @NonNull
  public final AppCompatTextView tvNmiTip;

  @NonNull
  public final AppCompatTextView tvPlantAddress;

  @NonNull
  public final AppCompatTextView tvPlantAddressTip;

  @NonNull
  public final AppCompatTextView tvStreetNameTip;

  @NonNull
  public final AppCompatTextView tvStreetTypeTip;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvTip4;

  @NonNull
  public final AppCompatTextView tvTip8;

  /**
   * Private, so only bind builds instances, and every argument has already been null-checked. The
   * argument order must match the constructor call in bind exactly, since most parameters are
   * AppCompatTextView and a swap would still compile.
   */
  private PlantLayoutRegisterPlantAusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCsip, @NonNull ConstraintLayout clLfdi,
      @NonNull AppCompatEditText etHouseNumber, @NonNull AppCompatEditText etNmi,
      @NonNull AppCompatEditText etStreetName, @NonNull AppCompatEditText etStreetType,
      @NonNull Group groupNmi, @NonNull AppCompatImageView ivCsip,
      @NonNull AppCompatImageView ivNmiInfo, @NonNull AppCompatImageView ivPlantAddress,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvAccessTip,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvCsip,
      @NonNull AppCompatTextView tvCsipConfirm, @NonNull AppCompatTextView tvCsipTab,
      @NonNull AppCompatTextView tvCsipTip, @NonNull AppCompatTextView tvHouseNumberTip,
      @NonNull AppCompatTextView tvLfdi, @NonNull AppCompatTextView tvLfdiTip,
      @NonNull AppCompatTextView tvNmiTip, @NonNull AppCompatTextView tvPlantAddress,
      @NonNull AppCompatTextView tvPlantAddressTip, @NonNull AppCompatTextView tvStreetNameTip,
      @NonNull AppCompatTextView tvStreetTypeTip, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvTip3,
      @NonNull AppCompatTextView tvTip4, @NonNull AppCompatTextView tvTip8) {
    this.rootView = rootView;
    this.clCsip = clCsip;
    this.clLfdi = clLfdi;
    this.etHouseNumber = etHouseNumber;
    this.etNmi = etNmi;
    this.etStreetName = etStreetName;
    this.etStreetType = etStreetType;
    this.groupNmi = groupNmi;
    this.ivCsip = ivCsip;
    this.ivNmiInfo = ivNmiInfo;
    this.ivPlantAddress = ivPlantAddress;
    this.layoutBg = layoutBg;
    this.tvAccessTip = tvAccessTip;
    this.tvCopy = tvCopy;
    this.tvCsip = tvCsip;
    this.tvCsipConfirm = tvCsipConfirm;
    this.tvCsipTab = tvCsipTab;
    this.tvCsipTip = tvCsipTip;
    this.tvHouseNumberTip = tvHouseNumberTip;
    this.tvLfdi = tvLfdi;
    this.tvLfdiTip = tvLfdiTip;
    this.tvNmiTip = tvNmiTip;
    this.tvPlantAddress = tvPlantAddress;
    this.tvPlantAddressTip = tvPlantAddressTip;
    this.tvStreetNameTip = tvStreetNameTip;
    this.tvStreetTypeTip = tvStreetTypeTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip8 = tvTip8;
  }

  /**
   * Returns the same object as layoutBg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout attributes are ignored until the view
   * is added to a container.
   */
  @NonNull
  public static PlantLayoutRegisterPlantAusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutRegisterPlantAusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent, which bind
    // needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.plant_layout_register_plant_aus, parent, false);
    // With attachToParent true, parent must be non-null or this call throws. The view is added
    // before bind, so it stays attached even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also called from the address binding's bind with the view whose id is layout_aus. Any failure
   * here therefore surfaces from that call as well.
   */
  @NonNull
  public static PlantLayoutRegisterPlantAusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported after the block.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing id.
    // Falling out of the block therefore always means a failure.
    missingId: {
      id = R.id.cl_csip;
      // findChildViewById searches the descendants of rootView for the id and returns null if
      // nothing matches.
      ConstraintLayout clCsip = ViewBindings.findChildViewById(rootView, id);
      if (clCsip == null) {
        break missingId;
      }

      id = R.id.cl_lfdi;
      ConstraintLayout clLfdi = ViewBindings.findChildViewById(rootView, id);
      if (clLfdi == null) {
        break missingId;
      }

      id = R.id.et_house_number;
      AppCompatEditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.et_nmi;
      AppCompatEditText etNmi = ViewBindings.findChildViewById(rootView, id);
      if (etNmi == null) {
        break missingId;
      }

      id = R.id.et_street_name;
      AppCompatEditText etStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.et_street_type;
      AppCompatEditText etStreetType = ViewBindings.findChildViewById(rootView, id);
      if (etStreetType == null) {
        break missingId;
      }

      id = R.id.group_nmi;
      Group groupNmi = ViewBindings.findChildViewById(rootView, id);
      if (groupNmi == null) {
        break missingId;
      }

      id = R.id.iv_csip;
      AppCompatImageView ivCsip = ViewBindings.findChildViewById(rootView, id);
      if (ivCsip == null) {
        break missingId;
      }

      id = R.id.iv_nmi_info;
      AppCompatImageView ivNmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivNmiInfo == null) {
        break missingId;
      }

      id = R.id.iv_plant_address;
      AppCompatImageView ivPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantAddress == null) {
        break missingId;
      }

      // The root is reused instead of searched for. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout, and that happens before the lookups that follow.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_access_tip;
      AppCompatTextView tvAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTip == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_csip;
      AppCompatTextView tvCsip = ViewBindings.findChildViewById(rootView, id);
      if (tvCsip == null) {
        break missingId;
      }

      id = R.id.tv_csip_confirm;
      AppCompatTextView tvCsipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCsipConfirm == null) {
        break missingId;
      }

      id = R.id.tv_csip_tab;
      AppCompatTextView tvCsipTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCsipTab == null) {
        break missingId;
      }

      id = R.id.tv_csip_tip;
      AppCompatTextView tvCsipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCsipTip == null) {
        break missingId;
      }

      id = R.id.tv_house_number_tip;
      AppCompatTextView tvHouseNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_lfdi;
      AppCompatTextView tvLfdi = ViewBindings.findChildViewById(rootView, id);
      if (tvLfdi == null) {
        break missingId;
      }

      id = R.id.tv_lfdi_tip;
      AppCompatTextView tvLfdiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLfdiTip == null) {
        break missingId;
      }

      id = R.id.tv_nmi_tip;
      AppCompatTextView tvNmiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNmiTip == null) {
        break missingId;
      }

      id = R.id.tv_plant_address;
      AppCompatTextView tvPlantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAddress == null) {
        break missingId;
      }

      id = R.id.tv_plant_address_tip;
      AppCompatTextView tvPlantAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_street_name_tip;
      AppCompatTextView tvStreetNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetNameTip == null) {
        break missingId;
      }

      id = R.id.tv_street_type_tip;
      AppCompatTextView tvStreetTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetTypeTip == null) {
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

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      AppCompatTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // The last lookup. With tv_tip_3 and tv_tip_8 both missing, only tv_tip_3 is reported
      // because the checks run in order and stop at the first failure.
      id = R.id.tv_tip_8;
      AppCompatTextView tvTip8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip8 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView and layoutBg are passed as the same
      // object, so the rootView and layoutBg fields hold the same reference.
      return new PlantLayoutRegisterPlantAusBinding((ConstraintLayout) rootView, clCsip, clLfdi,
          etHouseNumber, etNmi, etStreetName, etStreetType, groupNmi, ivCsip, ivNmiInfo,
          ivPlantAddress, layoutBg, tvAccessTip, tvCopy, tvCsip, tvCsipConfirm, tvCsipTab, tvCsipTip,
          tvHouseNumberTip, tvLfdi, tvLfdiTip, tvNmiTip, tvPlantAddress, tvPlantAddressTip,
          tvStreetNameTip, tvStreetTypeTip, tvTip1, tvTip2, tvTip3, tvTip4, tvTip8);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
