/*
 * Inflates the net charge/discharge settings item layout and binds its child views. Both inflate
 * overloads end in bind, which looks each child up by id once and keeps it in a public final
 * field, so callers reach views without repeated searches. An instance exists only if every
 * required view was found. Otherwise bind throws a NullPointerException naming the first id it
 * failed to find. The layout's root must be a LinearLayout: getRoot returns it, and it is also
 * stored as llNetChargeDischargeSet.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewItemNetChargeDischargeSetLibBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It references the same object as llNetChargeDischargeSet, so changes
   * made through either field affect one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChargeSetting;

  @NonNull
  public final ImageView addDisChargeSetting;

  @NonNull
  public final EditText etPeakShavingModeContent1;

  @NonNull
  public final EditText etPeakShavingModeContent2;

  @NonNull
  public final ImageView ivAddChargeQues;

  @NonNull
  public final ImageView ivAddDischargeQues;

  @NonNull
  public final ImageView ivPeakShavingQues;

  @NonNull
  public final LinearLayout layoutPeakShavingEdit;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llNetChargeDischargeSet;

  @NonNull
  public final TextView localTextview4;

  @NonNull
  public final TextView localTextview5;

  @NonNull
  public final RecyclerView recyclerViewChargeSettings;

  @NonNull
  public final RecyclerView recyclerViewDischargeSettings;

  /**
   * The fields ending in 1 and 2 form two parallel groups (relative layout, name, range, unit and
   * edit text). bind looks up each one by its own id.
   */
  @NonNull
  public final RelativeLayout rlPeakShavingEditItem1;

  @NonNull
  public final RelativeLayout rlPeakShavingEditItem2;

  @NonNull
  public final TextView tvPeakShavingModeName1;

  @NonNull
  public final TextView tvPeakShavingModeName2;

  @NonNull
  public final TextView tvPeakShavingModeRange1;

  @NonNull
  public final TextView tvPeakShavingModeRange2;

  @NonNull
  public final TextView tvPeakShavingModeUnit1;

  @NonNull
  public final TextView tvPeakShavingModeUnit2;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked. The
   * constructor stores them without checks of its own.
   */
  private ViewItemNetChargeDischargeSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addChargeSetting, @NonNull ImageView addDisChargeSetting,
      @NonNull EditText etPeakShavingModeContent1, @NonNull EditText etPeakShavingModeContent2,
      @NonNull ImageView ivAddChargeQues, @NonNull ImageView ivAddDischargeQues,
      @NonNull ImageView ivPeakShavingQues, @NonNull LinearLayout layoutPeakShavingEdit,
      @NonNull LinearLayout llNetChargeDischargeSet, @NonNull TextView localTextview4,
      @NonNull TextView localTextview5, @NonNull RecyclerView recyclerViewChargeSettings,
      @NonNull RecyclerView recyclerViewDischargeSettings,
      @NonNull RelativeLayout rlPeakShavingEditItem1, @NonNull RelativeLayout rlPeakShavingEditItem2,
      @NonNull TextView tvPeakShavingModeName1, @NonNull TextView tvPeakShavingModeName2,
      @NonNull TextView tvPeakShavingModeRange1, @NonNull TextView tvPeakShavingModeRange2,
      @NonNull TextView tvPeakShavingModeUnit1, @NonNull TextView tvPeakShavingModeUnit2) {
    this.rootView = rootView;
    this.addChargeSetting = addChargeSetting;
    this.addDisChargeSetting = addDisChargeSetting;
    this.etPeakShavingModeContent1 = etPeakShavingModeContent1;
    this.etPeakShavingModeContent2 = etPeakShavingModeContent2;
    this.ivAddChargeQues = ivAddChargeQues;
    this.ivAddDischargeQues = ivAddDischargeQues;
    this.ivPeakShavingQues = ivPeakShavingQues;
    this.layoutPeakShavingEdit = layoutPeakShavingEdit;
    this.llNetChargeDischargeSet = llNetChargeDischargeSet;
    this.localTextview4 = localTextview4;
    this.localTextview5 = localTextview5;
    this.recyclerViewChargeSettings = recyclerViewChargeSettings;
    this.recyclerViewDischargeSettings = recyclerViewDischargeSettings;
    this.rlPeakShavingEditItem1 = rlPeakShavingEditItem1;
    this.rlPeakShavingEditItem2 = rlPeakShavingEditItem2;
    this.tvPeakShavingModeName1 = tvPeakShavingModeName1;
    this.tvPeakShavingModeName2 = tvPeakShavingModeName2;
    this.tvPeakShavingModeRange1 = tvPeakShavingModeRange1;
    this.tvPeakShavingModeRange2 = tvPeakShavingModeRange2;
    this.tvPeakShavingModeUnit1 = tvPeakShavingModeUnit1;
    this.tvPeakShavingModeUnit2 = tvPeakShavingModeUnit2;
  }

  /**
   * Narrows the View type declared by ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached. Layout parameters declared on the layout's root
   * element are not resolved against any container, so the caller must add the view to a hierarchy
   * later.
   */
  @NonNull
  public static ViewItemNetChargeDischargeSetLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNetChargeDischargeSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters that suit it. Attaching
    // is still false here and done below, so the returned view is always the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_item_net_charge_discharge_set_lib, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, not only ones made by inflate. Nothing is
   * cached, so each call performs the full set of lookups again.
   */
  @NonNull
  public static ViewItemNetChargeDischargeSetLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the id that failed.
    // Lookups run in field order: if add_charge_setting and localTextview4 were both absent, only
    // add_charge_setting would be reported.
    missingId: {
      id = R.id.add_charge_setting;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when the id is absent. Every null check below relies on this.
      ImageView addChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addChargeSetting == null) {
        break missingId;
      }

      id = R.id.add_disCharge_setting;
      ImageView addDisChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addDisChargeSetting == null) {
        break missingId;
      }

      id = R.id.et_peak_shaving_mode_content1;
      EditText etPeakShavingModeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etPeakShavingModeContent1 == null) {
        break missingId;
      }

      id = R.id.et_peak_shaving_mode_content2;
      EditText etPeakShavingModeContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etPeakShavingModeContent2 == null) {
        break missingId;
      }

      id = R.id.iv_add_charge_ques;
      ImageView ivAddChargeQues = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChargeQues == null) {
        break missingId;
      }

      id = R.id.iv_add_discharge_ques;
      ImageView ivAddDischargeQues = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDischargeQues == null) {
        break missingId;
      }

      id = R.id.iv_peak_shaving_ques;
      ImageView ivPeakShavingQues = ViewBindings.findChildViewById(rootView, id);
      if (ivPeakShavingQues == null) {
        break missingId;
      }

      id = R.id.layout_peak_shaving_edit;
      LinearLayout layoutPeakShavingEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakShavingEdit == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. The cast throws ClassCastException
      // if the root is a different ViewGroup type, but only after the eight lookups above have all
      // succeeded.
      LinearLayout llNetChargeDischargeSet = (LinearLayout) rootView;

      id = R.id.localTextview4;
      TextView localTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (localTextview4 == null) {
        break missingId;
      }

      id = R.id.localTextview5;
      TextView localTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (localTextview5 == null) {
        break missingId;
      }

      id = R.id.recyclerView_charge_settings;
      RecyclerView recyclerViewChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChargeSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView_discharge_settings;
      RecyclerView recyclerViewDischargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDischargeSettings == null) {
        break missingId;
      }

      id = R.id.rl_peak_shaving_edit_item1;
      RelativeLayout rlPeakShavingEditItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPeakShavingEditItem1 == null) {
        break missingId;
      }

      id = R.id.rl_peak_shaving_edit_item2;
      RelativeLayout rlPeakShavingEditItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPeakShavingEditItem2 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_name1;
      TextView tvPeakShavingModeName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeName1 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_name2;
      TextView tvPeakShavingModeName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeName2 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_range1;
      TextView tvPeakShavingModeRange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeRange1 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_range2;
      TextView tvPeakShavingModeRange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeRange2 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_unit1;
      TextView tvPeakShavingModeUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_peak_shaving_mode_unit2;
      TextView tvPeakShavingModeUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakShavingModeUnit2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of the new binding is null.
      return new ViewItemNetChargeDischargeSetLibBinding((LinearLayout) rootView, addChargeSetting,
          addDisChargeSetting, etPeakShavingModeContent1, etPeakShavingModeContent2,
          ivAddChargeQues, ivAddDischargeQues, ivPeakShavingQues, layoutPeakShavingEdit,
          llNetChargeDischargeSet, localTextview4, localTextview5, recyclerViewChargeSettings,
          recyclerViewDischargeSettings, rlPeakShavingEditItem1, rlPeakShavingEditItem2,
          tvPeakShavingModeName1, tvPeakShavingModeName2, tvPeakShavingModeRange1,
          tvPeakShavingModeRange2, tvPeakShavingModeUnit1, tvPeakShavingModeUnit2);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no partial binding: a layout that lacks any required view fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
