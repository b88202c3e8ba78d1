/*
 * Binds the fragment_battery_single_volt layout, pairing a FragmentContainerView with an included
 * title bar that gets its own nested binding. Inflation goes through bind, which checks the
 * container first and the title bar second. It throws NullPointerException with the resource name
 * of whichever id it fails to find.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_battery_single_volt.
 */
public final class FragmentBatterySingleVoltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the container view; this binding does nothing with fragments placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentBatterySingleVoltBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewTag,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatterySingleVoltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatterySingleVoltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters while still returning the layout's own root.
    View root = inflater.inflate(R.layout.fragment_battery_single_volt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatterySingleVoltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View because the id marks an include. Its children are resolved by the
      // nested bind on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // fragmentContainerViewTag and the nested title-bar binding are both non-null here, since
      // any failed lookup would have left the block.
      return new FragmentBatterySingleVoltBinding((LinearLayout) rootView, fragmentContainerViewTag,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
