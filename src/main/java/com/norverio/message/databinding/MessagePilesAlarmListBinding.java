/*
 * Binds the alarm list layout: a title bar, a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. inflate always inflates unattached, adds the root to the parent itself when
 * asked, and then passes it to bind. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first one absent.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for message_piles_alarm_list.
 */
public final class MessagePilesAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title bar is an included layout, so it is exposed as its own binding rather than as a
   * single view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MessagePilesAlarmListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvMessage = rvMessage;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePilesAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePilesAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added by hand two lines
    // below.
    View root = inflater.inflate(R.layout.message_piles_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePilesAlarmListBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's id, which the code after the
    // block turns into a resource name for the message.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included root is handed to CommonTitleBarBinding.bind before rv_message is looked up,
      // so any failure inside the title bar comes first.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new MessagePilesAlarmListBinding((LinearLayout) rootView, binding_layoutTitle, rvMessage, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
