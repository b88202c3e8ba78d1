/*
 * Wraps the plant_activity_select_aus_address layout: a title bar, a city edit field, a search
 * text view and a results RecyclerView. inflate builds the tree and passes the root to bind. bind
 * looks up the four views in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_select_aus_address.
 */
public final class PlantActivitySelectAusAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made by CommonTitleBarBinding.bind from the layout_title view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * AppCompatEditText, so callers can read the text entered here directly from this field.
   */
  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final RecyclerView rvContent;

  private PlantActivitySelectAusAddressBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etCity, @NonNull AppCompatTextView tvSearch, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etCity = etCity;
    this.tvSearch = tvSearch;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivitySelectAusAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivitySelectAusAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_select_aus_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivitySelectAusAddressBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so the break leaves it on the first missing view. With
    // et_city and rv_content both absent, only et_city is reported and later lookups are skipped.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_city;
      // The generic lookup result is cast on assignment, so a non-AppCompatEditText view at
      // et_city throws ClassCastException rather than breaking out.
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every field is non-null.
      return new PlantActivitySelectAusAddressBinding((LinearLayout) rootView, binding_layoutTitle, etCity, tvSearch, rvContent);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // :id/tv_search, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
