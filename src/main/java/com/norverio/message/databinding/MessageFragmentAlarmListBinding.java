/*
 * Binds the message_fragment_alarm_list layout to a content list, a refresh layout around it and a
 * tvClose text view. inflate produces the views and bind checks rv_content, smart_refresh_layout
 * and tv_close in that order. The first one missing ends binding with a NullPointerException that
 * carries its resource name.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for message_fragment_alarm_list.
 */
public final class MessageFragmentAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The pull-to-refresh container for the content list.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvClose;

  private MessageFragmentAlarmListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is the value returned; when attachToParent is
    // true it is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.message_fragment_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentAlarmListBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching, so breaking out reports the exact missing view.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new MessageFragmentAlarmListBinding((LinearLayout) rootView, rvContent, smartRefreshLayout, tvClose);
    }
    // Example: a layout without smart_refresh_layout passes the rv_content check and then fails
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
