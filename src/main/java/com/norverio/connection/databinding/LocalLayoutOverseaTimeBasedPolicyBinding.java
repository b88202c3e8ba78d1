/*
 * Binds the views of the time-based policy layout to typed, final fields. inflate builds the tree
 * from R.layout.local_layout_oversea_time_based_policy with attachToRoot false, adds it to parent
 * only when asked, and passes the root to bind. bind looks up twelve required children by ID in a
 * fixed order; none is an included sub-layout, so each field holds the found view directly. A
 * missing ID ends the lookup and throws a NullPointerException naming that resource.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutOverseaTimeBasedPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivQues;

  @NonNull
  public final ConstraintLayout layoutAddTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutSocSwitch;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Only located here; this class sets no adapter on the list.
   */
  @NonNull
  public final RecyclerView rvTime;

  /**
   * A framework Switch rather than an AppCompat widget, so the lookup result is cast to
   * android.widget.Switch and a view under sw_on_off that is not a Switch fails that cast.
   */
  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAddTip;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, after every lookup has returned non-null; the fields are copied without
   * further checks.
   */
  private LocalLayoutOverseaTimeBasedPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivQues, @NonNull ConstraintLayout layoutAddTime,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutSocSwitch,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rvTime, @NonNull Switch swOnOff,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddTip,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDown = ivDown;
    this.ivQues = ivQues;
    this.layoutAddTime = layoutAddTime;
    this.layoutContent = layoutContent;
    this.layoutSocSwitch = layoutSocSwitch;
    this.layoutTitle = layoutTitle;
    this.rvTime = rvTime;
    this.swOnOff = swOnOff;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutOverseaTimeBasedPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams even when attachToParent is false; the view is added by hand
   * afterwards so the returned root is the layout's own root, not parent.
   */
  @NonNull
  public static LocalLayoutOverseaTimeBasedPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_oversea_time_based_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutOverseaTimeBasedPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id at the failing ID: if iv_add through rv_time are found but
    // sw_on_off is not, id is R.id.sw_on_off and that name appears in the error.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.layout_add_time;
      ConstraintLayout layoutAddTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddTime == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_soc_switch;
      ConstraintLayout layoutSocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocSwitch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.sw_on_off;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      AppCompatTextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all twelve children were found,
      // so a wrong root type shows up as ClassCastException.
      return new LocalLayoutOverseaTimeBasedPolicyBinding((LinearLayout) rootView, ivAdd, ivDown,
          ivQues, layoutAddTime, layoutContent, layoutSocSwitch, layoutTitle, rvTime, swOnOff,
          tvAdd, tvAddTip, tvTip);
    }
    // Resolves the ID to its resource name for the message; an ID unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
