/*
 * Gives typed access to the views of the local_activity_ems_upgrade_lib layout, so callers use
 * fields instead of repeated ID lookups. Control runs from either inflate overload into bind,
 * which finds each required view by ID, wraps the included title bar in its own
 * ViewTitleBarLibBinding, and passes everything to the private constructor. All fields are final
 * and set once, so an instance stays tied to the one view tree it was built from. bind must find
 * every view before any instance exists.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Every public field is non-null: bind throws rather than return a partly filled instance.
 */
public final class LocalActivityEmsUpgradeLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpgradeBg;

  @NonNull
  public final ConstraintLayout la;

  /**
   * Nested binding for the included title bar; its child views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutUpgradeTitle;

  @NonNull
  public final RecyclerView rvUpgradeBtn;

  @NonNull
  public final RecyclerView rvVersionInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final AppCompatTextView tvUpgradeTip;

  /**
   * Private, so bind is the only way in, and bind calls it only after every argument has been
   * found.
   */
  private LocalActivityEmsUpgradeLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpgradeBg, @NonNull ConstraintLayout la,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout layoutUpgradeTitle,
      @NonNull RecyclerView rvUpgradeBtn, @NonNull RecyclerView rvVersionInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvModel,
      @NonNull AppCompatTextView tvUpgradeTip) {
    this.rootView = rootView;
    this.ivUpgradeBg = ivUpgradeBg;
    this.la = la;
    this.layoutTitle = layoutTitle;
    this.layoutUpgradeTitle = layoutUpgradeTitle;
    this.rvUpgradeBtn = rvUpgradeBtn;
    this.rvVersionInfo = rvVersionInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvModel = tvModel;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout, the view to hand to setContentView or to a container.
    return rootView;
  }

  @NonNull
  public static LocalActivityEmsUpgradeLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree that has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityEmsUpgradeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.local_activity_ems_upgrade_lib, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityEmsUpgradeLibBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a lookup fails and breaks out of
    // this block, id still names the absent view. Example: if tv_model is missing, the seven
    // lookups before it succeed, id holds R.id.tv_model, and the exception reports that ID.
    missingId: {
      id = R.id.iv_upgrade_bg;
      ImageView ivUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeBg == null) {
        break missingId;
      }

      id = R.id.la;
      ConstraintLayout la = ViewBindings.findChildViewById(rootView, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound; a view missing inside the title bar
      // throws from ViewTitleBarLibBinding.bind, not from the check below.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_upgrade_title;
      LinearLayout layoutUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.rv_upgrade_btn;
      RecyclerView rvUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.rv_version_info;
      RecyclerView rvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      AppCompatTextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LocalActivityEmsUpgradeLibBinding((LinearLayout) rootView, ivUpgradeBg, la,
          binding_layoutTitle, layoutUpgradeTitle, rvUpgradeBtn, rvVersionInfo, swipeRefreshLayout,
          tvModel, tvUpgradeTip);
    }
    // Reached only through a break, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
