/*
 * Shows a device's photovoltaic energy figures fetched over the network. A summary panel holds
 * current power, today, month, year and total energy and an update time, and a detail list can be
 * switched between month, year and total views. Data is first requested only once the fragment is
 * both initialised and visible, through one lazily created NetGridPowerPresenter that answers
 * through the NetGridPowerView callbacks. A detail request stores its type in powerType before
 * sending, and setPowerData reads that field when the answer arrives to label each row. Summary
 * and detail requests share the swipe-refresh spinner as their progress indicator.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleHisPowerAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleGridPowerBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleDevicePowerLibBinding;
import com.norverio.connection.net.presenter.NetGridPowerPresenter;
import com.norverio.connection.net.response.DevicePVinfo;
import com.norverio.connection.net.view.NetGridPowerView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetGridPowerFragment extends BaseFragment<FragmentBleDevicePowerLibBinding> implements NetGridPowerView {
    private boolean isVisibleToUser;
    /**
     * Starts false and is set true only in initView, so no load can happen before the views exist;
     * getPowerData clears it after the first load so later visibility changes do not reload.
     */
    private boolean isFirstVisible;
    /**
     * Backing list reused for every detail result; setPowerData rebuilds it in place and a detail
     * failure clears it.
     */
    private List<BleGridPowerBean> powerBeanList = new ArrayList<>();
    private BleHisPowerAdapter bleHisPowerAdapter;
    private NetGridPowerPresenter netGridPowerPresenter;
    // "1" = month, "2" = year, "3" = total
    private String powerType;

    @Override
    public void initView(Bundle savedInstanceState) {
        isFirstVisible = true;
        mViewBinding.layoutPowerDetail.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.layoutPowerDetail.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(mViewBinding.layoutPowerDetail.recyclerView);
        mViewBinding.layoutPowerDetail.recyclerView.setAdapter(bleHisPowerAdapter);
        // Covers the case where the visibility hint arrived before the views were built: if the
        // fragment is already visible, the first load starts here.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // This can run before initView; isFirstVisible is then still false and nothing loads until
        // initView calls getPowerData.
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getPowerData() {
        // Both flags must be true. Hint true then initView loads from initView; initView then hint
        // true loads from setUserVisibleHint; any later call does nothing.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout1.setOnRefreshListener(() -> {
            // Stops the pull gesture's spinner at once; getDevicePowerInfoStart turns it back on
            // through showProgress. A pull reloads only the summary, not the detail list.
            mViewBinding.swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
        // Single debouncing ignores rapid repeat taps, so a double tap does not send a request
        // twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerInfo.bntSeeMore, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateMonth, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateYear, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateTotal, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateExit, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        // Swaps the summary, which sits inside the swipe layout, for the detail panel, and always
        // opens on the month tab.
        mViewBinding.swipeRefreshLayout1.setVisibility(View.GONE);
        mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.VISIBLE);
        performDateMonth();
    }

    public void onBind2Click(View view) {
        performDateMonth();
    }

    public void onBind3Click(View view) {
        // Marks the year tab as selected with white text and the accent background; the other tabs
        // get accent text and light backgrounds, and the month tab keeps its left-rounded shape.
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();
    }

    public void onBind4Click(View view) {
        // Same styling scheme as the year tab, with the total tab selected.
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    public void onBind5Click(View view) {
        // Returns to the summary; the detail list keeps its last rows until the next detail
        // response.
        mViewBinding.swipeRefreshLayout1.setVisibility(View.VISIBLE);
        mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.GONE);
    }

    private void performDateMonth() {
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readMonthData();
    }

    private void initPresenter() {
        // Created on first use by any read method and then reused, so every request reports to
        // this fragment through one presenter.
        if (netGridPowerPresenter == null) {
            netGridPowerPresenter = new NetGridPowerPresenter(this);
        }
    }

    /**
     * read device power info
     */
    private void readDeviceData() {
        initPresenter();
        netGridPowerPresenter.getDevicePowerInfo();
    }

    /**
     * read month data type=1
     */
    private void readMonthData() {
        initPresenter();
        // Set before the request because setPowerData reads it when the answer arrives to choose
        // the row label format.
        powerType = "1";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }

    /**
     * read the data for this year
     */
    private void readYearData() {
        initPresenter();
        powerType = "2";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }

    /**
     * read history total data
     */
    private void readTotalYearData() {
        initPresenter();
        powerType = "3";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }

    @Override
    public void showProgress() {
        // Summary and detail requests share this spinner, so whichever finishes first hides it
        // even if the other is still running.
        mViewBinding.swipeRefreshLayout1.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mViewBinding.swipeRefreshLayout1.setRefreshing(false);
    }

    @Override
    public void getDevicePowerInfoStart() {
        showProgress();
    }

    @Override
    public void getDevicePowerInfoSuccess(JsonObject jsonObject) {
        hideProgress();
        if (jsonObject != null) {
            // A missing or null key is read as an empty string. updateDateStr is not passed
            // through checkEmpty.
            mViewBinding.layoutPowerInfo.tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), Utils.checkEmpty(getJsonString(jsonObject, "pac"))));
            mViewBinding.layoutPowerInfo.tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(getJsonString(jsonObject, "todayPVEnergy"))));
            mViewBinding.layoutPowerInfo.tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(getJsonString(jsonObject, "monthPVEnergy"))));
            mViewBinding.layoutPowerInfo.tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(getJsonString(jsonObject, "yearPVEnergy"))));
            mViewBinding.layoutPowerInfo.tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(getJsonString(jsonObject, "totalPVEnergy"))));
            mViewBinding.layoutPowerInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), getJsonString(jsonObject, "updateDateStr")));
        } else {
            // A null body is handled as a failure with no message, which shows the generic
            // data-error toast.
            getDevicePowerInfoFailed("");
        }
    }

    private String getJsonString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        // Returns an empty string for a key that is absent or holds JSON null; a number such as
        // 12.5 comes back as "12.5".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public void getDevicePowerInfoFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error string resource.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void getDevicePowerDetailListStart() {
        showProgress();
    }

    @Override
    public void getDevicePowerDetailListFailed(String msg) {
        hideProgress();
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
        // Handing the emptied shared list to the adapter removes the previous rows, so an earlier
        // tab's data does not stay on screen after a failed request.
        powerBeanList.clear();
        bleHisPowerAdapter.setData(powerBeanList);
    }

    @Override
    public void getDevicePowerDetailListSuccess(DevicePVinfo devicePVinfo) {
        hideProgress();
        // A null date list counts as a failure (generic toast, rows cleared); an empty one shows
        // the no-data label and hides the list without changing the adapter.
        if (devicePVinfo.getDates() != null) {
            if (!devicePVinfo.getDates().isEmpty()) {
                mViewBinding.layoutPowerDetail.tvNoData.setVisibility(View.GONE);
                mViewBinding.layoutPowerDetail.recyclerView.setVisibility(View.VISIBLE);
                setPowerData(devicePVinfo);
            } else {
                mViewBinding.layoutPowerDetail.tvNoData.setVisibility(View.VISIBLE);
                mViewBinding.layoutPowerDetail.recyclerView.setVisibility(View.GONE);
            }
        } else {
            getDevicePowerDetailListFailed("");
        }
    }

    private void setPowerData(DevicePVinfo info) {
        try {
            // The list is rebuilt from scratch: one leading row for the plant total, then one row
            // per entry in dates. For example, month type with dates ["1","2"] gives three rows:
            // total, day 1, day 2.
            powerBeanList.clear();
            BleGridPowerBean mBleGridPowerBean = new BleGridPowerBean();
            mBleGridPowerBean.setTime(getString(R.string.local_total_plant_generation));
            mBleGridPowerBean.setPower(info.getTotalPVEnergy());
            powerBeanList.add(mBleGridPowerBean);

            List<String> dates = info.getDates();
            for (int i = 0; i < dates.size(); i++) {
                BleGridPowerBean bleGridPowerBean = new BleGridPowerBean();
                // powerType holds the type of the last request sent, so labels follow the tab that
                // was selected when this answer is handled.
                if (powerType.equals("1")) {
                    bleGridPowerBean.setTime(getString(R.string.local_date_day, dates.get(i)));
                } else if (powerType.equals("2")) {

                    String monthStr = getString(R.string.local_date_month);

                    // When the localized month format equals "Mes %s", month numbers "1" to "12"
                    // become full Spanish month names; any other value matches no case and the row
                    // gets no time label.
                    if ("Mes %s".equals(monthStr))  { // 只处理西班牙语

                        switch (dates.get(i)) {

                            case "1":

                                bleGridPowerBean.setTime("Enero");

                                break;

                            case "2":

                                bleGridPowerBean.setTime("Febrero");

                                break;

                            case "3":

                                bleGridPowerBean.setTime("Marzo");

                                break;

                            case "4":

                                bleGridPowerBean.setTime("Abril");

                                break;

                            case "5":

                                bleGridPowerBean.setTime("Mayo");

                                break;

                            case "6":

                                bleGridPowerBean.setTime("Junio");

                                break;

                            case "7":

                                bleGridPowerBean.setTime("Julio");

                                break;

                            case "8":

                                bleGridPowerBean.setTime("Agosto");

                                break;

                            case "9":

                                bleGridPowerBean.setTime("Septiembre");

                                break;

                            case "10":

                                bleGridPowerBean.setTime("Octubre");

                                break;

                            case "11":

                                bleGridPowerBean.setTime("Noviembre");

                                break;

                            case "12":

                                bleGridPowerBean.setTime("Diciembre");

                                break;

                        }
                    } else {

                        bleGridPowerBean.setTime(getString(R.string.local_date_month, dates.get(i)));
                    }

                } else if (powerType.equals("3")) {
                    bleGridPowerBean.setTime(getString(R.string.local_date_year, dates.get(i)));
                }
                // Takes the energy value at the same index as the date; if getPvEnergys has fewer
                // entries than dates, this throws and the catch below handles it.
                bleGridPowerBean.setPower(info.getPvEnergys().get(i));
                powerBeanList.add(bleGridPowerBean);

            }
            bleHisPowerAdapter.setData(powerBeanList);
            // The update time shown is the device's current time from Utils.getCurrentTime, not a
            // value from the response.
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
        } catch (Exception e) {
            // If building the rows throws, the exception is printed and logged, and the adapter
            // update and time label above are skipped.
            e.printStackTrace();
            AppLog.e(e.toString());
        }
    }
}
