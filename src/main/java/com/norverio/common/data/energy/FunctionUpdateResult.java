/*
 * String result codes for a function update, one per outcome: success, a prerequisite still to
 * enable or set, not supported, network error, or a page to go to next.
 */
package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SUCCESS, NEED_PRICE, NOT_SUPPORT and NETWORK_ERROR hold the same texts as the same-named
 * constants in NegativePriceSetResult.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FunctionUpdateResult {
    //成功
    String SUCCESS = "success";
    //需要开通光伏负载预测功能
    String NEED_PV_LOAD_FORECAST = "needPvLoadForecast";
    //需要开启查看天气功能
    String NEED_SHOW_WEATHER = "needShowWeather";
    //需要重新获取天气授权功能
    String NEED_WEATHER_AGAIN = "needWeatherAgain";
    //需要关闭现有的能量策略功能
    String NEED_SHUTDOWN_ENERGY_STRATEGY = "needShutdownEnergyStrategy";
    //需要再次确认
    String NEED_CONFIRM_AGAIN = "needConfirmAgain";
    //需要去设置电价买电价格
    String NEED_BUY_PRICE_SETTING = "needBuyPriceSetting";
    //需要去设置买卖电电价
    String NEED_BUY_SELL_PRICE_SETTING = "needBuySellPriceSetting";
    //需要去设置电价(取消的时候用)
    String NEED_PRICE = "needPrice";
    //不支持
    String NOT_SUPPORT = "notSupport";
    //网络异常
    String NETWORK_ERROR = "networkError";
    //导向引导页，需要选择能量策略
    String GO_GUIDE_PAGE = "goGuidePage";
    //需要手动编辑能量策略
    String IS_REGULAR_BUG_ENERGY = "isRegularBugEnergy";
    //进入卖电能量策略
    String IS_REGULAR_SELL_AND_BUG_ENERGY = "isRegularSellAndBugEnergy";
}
