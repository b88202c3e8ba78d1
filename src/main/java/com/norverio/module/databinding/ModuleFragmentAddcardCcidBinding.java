/*
 * Gives typed access to the button, text input and label of the module_fragment_addcard_ccid
 * layout, rooted at a RelativeLayout. Inflation passes the new root to bind, which finds the three
 * children by ID and builds the instance, or throws naming the first missing one.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleFragmentAddcardCcidBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etAddCardCcid;

  @NonNull
  public final TextView tvCardId;

  private ModuleFragmentAddcardCcidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextStep, @NonNull EditText etAddCardCcid, @NonNull TextView tvCardId) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAddCardCcid = etAddCardCcid;
    this.tvCardId = tvCardId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentAddcardCcidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentAddcardCcidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters, and attaching is done by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_fragment_addcard_ccid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentAddcardCcidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Three lookups run in order, and the first null leaves id set to that view's ID and exits the
    // block to the throw. Example: if both btn_next_step and tv_card_id are absent, only
    // btn_next_step is reported.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_add_card_ccid;
      EditText etAddCardCcid = ViewBindings.findChildViewById(rootView, id);
      if (etAddCardCcid == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      return new ModuleFragmentAddcardCcidBinding((RelativeLayout) rootView, btnNextStep,
          etAddCardCcid, tvCardId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
