/*
 * Binds common_dialog_city_picker_search, a ConstraintLayout holding a search row with an edit
 * text, two inner ConstraintLayouts, a WheelView and several text views. inflate creates the
 * views, and bind looks up twelve required ids in field order. Only when all twelve are present
 * does the private constructor store them. A missing id throws a NullPointerException carrying
 * that id's resource name. A layout that drops any of these views therefore fails at bind time
 * rather than on later use.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.wx.wheelview.widget.WheelView;

public final class CommonDialogCityPickerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonLinearlayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ConstraintLayout layoutCityData;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppCompatImageView loginAppcompatimageview2;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * WheelView comes from the com.wx.wheelview library; bind only finds it and sets nothing on it.
   */
  @NonNull
  public final WheelView wheelViewCity;

  /**
   * Private: every instance comes from bind, after all twelve lookups have succeeded.
   */
  private CommonDialogCityPickerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonLinearlayout, @NonNull AppCompatEditText etSearch,
      @NonNull ConstraintLayout layoutCityData, @NonNull ConstraintLayout layoutEmpty,
      @NonNull LinearLayout llSearch, @NonNull AppCompatImageView loginAppcompatimageview2,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSearch,
      @NonNull View viewLine, @NonNull WheelView wheelViewCity) {
    this.rootView = rootView;
    this.commonLinearlayout = commonLinearlayout;
    this.etSearch = etSearch;
    this.layoutCityData = layoutCityData;
    this.layoutEmpty = layoutEmpty;
    this.llSearch = llSearch;
    this.loginAppcompatimageview2 = loginAppcompatimageview2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
    this.wheelViewCity = wheelViewCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent variant; the root view is returned detached.
   */
  @NonNull
  public static CommonDialogCityPickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCityPickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog root; with true it would return parent, and bind would
    // receive parent instead of the layout root. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_dialog_city_picker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCityPickerSearchBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read whichever id was
    // being looked up when a search came back null.
    int id;
    missingId: {
      id = R.id.commonLinearlayout;
      LinearLayout commonLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLinearlayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_city_data;
      ConstraintLayout layoutCityData = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityData == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loginAppcompatimageview2;
      AppCompatImageView loginAppcompatimageview2 = ViewBindings.findChildViewById(rootView, id);
      if (loginAppcompatimageview2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Returns null when no descendant has view_line. That break skips the wheel_view_city
      // lookup, so if both views are missing the single exception names view_line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wheel_view_city;
      WheelView wheelViewCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewCity == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new CommonDialogCityPickerSearchBinding((ConstraintLayout) rootView,
          commonLinearlayout, etSearch, layoutCityData, layoutEmpty, llSearch,
          loginAppcompatimageview2, tvCancel, tvConfirm, tvContent, tvSearch, viewLine,
          wheelViewCity);
    }
    // getResourceName resolves the int id to its full resource name for the message. The
    // NullPointerException type matches the other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
