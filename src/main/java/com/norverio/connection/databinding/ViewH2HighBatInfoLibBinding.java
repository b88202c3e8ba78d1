/*
 * Gives typed access to the local_layout_bat_info layout, whose LinearLayout root holds a
 * RecyclerView and three name/value text pairs. Both inflate overloads load the layout and pass
 * its root to bind. bind looks up the seven required children by id, in a fixed order, and passes
 * them to the private constructor, which stores them in final fields. Callers then reach rvBatInfo
 * or tvValue2 directly, with no further lookups.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_bat_info.
 */
public final class ViewH2HighBatInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBatInfo;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  /**
   * The value views are typed AppCompatTextView while the name views are plain TextView. If the
   * view found at tv_value_1 is not an AppCompatTextView, bind fails with ClassCastException when
   * the result is assigned.
   */
  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  private ViewH2HighBatInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBatInfo, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3) {
    this.rootView = rootView;
    this.rvBatInfo = rvBatInfo;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewH2HighBatInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewH2HighBatInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated LinearLayout itself,
    // which bind needs, rather than the parent. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.local_layout_bat_info, parent, false);
    // Attaching is done by hand after inflation. A null parent combined with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewH2HighBatInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found. For example, a layout lacking tv_name2 stops at that step, and the later
    // lookups never run.
    missingId: {
      id = R.id.rv_bat_info;
      RecyclerView rvBatInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatInfo == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewH2HighBatInfoLibBinding((LinearLayout) rootView, rvBatInfo, tvName1, tvName2,
          tvName3, tvValue1, tvValue2, tvValue3);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_name2 produces a
    // message ending in ":id/tv_name2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
