/*
 * Holds typed references to the views of one inflated layout resource, so callers can reach them
 * without looking them up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child id in a fixed order and hands the results to the private
 * constructor. The first id that cannot be found stops binding with an exception naming that id,
 * so an instance exists only when every listed view was present. All fields are final and set
 * once, so a binding's references never change after it is created.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Meets the ViewBinding contract through getRoot, which returns the LinearLayout root that bind
 * received.
 */
public final class ViewDeviceSetItemWorkModeChargeLibBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; it is the same object that
   * llRootView holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * etContent4 to etContent6, like the other fields numbered 4 to 6, are resolved by bind in the
   * same way as their unnumbered counterparts, and each is required.
   */
  @NonNull
  public final EditText etContent4;

  @NonNull
  public final EditText etContent5;

  @NonNull
  public final EditText etContent6;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  /**
   * Not found by id: bind fills it with the root view itself, so it refers to the same object as
   * rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final RelativeLayout rlChooseItem;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvRange;

    @NonNull
    public final TextView tvRange4;
    @NonNull
    public final TextView tvRange5;
    @NonNull
    public final TextView tvRange6;

    @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

    @NonNull
    public final TextView tvUnit4;
    @NonNull
    public final TextView tvUnit5;
    @NonNull
    public final TextView tvUnit6;

    /**
     * Private so that instances come only from bind, which has already checked every reference for
     * null; the constructor only stores them.
     */
    private ViewDeviceSetItemWorkModeChargeLibBinding(@NonNull LinearLayout rootView,
                                                      @NonNull EditText etContent, @NonNull EditText etContent4, @NonNull EditText etContent5,
                                                      @NonNull EditText etContent6, @NonNull ImageView ivDelete,
                                                      @NonNull ImageView ivJump, @NonNull LinearLayout layout2,
                                                      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
                                                      @NonNull LinearLayout layout6, @NonNull LinearLayout llRootView,
                                                      @NonNull RelativeLayout rlChooseItem, @NonNull RelativeLayout rlEndTime,
                                                      @NonNull RelativeLayout rlStartTime, @NonNull TextView tvChoose,
                                                      @NonNull TextView tvEndTime, @NonNull TextView tvName1, @NonNull TextView tvName2,
                                                      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvName5,
                                                      @NonNull TextView tvName6, @NonNull TextView tvRange, @NonNull TextView tvRange4,
                                                      @NonNull TextView tvRange5, @NonNull TextView tvRange6, @NonNull TextView tvStartTime,
                                                      @NonNull TextView tvUnit, @NonNull TextView tvUnit4,
                                                      @NonNull TextView tvUnit5,
                                                      @NonNull TextView tvUnit6
                                                      ) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etContent4 = etContent4;
    this.etContent5 = etContent5;
    this.etContent6 = etContent6;
    this.ivDelete = ivDelete;
    this.ivJump = ivJump;
    this.layout2 = layout2;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.llRootView = llRootView;
    this.rlChooseItem = rlChooseItem;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.tvChoose = tvChoose;
    this.tvEndTime = tvEndTime;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvRange = tvRange;
    this.tvRange4 = tvRange4;
    this.tvRange5 = tvRange5;
    this.tvRange6 = tvRange6;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvUnit6 = tvUnit6;
  }

  /**
   * Returns the root already cast by bind; this is the view a caller places into a container or
   * window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ViewDeviceSetItemWorkModeChargeLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then attaches by hand, so the inflater returns the
   * layout's own root rather than the parent, which is what bind needs. Passing parent still lets
   * the inflater build layout params for the root. A true attachToParent needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ViewDeviceSetItemWorkModeChargeLibBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_device_set_item_work_mode_charge_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in the order written and returns a binding only when all of them
   * are found. For example, if et_content and et_content4 are found but et_content5 is not, id
   * still holds R.id.et_content5 when control leaves the block, and the exception names that
   * resource.
   */
  @NonNull
  public static ViewDeviceSetItemWorkModeChargeLibBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the failure path below, so reaching the return means
    // that all lookups succeeded.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when nothing matches; the null checks rely on that.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
        id = R.id.et_content4;
        EditText etContent4 = ViewBindings.findChildViewById(rootView, id);
        if (etContent4 == null) {
            break missingId;
        }
        id = R.id.et_content5;
        EditText etContent5 = ViewBindings.findChildViewById(rootView, id);
        if (etContent5 == null) {
            break missingId;
        }
        id = R.id.et_content6;
        EditText etContent6 = ViewBindings.findChildViewById(rootView, id);
        if (etContent6 == null) {
            break missingId;
        }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

        id = R.id.layout_4;
        LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
        if (layout4 == null) {
            break missingId;
        }
        id = R.id.layout_5;
        LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
        if (layout5 == null) {
            break missingId;
        }
        id = R.id.layout_6;
        LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
        if (layout6 == null) {
            break missingId;
        }

      // The root is cast directly instead of being searched for, which throws ClassCastException
      // if the layout's root element is not a LinearLayout.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.rl_choose_item;
      RelativeLayout rlChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

        id = R.id.tv_name4;
        TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
        if (tvName4 == null) {
            break missingId;
        }
        id = R.id.tv_name5;
        TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
        if (tvName5 == null) {
            break missingId;
        }
        id = R.id.tv_name6;
        TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
        if (tvName6 == null) {
            break missingId;
        }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

        id = R.id.tv_range4;
        TextView tvRange4 = ViewBindings.findChildViewById(rootView, id);
        if (tvRange4 == null) {
            break missingId;
        }
        id = R.id.tv_range5;
        TextView tvRange5 = ViewBindings.findChildViewById(rootView, id);
        if (tvRange5 == null) {
            break missingId;
        }
        id = R.id.tv_range6;
        TextView tvRange6 = ViewBindings.findChildViewById(rootView, id);
        if (tvRange6 == null) {
            break missingId;
        }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }
        id = R.id.tv_unit4;
        TextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit4 == null) {
            break missingId;
        }
        id = R.id.tv_unit5;
        TextView tvUnit5 = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit5 == null) {
            break missingId;
        }
        id = R.id.tv_unit6;
        TextView tvUnit6 = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit6 == null) {
            break missingId;
        }

      // The root goes in twice, as rootView and as llRootView, because both fields refer to the
      // same LinearLayout.
      return new ViewDeviceSetItemWorkModeChargeLibBinding((LinearLayout) rootView, etContent, etContent4,
              etContent5,etContent6, ivDelete, ivJump,
          layout2,layout4,layout5,layout6, llRootView, rlChooseItem, rlEndTime, rlStartTime, tvChoose, tvEndTime,
              tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvRange,tvRange4,tvRange5,tvRange6,
              tvStartTime, tvUnit,tvUnit4,tvUnit5,tvUnit6);
    }
    // Reached only through a break, so id is the last id tried; getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
