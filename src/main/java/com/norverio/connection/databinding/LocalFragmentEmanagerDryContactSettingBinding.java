/*
 * Binds the local_fragment_emanager_dry_contact_setting layout: a LinearLayout root with a button,
 * a container, the included title bar, two RecyclerViews, a SwipeRefreshLayout and two text views.
 * inflate produces the view tree and hands its root to bind. bind checks the eight children one by
 * one in the order of its lookups and keeps the included title as a ViewTitleBarLibBinding. It
 * either returns a fully populated binding or throws for the first id not found, so a returned
 * instance never has a null field.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_emanager_dry_contact_setting.
 */
public final class LocalFragmentEmanagerDryContactSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button found under id bnt_next; a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button bntNext;

  /**
   * A plain LinearLayout under layout_fun, not an included layout, so it has no binding of its
   * own.
   */
  @NonNull
  public final LinearLayout layoutFun;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Found under rv_schedule, in a lookup separate from rvContent under rv_content.
   */
  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAddTask;

  @NonNull
  public final AppCompatTextView tvEdit;

  private LocalFragmentEmanagerDryContactSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull LinearLayout layoutFun,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvSchedule, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvAddTask, @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.layoutFun = layoutFun;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvSchedule = rvSchedule;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddTask = tvAddTask;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params from parent and
    // still return the layout's root, not parent.
    View root = inflater.inflate(R.layout.local_fragment_emanager_dry_contact_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmanagerDryContactSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here with id still holding the missing view's id.
    missingId: {
      id = R.id.bnt_next;
      // The generic lookup casts to Button at this assignment.
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.layout_fun;
      LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is stored only as its binding; an exception from ViewTitleBarLibBinding.bind is
      // not turned into the missing-id message.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_task;
      AppCompatTextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this line runs only after all eight
      // lookups succeed.
      return new LocalFragmentEmanagerDryContactSettingBinding((LinearLayout) rootView, bntNext,
          layoutFun, binding_layoutTitle, rvContent, rvSchedule, swipeRefreshLayout, tvAddTask,
          tvEdit);
    }
    // Example: if tv_add_task is missing, the six views before it were found but are dropped,
    // tv_edit is never checked, and the message names tv_add_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
