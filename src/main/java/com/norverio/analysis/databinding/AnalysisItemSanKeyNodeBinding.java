/*
 * Wraps one node row layout: a colour image, an icon, a name, and two value-and-unit text pairs,
 * with the second pair tied to a ConstraintLayout Group. Both inflate overloads end in bind, which
 * finds the nine ids in a fixed order. bind throws a NullPointerException naming the first absent
 * id, and otherwise returns a binding whose final fields are all non-null. This layout has no
 * included layout, so every field is a plain view.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.analysis.R;

public final class AnalysisItemSanKeyNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to all views it references, so the
   * views it ties together can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupValue2;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUnit2;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValue2;

  /**
   * Called only by bind with nine views it has already checked for null; the constructor just
   * stores them.
   */
  private AnalysisItemSanKeyNodeBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupValue2, @NonNull AppCompatImageView ivColor,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUnit2, @NonNull AppCompatTextView tvValue,
      @NonNull AppCompatTextView tvValue2) {
    this.rootView = rootView;
    this.groupValue2 = groupValue2;
    this.ivColor = ivColor;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisItemSanKeyNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, and its XML layout parameters have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisItemSanKeyNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the row root itself; attaching is done by hand below
    // when requested.
    View root = inflater.inflate(R.layout.analysis_item_san_key_node, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisItemSanKeyNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the absent view. For example, if
      // tv_unit_2 and tv_value_2 are both absent, tv_unit_2 is reported because it is checked
      // first.
      id = R.id.group_value_2;
      Group groupValue2 = ViewBindings.findChildViewById(rootView, id);
      if (groupValue2 == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      AppCompatTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new AnalysisItemSanKeyNodeBinding((LinearLayout) rootView, groupValue2, ivColor, ivIcon,
          layoutBg, tvName, tvUnit, tvUnit2, tvValue, tvValue2);
    }
    // The package:type/entry resource name makes the exception message name the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
