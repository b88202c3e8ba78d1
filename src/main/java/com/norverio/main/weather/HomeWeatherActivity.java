/*
 * Screen for switching a plant's home weather feature on or off and for picking its location, with
 * the work delegated to HomeWeatherViewModel. The plant id arrives as the "plant_uid" intent extra
 * and is stored on the view model before getPlantInfo loads the settings. The settings LiveData
 * drives the switch image, the address block and the coordinates. It also copies openWeatherFun
 * into the view model's openWeather, so the switch knows which way to toggle. Clicks on the switch
 * and on both map views are refused with a toast when loaded settings say enableWeather is false.
 */
package com.norverio.main.weather;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityHomeWeatherBinding;

public class HomeWeatherActivity extends BaseActivity {
    private MainActivityHomeWeatherBinding mViewBinding;
    private HomeWeatherViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // The binding is stored so initView can reach its views, so this must run before initView.
        mViewBinding = MainActivityHomeWeatherBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HomeWeatherViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Must be set before getPlantInfo runs at the end of this method, since the request is
        // made for this id; it is null when the extra is missing.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_home_weather);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.switchWeather, v -> {
            // When settings have not loaded yet the value is null and the click is let through;
            // only a loaded model with enableWeather false blocks it.
            HomeWeatherViewModel.WeatherSettingModel value = mViewModel.weatherSettingModelLiveData.getValue();
            if (value != null && !value.enableWeather) {
                ToastUtils.show(R.string.common_no_operation_permisson);
                return;
            }
            // Passes the state to switch to: with openWeather true, as copied from the last
            // settings, the dialog asks to close, otherwise it asks to open.
            showCheckDialog(!mViewModel.openWeather);
        });
        // The map text and the map icon share the same permission check before starting location
        // selection.
        ClickUtils.applySingleDebouncing(mViewBinding.tvMap, v -> {
            HomeWeatherViewModel.WeatherSettingModel value = mViewModel.weatherSettingModelLiveData.getValue();
            if (value != null && !value.enableWeather) {
                ToastUtils.show(R.string.common_no_operation_permisson);
                return;
            }
            mViewModel.selectLocation();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivMap, v -> {
            HomeWeatherViewModel.WeatherSettingModel value = mViewModel.weatherSettingModelLiveData.getValue();
            if (value != null && !value.enableWeather) {
                ToastUtils.show(R.string.common_no_operation_permisson);
                return;
            }
            mViewModel.selectLocation();
        });
        mViewModel.weatherSettingModelLiveData.observe(this, model -> {
            if (model != null) {
                // Kept in sync so the next switch click computes its target from the latest loaded
                // settings.
                mViewModel.openWeather = model.openWeatherFun;
                mViewBinding.switchWeather.setBackgroundResource(model.openWeatherFun ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                // The address block is only shown while the feature is on; openWeatherFun false
                // hides address and coordinates together.
                mViewBinding.layoutAddress.setVisibility(model.openWeatherFun ? View.VISIBLE : View.GONE);
                mViewBinding.tvAddress.setText(model.weatherAddress);
                mViewBinding.tvLat.setText(model.latitude);
                mViewBinding.tvLon.setText(model.longitude);
            }
        });

        mViewBinding.layoutStatus.setClickListener((code, msg) -> {
            // Retrying from the status layout re-requests the plant info.
            mViewModel.getPlantInfo();
            return null;
        });
        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, state -> {
            // The status layout only follows the state while isFirst is true; otherwise state
            // changes leave the current screen in place.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });

        // First load; the observers above are already registered, so its states and result reach
        // the views.
        mViewModel.getPlantInfo();
    }

    private void showCheckDialog(boolean check) {
        // Opening needs location permission: if it is already granted the feature is switched on
        // directly, otherwise a dialog explains why and asks for it.
        if (check) {
            if (mViewModel.hasLocationPermission(this)) {
                mViewModel.switchWeatherFun(true);
                return;
            }

            new TipDialog(this)
                    .setTitleText(this.getString(R.string.common_tips))
                    .setContent(this.getString(R.string.common_open_weather_fun_tip))
                    .setConfirmString(this.getString(R.string.common_get_auth), clickView -> {
                        // Only asks for permission; this branch does not call switchWeatherFun
                        // itself.
                        mViewModel.requestPermission(this);
                        return true;
                    })
                    .setCancelString(this.getString(R.string.common_cancel), clickView -> true)
                    .show();
        } else {
            // Closing always asks for confirmation before calling switchWeatherFun(false); cancel
            // leaves the setting unchanged.
            new TipDialog(this)
                    .setTitleText(this.getString(R.string.common_tips))
                    .setContent(this.getString(R.string.common_close_weather_fun_tip))
                    .setConfirmString(this.getString(R.string.common_confirm), clickView -> {
                        mViewModel.switchWeatherFun(false);
                        return true;
                    })
                    .setCancelString(this.getString(R.string.common_cancel), clickView -> true)
                    .show();
        }
    }
}
