/*
 * Binds the connect device screen, which carries two parallel sections, each with a container, a
 * title text and a RecyclerView, plus an add-all ShadowLayout, an outer device container, a title
 * bar, an empty view and a SwipeRefreshLayout. The inflate overloads produce the view tree and
 * hand it to bind. bind checks the eleven required children one by one under the LinearLayout
 * root. The binding is either built with every field set or a NullPointerException names the first
 * missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.shadow.ShadowLayout;

/**
 * View binding for local_fragment_ems_connect_device.
 */
public final class LocalFragmentEmsConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShadowLayout from the app's widget package, held by its concrete type so callers can use its
   * own API without a cast.
   */
  @NonNull
  public final ShadowLayout layoutAddAll;

  @NonNull
  public final LinearLayout layoutAddDevice;

  @NonNull
  public final LinearLayout layoutDevice;

  /**
   * Bound through the same title bar binding class as layoutTitle, so this view's included layout
   * must hold the views that class requires.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutNewDevice;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * The two RecyclerViews are separate fields. Each needs its own adapter from the caller, as this
   * binding sets none.
   */
  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final RecyclerView rvNewDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAddDeviceTitle;

  @NonNull
  public final AppCompatTextView tvNewDeviceTitle;

  private LocalFragmentEmsConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout layoutAddAll, @NonNull LinearLayout layoutAddDevice,
      @NonNull LinearLayout layoutDevice, @NonNull ViewTitleBarLibBinding layoutEmpty,
      @NonNull LinearLayout layoutNewDevice, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView rvAddDevice, @NonNull RecyclerView rvNewDevice,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvAddDeviceTitle,
      @NonNull AppCompatTextView tvNewDeviceTitle) {
    this.rootView = rootView;
    this.layoutAddAll = layoutAddAll;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutDevice = layoutDevice;
    this.layoutEmpty = layoutEmpty;
    this.layoutNewDevice = layoutNewDevice;
    this.layoutTitle = layoutTitle;
    this.rvAddDevice = rvAddDevice;
    this.rvNewDevice = rvNewDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddDeviceTitle = tvAddDeviceTitle;
    this.tvNewDeviceTitle = tvNewDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.local_fragment_ems_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsConnectDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the ids are listed, and each one overwrites id first. If
    // tv_new_device_title alone is missing, all ten earlier lookups and both nested bindings
    // complete before the break, and the error names tv_new_device_title.
    missingId: {
      id = R.id.layout_add_all;
      // Each typed assignment relies on the generic return of findChildViewById. A view of another
      // class under this id raises ClassCastException instead of the missing-view error.
      ShadowLayout layoutAddAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAll == null) {
        break missingId;
      }

      id = R.id.layout_add_device;
      LinearLayout layoutAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // layout_empty and layout_title are both wrapped by ViewTitleBarLibBinding.bind, each over
      // its own included view.
      ViewTitleBarLibBinding binding_layoutEmpty = ViewTitleBarLibBinding.bind(layoutEmpty);

      id = R.id.layout_new_device;
      LinearLayout layoutNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewDevice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_add_device;
      RecyclerView rvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvAddDevice == null) {
        break missingId;
      }

      id = R.id.rv_new_device;
      RecyclerView rvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvNewDevice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device_title;
      AppCompatTextView tvAddDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_device_title;
      AppCompatTextView tvNewDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDeviceTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Fields of the
      // same type, such as the two RecyclerViews or the two text views, would compile even if
      // swapped.
      return new LocalFragmentEmsConnectDeviceBinding((LinearLayout) rootView, layoutAddAll,
          layoutAddDevice, layoutDevice, binding_layoutEmpty, layoutNewDevice, binding_layoutTitle,
          rvAddDevice, rvNewDevice, swipeRefreshLayout, tvAddDeviceTitle, tvNewDeviceTitle);
    }
    // Only the break path reaches here; id then holds the resource id of the first child that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
