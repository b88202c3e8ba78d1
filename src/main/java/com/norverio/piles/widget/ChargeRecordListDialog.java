/*
 * Collects a company name, license plate, rate and currency unit for a charging record and hands
 * them to a caller-supplied callback. The constructor shows the given plate and seeds the currency
 * from the currently selected plant. initView wires the buttons, and selectCurrency lets the user
 * replace that currency through a routed country service. Confirm validates the inputs and only
 * then reports them and closes the dialog.
 */
package com.norverio.piles.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesDialogChargeRecordListBinding;

public class ChargeRecordListDialog extends BaseViewBindingDialog<PilesDialogChargeRecordListBinding> {

    /**
     * Optional; when it is unset, Confirm still closes the dialog after validation but reports
     * nothing.
     */
    private IInputCallback inputCallback;
    private String plantUid;
    private String chargeDeviceSn;

    /**
     * Holds the currency label shown before "/kWh". It stays null when no plant is selected and no
     * currency has been picked, and in that case Confirm is blocked.
     */
    private String mCurrency;
    private String licensePlate;
    public ChargeRecordListDialog(@NonNull Context context, String plantUid, String chargeDeviceSn, String licensePlate) {
        super(context);
        this.plantUid = plantUid;
        this.chargeDeviceSn = chargeDeviceSn;
        this.licensePlate = licensePlate;
        mViewBinding.tvCarNum.setText(licensePlate);
        // The plant is read once, at construction, and nothing here updates the dialog if the
        // plant changes later. With currency "EUR" the label reads "EUR/kWh".
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
                mCurrency = plantBasicInfo.getCurrency();
                mViewBinding.tvCurrencyLabel.setText(mCurrency + "/kWh");
        }

    }


    /**
     * Keeps the field and the visible plate in step. The plate click handler reads the field at
     * click time, so it sees the new value.
     */
    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
        mViewBinding.tvCarNum.setText(this.licensePlate);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(40);
        ClickUtils.applySingleDebouncing(mViewBinding.llCurrency, v -> {
            selectCurrency();
        });


        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvCarNum, v -> RouteUtil.forwardCarManagement(plantUid,chargeDeviceSn,licensePlate));
        // Checks company, plate, rate and then currency, in that order, and shows a toast only for
        // the first missing one. The plate is read from the text view, so it reflects
        // setLicensePlate.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            String company = mViewBinding.etCompany.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                ToastUtils.show(R.string.common_login_input_company_name);
                return;
            }
            String carNum = mViewBinding.tvCarNum.getText().toString().trim();
            if (TextUtils.isEmpty(carNum)) {
                ToastUtils.show(R.string.common_please_enter_license_number);
                return;
            }
            String rate = mViewBinding.etRate.getText().toString().trim();
            if (TextUtils.isEmpty(rate)) {
                ToastUtils.show(R.string.common_please_enter_rate);
                return;
            }
            if (TextUtils.isEmpty(mCurrency)) {
                ToastUtils.show(R.string.common_please_select_unit);
                return;
            }

            if (inputCallback != null) {
                inputCallback.onInput(company, carNum, rate, mCurrency);
            }

            dismiss();
        });

    }

    /**
     * Looks up the service by its route path on each call. The chosen currency's label replaces
     * mCurrency and the unit label, so "USD" becomes "USD/kWh".
     */
    private void selectCurrency() {
        ICountryService iCountryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
        iCountryService.selectCurrency(currency -> {
            mCurrency = currency.getLabel();
            mViewBinding.tvCurrencyLabel.setText(mCurrency + "/kWh");
        });
    }

    public ChargeRecordListDialog setInputCallback(IInputCallback inputCallback) {
        this.inputCallback = inputCallback;
        return this;
    }

    public interface IInputCallback {
        void onInput(String company, String carNum, String rate, String unit);
    }
}
