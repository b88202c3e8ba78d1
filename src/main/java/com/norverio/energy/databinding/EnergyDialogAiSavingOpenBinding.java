/*
 * Binds the title, content and confirm text views of the energy_dialog_ai_saving_open layout to
 * final fields. inflate builds the view tree and passes the root to bind, which finds the three
 * views in order. It either returns a binding or throws naming the first id that has no view.
 * Setting the text and handling clicks are left to whatever uses the binding.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyDialogAiSavingOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private EnergyDialogAiSavingOpenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyDialogAiSavingOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyDialogAiSavingOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only sets layout params. addView attaches on request,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.energy_dialog_ai_saving_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyDialogAiSavingOpenBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each search. If tv_content is missing, the break leaves id at
    // R.id.tv_content and the message names it, with tv_confirm unsearched.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or the cast throws.
      return new EnergyDialogAiSavingOpenBinding((LinearLayout) rootView, tvTitle, tvContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
