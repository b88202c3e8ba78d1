/*
 * Holds typed references to the views of the local_item_add_inverter layout: two text inputs, a
 * remove icon, two row layouts and five labels. Callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which is the one place that finds each view by id and calls the
 * private constructor. So every instance has all ten references set. A caller either inflates a
 * new layout here or passes an already inflated root to bind, then uses getRoot to get the view to
 * attach.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalItemAddInverterBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout only after all ten lookups
     * succeed, so a missing child is reported before a wrongly typed root is.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Field types must match the widget classes in the layout. findChildViewById returns whatever
     * view has the id, and assigning it here throws ClassCastException if that view is of another
     * class.
     */
    @NonNull
    public final AppCompatEditText etAlias;
    @NonNull
    public final AppCompatEditText etPower;
    @NonNull
    public final AppCompatImageView ivRemove;
    @NonNull
    public final LinearLayout layoutPower;
    @NonNull
    public final LinearLayout layoutSn;
    @NonNull
    public final AppCompatTextView tvAliasTip;
    @NonNull
    public final AppCompatTextView tvPowerRequire;
    @NonNull
    public final AppCompatTextView tvPowerTip;
    @NonNull
    public final AppCompatTextView tvSn;
    @NonNull
    public final AppCompatTextView tvSnTip;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views it has
     * already checked for null.
     */
    private LocalItemAddInverterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etAlias,
            @NonNull AppCompatEditText etPower, @NonNull AppCompatImageView ivRemove,
            @NonNull LinearLayout layoutPower, @NonNull LinearLayout layoutSn, @NonNull AppCompatTextView tvAliasTip,
            @NonNull AppCompatTextView tvPowerRequire, @NonNull AppCompatTextView tvPowerTip,
            @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvSnTip) {
        this.rootView = rootView;
        this.etAlias = etAlias;
        this.etPower = etPower;
        this.ivRemove = ivRemove;
        this.layoutPower = layoutPower;
        this.layoutSn = layoutSn;
        this.tvAliasTip = tvAliasTip;
        this.tvPowerRequire = tvPowerRequire;
        this.tvPowerTip = tvPowerTip;
        this.tvSn = tvSn;
        this.tvSnTip = tvSnTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static LocalItemAddInverterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * params. It is attached separately afterwards. Passing true with a null parent therefore ends
     * in a NullPointerException at addView.
     */
    @NonNull
    public static LocalItemAddInverterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_item_add_inverter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root is
        // already in parent.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and returns a fully populated binding.
     * Otherwise it throws NullPointerException naming the first id that came back null. If
     * et_power and tv_sn are both missing, only et_power is reported, because its lookup runs
     * first.
     */
    @NonNull
    public static LocalItemAddInverterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
          // id is assigned before each lookup so that, after a break, it still holds the id whose
          // view was not found.
          id = R.id.et_alias;
          AppCompatEditText etAlias = ViewBindings.findChildViewById(rootView, id);
          if (etAlias == null) {
            break missingId;
          }

          id = R.id.et_power;
          AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
          if (etPower == null) {
            break missingId;
          }

          id = R.id.iv_remove;
          AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
          if (ivRemove == null) {
            break missingId;
          }

          id = R.id.layout_power;
          LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
          if (layoutPower == null) {
            break missingId;
          }

          id = R.id.layout_sn;
          LinearLayout layoutSn = ViewBindings.findChildViewById(rootView, id);
          if (layoutSn == null) {
            break missingId;
          }

          id = R.id.tv_alias_tip;
          AppCompatTextView tvAliasTip = ViewBindings.findChildViewById(rootView, id);
          if (tvAliasTip == null) {
            break missingId;
          }

          id = R.id.tv_power_require;
          AppCompatTextView tvPowerRequire = ViewBindings.findChildViewById(rootView, id);
          if (tvPowerRequire == null) {
            break missingId;
          }

          id = R.id.tv_power_tip;
          AppCompatTextView tvPowerTip = ViewBindings.findChildViewById(rootView, id);
          if (tvPowerTip == null) {
            break missingId;
          }

          id = R.id.tv_sn;
          AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
          if (tvSn == null) {
            break missingId;
          }

          id = R.id.tv_sn_tip;
          AppCompatTextView tvSnTip = ViewBindings.findChildViewById(rootView, id);
          if (tvSnTip == null) {
            break missingId;
          }

          return new LocalItemAddInverterBinding((ConstraintLayout) rootView, etAlias, etPower,
              ivRemove, layoutPower, layoutSn, tvAliasTip, tvPowerRequire, tvPowerTip, tvSn,
              tvSnTip);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable. It runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
