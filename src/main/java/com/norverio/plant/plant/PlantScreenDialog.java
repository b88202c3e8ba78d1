/*
 * Presents a plant filter sheet whose every option edits a private working PlantScreenModel.
 * setScreenModel loads a copy of the caller's model and redraws the form. Each tap or text change
 * then mutates that copy, and most taps redraw every selection state through refreshView. Confirm
 * checks the system power range and hands the copy to the ICallback, while reset clears it and
 * hands it over the same way; both close the dialog. The deployment node decides which location
 * filter is shown: the province/city picker or the country picker.
 */
package com.norverio.plant.plant;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.plant.PlantScreenModel;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogPlantScreenBinding;

import java.util.List;

/**
 * setCallback must be called before the user confirms, or the chosen filters are dropped when the
 * dialog closes.
 */
public class PlantScreenDialog extends BaseViewBindingDialog<PlantDialogPlantScreenBinding> {

    private ICallback iCallback;
    /**
     * This working copy is edited by every listener. setScreenModel replaces it, and the lambdas
     * read the field on each event rather than capturing the old object, so they follow the
     * replacement.
     */
    private PlantScreenModel screenModel = new PlantScreenModel();

    public PlantScreenDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.TOP | Gravity.END);
        setMargin(24f);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each init call only attaches listeners and reads nothing set by the others, so their
        // order carries no meaning.
        initDisplayRange();
        initGridNetType();
        initUseTypeView();
        initTypeView();
        initLoadModule();
        initOther();
        initPayMode();
        initSystemPower();
        initCity();
        initCountry();
        initPlantAddress();

        // The range check runs only when both bounds parse as numbers, so an empty or non-numeric
        // bound skips it and "50" to "" passes. For example, least "50" and most "10" gives 10 <
        // 50, so a toast is shown and the dialog stays open for correction.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (UnitUtils.isNumeric(screenModel.systemPowerLeast) && UnitUtils.isNumeric(screenModel.systemPowerMost)) {
                float pwr1 = Float.parseFloat(screenModel.systemPowerLeast);
                float pwr2 = Float.parseFloat(screenModel.systemPowerMost);
                if (pwr2 < pwr1) {
                    ToastUtils.showShort(R.string.common_plant_system_power_error);
                    return;
                }
            }
            // Without a callback the edits are discarded, yet the dialog still closes.
            if (iCallback != null)
                iCallback.onConfirm(screenModel);
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> {
            if (iCallback != null) {
                // The model is reset only when a callback exists. The cleared model is delivered
                // at once, so reset also applies the empty filter rather than just clearing the
                // form.
                screenModel.reset();
                iCallback.onConfirm(screenModel);
            }
            dismiss();
        });
        // Overseas nodes hide the optional section and the province/city picker and keep the
        // country picker. Other nodes hide the country picker instead, so only one location filter
        // is visible.
        if (EnvironmentUtils.isOverSeasNode()) {
            mViewBinding.layoutOptional.setVisibility(View.GONE);
            mViewBinding.tvCityTip.setVisibility(View.GONE);
            mViewBinding.tvCity.setVisibility(View.GONE);
        } else {
            mViewBinding.tvCountryTip.setVisibility(View.GONE);
            mViewBinding.tvCountry.setVisibility(View.GONE);
        }
    }

    private void initPlantAddress() {
        mViewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text untrimmed on every edit.
                if (s != null)
                    screenModel.plantAddress = s.toString();
            }
        });
    }

    /**
     * Rebuilds every selection and text from screenModel; call it after any model change. Writing
     * the power and address fields fires their TextWatchers, which store the same text back (power
     * trimmed), so fields and model stay matched.
     */
    private void refreshView() {
        mViewBinding.tvDisplayAll.setSelected(screenModel.disPlayAll);
        mViewBinding.tvDisplayCustom.setSelected(screenModel.displayCustom);
        mViewBinding.tvDisplayMy.setSelected(screenModel.displayMine);
        mViewBinding.tvDisplayVisitor.setSelected(screenModel.displayShared);
        mViewBinding.tvDisplayOthers.setSelected(screenModel.displayOthers);

        // A chip is selected when its code is in the list. These codes must match the ones the
        // init methods add on tap.
        mViewBinding.tvPlantTypeGrid.setSelected(screenModel.type.contains(0));
        mViewBinding.tvPlantTypeStorage.setSelected(screenModel.type.contains(1));
        mViewBinding.tvPlantTypeAcCoupling.setSelected(screenModel.type.contains(3));

        mViewBinding.tvUseType1.setSelected(screenModel.useType.contains(0));
        mViewBinding.tvUseType2.setSelected(screenModel.useType.contains(1));
        mViewBinding.tvUseType3.setSelected(screenModel.useType.contains(2));
        mViewBinding.tvUseType4.setSelected(screenModel.useType.contains(3));

        mViewBinding.tvPlantPayMode1.setSelected(screenModel.payMode.contains(1));
        mViewBinding.tvPlantPayMode2.setSelected(screenModel.payMode.contains(2));
        mViewBinding.tvPlantPayMode3.setSelected(screenModel.payMode.contains(3));
        mViewBinding.tvPlantPayMode4.setSelected(screenModel.payMode.contains(4));

        mViewBinding.tvGridNetType1.setSelected(screenModel.gridNetType.contains(1));
        mViewBinding.tvGridNetType2.setSelected(screenModel.gridNetType.contains(2));
        mViewBinding.tvGridNetType3.setSelected(screenModel.gridNetType.contains(3));

        mViewBinding.tvHaveLoadModule.setSelected(screenModel.isInstallMeter.contains(1));
        mViewBinding.tvNoHaveLoadModule.setSelected(screenModel.isInstallMeter.contains(0));

        // These are nullable Booleans, and null and false both show as unselected.
        mViewBinding.tvPartiallyOffline.setSelected(screenModel.displayPartOffline != null && screenModel.displayPartOffline);
        mViewBinding.tvCharging.setSelected(screenModel.isBindCharger != null && screenModel.isBindCharger);
        mViewBinding.tvDieselEngine.setSelected(screenModel.isInstallGen != null && screenModel.isInstallGen);
        mViewBinding.tvAiOpen.setSelected(screenModel.aiSwitchOn != null && screenModel.aiSwitchOn);
        mViewBinding.etPowerFrom.setText(screenModel.systemPowerLeast);
        mViewBinding.etPowerTo.setText(screenModel.systemPowerMost);
        mViewBinding.etAddress.setText(screenModel.plantAddress);

        // Joins the names with no separator and skips any level whose code is empty. For example,
        // with province and city set but county empty, the province name is followed directly by
        // the city name. All three must be non-null, since getCode is called on each.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(screenModel.province.getCode())) {
            builder.append(screenModel.province.getName());
        }
        if (!TextUtils.isEmpty(screenModel.city.getCode())) {
            builder.append(screenModel.city.getName());
        }
        if (!TextUtils.isEmpty(screenModel.county.getCode())) {
            builder.append(screenModel.county.getName());
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            mViewBinding.tvCity.setText(builder.toString());
        } else {
            mViewBinding.tvCity.setText("");
        }

        // A null country leaves the previous text in place rather than clearing it.
        if (screenModel.country != null)
            mViewBinding.tvCountry.setText(screenModel.country.name);
    }

    public void setScreenModel(PlantScreenModel screenModel) {
        // deep copy so edits in the dialog don't touch the caller's model until confirmed
        String json = GsonUtils.toJson(screenModel);
        // The JSON round trip carries only the fields Gson serialises into the working copy.
        this.screenModel = GsonUtils.fromJson(json, PlantScreenModel.class);
        refreshView();
    }

    /**
     * Each option calls resetDisplayRange before setting its own flag, so tapping an already
     * chosen option sets it again rather than toggling it off.
     */
    private void initDisplayRange() {
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisplayAll, v -> {
            screenModel.resetDisplayRange();
            screenModel.disPlayAll = true;
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisplayMy, v -> {
            screenModel.resetDisplayRange();
            screenModel.displayMine = true;
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisplayCustom, v -> {
            screenModel.resetDisplayRange();
            screenModel.displayCustom = true;
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisplayVisitor, v -> {
            screenModel.resetDisplayRange();
            screenModel.displayShared = true;
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisplayOthers, v -> {
            screenModel.resetDisplayRange();
            screenModel.displayOthers = true;
            refreshView();
        });
    }

    private void initTypeView() {
        // These are multi-select: each tap toggles its code in or out of the list through
        // checkValue.
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantTypeGrid, v -> checkValue(screenModel.type, 0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantTypeStorage, v -> checkValue(screenModel.type, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantTypeAcCoupling, v -> checkValue(screenModel.type, 3));
    }

    private void initUseTypeView() {

        ClickUtils.applySingleDebouncing(mViewBinding.tvUseType1, v -> checkValue(screenModel.useType, 0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvUseType2, v -> checkValue(screenModel.useType, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvUseType3, v -> checkValue(screenModel.useType, 2));
        ClickUtils.applySingleDebouncing(mViewBinding.tvUseType4, v -> checkValue(screenModel.useType, 3));

    }

    private void initGridNetType() {
        ClickUtils.applySingleDebouncing(mViewBinding.tvGridNetType1, v -> checkValue(screenModel.gridNetType, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvGridNetType2, v -> checkValue(screenModel.gridNetType, 2));
        ClickUtils.applySingleDebouncing(mViewBinding.tvGridNetType3, v -> checkValue(screenModel.gridNetType, 3));
    }

    private void initPayMode() {
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantPayMode1, v -> checkValue(screenModel.payMode, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantPayMode2, v -> checkValue(screenModel.payMode, 2));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantPayMode3, v -> checkValue(screenModel.payMode, 3));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlantPayMode4, v -> checkValue(screenModel.payMode, 4));
    }

    private void initLoadModule() {
        // isInstallMeter holds 1, 0 or nothing, and checkSingleValue keeps the two chips from both
        // being selected.
        ClickUtils.applySingleDebouncing(mViewBinding.tvHaveLoadModule, v -> checkSingleValue(screenModel.isInstallMeter, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvNoHaveLoadModule, v -> checkSingleValue(screenModel.isInstallMeter, 0));
    }


    private void initSystemPower() {

        mViewBinding.etPowerFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the input and turns a lone "." into empty, so the confirm check never
                // receives "." as a bound. For example, " 12.5 " is stored as "12.5".
                screenModel.systemPowerLeast = ".".equals(s.toString().trim()) ? "" : s.toString().trim() ;
            }
        });
        mViewBinding.etPowerTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                screenModel.systemPowerMost = ".".equals(s.toString().trim()) ? "" : s.toString().trim() ;
            }
        });
    }

    private void initCity() {
        ClickUtils.applySingleDebouncing(mViewBinding.tvCity, v -> {
            // Looks up the country service through ARouter by path on each tap and casts the
            // result without a null check.
            ICountryService iCountryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
            // The loading callbacks cast the top activity to BaseActivity, so the picker must be
            // opened over such an activity.
            iCountryService.showPickCityDialog(getContext(), () -> ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog("")
                    , () -> ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog(), list -> {
                        // Expects the picked list to hold province, city and county at indexes 0,
                        // 1 and 2; a shorter list throws.
                        screenModel.province = list.get(0);
                        screenModel.city = list.get(1);
                        screenModel.county = list.get(2);
                        refreshView();
                    });
        });
    }

    private void initCountry() {
        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, v -> {
            ICountryService iCountryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
            iCountryService.selectCountry(country -> {
                // A null result leaves the current country unchanged.
                if (country != null) {
                    screenModel.country = country;
                    refreshView();
                }
            });
        });
    }

    private void initOther() {
        // Each of these four toggles moves its Boolean between true and null and never sets false,
        // so tapping a chip twice returns the field to null.
        ClickUtils.applySingleDebouncing(mViewBinding.tvPartiallyOffline, v -> {
            if (screenModel.displayPartOffline != null && screenModel.displayPartOffline) {
                screenModel.displayPartOffline = null;
            } else {
                screenModel.displayPartOffline = true;
            }
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCharging, v -> {
            if (screenModel.isBindCharger != null && screenModel.isBindCharger) {
                screenModel.isBindCharger = null;
            } else {
                screenModel.isBindCharger = true;
            }
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDieselEngine, v -> {
            if (screenModel.isInstallGen != null && screenModel.isInstallGen) {
                screenModel.isInstallGen = null;
            } else {
                screenModel.isInstallGen = true;
            }
            refreshView();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvAiOpen, v -> {
            if (screenModel.aiSwitchOn != null && screenModel.aiSwitchOn) {
                screenModel.aiSwitchOn = null;
            } else {
                screenModel.aiSwitchOn = true;
            }
            refreshView();
        });
    }

    /**
     * Toggles the value's membership. The cast selects List.remove(Object); with a plain int,
     * remove would work by index, so for [1, 3] and value 3 it would throw instead of removing 3.
     */
    private void checkValue(List<Integer> list, int value) {
        if (!list.contains(value)) {
            list.add(value);
        } else {
            list.remove((Integer) value);
        }
        refreshView();
    }

    /**
     * Keeps at most one entry: [1] tapped with 0 becomes [0], and tapping 0 again leaves [].
     */
    private void checkSingleValue(List<Integer> list, int value) {
        if (!list.contains(value)) {
            list.clear();
            list.add(value);
        } else {
            list.remove((Integer) value);
        }
        refreshView();
    }

    public void setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    /**
     * Confirm and reset both report through onConfirm, passing the dialog's working copy rather
     * than the caller's model.
     */
    public interface ICallback {
        void onConfirm(PlantScreenModel screenModel);
    }

}
