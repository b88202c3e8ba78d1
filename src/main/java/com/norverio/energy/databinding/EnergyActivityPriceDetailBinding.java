/*
 * Holds typed references to the views of the energy_activity_price_detail layout, so callers reach
 * them without repeated ID lookups. An instance comes from inflate, which builds the view tree and
 * passes it to bind, or from calling bind directly on a tree that already exists. bind finds each
 * required child by ID in a fixed order, wraps the included title bar in its own binding, and
 * hands everything to the private constructor. The first view that cannot be found stops the
 * process with an exception naming its ID. All fields are final, so an instance reflects the tree
 * as it was at bind time.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityPriceDetailBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView energyAppcompattextview5;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ConstraintStateLayout layoutStatus;

    /**
     * Binding that wraps the included title bar rather than the included view itself; bind creates
     * it with CommonTitleBarBinding.bind.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvChangePriceOnly;

    @NonNull
    public final AppCompatTextView tvEditTax;

    @NonNull
    public final AppCompatTextView tvGridOperatorName;

    @NonNull
    public final AppCompatTextView tvGridOperatorNameTip;

    @NonNull
    public final AppCompatTextView tvPriceName;

    @NonNull
    public final AppCompatTextView tvPriceNameTip;

    @NonNull
    public final AppCompatTextView tvReconfigure;

    @NonNull
    public final AppCompatTextView tvTaxRate;

    /**
     * Private so that bind is the only way to create an instance, and bind calls it only after
     * every view has been found.
     */
    private EnergyActivityPriceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView energyAppcompattextview5,
            @NonNull LinearLayout layoutBottom, @NonNull ConstraintStateLayout layoutStatus,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvDetail,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull AppCompatTextView tvChangePriceOnly, @NonNull AppCompatTextView tvEditTax,
            @NonNull AppCompatTextView tvGridOperatorName,
            @NonNull AppCompatTextView tvGridOperatorNameTip,
            @NonNull AppCompatTextView tvPriceName, @NonNull AppCompatTextView tvPriceNameTip,
            @NonNull AppCompatTextView tvReconfigure, @NonNull AppCompatTextView tvTaxRate) {
        this.rootView = rootView;
        this.energyAppcompattextview5 = energyAppcompattextview5;
        this.layoutBottom = layoutBottom;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvDetail = rvDetail;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvChangePriceOnly = tvChangePriceOnly;
        this.tvEditTax = tvEditTax;
        this.tvGridOperatorName = tvGridOperatorName;
        this.tvGridOperatorNameTip = tvGridOperatorNameTip;
        this.tvPriceName = tvPriceName;
        this.tvPriceNameTip = tvPriceNameTip;
        this.tvReconfigure = tvReconfigure;
        this.tvTaxRate = tvTaxRate;
    }

    /**
     * Returns the same view that bind received. The cast in bind ensures it is a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach flag. Without a parent, the inflater cannot build layout
     * params for the root from its layout attributes.
     */
    @NonNull
    public static EnergyActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only to build the root's layout params, and the inflater is always told not
     * to attach. When attachToParent is true, the root is added here with addView, so parent must
     * then be non-null.
     */
    @NonNull
    public static EnergyActivityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_activity_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, and every lookup searches below root only, so attaching
        // does not change what is found.
        return bind(root);
    }

    /**
     * Either returns a binding whose fields are all non-null, or throws NullPointerException
     * naming the first ID that was absent. It never returns a partly filled binding.
     */
    @NonNull
    public static EnergyActivityPriceDetailBinding bind(@NonNull View rootView) {
        // Set just before each lookup. After a break out of the block, it therefore still holds
        // the ID that failed.
        int id;
        // Labeled block that every null check breaks out of. Reaching the return inside it means
        // all fourteen lookups succeeded; any break skips the constructor and falls through to the
        // error path.
        missingId: {
            id = R.id.energyAppcompattextview5;
            AppCompatTextView energyAppcompattextview5 = ViewBindings.findChildViewById(rootView, id);
            if (energyAppcompattextview5 == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_status;
            ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Looked up as a plain View because the include is bound separately. The null check
            // has to come first so that the nested bind always gets a real view.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // From here on, the include's inner views are reached through layoutTitle rather than
            // through separate fields.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_change_price_only;
            AppCompatTextView tvChangePriceOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePriceOnly == null) {
                break missingId;
            }

            id = R.id.tv_edit_tax;
            AppCompatTextView tvEditTax = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTax == null) {
                break missingId;
            }

            id = R.id.tv_grid_operator_name;
            AppCompatTextView tvGridOperatorName = ViewBindings.findChildViewById(rootView, id);
            if (tvGridOperatorName == null) {
                break missingId;
            }

            id = R.id.tv_grid_operator_name_tip;
            AppCompatTextView tvGridOperatorNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGridOperatorNameTip == null) {
                break missingId;
            }

            id = R.id.tv_price_name;
            AppCompatTextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceName == null) {
                break missingId;
            }

            id = R.id.tv_price_name_tip;
            AppCompatTextView tvPriceNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceNameTip == null) {
                break missingId;
            }

            id = R.id.tv_reconfigure;
            AppCompatTextView tvReconfigure = ViewBindings.findChildViewById(rootView, id);
            if (tvReconfigure == null) {
                break missingId;
            }

            id = R.id.tv_tax_rate;
            AppCompatTextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxRate == null) {
                break missingId;
            }

            // Assumes rootView is the LinearLayout at the top of this layout. A view of another
            // type fails here with ClassCastException, even when every ID was found.
            return new EnergyActivityPriceDetailBinding((LinearLayout) rootView,
                    energyAppcompattextview5, layoutBottom, layoutStatus, binding_layoutTitle,
                    rvDetail, smartRefreshLayout, tvChangePriceOnly, tvEditTax,
                    tvGridOperatorName, tvGridOperatorNameTip, tvPriceName, tvPriceNameTip,
                    tvReconfigure, tvTaxRate);
        }
        // Turns the numeric ID into its full resource name. For example, a missing tv_tax_rate
        // appears in the message by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
