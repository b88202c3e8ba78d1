/*
 * Gives typed access to the views of the storage_activity_add_smart_scene layout: an edit text,
 * five ConstraintLayout sections, three RecyclerViews, several image and text views, two
 * LinearLayouts and an included title bar. inflate creates the tree and passes it to bind. bind
 * resolves 25 child views in a fixed order and throws naming the first ID not found, so a
 * constructed instance never holds a null field. The class keeps no other state, and callers read
 * its public fields directly.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

public final class StorageActivityAddSmartSceneBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed only through getRoot. It is typed as LinearLayout to
   * match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd1;

  @NonNull
  public final ConstraintLayout clAdd2;

  @NonNull
  public final ConstraintLayout clAdd3;

  @NonNull
  public final ConstraintLayout clStatusView;

  @NonNull
  public final ConstraintLayout clWeek;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * ivAdd, ivAdd2 and ivAdd3 are typed as plain ImageView, while the other images are
   * AppCompatImageView. Each field type must be the class, or a supertype of the class, of the
   * view the layout creates for that ID, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivPushSwitch;

  @NonNull
  public final AppCompatImageView ivQuery1;

  @NonNull
  public final AppCompatImageView ivQuery3;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * layoutTitle is a nested binding, not a View, because that ID points at an included layout with
   * its own binding class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * rvContent1, rvContent2 and rvContent3 are separate RecyclerViews. The binding sets no adapter
   * or layout manager on them, so each needs both from the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvContent1;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final RecyclerView rvContent3;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvTitle1;

  /**
   * The constructor only stores references. bind is its sole caller and has already checked every
   * argument for null.
   */
  private StorageActivityAddSmartSceneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd1, @NonNull ConstraintLayout clAdd2,
      @NonNull ConstraintLayout clAdd3, @NonNull ConstraintLayout clStatusView,
      @NonNull ConstraintLayout clWeek, @NonNull AppCompatEditText etName, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAdd2, @NonNull ImageView ivAdd3, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivPushSwitch,
      @NonNull AppCompatImageView ivQuery1, @NonNull AppCompatImageView ivQuery3,
      @NonNull AppCompatImageView ivRight, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull RecyclerView rvContent1, @NonNull RecyclerView rvContent2,
      @NonNull RecyclerView rvContent3, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvStatusName,
      @NonNull AppCompatTextView tvTitle1) {
    this.rootView = rootView;
    this.clAdd1 = clAdd1;
    this.clAdd2 = clAdd2;
    this.clAdd3 = clAdd3;
    this.clStatusView = clStatusView;
    this.clWeek = clWeek;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivClear = ivClear;
    this.ivDown = ivDown;
    this.ivPushSwitch = ivPushSwitch;
    this.ivQuery1 = ivQuery1;
    this.ivQuery3 = ivQuery3;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.rvContent1 = rvContent1;
    this.rvContent2 = rvContent2;
    this.rvContent3 = rvContent3;
    this.tvDay = tvDay;
    this.tvSave = tvSave;
    this.tvStatusName = tvStatusName;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * Returns the exact object bind received, cast to LinearLayout; no new view is created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static StorageActivityAddSmartSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent contributes layout params only, then adds the
   * root by hand when asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static StorageActivityAddSmartSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_activity_add_smart_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityAddSmartSceneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code. id is set
    // before every search, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, the error reports whichever
      // comes first here, so cl_add1 is reported before cl_add2, and so on.
      id = R.id.cl_add1;
      ConstraintLayout clAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (clAdd1 == null) {
        break missingId;
      }

      id = R.id.cl_add2;
      ConstraintLayout clAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (clAdd2 == null) {
        break missingId;
      }

      id = R.id.cl_add3;
      ConstraintLayout clAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (clAdd3 == null) {
        break missingId;
      }

      id = R.id.cl_status_view;
      ConstraintLayout clStatusView = ViewBindings.findChildViewById(rootView, id);
      if (clStatusView == null) {
        break missingId;
      }

      id = R.id.cl_week;
      ConstraintLayout clWeek = ViewBindings.findChildViewById(rootView, id);
      if (clWeek == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      ImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_add3;
      ImageView ivAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd3 == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_push_switch;
      AppCompatImageView ivPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSwitch == null) {
        break missingId;
      }

      id = R.id.iv_query1;
      AppCompatImageView ivQuery1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery1 == null) {
        break missingId;
      }

      id = R.id.iv_query3;
      AppCompatImageView ivQuery3 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery3 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // The included view is found like any other child. It is then wrapped by
      // CommonTitleBarBinding.bind so the title bar's inner views are reachable through
      // layoutTitle.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // binding_layoutTitle takes the place of the raw View in the constructor call; the View
      // itself is not stored separately.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv_content1;
      RecyclerView rvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent1 == null) {
        break missingId;
      }

      id = R.id.rv_content2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.rv_content3;
      RecyclerView rvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reaching this line means all 25 lookups succeeded. The root is cast to LinearLayout, which
      // assumes the layout's top element is one.
      return new StorageActivityAddSmartSceneBinding((LinearLayout) rootView, clAdd1, clAdd2, clAdd3,
          clStatusView, clWeek, etName, ivAdd, ivAdd2, ivAdd3, ivClear, ivDown, ivPushSwitch,
          ivQuery1, ivQuery3, ivRight, binding_layoutTitle, llBottom, llDelete, rvContent1,
          rvContent2, rvContent3, tvDay, tvSave, tvStatusName, tvTitle1);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_day produces a message ending in id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
