/*
 * Binds a ConstraintLayout list item with a title row, a content RecyclerView and four text views,
 * exposing each as a final field. The inflate overloads build the tree and delegate to bind, which
 * casts the root first and then looks up the six children in order. The first ID it cannot find
 * ends the search with a NullPointerException.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * PlantLayoutItemLoadInfoListBinding binds this for both of its load info includes. The include
 * root passed to bind must be a ConstraintLayout.
 */
public final class PlantLayoutItemRstInfoList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutBg is not looked up by ID, so the layout needs no child with a background ID for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * rvContent is only located here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvL1;

  @NonNull
  public final AppCompatTextView tvL2;

  @NonNull
  public final AppCompatTextView tvL3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantLayoutItemRstInfoList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvL1,
      @NonNull AppCompatTextView tvL2, @NonNull AppCompatTextView tvL3,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against a container.
   */
  @NonNull
  public static PlantLayoutItemRstInfoList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemRstInfoList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.plant_layout_item_rst_info_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemRstInfoList2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the missing view, and the views after
    // it are never searched.
    missingId: {
      // The background is the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      // Lookups search only beneath this root, so the same IDs in a sibling include cannot be
      // picked up here.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_L1;
      AppCompatTextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_L2;
      AppCompatTextView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_L3;
      AppCompatTextView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      // tvTitle is checked last, so an item that lacks both tv_L1 and tv_title reports tv_L1.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layoutBg are the same object.
      return new PlantLayoutItemRstInfoList2Binding((ConstraintLayout) rootView, layoutBg, llTitle,
          rvContent, tvL1, tvL2, tvL3, tvTitle);
    }
    // The message reads e.g. "Missing required view with ID: <package>:id/tv_L3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
