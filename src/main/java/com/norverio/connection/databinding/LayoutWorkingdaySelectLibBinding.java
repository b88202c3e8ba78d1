/*
 * Gives typed access to the layout_workingday_select_lib view tree: a LinearLayout root, an
 * included layout, an inner LinearLayout and a RecyclerView. inflate creates the tree and hands it
 * to bind. bind finds the include and wraps it in ViewEditTitleLibBinding, then checks the two
 * remaining views. A missing id ends in a NullPointerException that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for layout_workingday_select_lib.
 */
public final class LayoutWorkingdaySelectLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include as its own binding object, not as a raw View, so its children are reached
   * through that object's fields.
   */
  @NonNull
  public final ViewEditTitleLibBinding includeWorkingDay;

  @NonNull
  public final LinearLayout llWorkingDay;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutWorkingdaySelectLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEditTitleLibBinding includeWorkingDay, @NonNull LinearLayout llWorkingDay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeWorkingDay = includeWorkingDay;
    this.llWorkingDay = llWorkingDay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkingdaySelectLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkingdaySelectLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the layout's own root comes back for bind. The parent
    // still supplies layout params, and attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_workingday_select_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkingdaySelectLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_working_day;
      // The include is fetched as a plain View because the nested binding class resolves its inner
      // children.
      View includeWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (includeWorkingDay == null) {
        break missingId;
      }
      // This runs before ll_working_day and recyclerView are looked up. Anything it throws
      // therefore propagates ahead of those checks rather than through the missing-id message
      // below.
      ViewEditTitleLibBinding binding_includeWorkingDay = ViewEditTitleLibBinding.bind(includeWorkingDay);

      id = R.id.ll_working_day;
      LinearLayout llWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutWorkingdaySelectLibBinding((LinearLayout) rootView,
          binding_includeWorkingDay, llWorkingDay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
