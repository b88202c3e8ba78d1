/*
 * Binds the views of the layout_item_time_base_work_mode layout, an item with start and end time
 * rows, a choice row, an input field and icons, to typed fields. The inflate overloads expand the
 * layout and pass the root to bind. bind looks up fourteen child views by ID in a fixed order and
 * takes llRootView by casting the root. It returns an immutable holder whose getRoot and
 * llRootView are the same object. The first missing ID aborts binding with a NullPointerException
 * naming it, so the layout must keep every ID and view type listed here.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class LayoutItemTimeBaseWorkModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's MyLimitEditText, so the layout must use that class at et_content; a
   * plain EditText there would fail the typed lookup.
   */
  @NonNull
  public final MyLimitEditText etContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivJump;

  /**
   * Shares its object with rootView; bind obtains it by casting the root, not by searching.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlChooseItem;

  /**
   * Each time row is bound twice: rlEndTime is the row container and tvEndTime its text, so the
   * container and the text are both reachable.
   */
  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

  private LayoutItemTimeBaseWorkModeBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etContent, @NonNull ImageView ivDelete, @NonNull ImageView ivJump,
      @NonNull LinearLayout llRootView, @NonNull RelativeLayout rlChooseItem,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime,
      @NonNull TextView tvChoose, @NonNull TextView tvEndTime, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvRange,
      @NonNull TextView tvStartTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.ivJump = ivJump;
    this.llRootView = llRootView;
    this.rlChooseItem = rlChooseItem;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.tvChoose = tvChoose;
    this.tvEndTime = tvEndTime;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvRange = tvRange;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimeBaseWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root carries no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTimeBaseWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only supplies layout parameters, and
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_time_base_work_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTimeBaseWorkModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the field names and stop at the first null, with id left on that
    // view's ID. For example, if tv_range and tv_unit are both absent, only tv_range is reported.
    missingId: {
      id = R.id.et_content;
      MyLimitEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      // This cast sits after three lookups. A missing et_content, iv_delete or iv_jump therefore
      // reports a missing view before a wrong root type can raise ClassCastException here.
      LinearLayout llRootView = (LinearLayout) rootView;

      // The three RelativeLayout rows come next, before the text views they contain are looked up.
      id = R.id.rl_choose_item;
      RelativeLayout rlChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRootView, so both fields hold one view.
      return new LayoutItemTimeBaseWorkModeBinding((LinearLayout) rootView, etContent, ivDelete,
          ivJump, llRootView, rlChooseItem, rlEndTime, rlStartTime, tvChoose, tvEndTime, tvName1,
          tvName2, tvName3, tvRange, tvStartTime, tvUnit);
    }
    // Only reachable by a break. getResourceName turns the stored numeric ID into its readable
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
