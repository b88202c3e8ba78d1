package com.norverio.energy.setprice.common;

import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;

/**
 * 税率
 */
public interface ITaxFun {
    /**
     * 获取电站uid
     *
     * @return
     */
    String getPlantUid();

    /**
     * 获取priceSettingId
     *
     * @return
     */
    String getPriceSettingId();

    /**
     * 更新信息
     */
    void setTaxInfo(TaxRateInfoViewModel.TaxRateInfoModel model);

    /**
     * 获取税率信息
     *
     * @return
     */
    TaxRateInfoViewModel.TaxRateInfoModel getTaxInfo();

    /**
     * 进入下一页
     */
    void nextEvent();

    /**
     * 进入上一页
     */
    void lastEvent();

    /**
     * 获取下一步按钮文案
     *
     * @return
     */
    String getNextBtnString();
}
