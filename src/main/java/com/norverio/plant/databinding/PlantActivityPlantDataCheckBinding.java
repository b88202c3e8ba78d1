/*
 * Wraps the plant_activity_plant_data_check layout. After the title bar come the sn and type rows,
 * three selector rows for date, mouth and year, three matching blocks that each pair power text
 * with an editable verify field, and a save button. inflate creates the tree and passes it to
 * bind. bind resolves all twenty-five views in the order they are declared, so it either returns a
 * binding whose fields are all non-null or throws for the first missing id. Fields are public and
 * final, so callers read views directly and never reassign them.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_plant_data_check.
 */
public final class PlantActivityPlantDataCheckBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot. bind casts the given root to this type, so any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding from CommonTitleBarBinding.bind on the layout_title view, rather than the
   * view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Row container found at cl_sn. bind looks it up just before its text field tvSn.
   */
  @NonNull
  public final ConstraintLayout clSn;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Found at id cl_data_item. It is the first of three selector rows, each followed in bind by its
   * selected-value text, here tvDateSelected.
   */
  @NonNull
  public final ConstraintLayout clDataItem;

  @NonNull
  public final AppCompatTextView tvDateSelected;

  @NonNull
  public final ConstraintLayout clMouthItem;

  @NonNull
  public final AppCompatTextView tvMouthSelected;

  @NonNull
  public final ConstraintLayout clYearItem;

  @NonNull
  public final AppCompatTextView tvYearSelected;

  /**
   * Start of the date block. Unlike the mouth and year blocks, it has an extra LinearLayout,
   * llDateData, between its label and its power text.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final LinearLayout llDateData;

  @NonNull
  public final AppCompatTextView tvDatePower;

  /**
   * Typed as AppCompatEditText, unlike the display fields, so text entered in the date block can
   * be read back. etMouthVerify and etYearVerify play the same part in their blocks.
   */
  @NonNull
  public final AppCompatEditText etDateVerify;

  @NonNull
  public final LinearLayout llMouth;

  @NonNull
  public final AppCompatTextView tvMouth;

  @NonNull
  public final AppCompatTextView tvMouthPower;

  @NonNull
  public final AppCompatEditText etMouthVerify;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final AppCompatTextView tvYearPower;

  @NonNull
  public final AppCompatEditText etYearVerify;

  /**
   * Last view in the layout's lookup order, so bind reports it missing only when every earlier
   * view is present.
   */
  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Arguments are positional and many share a type. bind must pass them in exactly this order,
   * because swapping two AppCompatTextView arguments would still compile but tie fields to the
   * wrong views.
   */
  private PlantActivityPlantDataCheckBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull ConstraintLayout clSn, @NonNull AppCompatTextView tvSn, @NonNull ConstraintLayout clType, @NonNull AppCompatTextView tvType, @NonNull ConstraintLayout clDataItem, @NonNull AppCompatTextView tvDateSelected, @NonNull ConstraintLayout clMouthItem, @NonNull AppCompatTextView tvMouthSelected, @NonNull ConstraintLayout clYearItem, @NonNull AppCompatTextView tvYearSelected, @NonNull LinearLayout llDate, @NonNull AppCompatTextView tvDate, @NonNull LinearLayout llDateData, @NonNull AppCompatTextView tvDatePower, @NonNull AppCompatEditText etDateVerify, @NonNull LinearLayout llMouth, @NonNull AppCompatTextView tvMouth, @NonNull AppCompatTextView tvMouthPower, @NonNull AppCompatEditText etMouthVerify, @NonNull LinearLayout llYear, @NonNull AppCompatTextView tvYear, @NonNull AppCompatTextView tvYearPower, @NonNull AppCompatEditText etYearVerify, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.clSn = clSn;
    this.tvSn = tvSn;
    this.clType = clType;
    this.tvType = tvType;
    this.clDataItem = clDataItem;
    this.tvDateSelected = tvDateSelected;
    this.clMouthItem = clMouthItem;
    this.tvMouthSelected = tvMouthSelected;
    this.clYearItem = clYearItem;
    this.tvYearSelected = tvYearSelected;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.llDateData = llDateData;
    this.tvDatePower = tvDatePower;
    this.etDateVerify = etDateVerify;
    this.llMouth = llMouth;
    this.tvMouth = tvMouth;
    this.tvMouthPower = tvMouthPower;
    this.etMouthVerify = etMouthVerify;
    this.llYear = llYear;
    this.tvYear = tvYear;
    this.tvYearPower = tvYearPower;
    this.etYearVerify = etYearVerify;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityPlantDataCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityPlantDataCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_plant_data_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityPlantDataCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it at the first view that was not
    // found. If both tv_type and tv_save are missing, only tv_type is reported because the later
    // lookups never run.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      // The sn and type rows each need both their ConstraintLayout and its AppCompatTextView. Each
      // result is cast on assignment, so a view of the wrong class throws ClassCastException
      // rather than breaking out.
      id = R.id.cl_sn;
      ConstraintLayout clSn = ViewBindings.findChildViewById(rootView, id);
      if (clSn == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Three selector rows follow in the order date, mouth, year. Each is a ConstraintLayout
      // followed by its selected-value text.
      id = R.id.cl_data_item;
      ConstraintLayout clDataItem = ViewBindings.findChildViewById(rootView, id);
      if (clDataItem == null) {
        break missingId;
      }

      id = R.id.tv_date_selected;
      AppCompatTextView tvDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = R.id.cl_mouth_item;
      ConstraintLayout clMouthItem = ViewBindings.findChildViewById(rootView, id);
      if (clMouthItem == null) {
        break missingId;
      }

      id = R.id.tv_mouth_selected;
      AppCompatTextView tvMouthSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthSelected == null) {
        break missingId;
      }

      id = R.id.cl_year_item;
      ConstraintLayout clYearItem = ViewBindings.findChildViewById(rootView, id);
      if (clYearItem == null) {
        break missingId;
      }

      id = R.id.tv_year_selected;
      AppCompatTextView tvYearSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSelected == null) {
        break missingId;
      }

      // Date block, five lookups: container, label, the ll_date_data container, the power text and
      // the verify field.
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ll_date_data;
      LinearLayout llDateData = ViewBindings.findChildViewById(rootView, id);
      if (llDateData == null) {
        break missingId;
      }

      id = R.id.tv_date_power;
      AppCompatTextView tvDatePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePower == null) {
        break missingId;
      }

      id = R.id.et_date_verify;
      AppCompatEditText etDateVerify = ViewBindings.findChildViewById(rootView, id);
      if (etDateVerify == null) {
        break missingId;
      }

      // The mouth block has the date block's views except the data container, so it needs four
      // lookups.
      id = R.id.ll_mouth;
      LinearLayout llMouth = ViewBindings.findChildViewById(rootView, id);
      if (llMouth == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      AppCompatTextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_mouth_power;
      AppCompatTextView tvMouthPower = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthPower == null) {
        break missingId;
      }

      id = R.id.et_mouth_verify;
      AppCompatEditText etMouthVerify = ViewBindings.findChildViewById(rootView, id);
      if (etMouthVerify == null) {
        break missingId;
      }

      // The year block mirrors the mouth block: container, label, power text, verify field.
      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_power;
      AppCompatTextView tvYearPower = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPower == null) {
        break missingId;
      }

      id = R.id.et_year_verify;
      AppCompatEditText etYearVerify = ViewBindings.findChildViewById(rootView, id);
      if (etYearVerify == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The argument list matches the
      // constructor's parameter order one for one.
      return new PlantActivityPlantDataCheckBinding((LinearLayout) rootView, binding_layoutTitle, clSn, tvSn, clType, tvType, clDataItem, tvDateSelected, clMouthItem, tvMouthSelected, clYearItem, tvYearSelected, llDate, tvDate, llDateData, tvDatePower, etDateVerify, llMouth, tvMouth, tvMouthPower, etMouthVerify, llYear, tvYear, tvYearPower, etYearVerify, tvSave);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, for example
    // one ending in :id/et_year_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
