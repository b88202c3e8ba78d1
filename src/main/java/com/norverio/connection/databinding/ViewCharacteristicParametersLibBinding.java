/*
 * Binds the characteristic parameters layout's input fields, labels, image and containers to typed
 * fields. The inflate methods build R.layout.view_characteristic_parameters_lib and pass the root
 * to bind. bind finds twenty-four child views by id and hands them to the private constructor. If
 * any lookup fails it throws and names the missing id, so a returned binding has every field set.
 * The nine EditText fields are the editable parts, and their current text is read straight from
 * the views, because no values are copied into this class.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_characteristic_parameters_lib.
 */
public final class ViewCharacteristicParametersLibBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine EditText fields, et310, et311 and et33 through et39. Each needs a view under the matching
   * id that is an EditText or a subclass.
   */
  @NonNull
  public final EditText et310;

  @NonNull
  public final EditText et311;

  @NonNull
  public final EditText et33;

  @NonNull
  public final EditText et34;

  @NonNull
  public final EditText et35;

  @NonNull
  public final EditText et36;

  @NonNull
  public final EditText et37;

  @NonNull
  public final EditText et38;

  @NonNull
  public final EditText et39;

  /**
   * An ImageView under iv_funmask; a view of another class there makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivFunmask;

  /**
   * The two LinearLayout containers are exposed so callers can work with a whole group of views,
   * not only its single children.
   */
  @NonNull
  public final LinearLayout llErrorConnectTime;

  @NonNull
  public final LinearLayout llPvMode;

  @NonNull
  public final AppCompatTextView tv310;

  @NonNull
  public final AppCompatTextView tv312;

  /**
   * The only field typed TextView; the other ten text fields are AppCompatTextView. Its resource
   * id is tv_3_2 while the field is named tv32.
   */
  @NonNull
  public final TextView tv32;

  @NonNull
  public final AppCompatTextView tv33;

  @NonNull
  public final AppCompatTextView tv34;

  @NonNull
  public final AppCompatTextView tv35;

  @NonNull
  public final AppCompatTextView tv36;

  @NonNull
  public final AppCompatTextView tv38;

  @NonNull
  public final AppCompatTextView tv38Name;

  @NonNull
  public final AppCompatTextView tv38Unit;

  @NonNull
  public final AppCompatTextView tv39;

  /**
   * Typed as plain View, so only its presence under v_error_connect_time is required.
   */
  @NonNull
  public final View vErrorConnectTime;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all
   * twenty-four lookups have returned views.
   */
  private ViewCharacteristicParametersLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et310, @NonNull EditText et311, @NonNull EditText et33,
      @NonNull EditText et34, @NonNull EditText et35, @NonNull EditText et36,
      @NonNull EditText et37, @NonNull EditText et38, @NonNull EditText et39,
      @NonNull ImageView ivFunmask, @NonNull LinearLayout llErrorConnectTime,
      @NonNull LinearLayout llPvMode, @NonNull AppCompatTextView tv310,
      @NonNull AppCompatTextView tv312, @NonNull TextView tv32, @NonNull AppCompatTextView tv33,
      @NonNull AppCompatTextView tv34, @NonNull AppCompatTextView tv35,
      @NonNull AppCompatTextView tv36, @NonNull AppCompatTextView tv38,
      @NonNull AppCompatTextView tv38Name, @NonNull AppCompatTextView tv38Unit,
      @NonNull AppCompatTextView tv39, @NonNull View vErrorConnectTime) {
    this.rootView = rootView;
    this.et310 = et310;
    this.et311 = et311;
    this.et33 = et33;
    this.et34 = et34;
    this.et35 = et35;
    this.et36 = et36;
    this.et37 = et37;
    this.et38 = et38;
    this.et39 = et39;
    this.ivFunmask = ivFunmask;
    this.llErrorConnectTime = llErrorConnectTime;
    this.llPvMode = llPvMode;
    this.tv310 = tv310;
    this.tv312 = tv312;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv36 = tv36;
    this.tv38 = tv38;
    this.tv38Name = tv38Name;
    this.tv38Unit = tv38Unit;
    this.tv39 = tv39;
    this.vErrorConnectTime = vErrorConnectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at bind time; it is the same object on every call.
    return rootView;
  }

  @NonNull
  public static ViewCharacteristicParametersLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout attributes on the root element have no
    // LayoutParams and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharacteristicParametersLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root LayoutParams for that parent
    // without adding it; the add happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_characteristic_parameters_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a LinearLayout that holds all twenty-four ids, whether or not this
   * class inflated it.
   */
  @NonNull
  public static ViewCharacteristicParametersLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order follows the field names, not the numbers in them, so et310 and et311 are
      // checked before et33. The first miss stops the search: if et311 and et35 were both absent,
      // only et311 is reported.
      id = R.id.et310;
      EditText et310 = ViewBindings.findChildViewById(rootView, id);
      if (et310 == null) {
        break missingId;
      }

      id = R.id.et311;
      EditText et311 = ViewBindings.findChildViewById(rootView, id);
      if (et311 == null) {
        break missingId;
      }

      id = R.id.et33;
      EditText et33 = ViewBindings.findChildViewById(rootView, id);
      if (et33 == null) {
        break missingId;
      }

      id = R.id.et34;
      EditText et34 = ViewBindings.findChildViewById(rootView, id);
      if (et34 == null) {
        break missingId;
      }

      id = R.id.et35;
      EditText et35 = ViewBindings.findChildViewById(rootView, id);
      if (et35 == null) {
        break missingId;
      }

      id = R.id.et36;
      EditText et36 = ViewBindings.findChildViewById(rootView, id);
      if (et36 == null) {
        break missingId;
      }

      id = R.id.et37;
      EditText et37 = ViewBindings.findChildViewById(rootView, id);
      if (et37 == null) {
        break missingId;
      }

      id = R.id.et38;
      EditText et38 = ViewBindings.findChildViewById(rootView, id);
      if (et38 == null) {
        break missingId;
      }

      id = R.id.et39;
      EditText et39 = ViewBindings.findChildViewById(rootView, id);
      if (et39 == null) {
        break missingId;
      }

      id = R.id.iv_funmask;
      ImageView ivFunmask = ViewBindings.findChildViewById(rootView, id);
      if (ivFunmask == null) {
        break missingId;
      }

      id = R.id.ll_error_connect_time;
      LinearLayout llErrorConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (llErrorConnectTime == null) {
        break missingId;
      }

      id = R.id.ll_pv_mode;
      LinearLayout llPvMode = ViewBindings.findChildViewById(rootView, id);
      if (llPvMode == null) {
        break missingId;
      }

      id = R.id.tv310;
      AppCompatTextView tv310 = ViewBindings.findChildViewById(rootView, id);
      if (tv310 == null) {
        break missingId;
      }

      id = R.id.tv312;
      AppCompatTextView tv312 = ViewBindings.findChildViewById(rootView, id);
      if (tv312 == null) {
        break missingId;
      }

      // This lookup uses the id tv_3_2 but stores the view in the tv32 field and constructor
      // argument.
      id = R.id.tv_3_2;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv33;
      AppCompatTextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv34;
      AppCompatTextView tv34 = ViewBindings.findChildViewById(rootView, id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv35;
      AppCompatTextView tv35 = ViewBindings.findChildViewById(rootView, id);
      if (tv35 == null) {
        break missingId;
      }

      id = R.id.tv36;
      AppCompatTextView tv36 = ViewBindings.findChildViewById(rootView, id);
      if (tv36 == null) {
        break missingId;
      }

      id = R.id.tv38;
      AppCompatTextView tv38 = ViewBindings.findChildViewById(rootView, id);
      if (tv38 == null) {
        break missingId;
      }

      id = R.id.tv38_name;
      AppCompatTextView tv38Name = ViewBindings.findChildViewById(rootView, id);
      if (tv38Name == null) {
        break missingId;
      }

      id = R.id.tv38_unit;
      AppCompatTextView tv38Unit = ViewBindings.findChildViewById(rootView, id);
      if (tv38Unit == null) {
        break missingId;
      }

      id = R.id.tv39;
      AppCompatTextView tv39 = ViewBindings.findChildViewById(rootView, id);
      if (tv39 == null) {
        break missingId;
      }

      id = R.id.v_error_connect_time;
      View vErrorConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (vErrorConnectTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has succeeded, so a root of another
      // class gives a ClassCastException rather than the missing-view message.
      return new ViewCharacteristicParametersLibBinding((LinearLayout) rootView, et310, et311, et33,
          et34, et35, et36, et37, et38, et39, ivFunmask, llErrorConnectTime, llPvMode, tv310, tv312,
          tv32, tv33, tv34, tv35, tv36, tv38, tv38Name, tv38Unit, tv39, vErrorConnectTime);
    }
    // id holds the lookup that failed, and getResourceName gives a name such as
    // com.norverio.connection:id/et36 for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
