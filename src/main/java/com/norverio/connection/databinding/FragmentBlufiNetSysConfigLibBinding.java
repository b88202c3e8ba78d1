/*
 * Gives typed access to the views of the network and system configuration fragment layout. These
 * include the fields for primary and backup IP addresses and ports, the upload-interval row, their
 * tip texts, a refresh container and the title bar. inflate creates
 * R.layout.fragment_blufi_net_sys_config_lib and passes the root to bind. bind resolves each
 * required ID in turn and stops with an exception naming the first one it cannot find. Each field
 * is final and assigned once in the private constructor. The root is kept only as rootView; there
 * is no second field aliasing it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBlufiNetSysConfigLibBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives, cast and stored; getRoot returns it so the fragment can
   * hand it to its container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBackupIpAddress;

  @NonNull
  public final EditText etBackupPort;

  @NonNull
  public final EditText etIpAddress;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final LinearLayout layoutBackupInfo;

  /**
   * Holds the binding produced by ViewTitleBarLibBinding.bind for the included title view, not the
   * view found by ID.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llIpSet;

  @NonNull
  public final LinearLayout llUploadInterval;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBackupIpAddress;

  @NonNull
  public final TextView tvBackupPort;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvIpTip;

  @NonNull
  public final TextView tvPortTip;

  @NonNull
  public final TextView tvUploadIntervalTip;

  /**
   * Only bind calls this, after confirming every view exists; nothing is checked again here.
   */
  private FragmentBlufiNetSysConfigLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBackupIpAddress, @NonNull EditText etBackupPort,
      @NonNull EditText etIpAddress, @NonNull EditText etPort,
      @NonNull LinearLayout layoutBackupInfo, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llIpSet, @NonNull LinearLayout llUploadInterval,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBackupIpAddress,
      @NonNull TextView tvBackupPort, @NonNull TextView tvInterval, @NonNull TextView tvIpTip,
      @NonNull TextView tvPortTip, @NonNull TextView tvUploadIntervalTip) {
    this.rootView = rootView;
    this.etBackupIpAddress = etBackupIpAddress;
    this.etBackupPort = etBackupPort;
    this.etIpAddress = etIpAddress;
    this.etPort = etPort;
    this.layoutBackupInfo = layoutBackupInfo;
    this.layoutTitle = layoutTitle;
    this.llIpSet = llIpSet;
    this.llUploadInterval = llUploadInterval;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBackupIpAddress = tvBackupIpAddress;
    this.tvBackupPort = tvBackupPort;
    this.tvInterval = tvInterval;
    this.tvIpTip = tvIpTip;
    this.tvPortTip = tvPortTip;
    this.tvUploadIntervalTip = tvUploadIntervalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach; the caller must place getRoot into a
   * container.
   */
  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the attaching step out of LayoutInflater and performs it here with addView, so binding
   * always runs on the same detached or attached root returned by inflate.
   */
  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent, which bind
    // needs so it can cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_blufi_net_sys_config_lib, parent, false);
    // Passing true with a null parent cannot work, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen required views under rootView in declaration order, then casts rootView to
   * LinearLayout when constructing.
   */
  @NonNull
  public static FragmentBlufiNetSysConfigLibBinding bind(@NonNull View rootView) {
    // Shared across all the checks so the error path knows which ID failed; it is always assigned
    // before each lookup.
    int id;
    // Breaking out of this block is the only way to reach the throw below; finishing every check
    // returns instead.
    missingId: {
      id = R.id.et_backup_ip_address;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has this ID,
      // which triggers the break.
      EditText etBackupIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etBackupIpAddress == null) {
        break missingId;
      }

      id = R.id.et_backup_port;
      EditText etBackupPort = ViewBindings.findChildViewById(rootView, id);
      if (etBackupPort == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      EditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.layout_backup_info;
      LinearLayout layoutBackupInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupInfo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because it is the root of an included layout that has its own binding
      // class.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped before ll_ip_set is looked up, so the remaining lookups run only after this
      // wrapper has been created.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_ip_set;
      LinearLayout llIpSet = ViewBindings.findChildViewById(rootView, id);
      if (llIpSet == null) {
        break missingId;
      }

      id = R.id.ll_upload_interval;
      LinearLayout llUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (llUploadInterval == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_backup_ip_address;
      TextView tvBackupIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_backup_port;
      TextView tvBackupPort = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupPort == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_ip_tip;
      TextView tvIpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTip == null) {
        break missingId;
      }

      id = R.id.tv_port_tip;
      TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPortTip == null) {
        break missingId;
      }

      id = R.id.tv_upload_interval_tip;
      TextView tvUploadIntervalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadIntervalTip == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only when every ID was found.
      return new FragmentBlufiNetSysConfigLibBinding((LinearLayout) rootView, etBackupIpAddress,
          etBackupPort, etIpAddress, etPort, layoutBackupInfo, binding_layoutTitle, llIpSet,
          llUploadInterval, swipeRefreshLayout, tvBackupIpAddress, tvBackupPort, tvInterval,
          tvIpTip, tvPortTip, tvUploadIntervalTip);
    }
    // Example: if both et_port and layout_backup_info are missing, et_port is checked fourth and
    // breaks first. The message therefore names only et_port, and layout_backup_info is reported
    // on a later run once et_port is restored.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view through a NullPointerException whose text ends with the resource
    // name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
