/*
 * Shows current weather plus two horizontal forecast strips for a location passed in as the
 * "plant_uid", "latitude" and "longitude" intent extras. initView copies these extras into
 * WeatherForecastViewModel, builds one adapter per strip, observes the three weather LiveData
 * values and the load state, then calls getWeatherInfo. Both adapters draw each item's temperature
 * with a TemperatureView. Its scale comes from the view model's min and max fields, and its
 * connecting lines reach the previous and next items' temperatures, so each item depends on its
 * neighbours in the adapter data. Retrying from the status layout reloads everything through
 * getWeatherInfo.
 */
package com.norverio.main.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.TemperatureView;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityWeatherForecastBinding;

public class WeatherForecastActivity extends BaseActivity {
    private MainActivityWeatherForecastBinding mViewBinding;
    private WeatherForecastViewModel mViewModel;
    private BaseQuickAdapter<WeatherForecastViewModel.ForecastModel, BaseViewHolder> mDayAdapter;
    private BaseQuickAdapter<WeatherForecastViewModel.ForecastModel, BaseViewHolder> mWeekAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityWeatherForecastBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(WeatherForecastViewModel.class);
        // All three must be set before getWeatherInfo is called at the end of this method; a
        // missing extra leaves its field null.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.lat = getIntent().getStringExtra("latitude");
        mViewModel.lon = getIntent().getStringExtra("longitude");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_weather_forecast);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Adapter for the strip filled from dayWeatherModelLiveData.
        mDayAdapter = new BaseQuickAdapter<WeatherForecastViewModel.ForecastModel, BaseViewHolder>(R.layout.main_item_weather_day) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WeatherForecastViewModel.ForecastModel model) {
                // Position comes from the holder because convert receives only the model; item 0
                // is highlighted with the background view, the stronger text colour and a bold
                // temperature.
                int position = holder.getBindingAdapterPosition();
                // v_cur is always hidden, and the time label is hidden when forecastTime is empty;
                // the temperature text joins the int with its unit, e.g. 23 and "°C" give "23°C".
                holder.setGone(R.id.v_cur, true)
                        .setVisible(R.id.v_bg, position == 0)
                        .setText(R.id.tv_time, model.forecastTime)
                        .setGone(R.id.tv_time, TextUtils.isEmpty(model.forecastTime))
                        .setText(R.id.tv_temperature, model.temperature + model.temperatureUnit)
                        .setTextColor(R.id.tv_temperature, ContextCompat.getColor(getContext(), position == 0 ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80));
                GlideUtil.loadImage(getContext(), model.weatherIcon, (ImageView) holder.getView(R.id.iv_weather));
                if (position == 0) {
                    ((AppCompatTextView) holder.getView(R.id.tv_temperature)).getPaint().setFakeBoldText(true);
                }
                // Every item gets the same scale so that segments between neighbours meet at the
                // same height; the view model sets these values before it publishes the list, so
                // they are ready when convert runs.
                TemperatureView temperatureView = holder.getView(R.id.temperature_view);
                temperatureView.setMinValue(mViewModel.dayMinValue);
                temperatureView.setMaxValue(mViewModel.dayMaxValue);
                temperatureView.setLineColor(ContextCompat.getColor(WeatherForecastActivity.this, R.color.common_blue_line_4678D1));
                // The first item has no predecessor, so no left segment is drawn and no last value
                // is set.
                if (position == 0) {
                    temperatureView.setDrawLeftLine(false);
                } else {
                    temperatureView.setDrawLeftLine(true);
                    WeatherForecastViewModel.ForecastModel lastModel = getData().get(position - 1);
                    temperatureView.setLastValue(lastModel.temperature);
                }
                // Likewise the last item draws no right segment, and a single item has both sides
                // off; e.g. for temperatures 20, 22, 21, item 1 gets last 20, current 22 and next
                // 21.
                if (position == getData().size() - 1) {
                    temperatureView.setDrawRightLine(false);
                } else {
                    temperatureView.setDrawRightLine(true);
                    WeatherForecastViewModel.ForecastModel nextModel = getData().get(position + 1);
                    temperatureView.setNextValue(nextModel.temperature);
                }
                temperatureView.setCurrentValue(model.temperature);
            }
        };
        mViewBinding.rvWeatherDay.setAdapter(mDayAdapter);
        mViewBinding.rvWeatherDay.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvWeatherDay.setHasFixedSize(true);
        // Turned off so this horizontal list does not take part in nested scrolling with a parent.
        mViewBinding.rvWeatherDay.setNestedScrollingEnabled(false);

        // Same drawing scheme as the day adapter, but with weekday and date labels, the week min
        // and max, and a green line colour.
        mWeekAdapter = new BaseQuickAdapter<WeatherForecastViewModel.ForecastModel, BaseViewHolder>(R.layout.main_item_weather_week) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WeatherForecastViewModel.ForecastModel model) {
                int position = holder.getBindingAdapterPosition();
                // Each of the two labels is hidden on its own when its text is empty.
                holder.setGone(R.id.v_cur, true)
                        .setVisible(R.id.v_bg, position == 0)
                        .setText(R.id.tv_time, model.weekday)
                        .setText(R.id.tv_date, model.forecastTime)
                        .setGone(R.id.tv_time, TextUtils.isEmpty(model.weekday))
                        .setGone(R.id.tv_date, TextUtils.isEmpty(model.forecastTime))
                        .setText(R.id.tv_temperature, model.temperature + model.temperatureUnit)
                        .setTextColor(R.id.tv_temperature, ContextCompat.getColor(getContext(), position == 0 ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80));
                GlideUtil.loadImage(getContext(), model.weatherIcon, (ImageView) holder.getView(R.id.iv_weather));
                // Item 0 bolds both the weekday label and the temperature.
                if (position == 0) {
                    ((AppCompatTextView) holder.getView(R.id.tv_time)).getPaint().setFakeBoldText(true);
                    ((AppCompatTextView) holder.getView(R.id.tv_temperature)).getPaint().setFakeBoldText(true);
                }
                TemperatureView temperatureView = holder.getView(R.id.temperature_view);
                // Uses the week range, which is computed apart from the day range, so the two
                // strips scale separately.
                temperatureView.setMinValue(mViewModel.weekMinValue);
                temperatureView.setMaxValue(mViewModel.weekMaxValue);
                temperatureView.setLineColor(ContextCompat.getColor(WeatherForecastActivity.this, R.color.common_green_line_2ECB5F));
                if (position == 0) {
                    temperatureView.setDrawLeftLine(false);
                } else {
                    temperatureView.setDrawLeftLine(true);
                    WeatherForecastViewModel.ForecastModel lastModel = getData().get(position - 1);
                    temperatureView.setLastValue(lastModel.temperature);
                }
                if (position == getData().size() - 1) {
                    temperatureView.setDrawRightLine(false);
                } else {
                    temperatureView.setDrawRightLine(true);
                    WeatherForecastViewModel.ForecastModel nextModel = getData().get(position + 1);
                    temperatureView.setNextValue(nextModel.temperature);
                }
                temperatureView.setCurrentValue(model.temperature);
            }
        };
        mViewBinding.rvWeatherWeek.setAdapter(mWeekAdapter);
        mViewBinding.rvWeatherWeek.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvWeatherWeek.setHasFixedSize(true);
        mViewBinding.rvWeatherWeek.setNestedScrollingEnabled(false);

        // setList replaces the whole list, and the section is hidden when the list is empty, so a
        // response with no entries removes the day block.
        mViewModel.dayWeatherModelLiveData.observe(this, model -> {
            if (model != null) {
                mViewBinding.tvDayTip.setText(model.title);
                mDayAdapter.setList(model.forecastModelList);
                mViewBinding.layoutWeatherDay.setVisibility(model.forecastModelList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        // Same handling for the week strip and its block.
        mViewModel.weekWeatherForecast.observe(this, model -> {
            if (model != null) {
                mViewBinding.tvWeekTip.setText(model.title);
                mWeekAdapter.setList(model.forecastModelList);
                mViewBinding.layoutWeatherWeek.setVisibility(model.forecastModelList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        mViewModel.curWeatherModelLiveData.observe(this, model -> {
            if (model != null) {
                // The time row is hidden when the response has no current time.
                if (TextUtils.isEmpty(model.time)) {
                    mViewBinding.tvTodayTime.setVisibility(View.GONE);
                } else {
                    mViewBinding.tvTodayTime.setVisibility(View.VISIBLE);
                    mViewBinding.tvTodayTime.setText(model.time);
                }
                mViewBinding.tvWeather.setText(model.weatherName);
                // Temperature and unit go to separate views here, while the strips join them into
                // one text.
                mViewBinding.tvTemperature.setText(model.temperature);
                mViewBinding.tvTemperatureUnit.setText(model.temperatureUnit);
                // Each time is prefixed with its localized label, giving "<sunrise label> <time>".
                mViewBinding.tvSunriseTime.setText(String.format("%s %s", getString(R.string.common_sunrise), model.sunriseTime));
                mViewBinding.tvSunsetTime.setText(String.format("%s %s", getString(R.string.common_sunset), model.sunsetTime));

                GlideUtil.loadImage(this, model.weatherIcon, mViewBinding.ivWeather);
            }
        });

        // Retry repeats the whole three-request chain, not only the step that failed.
        mViewBinding.layoutStatus.setClickListener((code, msg) -> {
            mViewModel.getWeatherInfo();
            return null;
        });
        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, state -> {
            // As on the home weather screen, the status layout only follows the state while
            // isFirst is true.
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

        // Started after all observers are registered, so the loading state and each published
        // model reach the screen.
        mViewModel.getWeatherInfo();
    }
}
