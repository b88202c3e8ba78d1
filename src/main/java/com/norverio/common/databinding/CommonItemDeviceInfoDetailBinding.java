/*
 * Wraps the common_item_device_info_detail layout, giving typed fields for two text views and a
 * divider view. The root ConstraintLayout doubles as layoutBg. inflate builds the layout and
 * passes its root to bind, which finds the three children or throws a NullPointerException naming
 * the first one missing.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonItemDeviceInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both fields from the one root.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private CommonItemDeviceInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.common_item_device_info_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDeviceInfoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // layoutBg is the root itself, so it is cast, not searched for; this throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      // From here id is updated before each search, so on a break it names the missing child.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CommonItemDeviceInfoDetailBinding((ConstraintLayout) rootView, layoutBg, tvContent,
          tvName, viewLine);
    }
    // Example: a root lacking view_line but holding both text views yields a message with the
    // resource name of R.id.view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
