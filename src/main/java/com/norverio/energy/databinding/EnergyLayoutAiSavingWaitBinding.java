/*
 * Wraps the inflated energy_layout_ai_saving_wait layout, whose root must be a LinearLayout, and
 * keeps a direct reference to its single ShadowLayout child. Both inflate overloads end in bind,
 * which looks up that child and either returns a ready instance or throws when the id is absent.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.energy.R;

public final class EnergyLayoutAiSavingWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout slSavingWait;

  private EnergyLayoutAiSavingWaitBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout slSavingWait) {
    this.rootView = rootView;
    this.slSavingWait = slSavingWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutAiSavingWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutAiSavingWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned View the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching happens separately
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.energy_layout_ai_saving_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutAiSavingWaitBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding sl_saving_wait, and its resource name goes
    // into the exception message.
    missingId: {
      id = R.id.sl_saving_wait;
      ShadowLayout slSavingWait = ViewBindings.findChildViewById(rootView, id);
      if (slSavingWait == null) {
        break missingId;
      }

      return new EnergyLayoutAiSavingWaitBinding((LinearLayout) rootView, slSavingWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
