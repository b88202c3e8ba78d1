/*
 * Holds typed references to the views of the main_activity_about_us layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. Bind looks up
 * each required child by id and wraps the included title bar in its own binding, and the private
 * constructor only stores what bind found. Callers get the screen from getRoot and reach children
 * through the public final fields, which are never reassigned after construction.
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

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityAboutUsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutCopyRight;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  /**
   * Not a view but the binding of the included title bar, built from the child found under
   * layout_title.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final ConstraintLayout mainConstraintlayout;

  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final AppCompatTextView tvCopyRight;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvRecordNumber;

  @NonNull
  public final AppCompatTextView tvVersion;

  private MainActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout layoutCopyRight,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull ConstraintLayout mainConstraintlayout, @NonNull RecyclerView rvPolicy,
      @NonNull AppCompatTextView tvCopyRight, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvRecordNumber, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutCopyRight = layoutCopyRight;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.mainConstraintlayout = mainConstraintlayout;
    this.rvPolicy = rvPolicy;
    this.tvCopyRight = tvCopyRight;
    this.tvDescription = tvDescription;
    this.tvRecordNumber = tvRecordNumber;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so root layout attributes that need a parent are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root itself, not
    // parent, and parent only supplies layout parameters. When attachToParent is true, parent must
    // be non-null or addView below throws.
    View root = inflater.inflate(R.layout.main_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so after a break, id names the first view that was not
    // found. The labelled block lets every failure share the single throw at the end.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_copy_right;
      ConstraintLayout layoutCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyRight == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because the field holds the included layout's binding, which the
      // next step creates from this view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.mainConstraintlayout;
      ConstraintLayout mainConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintlayout == null) {
        break missingId;
      }

      id = R.id.rv_policy;
      RecyclerView rvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      AppCompatTextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      AppCompatTextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A different root type fails here with
      // ClassCastException rather than the missing-id error.
      return new MainActivityAboutUsBinding((LinearLayout) rootView, ivLogo, layoutCopyRight,
          layoutStatus, binding_layoutTitle, mainConstraintlayout, rvPolicy, tvCopyRight,
          tvDescription, tvRecordNumber, tvVersion);
    }
    // Reached only through a break. Turns the remembered id into its resource name, for example
    // one ending in id/tv_version if that view were absent, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
