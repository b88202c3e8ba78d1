/*
 * Binds layout view_protect_parameters_lib, exposing its LinearLayout root and thirty required
 * children. These are eighteen EditText fields, et210 to et219 and et22 to et29, and twelve
 * AppCompatTextView fields. Both inflate overloads funnel into bind, which checks every id in a
 * fixed order and throws a NullPointerException naming the first one absent. The private
 * constructor is reached only from bind, so a binding either holds all thirty views or does not
 * exist.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_protect_parameters_lib.
 */
public final class ViewProtectParametersLibBinding implements ViewBinding {
  /**
   * The same view object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so each field keeps referring to the same
   * EditText for the binding's whole lifetime.
   */
  @NonNull
  public final EditText et210;

  @NonNull
  public final EditText et211;

  @NonNull
  public final EditText et212;

  @NonNull
  public final EditText et213;

  @NonNull
  public final EditText et214;

  @NonNull
  public final EditText et215;

  @NonNull
  public final EditText et216;

  @NonNull
  public final EditText et217;

  @NonNull
  public final EditText et218;

  @NonNull
  public final EditText et219;

  @NonNull
  public final EditText et22;

  @NonNull
  public final EditText et23;

  @NonNull
  public final EditText et24;

  @NonNull
  public final EditText et25;

  @NonNull
  public final EditText et26;

  @NonNull
  public final EditText et27;

  @NonNull
  public final EditText et28;

  @NonNull
  public final EditText et29;

  /**
   * Java names drop the underscore of the resource id, so field tv212S is bound to R.id.tv212_s,
   * as the lookups in bind show.
   */
  @NonNull
  public final AppCompatTextView tv212S;

  @NonNull
  public final AppCompatTextView tv213S;

  @NonNull
  public final AppCompatTextView tv214S;

  @NonNull
  public final AppCompatTextView tv215S;

  @NonNull
  public final AppCompatTextView tv216S;

  @NonNull
  public final AppCompatTextView tv217S;

  @NonNull
  public final AppCompatTextView tv218S;

  @NonNull
  public final AppCompatTextView tv219S;

  /**
   * Only four tv ids without the _s ending are bound here: tv23, tv24, tv25 and tv29.
   */
  @NonNull
  public final AppCompatTextView tv23;

  @NonNull
  public final AppCompatTextView tv24;

  @NonNull
  public final AppCompatTextView tv25;

  @NonNull
  public final AppCompatTextView tv29;

  /**
   * Arguments are positional and many share a type, so swapping two EditText arguments at a call
   * site would still compile yet wire each field to the wrong view. The only call, in bind, passes
   * them in field order.
   */
  private ViewProtectParametersLibBinding(@NonNull LinearLayout rootView, @NonNull EditText et210,
      @NonNull EditText et211, @NonNull EditText et212, @NonNull EditText et213,
      @NonNull EditText et214, @NonNull EditText et215, @NonNull EditText et216,
      @NonNull EditText et217, @NonNull EditText et218, @NonNull EditText et219,
      @NonNull EditText et22, @NonNull EditText et23, @NonNull EditText et24,
      @NonNull EditText et25, @NonNull EditText et26, @NonNull EditText et27,
      @NonNull EditText et28, @NonNull EditText et29, @NonNull AppCompatTextView tv212S,
      @NonNull AppCompatTextView tv213S, @NonNull AppCompatTextView tv214S,
      @NonNull AppCompatTextView tv215S, @NonNull AppCompatTextView tv216S,
      @NonNull AppCompatTextView tv217S, @NonNull AppCompatTextView tv218S,
      @NonNull AppCompatTextView tv219S, @NonNull AppCompatTextView tv23,
      @NonNull AppCompatTextView tv24, @NonNull AppCompatTextView tv25,
      @NonNull AppCompatTextView tv29) {
    this.rootView = rootView;
    this.et210 = et210;
    this.et211 = et211;
    this.et212 = et212;
    this.et213 = et213;
    this.et214 = et214;
    this.et215 = et215;
    this.et216 = et216;
    this.et217 = et217;
    this.et218 = et218;
    this.et219 = et219;
    this.et22 = et22;
    this.et23 = et23;
    this.et24 = et24;
    this.et25 = et25;
    this.et26 = et26;
    this.et27 = et27;
    this.et28 = et28;
    this.et29 = et29;
    this.tv212S = tv212S;
    this.tv213S = tv213S;
    this.tv214S = tv214S;
    this.tv215S = tv215S;
    this.tv216S = tv216S;
    this.tv217S = tv217S;
    this.tv218S = tv218S;
    this.tv219S = tv219S;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv29 = tv29;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProtectParametersLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProtectParametersLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. The manual
    // addView below attaches it when asked, and with attachToParent true a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_protect_parameters_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewProtectParametersLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its resource id into id before searching. A null result breaks out of
    // this labeled block with id naming that view, and no later ids are checked.
    missingId: {
      // Lookups run et210 through et219 first, then et22 through et29, so a layout missing both
      // et211 and et25 reports only et211.
      id = R.id.et210;
      EditText et210 = ViewBindings.findChildViewById(rootView, id);
      if (et210 == null) {
        break missingId;
      }

      id = R.id.et211;
      EditText et211 = ViewBindings.findChildViewById(rootView, id);
      if (et211 == null) {
        break missingId;
      }

      id = R.id.et212;
      EditText et212 = ViewBindings.findChildViewById(rootView, id);
      if (et212 == null) {
        break missingId;
      }

      id = R.id.et213;
      EditText et213 = ViewBindings.findChildViewById(rootView, id);
      if (et213 == null) {
        break missingId;
      }

      id = R.id.et214;
      EditText et214 = ViewBindings.findChildViewById(rootView, id);
      if (et214 == null) {
        break missingId;
      }

      id = R.id.et215;
      EditText et215 = ViewBindings.findChildViewById(rootView, id);
      if (et215 == null) {
        break missingId;
      }

      id = R.id.et216;
      EditText et216 = ViewBindings.findChildViewById(rootView, id);
      if (et216 == null) {
        break missingId;
      }

      id = R.id.et217;
      EditText et217 = ViewBindings.findChildViewById(rootView, id);
      if (et217 == null) {
        break missingId;
      }

      id = R.id.et218;
      EditText et218 = ViewBindings.findChildViewById(rootView, id);
      if (et218 == null) {
        break missingId;
      }

      id = R.id.et219;
      EditText et219 = ViewBindings.findChildViewById(rootView, id);
      if (et219 == null) {
        break missingId;
      }

      // The check order decides which id gets reported, not the field order. A new view needs its
      // own lookup block here and a matching constructor argument below.
      id = R.id.et22;
      EditText et22 = ViewBindings.findChildViewById(rootView, id);
      if (et22 == null) {
        break missingId;
      }

      id = R.id.et23;
      EditText et23 = ViewBindings.findChildViewById(rootView, id);
      if (et23 == null) {
        break missingId;
      }

      id = R.id.et24;
      EditText et24 = ViewBindings.findChildViewById(rootView, id);
      if (et24 == null) {
        break missingId;
      }

      id = R.id.et25;
      EditText et25 = ViewBindings.findChildViewById(rootView, id);
      if (et25 == null) {
        break missingId;
      }

      id = R.id.et26;
      EditText et26 = ViewBindings.findChildViewById(rootView, id);
      if (et26 == null) {
        break missingId;
      }

      id = R.id.et27;
      EditText et27 = ViewBindings.findChildViewById(rootView, id);
      if (et27 == null) {
        break missingId;
      }

      id = R.id.et28;
      EditText et28 = ViewBindings.findChildViewById(rootView, id);
      if (et28 == null) {
        break missingId;
      }

      id = R.id.et29;
      EditText et29 = ViewBindings.findChildViewById(rootView, id);
      if (et29 == null) {
        break missingId;
      }

      // From here the twelve AppCompatTextView ids are looked up. A view found under one of them
      // that is not an AppCompatTextView causes a ClassCastException on assignment rather than the
      // missing-view error.
      id = R.id.tv212_s;
      AppCompatTextView tv212S = ViewBindings.findChildViewById(rootView, id);
      if (tv212S == null) {
        break missingId;
      }

      id = R.id.tv213_s;
      AppCompatTextView tv213S = ViewBindings.findChildViewById(rootView, id);
      if (tv213S == null) {
        break missingId;
      }

      id = R.id.tv214_s;
      AppCompatTextView tv214S = ViewBindings.findChildViewById(rootView, id);
      if (tv214S == null) {
        break missingId;
      }

      id = R.id.tv215_s;
      AppCompatTextView tv215S = ViewBindings.findChildViewById(rootView, id);
      if (tv215S == null) {
        break missingId;
      }

      id = R.id.tv216_s;
      AppCompatTextView tv216S = ViewBindings.findChildViewById(rootView, id);
      if (tv216S == null) {
        break missingId;
      }

      id = R.id.tv217_s;
      AppCompatTextView tv217S = ViewBindings.findChildViewById(rootView, id);
      if (tv217S == null) {
        break missingId;
      }

      id = R.id.tv218_s;
      AppCompatTextView tv218S = ViewBindings.findChildViewById(rootView, id);
      if (tv218S == null) {
        break missingId;
      }

      id = R.id.tv219_s;
      AppCompatTextView tv219S = ViewBindings.findChildViewById(rootView, id);
      if (tv219S == null) {
        break missingId;
      }

      id = R.id.tv23;
      AppCompatTextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      AppCompatTextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      AppCompatTextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv29;
      AppCompatTextView tv29 = ViewBindings.findChildViewById(rootView, id);
      if (tv29 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check and throws ClassCastException if the layout root is another
      // type.
      return new ViewProtectParametersLibBinding((LinearLayout) rootView, et210, et211, et212,
          et213, et214, et215, et216, et217, et218, et219, et22, et23, et24, et25, et26, et27, et28,
          et29, tv212S, tv213S, tv214S, tv215S, tv216S, tv217S, tv218S, tv219S, tv23, tv24, tv25,
          tv29);
    }
    // getResourceName turns the failing integer id back into a name of the form package:id/entry,
    // for example one ending in id/tv29 when only tv29 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised instead of returning a partial binding, so callers never see a field
    // left null despite the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
