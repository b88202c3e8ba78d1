/*
 * Holds the storage_item_smart_condition_week layout, a LinearLayout root with a single text view,
 * tv_week. Both inflate overloads end in bind, which finds that text view and either returns the
 * holder or throws an error naming the absent id.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemSmartConditionWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeek;

  private StorageItemSmartConditionWeekBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageItemSmartConditionWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartConditionWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply. The
    // flag decides the attach step after that, which fails at addView if parent is null.
    View root = inflater.inflate(R.layout.storage_item_smart_condition_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartConditionWeekBinding bind(@NonNull View rootView) {
    int id;
    // If tv_week is absent, the break jumps to the throw with id equal to R.id.tv_week, so the
    // message names that view.
    missingId: {
      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new StorageItemSmartConditionWeekBinding((LinearLayout) rootView, tvWeek);
    }
    // The int id is turned into its qualified resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
