/*
 * Maps the main_item_push_switch layout's switch image, tip image, content text and title text to
 * typed fields. inflate builds the tree and passes its root to bind. bind requires all four
 * children in a fixed order before calling the private constructor, so a returned instance never
 * holds a null view. The root view is kept privately and reached through getRoot.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemPushSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An image view, not a toggle widget, so it has no checked state of its own; any on/off look
   * comes from whatever image the caller sets.
   */
  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MainItemPushSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivTip,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.ivTip = ivTip;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this item's root; with a parent
    // given, it also gets the parent's layout parameters.
    View root = inflater.inflate(R.layout.main_item_push_switch, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPushSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Check order is iv_switch, iv_tip, tv_content, tv_title. For example, if iv_tip and tv_title
    // are both absent, only iv_tip is reported.
    missingId: {
      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces as ClassCastException
      // only when every child exists.
      return new MainItemPushSwitchBinding((ConstraintLayout) rootView, ivSwitch, ivTip, tvContent,
          tvTitle);
    }
    // Uses the resource name of the first missing id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
