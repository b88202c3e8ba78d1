/*
 * Wraps the plant_activity_relate_installer layout: a title bar plus four AppCompatTextViews for
 * the relate action, the installer code, the company name and the email. inflate builds the tree
 * and hands its root to bind. bind resolves the five views in order and either returns a fully
 * populated binding or throws a NullPointerException for the first id it cannot find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_relate_installer.
 */
public final class PlantActivityRelateInstallerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding from CommonTitleBarBinding.bind on the layout_title view, rather than that
   * view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * Found at id tv_relate. Like the three fields after it, it is an AppCompatTextView, so the
   * constructor takes four arguments of one type in a row.
   */
  @NonNull
  public final AppCompatTextView tvRelate;

  @NonNull
  public final AppCompatTextView tvInstallerCode;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * The four AppCompatTextView parameters share a type. bind must pass them in this exact order,
   * since a swap compiles but ties fields to the wrong views.
   */
  private PlantActivityRelateInstallerBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvRelate, @NonNull AppCompatTextView tvInstallerCode, @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvEmail) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvRelate = tvRelate;
    this.tvInstallerCode = tvInstallerCode;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityRelateInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityRelateInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_relate_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityRelateInstallerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. The first null lookup breaks out with that id, so
    // a layout missing both tv_company_name and tv_email reports only tv_company_name.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_relate;
      // The lookup result is cast on assignment, so a view of another class at tv_relate throws
      // ClassCastException instead of breaking out.
      AppCompatTextView tvRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelate == null) {
        break missingId;
      }

      id = R.id.tv_installer_code;
      AppCompatTextView tvInstallerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallerCode == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views, which keeps every @NonNull field
      // valid.
      return new PlantActivityRelateInstallerBinding((LinearLayout) rootView, binding_layoutTitle, tvRelate, tvInstallerCode, tvCompanyName, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
