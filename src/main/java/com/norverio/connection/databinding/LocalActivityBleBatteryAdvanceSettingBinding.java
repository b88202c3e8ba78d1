/*
 * Exposes the views of the local_activity_ble_battery_advance_setting layout as final fields: a
 * select-all checkbox, two LinearLayout sections, two nested bindings for a bottom-button include
 * and a title-bar include, two RecyclerViews, a SwipeRefreshLayout and four text views. The
 * inflate overloads only create the view tree and then delegate to bind. bind resolves all twelve
 * children in one fixed sequence and builds the object only when none is missing. The first child
 * it cannot find aborts construction with a NullPointerException carrying that child's resource
 * name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalActivityBleBatteryAdvanceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout layoutAdvancedSetting;

  /**
   * Stores the binding returned by LocalLayoutBottomBntBinding.bind for the bottom-button include,
   * not the included view itself.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LinearLayout layoutDiySend;

  /**
   * Likewise stores the binding returned by ViewTitleBarLibBinding.bind for the title-bar include.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDiySend;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdvancedSettings;

  @NonNull
  public final AppCompatTextView tvDiySend;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  /**
   * Reachable only from bind, which guarantees that each of the twelve looked-up children is
   * non-null before this runs.
   */
  private LocalActivityBleBatteryAdvanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull LinearLayout layoutAdvancedSetting,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull LinearLayout layoutDiySend,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvDiySend, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvAdvancedSettings, @NonNull AppCompatTextView tvDiySend,
      @NonNull AppCompatTextView tvSelectAll, @NonNull AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.layoutAdvancedSetting = layoutAdvancedSetting;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutDiySend = layoutDiySend;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvDiySend = rvDiySend;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAdvancedSettings = tvAdvancedSettings;
    this.tvDiySend = tvDiySend;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets this method return the
    // layout's own root rather than the parent. It also means a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.local_activity_ble_battery_advance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBleBatteryAdvanceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, skips the constructor call and lands on the
    // throw. Because id is overwritten before each lookup, it identifies exactly the view that was
    // missing.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_advanced_setting;
      LinearLayout layoutAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      // Includes are looked up as plain Views because only their nested binding, built on the next
      // line, is kept.
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so it happens before
      // layout_diy_send and all later ids are checked.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_diy_send;
      LinearLayout layoutDiySend = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiySend == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern for the title bar: the plain include view is discarded once its binding has
      // been built.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_diy_send;
      RecyclerView rvDiySend = ViewBindings.findChildViewById(rootView, id);
      if (rvDiySend == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_advanced_settings;
      AppCompatTextView tvAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.tv_diy_send;
      AppCompatTextView tvDiySend = ViewBindings.findChildViewById(rootView, id);
      if (tvDiySend == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException at this point.
      return new LocalActivityBleBatteryAdvanceSettingBinding((LinearLayout) rootView, cbSelectAll,
          layoutAdvancedSetting, binding_layoutBottomBnt, layoutDiySend, binding_layoutTitle,
          rvContent, rvDiySend, swipeRefreshLayout, tvAdvancedSettings, tvDiySend, tvSelectAll,
          tvSelectNum);
    }
    // Example: with the first eleven children present and tv_select_num absent, the last break
    // leaves id at R.id.tv_select_num, so the message ends with a name of the form
    // package:id/tv_select_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
