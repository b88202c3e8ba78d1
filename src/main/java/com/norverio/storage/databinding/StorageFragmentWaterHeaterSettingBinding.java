/*
 * Binds the storage_fragment_water_heater_setting layout, whose root is a ConstraintLayout, to
 * twenty-one typed, non-null view fields. The inflate overloads build the view tree and hand its
 * root to bind; bind can also be called on its own for a root that already exists. bind finds each
 * view by id in a fixed sequence, and the object is created only after every lookup succeeds. The
 * first id that cannot be found aborts binding with a NullPointerException that carries its
 * resource name. The fields include library and project widgets such as SmartRefreshLayout and
 * CustomSeekBar next to the standard ones.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.CustomSeekBar;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances never change after construction; the constructor is private and bind is its only
 * caller.
 */
public final class StorageFragmentWaterHeaterSettingBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept as a ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final LinearLayout llHandData;

  @NonNull
  public final LinearLayout llPlantData;

  @NonNull
  public final LinearLayout llRemaining;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvHand;

  @NonNull
  public final AppCompatTextView tvPlant;

  @NonNull
  public final AppCompatTextView tvPlantTips;

  @NonNull
  public final AppCompatTextView tvRemaining;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTvHand;

  @NonNull
  public final View viewTvPlant;

  /**
   * Receives views that bind has already found and null-checked, so it simply assigns them.
   */
  private StorageFragmentWaterHeaterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clBar,
      @NonNull LinearLayout llHandData, @NonNull LinearLayout llPlantData,
      @NonNull LinearLayout llRemaining, @NonNull RecyclerView rvContent,
      @NonNull CustomSeekBar seekBar, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvHand,
      @NonNull AppCompatTextView tvPlant, @NonNull AppCompatTextView tvPlantTips,
      @NonNull AppCompatTextView tvRemaining, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvStartTime, @NonNull TextView tvStop,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTips, @NonNull View viewLine,
      @NonNull View viewTvHand, @NonNull View viewTvPlant) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clBar = clBar;
    this.llHandData = llHandData;
    this.llPlantData = llPlantData;
    this.llRemaining = llRemaining;
    this.rvContent = rvContent;
    this.seekBar = seekBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEndTime = tvEndTime;
    this.tvHand = tvHand;
    this.tvPlant = tvPlant;
    this.tvPlantTips = tvPlantTips;
    this.tvRemaining = tvRemaining;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
    this.viewTvHand = viewTvHand;
    this.viewTvPlant = viewTvPlant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and no attach, so the
   * returned root has no parent.
   */
  @NonNull
  public static StorageFragmentWaterHeaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static StorageFragmentWaterHeaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; passing false keeps the returned view as the layout
    // root instead of parent, which the explicit attach below depends on.
    View root = inflater.inflate(R.layout.storage_fragment_water_heater_setting, parent, false);
    // The root is added to parent before bind runs, so a failing bind leaves an already attached
    // root behind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; if rootView is not a ConstraintLayout, the cast in the return
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static StorageFragmentWaterHeaterSettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds exactly the id that was not
    // found.
    int id;
    // Any failed lookup breaks to the code after this labeled block; a successful pass returns
    // from inside it.
    missingId: {
      id = R.id.cl_add;
      // findChildViewById searches below rootView and yields null when the id is absent; the same
      // check follows for every field.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.ll_hand_data;
      LinearLayout llHandData = ViewBindings.findChildViewById(rootView, id);
      if (llHandData == null) {
        break missingId;
      }

      id = R.id.ll_plant_data;
      LinearLayout llPlantData = ViewBindings.findChildViewById(rootView, id);
      if (llPlantData == null) {
        break missingId;
      }

      id = R.id.ll_remaining;
      LinearLayout llRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llRemaining == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The lookup is generic, so a view with this id but another class fails with
      // ClassCastException on assignment rather than returning null.
      CustomSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout comes from an outside library; the lookup treats it like any other view
      // type.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      AppCompatTextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      AppCompatTextView tvPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_plant_tips;
      AppCompatTextView tvPlantTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTips == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      AppCompatTextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tv_hand;
      View viewTvHand = ViewBindings.findChildViewById(rootView, id);
      if (viewTvHand == null) {
        break missingId;
      }

      id = R.id.view_tv_plant;
      View viewTvPlant = ViewBindings.findChildViewById(rootView, id);
      if (viewTvPlant == null) {
        break missingId;
      }

      // Order must match the constructor; several arguments share the AppCompatTextView type, so a
      // swap would compile yet bind the wrong views.
      return new StorageFragmentWaterHeaterSettingBinding((ConstraintLayout) rootView, clAdd, clBar,
          llHandData, llPlantData, llRemaining, rvContent, seekBar, smartRefreshLayout, tvEndTime,
          tvHand, tvPlant, tvPlantTips, tvRemaining, tvStart, tvStartTime, tvStop, tvTime, tvTips,
          viewLine, viewTvHand, viewTvPlant);
    }
    // getResourceName renders the id as package:type/entry, for example ending in id/cl_bar when
    // cl_bar is missing, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
