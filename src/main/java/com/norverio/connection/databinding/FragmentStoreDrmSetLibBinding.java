/*
 * Binds the fragment_store_drm_set_lib layout, whose root is itself a SwipeRefreshLayout around a
 * save button, a title bar, two LinearLayouts and two TextViews. bind checks each child id in
 * order and throws, naming the first one absent. The refresh layout is taken from the root rather
 * than looked up, so getRoot and swipeRefreshLayout return the same object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentStoreDrmSetLibBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llDrmCertification;

  @NonNull
  public final LinearLayout llDrmRoot;

  /**
   * Refers to the same instance as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDrmCertification;

  @NonNull
  public final TextView tvDrmStatus;

  private FragmentStoreDrmSetLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bntSave, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llDrmCertification, @NonNull LinearLayout llDrmRoot,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDrmCertification,
      @NonNull TextView tvDrmStatus) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.layoutTitle = layoutTitle;
    this.llDrmCertification = llDrmCertification;
    this.llDrmRoot = llDrmRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDrmCertification = tvDrmCertification;
    this.tvDrmStatus = tvDrmStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDrmSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDrmSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens solely through addView, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_drm_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDrmSetLibBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the view it was searching for.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped immediately, so anything the nested bind throws propagates
      // before the remaining ids are checked.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_drm_certification;
      LinearLayout llDrmCertification = ViewBindings.findChildViewById(rootView, id);
      if (llDrmCertification == null) {
        break missingId;
      }

      id = R.id.ll_drm_root;
      LinearLayout llDrmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDrmRoot == null) {
        break missingId;
      }

      // Taken by casting the root because findChildViewById searches only the root's descendants,
      // never the root itself. No id is stored at this step, so it is never the one named in the
      // failure message, and a root of another type throws ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_drm_certification;
      TextView tvDrmCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvDrmCertification == null) {
        break missingId;
      }

      id = R.id.tv_drm_status;
      TextView tvDrmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDrmStatus == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and swipeRefreshLayout parameters.
      return new FragmentStoreDrmSetLibBinding((SwipeRefreshLayout) rootView, bntSave,
          binding_layoutTitle, llDrmCertification, llDrmRoot, swipeRefreshLayout,
          tvDrmCertification, tvDrmStatus);
    }
    // The reported name comes from the last id stored before the break. For example, if
    // ll_drm_root is absent, the message names ll_drm_root, and the DRM TextViews are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
