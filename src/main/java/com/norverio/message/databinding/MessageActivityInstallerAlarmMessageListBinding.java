/*
 * Binds the installer alarm message list layout. `inflate` builds
 * `message_activity_installer_alarm_message_list`, and `bind` resolves eight required views under
 * its root, among them a `FragmentContainerView` and four text views, failing on the first absent
 * id. Unlike the other screens here, its title bar is bound with `CommonMessageTitleBarBinding`.
 * After `bind`, the fields never change, and `getRoot` returns the `LinearLayout` root for the
 * caller to display.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonMessageTitleBarBinding;
import com.norverio.message.R;

public final class MessageActivityInstallerAlarmMessageListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, filled by `bind` casting the given view to `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceType;

  /**
   * Only the container itself is held here; `bind` does not look inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Its type differs from the title bar field on the other screens, so code moved between them
   * must use `CommonMessageTitleBarBinding`'s members.
   */
  @NonNull
  public final CommonMessageTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvDisable;

  @NonNull
  public final AppCompatTextView tvManuallyClose;

  @NonNull
  public final AppCompatTextView tvPending;

  @NonNull
  public final AppCompatTextView tvSelectType;

  /**
   * Private, so callers get an instance only through `bind` or `inflate`, after every reference
   * has been checked to be non-null.
   */
  private MessageActivityInstallerAlarmMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeviceType,
      @NonNull FragmentContainerView fragmentContainerViewTag,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonMessageTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvDisable, @NonNull AppCompatTextView tvManuallyClose,
      @NonNull AppCompatTextView tvPending, @NonNull AppCompatTextView tvSelectType) {
    this.rootView = rootView;
    this.clDeviceType = clDeviceType;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.tvDisable = tvDisable;
    this.tvManuallyClose = tvManuallyClose;
    this.tvPending = tvPending;
    this.tvSelectType = tvSelectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityInstallerAlarmMessageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as `inflate(inflater, null, false)`: no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityInstallerAlarmMessageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed only so the root's layout parameters come from it. Attaching stays off
    // here because inflate would otherwise return `parent`, not the root that `bind` needs.
    View root = inflater.inflate(R.layout.message_activity_installer_alarm_message_list, parent, false);
    if (attachToParent) {
      // A true `attachToParent` with a null `parent` throws `NullPointerException` here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityInstallerAlarmMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order listed, and setting `id` before each lookup lets the throw below
    // name whichever view was missing.
    missingId: {
      id = R.id.cl_device_type;
      ConstraintLayout clDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceType == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_tag;
      // Null here means no view with this id exists under `rootView`, and the break skips all
      // later lookups.
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included title bar's root. Any failure inside
      // `CommonMessageTitleBarBinding.bind` surfaces from that call, not from the throw below.
      CommonMessageTitleBarBinding binding_layoutTitle = CommonMessageTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_disable;
      AppCompatTextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_manually_close;
      AppCompatTextView tvManuallyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyClose == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      AppCompatTextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      AppCompatTextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new MessageActivityInstallerAlarmMessageListBinding((LinearLayout) rootView,
          clDeviceType, fragmentContainerViewTag, layoutStatus, binding_layoutTitle, tvDisable,
          tvManuallyClose, tvPending, tvSelectType);
    }
    // Example: if `cl_device_type` is absent, the first check breaks out, none of the other seven
    // are tried, and the message names `cl_device_type`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
