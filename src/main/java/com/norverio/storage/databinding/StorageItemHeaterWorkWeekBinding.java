/*
 * Wraps the storage_item_heater_work_week layout, a LinearLayout root holding one text view with
 * id tv_week, and exposes both as typed fields. Both inflate overloads end in bind, which looks
 * the text view up and either builds the holder or throws an error naming the id it could not
 * find.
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

public final class StorageItemHeaterWorkWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeek;

  private StorageItemHeaterWorkWeekBinding(@NonNull LinearLayout rootView,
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
  public static StorageItemHeaterWorkWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemHeaterWorkWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use the parent's layout
    // params, and attaching is done on the next lines. A true attachToParent therefore needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.storage_item_heater_work_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemHeaterWorkWeekBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and reaches the throw, and id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new StorageItemHeaterWorkWeekBinding((LinearLayout) rootView, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
