/*
 * Holds typed references to the views of the fragment_ac_drm_set_lib layout, whose top element
 * must be a LinearLayout. The inflate overloads build the tree from that layout and pass its root
 * to bind. bind resolves each required child by ID, wraps the included title layout in its own
 * binding, and reuses the root itself as the llDrmRoot field. It returns a binding with every
 * field set or throws a NullPointerException naming the first missing ID.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentAcDrmSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final ImageView ivDrm;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llDrmCertification;

  @NonNull
  public final LinearLayout llDrmList;

  @NonNull
  public final LinearLayout llDrmRoot;

  @NonNull
  public final RelativeLayout rlDrmList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDrmCertification;

  @NonNull
  public final TextView tvDrmStatus;

  private FragmentAcDrmSetLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull ImageView ivDrm, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llDrmCertification, @NonNull LinearLayout llDrmList,
      @NonNull LinearLayout llDrmRoot, @NonNull RelativeLayout rlDrmList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDrmCertification,
      @NonNull TextView tvDrmStatus) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.ivDrm = ivDrm;
    this.layoutTitle = layoutTitle;
    this.llDrmCertification = llDrmCertification;
    this.llDrmList = llDrmList;
    this.llDrmRoot = llDrmRoot;
    this.rlDrmList = rlDrmList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDrmCertification = tvDrmCertification;
    this.tvDrmStatus = tvDrmStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcDrmSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcDrmSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here because attachToRoot is false; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_ac_drm_set_lib, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcDrmSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID of the view that was not
    // found, and only the first one in this order is reported.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.iv_drm;
      ImageView ivDrm = ViewBindings.findChildViewById(rootView, id);
      if (ivDrm == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title sub-layout is bound before the remaining lookups; a view missing inside it is
      // reported by that binding's bind, not by this method's exception.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_drm_certification;
      LinearLayout llDrmCertification = ViewBindings.findChildViewById(rootView, id);
      if (llDrmCertification == null) {
        break missingId;
      }

      id = R.id.ll_drm_list;
      LinearLayout llDrmList = ViewBindings.findChildViewById(rootView, id);
      if (llDrmList == null) {
        break missingId;
      }

      // The root is taken directly as llDrmRoot without any lookup, so this step can never trigger
      // the missing-view path; a root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout llDrmRoot = (LinearLayout) rootView;

      id = R.id.rl_drm_list;
      RelativeLayout rlDrmList = ViewBindings.findChildViewById(rootView, id);
      if (rlDrmList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      // llDrmRoot is passed twice, once as the binding root and once as its own field, so both
      // refer to the same LinearLayout.
      return new FragmentAcDrmSetLibBinding(llDrmRoot, bntSave, ivDrm, binding_layoutTitle,
          llDrmCertification, llDrmList, llDrmRoot, rlDrmList, swipeRefreshLayout,
          tvDrmCertification, tvDrmStatus);
    }
    // Resolves the integer ID to its resource name so the message names the missing view, e.g.
    // tv_drm_status by its package-qualified ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
