/*
 * Binds the small plant_item_business_meter_sub_item_result layout. bind finds the cl_title,
 * tv_status and tv_title children of the root in that order and uses the root itself as layoutBg.
 * It builds the binding only when all three children exist; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads create the view tree and
 * hand its root to bind.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemBusinessMeterSubItemResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout layoutBg;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, after all three lookups have succeeded.
     */
    private PlantItemBusinessMeterSubItemResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout layoutBg,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.clTitle = clTitle;
      this.layoutBg = layoutBg;
      this.tvStatus = tvStatus;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static PlantItemBusinessMeterSubItemResultBinding inflate(
        @NonNull LayoutInflater inflater) {
      // With no parent, the root is left unattached and gets no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantItemBusinessMeterSubItemResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // False is passed so that the inflater returns the new root rather than the parent;
      // attaching happens through addView below, which needs a non-null parent when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.plant_item_business_meter_sub_item_result, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PlantItemBusinessMeterSubItemResultBinding bind(@NonNull View rootView) {
      // On a missing child view, breaks out with its id still held in "id".
      int id;
      missingId: {
        id = R.id.cl_title;
        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }

        // The root itself, not a lookup; a root that is not a ConstraintLayout throws
        // ClassCastException, after cl_title was found.
        ConstraintLayout layoutBg = (ConstraintLayout) rootView;

        id = R.id.tv_status;
        AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new PlantItemBusinessMeterSubItemResultBinding((ConstraintLayout) rootView,
            clTitle, layoutBg, tvStatus, tvTitle);
      }
      // Only reached through break, with id holding the first missing view; for example, it names
      // tv_status when both tv_status and tv_title are absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
