/*
 * Gives typed access to the views of local_activity_select_wifi_list_lib: an ImageView, a nested
 * title layout, a RecyclerView, a SmartRefreshLayout and a status TextView under a LinearLayout
 * root. inflate produces the tree and hands it to bind. bind looks up all five children in order
 * and wraps the title view with ViewTitleBarLibBinding. The first missing id stops the lookups and
 * becomes a NullPointerException naming that id, so a returned binding always has every field
 * filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for local_activity_select_wifi_list_lib.
 */
public final class LocalActivitySelectWifiListLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWifiSacn;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout sfRefreshLayout;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Private, so an instance can only come from bind after all five lookups have succeeded.
   */
  private LocalActivitySelectWifiListLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWifiSacn, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout sfRefreshLayout,
      @NonNull TextView tvWifiStatus) {
    this.rootView = rootView;
    this.imgWifiSacn = imgWifiSacn;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.sfRefreshLayout = sfRefreshLayout;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivitySelectWifiListLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivitySelectWifiListLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only contributes
    // layout params unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.local_activity_select_wifi_list_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivitySelectWifiListLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps decides which id is reported: with both recyclerView and
    // tv_wifi_status absent, recyclerView is named because it is looked up first.
    missingId: {
      id = R.id.img_wifi_sacn;
      ImageView imgWifiSacn = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiSacn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because the field exposes the nested binding built from it on the
      // next line, not the view itself.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sf_refreshLayout;
      // SmartRefreshLayout comes from the scwang refresh library; the lookup matches by id only,
      // and the assignment's cast throws ClassCastException if the view with this id is of another
      // class.
      SmartRefreshLayout sfRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type,
      // tying bind to this layout's root.
      return new LocalActivitySelectWifiListLibBinding((LinearLayout) rootView, imgWifiSacn,
          binding_layoutTitle, recyclerView, sfRefreshLayout, tvWifiStatus);
    }
    // id still holds the id whose lookup broke out of the block; getResourceName gives its full
    // name, ending in id/ and the entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
