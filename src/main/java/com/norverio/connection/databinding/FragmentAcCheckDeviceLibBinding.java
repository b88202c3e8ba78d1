/*
 * Holds typed references to the views of the fragment_ac_check_device_lib layout, whose top
 * element must be a LinearLayout. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves sixteen views in a fixed order, wrapping eight included sub-layouts
 * (layout_des0 to layout_des6 and view_top) in their own binding classes. Any missing view stops
 * the lookup and raises a NullPointerException naming that view's ID, so a returned binding never
 * holds null fields.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentAcCheckDeviceLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final ViewSysRunRichDes0As1LibBinding layoutDes0;

  @NonNull
  public final ViewSysRunRichDes1As1LibBinding layoutDes1;

  @NonNull
  public final ViewSysRunRichDes2As1LibBinding layoutDes2;

  @NonNull
  public final ViewSysRunRichDes3As1LibBinding layoutDes3;

  @NonNull
  public final ViewSysRunRichDes4As1LibBinding layoutDes4;

  @NonNull
  public final ViewSysRunRichDes5As1LibBinding layoutDes5;

  @NonNull
  public final ViewSysRunRichDes6As1LibBinding layoutDes6;

  @NonNull
  public final RelativeLayout rlDeviceMode;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckDevice;

  @NonNull
  public final TextView tvDes0;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final ViewTitleBarLibBinding viewTop;

  private FragmentAcCheckDeviceLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntNext,
      @NonNull ViewSysRunRichDes0As1LibBinding layoutDes0,
      @NonNull ViewSysRunRichDes1As1LibBinding layoutDes1,
      @NonNull ViewSysRunRichDes2As1LibBinding layoutDes2,
      @NonNull ViewSysRunRichDes3As1LibBinding layoutDes3,
      @NonNull ViewSysRunRichDes4As1LibBinding layoutDes4,
      @NonNull ViewSysRunRichDes5As1LibBinding layoutDes5,
      @NonNull ViewSysRunRichDes6As1LibBinding layoutDes6, @NonNull RelativeLayout rlDeviceMode,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCheckDevice,
      @NonNull TextView tvDes0, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull ViewTitleBarLibBinding viewTop) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.layoutDes0 = layoutDes0;
    this.layoutDes1 = layoutDes1;
    this.layoutDes2 = layoutDes2;
    this.layoutDes3 = layoutDes3;
    this.layoutDes4 = layoutDes4;
    this.layoutDes5 = layoutDes5;
    this.layoutDes6 = layoutDes6;
    this.rlDeviceMode = rlDeviceMode;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCheckDevice = tvCheckDevice;
    this.tvDes0 = tvDes0;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcCheckDeviceLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent: the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcCheckDeviceLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot is false so the returned view
    // is the layout's root, and attaching is handled separately.
    View root = inflater.inflate(R.layout.fragment_ac_check_device_lib, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcCheckDeviceLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exits on the first lookup that returns null; because id is assigned before
    // each lookup, the code after the block always knows which view was missing.
    missingId: {
      id = R.id.bnt_next;
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.layout_des0;
      // Included layouts are fetched as plain View and then handed to their binding's bind, which
      // performs its own lookups and may throw for views inside the sub-layout.
      View layoutDes0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes0 == null) {
        break missingId;
      }
      // Nested binds run in the middle of this method, so a missing child inside layout_des0 is
      // reported before any of the later IDs here, such as rl_device_mode, are checked.
      ViewSysRunRichDes0As1LibBinding binding_layoutDes0 = ViewSysRunRichDes0As1LibBinding.bind(layoutDes0);

      id = R.id.layout_des1;
      View layoutDes1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes1 == null) {
        break missingId;
      }
      ViewSysRunRichDes1As1LibBinding binding_layoutDes1 = ViewSysRunRichDes1As1LibBinding.bind(layoutDes1);

      id = R.id.layout_des2;
      View layoutDes2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes2 == null) {
        break missingId;
      }
      ViewSysRunRichDes2As1LibBinding binding_layoutDes2 = ViewSysRunRichDes2As1LibBinding.bind(layoutDes2);

      id = R.id.layout_des3;
      View layoutDes3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes3 == null) {
        break missingId;
      }
      ViewSysRunRichDes3As1LibBinding binding_layoutDes3 = ViewSysRunRichDes3As1LibBinding.bind(layoutDes3);

      id = R.id.layout_des4;
      View layoutDes4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes4 == null) {
        break missingId;
      }
      ViewSysRunRichDes4As1LibBinding binding_layoutDes4 = ViewSysRunRichDes4As1LibBinding.bind(layoutDes4);

      id = R.id.layout_des5;
      View layoutDes5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes5 == null) {
        break missingId;
      }
      ViewSysRunRichDes5As1LibBinding binding_layoutDes5 = ViewSysRunRichDes5As1LibBinding.bind(layoutDes5);

      id = R.id.layout_des6;
      View layoutDes6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes6 == null) {
        break missingId;
      }
      ViewSysRunRichDes6As1LibBinding binding_layoutDes6 = ViewSysRunRichDes6As1LibBinding.bind(layoutDes6);

      id = R.id.rl_device_mode;
      // Only reached once all seven included description layouts were found and bound.
      RelativeLayout rlDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceMode == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_device;
      TextView tvCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDevice == null) {
        break missingId;
      }

      id = R.id.tv_des0;
      TextView tvDes0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes0 == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_viewTop = ViewTitleBarLibBinding.bind(viewTop);

      // The root is cast rather than looked up, so the argument order here must match the
      // constructor's parameter order exactly; two TextView or binding parameters swapped would
      // still compile.
      return new FragmentAcCheckDeviceLibBinding((LinearLayout) rootView, bntNext,
          binding_layoutDes0, binding_layoutDes1, binding_layoutDes2, binding_layoutDes3,
          binding_layoutDes4, binding_layoutDes5, binding_layoutDes6, rlDeviceMode,
          swipeRefreshLayout, tvCheckDevice, tvDes0, tvDes1, tvDes2, binding_viewTop);
    }
    // Turns the stored integer ID into its resource name for the message; if view_top were absent,
    // the message would end with the package-qualified name of view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
