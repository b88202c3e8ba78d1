/*
 * Wraps the income item layout: a FrameLayout root plus three text views, held as typed
 * references. An instance is only made by bind, either directly on an existing tree or through
 * inflate, which inflates the layout and passes the result to bind. bind throws before
 * construction if a required child is absent, so every public field is non-null once an instance
 * exists.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeItemIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final TextView tvTime;

  private MainHomeItemIncomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutBg,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvIncome,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvCurrency = tvCurrency;
    this.tvIncome = tvIncome;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching by itself; the parent only supplies layout
    // params. When attachment is wanted, addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_home_item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemIncomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as layoutBg, so this cast throws ClassCastException if the inflated root
      // is not a FrameLayout.
      FrameLayout layoutBg = (FrameLayout) rootView;

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_income;
      AppCompatTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MainHomeItemIncomeBinding((FrameLayout) rootView, layoutBg, tvCurrency, tvIncome,
          tvTime);
    }
    // Only the first missing id reaches here, because the lookups stop at the first break;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
