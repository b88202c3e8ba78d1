/*
 * Gives typed access to the views of common_view_time_range_seek: a RangeSeekBar from the
 * com.jaygoo widget library with start and end text views. inflate passes the inflated root to
 * bind. bind finds the three children by id and builds the binding, or throws naming the first id
 * it could not find.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import com.norverio.common.R;

/**
 * Holds the views of common_view_time_range_seek: the time range bar and its start and end labels.
 */
public final class CommonViewTimeRangeSeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The range bar; this binding sets neither its range nor its listeners.
   */
  @NonNull
  public final RangeSeekBar sbPowerAnalysis;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  private CommonViewTimeRangeSeekBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar sbPowerAnalysis, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.sbPowerAnalysis = sbPowerAnalysis;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTimeRangeSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTimeRangeSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; the parent, if any, only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.common_view_time_range_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTimeRangeSeekBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Each id is recorded before its lookup, so the throw below reports exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.sb_power_analysis;
      // The generic return of findChildViewById is cast at this assignment, so a view of another
      // class under this id fails with ClassCastException.
      RangeSeekBar sbPowerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (sbPowerAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three lookups succeed.
      return new CommonViewTimeRangeSeekBinding((LinearLayout) rootView, sbPowerAnalysis, tvEnd,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so all three public fields are non-null on
    // success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
