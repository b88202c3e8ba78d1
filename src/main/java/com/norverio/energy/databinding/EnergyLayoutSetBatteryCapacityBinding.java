/*
 * Binds energy_layout_set_battery_capacity: a LinearLayout root with a step row, a RecyclerView
 * for content, and question and tips text views. inflate and bind follow one path: the layout root
 * reaches bind, which requires all four children and otherwise throws with the missing id's name.
 */
package com.norverio.energy.databinding;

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

import com.norverio.energy.R;

public final class EnergyLayoutSetBatteryCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLastStep;

  /**
   * Only the view is bound. This class sets no adapter or layout manager, so whoever uses the
   * binding must configure the list before it shows items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  private EnergyLayoutSetBatteryCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLastStep,
      @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvTipsTitle) {
    this.rootView = rootView;
    this.llLastStep = llLastStep;
    this.rvContent = rvContent;
    this.tvQuestion = tvQuestion;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutSetBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutSetBatteryCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's LinearLayout root, which bind casts.
    // Attaching with true here would return parent instead.
    View root = inflater.inflate(R.layout.energy_layout_set_battery_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutSetBatteryCapacityBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw below can name it. For example, if ll_last_step and
    // rv_content resolve but tv_question does not, the message names tv_question.
    int id;
    missingId: {
      id = R.id.ll_last_step;
      LinearLayout llLastStep = ViewBindings.findChildViewById(rootView, id);
      if (llLastStep == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new EnergyLayoutSetBatteryCapacityBinding((LinearLayout) rootView, llLastStep, rvContent, tvQuestion, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
