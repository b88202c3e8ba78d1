/*
 * Wraps the view_device_set_item_22_lib layout. Its LinearLayout root holds an AppCompatEditText,
 * three layout containers, five AppCompatTextView fields and four TextView fields. The inflate
 * overloads create the tree and defer to bind, which finds every child by id. bind stops at the
 * first child that is absent and throws with that id's resource name; otherwise it builds an
 * instance with all fields set. Each lookup result is assigned straight to its field's type, so
 * the declared types must match the widgets in the layout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_device_set_item_22_lib.
 */
public final class ViewDeviceSetItem22LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so callers reach its text and listeners without a cast; bind
   * requires the view under et_content to be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final LinearLayout llEditItem;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlChooseItem2;

  @NonNull
  public final AppCompatTextView tvChoose1;

  @NonNull
  public final AppCompatTextView tvChoose2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private, so every instance comes from bind with all thirteen views already found.
   */
  private ViewDeviceSetItem22LibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull LinearLayout llEditItem,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlChooseItem2,
      @NonNull AppCompatTextView tvChoose1, @NonNull AppCompatTextView tvChoose2,
      @NonNull TextView tvDate, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llEditItem = llEditItem;
    this.llType = llType;
    this.rlChooseItem2 = rlChooseItem2;
    this.tvChoose1 = tvChoose1;
    this.tvChoose2 = tvChoose2;
    this.tvDate = tvDate;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvRange = tvRange;
    this.tvSave = tvSave;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSetItem22LibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem22LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done only by the explicit addView below; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_set_item_22_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem22LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order et_content, ll_edit_item, ll_type, rl_choose_item2, tv_choose1,
    // tv_choose2, tv_date, tv_name1 to tv_name3, tv_range, tv_save, tv_unit. id is set before each
    // search, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.et_content;
      // findChildViewById is generic, so this assignment carries a cast: a view found under
      // et_content that is not an AppCompatEditText gives ClassCastException here rather than a
      // null.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_edit_item;
      LinearLayout llEditItem = ViewBindings.findChildViewById(rootView, id);
      if (llEditItem == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_choose_item2;
      RelativeLayout rlChooseItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem2 == null) {
        break missingId;
      }

      id = R.id.tv_choose1;
      AppCompatTextView tvChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose1 == null) {
        break missingId;
      }

      id = R.id.tv_choose2;
      AppCompatTextView tvChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after all thirteen lookups pass.
      return new ViewDeviceSetItem22LibBinding((LinearLayout) rootView, etContent, llEditItem,
          llType, rlChooseItem2, tvChoose1, tvChoose2, tvDate, tvName1, tvName2, tvName3, tvRange,
          tvSave, tvUnit);
    }
    // Example: with tv_range missing, the ten earlier lookups succeed and id keeps R.id.tv_range,
    // so the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
