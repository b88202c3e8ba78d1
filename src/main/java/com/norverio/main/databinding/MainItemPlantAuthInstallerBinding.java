/*
 * Gives typed access to the views of the main_item_plant_auth_installer layout: a top area, an
 * icon, a switch image, a developer-count row with its text, a name and a RecyclerView. inflate
 * builds the tree and sends its root to bind. bind looks up seven children in a fixed order, takes
 * the root itself as layoutBg, and passes everything to the private constructor. Once built, the
 * object only exposes these final references; the list view still needs its own adapter and layout
 * manager from the caller.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemPlantAuthInstallerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * Same object as rootView, because bind takes the cast root for it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llDeveloperNum;

  /**
   * Only the view reference is bound here; nothing in this class gives it an adapter or layout
   * manager, so it shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDeveloperNum;

  @NonNull
  public final AppCompatTextView tvName;

  private MainItemPlantAuthInstallerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSwitch, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llDeveloperNum, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvDeveloperNum, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivIcon = ivIcon;
    this.ivSwitch = ivSwitch;
    this.layoutBg = layoutBg;
    this.llDeveloperNum = llDeveloperNum;
    this.rvContent = rvContent;
    this.tvDeveloperNum = tvDeveloperNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPlantAuthInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPlantAuthInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's LayoutParams type be used for
    // the root while keeping the returned view the item root, which bind needs.
    View root = inflater.inflate(R.layout.main_item_plant_auth_installer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPlantAuthInstallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Cast instead of found by id; the searches below look only among descendants of the root. A
      // root of any other type throws ClassCastException before the later lookups run.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_developer_num;
      LinearLayout llDeveloperNum = ViewBindings.findChildViewById(rootView, id);
      if (llDeveloperNum == null) {
        break missingId;
      }

      // The lookup order sets which name is reported. If ll_developer_num and rv_content are both
      // missing, the block stops at ll_developer_num, and rv_content is never checked.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_developer_num;
      AppCompatTextView tvDeveloperNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MainItemPlantAuthInstallerBinding((ConstraintLayout) rootView, clTop, ivIcon,
          ivSwitch, layoutBg, llDeveloperNum, rvContent, tvDeveloperNum, tvName);
    }
    // getResourceName maps the stored id back to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
