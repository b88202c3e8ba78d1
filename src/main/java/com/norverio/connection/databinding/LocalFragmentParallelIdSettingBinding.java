/*
 * Binds the local_fragment_parallel_id_setting layout: an add icon, a scan icon, a text field, an
 * id list, a refresh container, and bottom-button and title-bar includes. inflate creates the tree
 * and passes its root to bind. bind resolves seven ids in a fixed order, wraps the two includes in
 * their own bindings, and only then builds the instance. A missing view stops the lookup at once
 * with a NullPointerException naming the first absent id, so later views are never checked.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_parallel_id_setting.
 */
public final class LocalFragmentParallelIdSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.add_iv as a plain ImageView, unlike scanIv, which must be an
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvId;

  @NonNull
  public final AppCompatImageView scanIv;

  /**
   * The EditText under R.id.sn_et; like every other field, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final EditText snEt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, whose lookups ensure that every argument is non-null.
   */
  private LocalFragmentParallelIdSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvId,
      @NonNull AppCompatImageView scanIv, @NonNull EditText snEt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.rvId = rvId;
    this.scanIv = scanIv;
    this.snEt = snEt;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentParallelIdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentParallelIdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument prevents the inflater from attaching the root. Attachment happens in the
    // addView step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_fragment_parallel_id_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentParallelIdSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // add_iv is checked first, so a layout lacking it reports add_iv even if other ids are missing
    // too. If only sn_et is absent, five lookups succeed before the break leaves id at R.id.sn_et.
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_id;
      RecyclerView rvId = ViewBindings.findChildViewById(rootView, id);
      if (rvId == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      AppCompatImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.sn_et;
      EditText snEt = ViewBindings.findChildViewById(rootView, id);
      if (snEt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new LocalFragmentParallelIdSettingBinding((LinearLayout) rootView, addIv,
          binding_layoutBottomBnt, binding_layoutTitle, rvId, scanIv, snEt, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
