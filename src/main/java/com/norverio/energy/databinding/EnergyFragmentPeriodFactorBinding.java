/*
 * Binds the period-factor layout to typed fields: an hour scroll bar, a status layout, a title
 * bar, two lists and a next button. inflate turns the layout resource into a view tree and passes
 * its root to bind. bind looks up the six children in a fixed order and builds the binding only
 * when every lookup succeeds. Otherwise bind throws, naming the first missing id.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.common.widget.HourScrollBar;
import com.norverio.energy.R;

public final class EnergyFragmentPeriodFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourScrollBar hourBar;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * The two lists share a type and differ only by id (rv_content here, rv_title below). If the ids
   * are swapped in the layout, each list binds to the other field with no error.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  private EnergyFragmentPeriodFactorBinding(@NonNull LinearLayout rootView,
      @NonNull HourScrollBar hourBar,
      @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTitle,
      @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.hourBar = hourBar;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyFragmentPeriodFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is attached with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static EnergyFragmentPeriodFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_fragment_period_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyFragmentPeriodFactorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw. id then holds the id of the lookup that returned null.
    missingId: {
      id = R.id.hour_bar;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      HourScrollBar hourBar = ViewBindings.findChildViewById(rootView, id);
      if (hourBar == null) {
        break missingId;
      }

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
      // The title bar is bound right after it is found, before the lists are searched, so a
      // failure inside that nested bind surfaces ahead of any later missing id.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new EnergyFragmentPeriodFactorBinding((LinearLayout) rootView, hourBar, layoutStatus, binding_layoutTitle, rvContent, rvTitle, tvNext);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
