/*
 * Inflates or wraps the view_store_device_info_image_top_lib layout and holds direct references to
 * its children. inflate builds the tree, can add it to a parent, then passes it to bind. bind
 * looks up each required child by id and either returns an instance or throws, naming the first id
 * it could not find. Callers then use the public final fields and getRoot instead of further
 * lookups. The root of the tree must be a LinearLayout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.DashView;

/**
 * View binding for view_store_device_info_image_top_lib.
 */
public final class ViewStoreDeviceInfoImageTopLibBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. bind casts it to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor. Only bind calls that constructor, after a null check on each
   * lookup, so callers may use these fields without null checks.
   */
  @NonNull
  public final ImageView acBrvRightIv;

  @NonNull
  public final ImageView brv;

  @NonNull
  public final ImageView brv2;

  @NonNull
  public final ImageView brv3;

  @NonNull
  public final ImageView brv4;

  @NonNull
  public final ImageView brv5;

  @NonNull
  public final ImageView brv6;

  /**
   * The six DashView references, like the seven ImageView ones above, are only stored. Nothing on
   * them is read or called here.
   */
  @NonNull
  public final DashView dash1;

  @NonNull
  public final DashView dash2;

  @NonNull
  public final DashView dash3;

  @NonNull
  public final DashView dash4;

  @NonNull
  public final DashView dash5;

  @NonNull
  public final DashView dash6;

  /**
   * Arguments are positional and many share a type. A new view must take the same position in the
   * fields, the parameters, the assignments and the call in bind. Otherwise two fields would
   * compile but point at each other's views.
   */
  private ViewStoreDeviceInfoImageTopLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acBrvRightIv, @NonNull ImageView brv, @NonNull ImageView brv2,
      @NonNull ImageView brv3, @NonNull ImageView brv4, @NonNull ImageView brv5,
      @NonNull ImageView brv6, @NonNull DashView dash1, @NonNull DashView dash2,
      @NonNull DashView dash3, @NonNull DashView dash4, @NonNull DashView dash5,
      @NonNull DashView dash6) {
    this.rootView = rootView;
    this.acBrvRightIv = acBrvRightIv;
    this.brv = brv;
    this.brv2 = brv2;
    this.brv3 = brv3;
    this.brv4 = brv4;
    this.brv5 = brv5;
    this.brv6 = brv6;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.dash5 = dash5;
    this.dash6 = dash6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreDeviceInfoImageTopLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not turned into params. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreDeviceInfoImageTopLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, while
    // bind needs the inflated root. The parent is still passed so the root gets layout params that
    // fit it.
    View root = inflater.inflate(R.layout.view_store_device_info_image_top_lib, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent. A null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreDeviceInfoImageTopLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks out of this block to the throw below. Only a complete set reaches
    // the return. id always holds the last id tried. For example, if acBrvRightIv and brv are
    // found but brv2 is not, the break leaves id equal to R.id.brv2.
    missingId: {
      id = R.id.ac_brv_right_iv;
      // findChildViewById returns null when no view under rootView has the id. Its generic result
      // is cast to ImageView, so a view of another class with this id fails with
      // ClassCastException instead.
      ImageView acBrvRightIv = ViewBindings.findChildViewById(rootView, id);
      if (acBrvRightIv == null) {
        break missingId;
      }

      id = R.id.brv;
      ImageView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.brv2;
      ImageView brv2 = ViewBindings.findChildViewById(rootView, id);
      if (brv2 == null) {
        break missingId;
      }

      id = R.id.brv3;
      ImageView brv3 = ViewBindings.findChildViewById(rootView, id);
      if (brv3 == null) {
        break missingId;
      }

      id = R.id.brv4;
      ImageView brv4 = ViewBindings.findChildViewById(rootView, id);
      if (brv4 == null) {
        break missingId;
      }

      id = R.id.brv5;
      ImageView brv5 = ViewBindings.findChildViewById(rootView, id);
      if (brv5 == null) {
        break missingId;
      }

      id = R.id.brv6;
      ImageView brv6 = ViewBindings.findChildViewById(rootView, id);
      if (brv6 == null) {
        break missingId;
      }

      id = R.id.dash1;
      DashView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      DashView dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.dash3;
      DashView dash3 = ViewBindings.findChildViewById(rootView, id);
      if (dash3 == null) {
        break missingId;
      }

      id = R.id.dash4;
      DashView dash4 = ViewBindings.findChildViewById(rootView, id);
      if (dash4 == null) {
        break missingId;
      }

      id = R.id.dash5;
      DashView dash5 = ViewBindings.findChildViewById(rootView, id);
      if (dash5 == null) {
        break missingId;
      }

      id = R.id.dash6;
      DashView dash6 = ViewBindings.findChildViewById(rootView, id);
      if (dash6 == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class shows up as ClassCastException
      // rather than a missing-id error.
      return new ViewStoreDeviceInfoImageTopLibBinding((LinearLayout) rootView, acBrvRightIv, brv,
          brv2, brv3, brv4, brv5, brv6, dash1, dash2, dash3, dash4, dash5, dash6);
    }
    // Every break comes after an assignment to id, so id is definitely set here. getResourceName
    // yields the full package:type/entry name, such as com.norverio.connection:id/brv2, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
