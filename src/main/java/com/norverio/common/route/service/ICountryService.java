package com.norverio.common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.blankj.utilcode.util.Utils;
import com.norverio.common.R;
import com.norverio.common.data.common.Callback;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.Currency;

import java.util.List;

/**
 * Pickers for country, time zone, area and currency, provided by the login part at
 * /login/SelectCountryService. The beans are also the server's country, area and time zone lists.
 */
public interface ICountryService extends IProvider {

    void selectCountry(Callback<CountryBean> callback);

    void selectTimeZone(String countryCode, Callback<TimeZoneBean> callback);

    /**
     * Picks province, city and county (in that order in the list); showLoading and hideLoading run
     * around the loading of the area lists.
     */
    void showPickCityDialog(Context context, Runnable showLoading, Runnable hideLoading, Callback<List<AreaBean>> callback);

    void selectAusCity(Callback<AusCityBean> callback);

    void selectCurrency(Callback<Currency> callback);

    class CountryBean {
        private static final String CHINA = "CN";
        private static final String AUSTRALIA = "AU";

        public String code;  // ISO 3166 country code
        public String name;

        public static CountryBean ChinaBean() {
            CountryBean bean = new CountryBean();
            bean.code = CHINA;
            bean.name = Utils.getApp().getString(R.string.local_China);
            return bean;
        }

        public boolean isChina() {
            return CHINA.equals(code);
        }

        public boolean isAustralia() {
            return AUSTRALIA.equals(code);
        }
    }

    class TimeZoneBean {
        private String timeZoneId;
        private String timeZoneName;

        public String getTimeZoneId() {
            return timeZoneId;
        }

        public void setTimeZoneId(String timeZoneId) {
            this.timeZoneId = timeZoneId;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public void setTimeZoneName(String timeZoneName) {
            this.timeZoneName = timeZoneName;
        }
    }

    /**
     * A province, city or county; an empty code stands for "all".
     */
    class AreaBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
