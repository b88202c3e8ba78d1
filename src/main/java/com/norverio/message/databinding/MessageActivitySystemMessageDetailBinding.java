/*
 * Binds the system-message detail screen's layout to typed fields. inflate builds the view tree
 * from message_activity_system_message_detail, and bind looks up each required child by id and
 * passes them all to the private constructor. Callers reach the root through getRoot and the
 * children through the public final fields, which are set once. The title bar is an included
 * layout, so it is wrapped in its own CommonTitleBarBinding instead of being stored as a plain
 * view. If the layout lacks any listed id, bind throws instead of returning a partly filled
 * binding.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageActivitySystemMessageDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds the included title bar's binding, not its view; its children are reached through that
   * object's own fields.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final AppCompatTextView tvTopUp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private MessageActivitySystemMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvSolution,
      @NonNull AppCompatTextView tvTopUp) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvSolution = tvSolution;
    this.tvTopUp = tvTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivitySystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself; with true it
    // would return parent, and bind would search the wrong tree. The parent still supplies layout
    // params, and attaching is done by hand below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.message_activity_system_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySystemMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported per call.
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
      // The found view is bound in turn as a title bar; an exception from that bind propagates out
      // of this one.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MessageActivitySystemMessageDetailBinding((LinearLayout) rootView, layoutStatus,
          binding_layoutTitle, llContent, rvContent, smartRefreshLayout, tvContent, tvContentTitle,
          tvSolution, tvTopUp);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full
    // package:type/entry name, so the message shows something like a tv_top_up name instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
