/*
 * Inflates or binds main_activity_weather_forecast, a LinearLayout root with a weather image, a
 * LinearStateLayout, an included title bar, two LinearLayouts, two RecyclerViews and eight text
 * views. inflate creates the tree and passes it to bind. bind looks up all fifteen children in
 * alphabetical id order, wraps the title bar in its own binding and returns a holder whose public
 * fields expose them. The first missing view stops the search and is reported by resource name in
 * a NullPointerException.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView: the generic lookup's result is cast to this type on assignment, so the
   * view at iv_weather must be an ImageView or a subclass, or a ClassCastException is raised.
   */
  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * The included title bar is exposed as its binding, so callers reach its views through
   * layoutTitle's fields rather than by id.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutWeatherDay;

  @NonNull
  public final LinearLayout layoutWeatherWeek;

  @NonNull
  public final RecyclerView rvWeatherDay;

  @NonNull
  public final RecyclerView rvWeatherWeek;

  @NonNull
  public final AppCompatTextView tvDayTip;

  @NonNull
  public final AppCompatTextView tvSunriseTime;

  @NonNull
  public final AppCompatTextView tvSunsetTime;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvTodayTime;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWeekTip;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private MainActivityWeatherForecastBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeather, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout layoutWeatherDay, @NonNull LinearLayout layoutWeatherWeek, @NonNull RecyclerView rvWeatherDay, @NonNull RecyclerView rvWeatherWeek, @NonNull AppCompatTextView tvDayTip, @NonNull AppCompatTextView tvSunriseTime, @NonNull AppCompatTextView tvSunsetTime, @NonNull AppCompatTextView tvTemperature, @NonNull AppCompatTextView tvTemperatureUnit, @NonNull AppCompatTextView tvTodayTime, @NonNull AppCompatTextView tvWeather, @NonNull AppCompatTextView tvWeekTip) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutWeatherDay = layoutWeatherDay;
    this.layoutWeatherWeek = layoutWeatherWeek;
    this.rvWeatherDay = rvWeatherDay;
    this.rvWeatherWeek = rvWeatherWeek;
    this.tvDayTip = tvDayTip;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunsetTime = tvSunsetTime;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTodayTime = tvTodayTime;
    this.tvWeather = tvWeather;
    this.tvWeekTip = tvWeekTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params stay unused until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView below; inflation itself never attaches, and true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.main_activity_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityWeatherForecastBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a check breaks, it still names the view
    // that was not found.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs CommonTitleBarBinding.bind on the included root. Exceptions from it are not caught,
      // so a broken title bar fails this bind too.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_weather_day;
      LinearLayout layoutWeatherDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherDay == null) {
        break missingId;
      }

      id = R.id.layout_weather_week;
      LinearLayout layoutWeatherWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherWeek == null) {
        break missingId;
      }

      id = R.id.rv_weather_day;
      RecyclerView rvWeatherDay = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherDay == null) {
        break missingId;
      }

      id = R.id.rv_weather_week;
      RecyclerView rvWeatherWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherWeek == null) {
        break missingId;
      }

      // Example: if only tv_day_tip is absent, the seven checks before it pass and this one breaks
      // with id = R.id.tv_day_tip. The seven text views after it are never searched.
      id = R.id.tv_day_tip;
      AppCompatTextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      AppCompatTextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tv_sunset_time;
      AppCompatTextView tvSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_today_time;
      AppCompatTextView tvTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_week_tip;
      AppCompatTextView tvWeekTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTip == null) {
        break missingId;
      }

      // Cast to LinearLayout: bind needs the tree's top view to be one.
      return new MainActivityWeatherForecastBinding((LinearLayout) rootView, ivWeather, layoutStatus, binding_layoutTitle, layoutWeatherDay, layoutWeatherWeek, rvWeatherDay, rvWeatherWeek, tvDayTip, tvSunriseTime, tvSunsetTime, tvTemperature, tvTemperatureUnit, tvTodayTime, tvWeather, tvWeekTip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
