/*
 * Shows and edits a device's grid connection settings: country, safety standard and time. On start
 * and on pull-to-refresh, the presenter fetches two things. The current grid parameters fill the
 * three text fields and the two numeric codes. The list of available safety standards is parsed
 * from a map into a flat list of picker entries. Any of the four country or standard views opens a
 * picker over that list, preselected on the current codes, and picking updates both the fields and
 * the codes; either save control checks the fields and sends the codes and time back through the
 * presenter.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.FragmentWifiGridConparamLibBinding;
import com.norverio.connection.net.presenter.NetGridConParamPresenter;
import com.norverio.connection.net.response.GetGridParaResponse;
import com.norverio.connection.net.response.GetSafetyListResponse;
import com.norverio.connection.net.view.NetGridConParamView;
import com.norverio.connection.utils.LangUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetGridConParamFragment extends BaseFragment<FragmentWifiGridConparamLibBinding> implements NetGridConParamView {
    /**
     * Safety entries grouped by the map entry they were parsed from, in the map's iteration order;
     * rebuilt on each successful list fetch.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * Flat picker entries built from listList in the same order; the picker's index refers to
     * positions here, and an empty list blocks the picker.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * Numeric codes of the current selection, kept apart from the shown text; they start at 0, are
     * set by a successful grid-parameter fetch or by the picker, and are what the save request
     * sends.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        initData();
    }

    /**
     * Creates the presenter once and reuses it, so pull-to-refresh reissues both requests on one
     * instance; both responses share one refresh spinner, so whichever finishes first hides it.
     */
    private void initData() {
        if(netGridConParamPresenter == null){
            netGridConParamPresenter = new NetGridConParamPresenter(this);
        }
        netGridConParamPresenter.getGridParam();
        netGridConParamPresenter.getSafetyList();
    }

    @Override
    public void setListener() {
        // Save is wired to both the title-bar end text and the complete button, and four views
        // open the same picker; the debounce drops rapid repeated taps.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::initData);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStandardCode, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon2, this::onBind8Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        setSafeTypeData();
    }

    public void onBind3Click(View view) {
        // Replaces the shown time with the current time from Utils; saving later appends ":00" to
        // whatever text is here.
        mViewBinding.tvTime.setText(Utils.getCurrentTimeNoMin());
    }

    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    public void onBind5Click(View view) {
       showCountrySafePicker();
    }

    public void onBind6Click(View view) {
        showCountrySafePicker();
    }

    public void onBind7Click(View view) {
        showCountrySafePicker();
    }

    public void onBind8Click(View view) {
        showCountrySafePicker();
    }


    @Override
    public void getSafetyListStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getSafetyListFailed(String errMsg) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSafetyListSuccess(Object bean) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (bean == null) {
            getSafetyListFailed("");
            return;
        }

        LinkedTreeMap<String, Object> safetyMap = (LinkedTreeMap<String, Object>) bean;
        listList.clear();
        // Each map entry becomes one inner list. Example: a value printing as [{countryCode=44,
        // safetyCode=2}, {countryCode=86, safetyCode=1}] splits on } into "[{countryCode=44,
        // safetyCode=2", ", {countryCode=86, safetyCode=1" and "]"; stripping brackets and braces
        // leaves two field lists and an empty string.
        for (Map.Entry<String, Object> entry : safetyMap.entrySet()) {
            //countryCode, safetyCode, safetyName, countryCn, countryEn, model
            String dataStr = entry.getValue().toString();
            List<GetSafetyListResponse.SafetyParam> safetyParamList = new ArrayList<>();
            String[] split = dataStr.split("\\}");
            for (int i = 0; i < split.length; i++) {
                String item = split[i].replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\{", "").replaceAll("\\}", "");
                String[] split1 = item.split(",");
                String countryCode = "";
                String safetyCode = "";
                String safetyName = "";
                String countryCn = "";
                String countryEn = "";
                String model = "";
                // Pieces without = are ignored, which drops the empty piece left by the leading
                // comma of each segment after the first; unknown keys are ignored and missing keys
                // stay empty.
                for (int j = 0; j < split1.length; j++) {
                    if (split1[j] != null && split1[j].contains("=")) {
                        // Limit -1 keeps an empty value, so "safetyName=" gives ["safetyName", ""]
                        // and split2[1] exists; only the key is trimmed.
                        String[] split2 = split1[j].split("=", -1);
                        switch (split2[0].trim()) {
                            case "countryCode":
                                countryCode = split2[1];
                                break;
                            case "safetyCode":
                                safetyCode = split2[1];
                                break;
                            case "safetyName":
                                safetyName = split2[1];
                                break;
                            case "countryCn":
                                countryCn = split2[1];
                                break;
                            case "countryEn":
                                countryEn = split2[1];
                                break;
                            case "model":
                                model = split2[1];
                                break;
                        }
                    }
                }

                //countryCode, safetyCode, safetyName, countryCn, countryEn, model
                if (item.contains(",")) {
                    // Only segments containing a comma become entries, so the empty string left
                    // from the trailing ] is skipped.
                    GetSafetyListResponse.SafetyParam safetyParam = new GetSafetyListResponse.SafetyParam();
                    safetyParam.setCountryCn(countryCn);
                    safetyParam.setCountryCode(countryCode);
                    safetyParam.setCountryEn(countryEn);
                    safetyParam.setModel(model);
                    safetyParam.setSafetyCode(safetyCode);
                    safetyParam.setSafetyName(safetyName);
                    safetyParamList.add(safetyParam);
                }
            }
            listList.add(safetyParamList);

        }
        // Uses the Chinese country name when LangUtil reports a Chinese environment and the
        // English one otherwise; the codes and safety name are the same either way.
        safeTypeBeanList.clear();
        SafeTypeBean safeTypeBean = null;
        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                GetSafetyListResponse.SafetyParam safetyParam = listList.get(i).get(j);
                if (LangUtil.isChineseEnv()) {
                    safeTypeBean = new SafeTypeBean(safetyParam.getModel(), safetyParam.getCountryCode(), safetyParam.getSafetyCode(), safetyParam.getCountryCn(), safetyParam.getSafetyName());
                } else {
                    safeTypeBean = new SafeTypeBean(safetyParam.getModel(), safetyParam.getCountryCode(), safetyParam.getSafetyCode(), safetyParam.getCountryEn(), safetyParam.getSafetyName());
                }
                safeTypeBeanList.add(safeTypeBean);
            }
        }
    }

    @Override
    public void getGridParamStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void getGridParamFailed(String errMsg) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (errMsg == null || errMsg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(errMsg);
        }

    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara responseBean) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);

        if (responseBean != null) {
            mViewBinding.tvCountry.setText(responseBean.getCounty());
            mViewBinding.tvStandardCode.setText(responseBean.getSafetyType());
            mViewBinding.tvTime.setText(responseBean.getTimeStr());

            if (responseBean.getCountyCode().isEmpty() || responseBean.getSafetyCode().isEmpty()) {
                ViewUtils.alertDataInitializingDialog(mContext);
            } else {
                countryCode = Integer.parseInt(responseBean.getCountyCode());
                safeTypeCode = Integer.parseInt(responseBean.getSafetyCode());
            }
        } else {
            // A null result only stops the spinner, through the safety-list failure handler, with
            // no toast.
            getSafetyListFailed("");
        }
    }

    @Override
    public void gridParaSettingStart() {
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String errMsrg) {
        hideProgress();
        if (errMsrg == null || errMsrg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(errMsrg);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
    }

    /**
     * Preselects the entry whose safety and country codes both equal the current ones, compared as
     * decimal strings (2 and 44 match "2" and "44"); with several matches the last wins, and with
     * none index 0 is used.
     */
    public void showCountrySafePicker() {
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        int selectIndex = 0;
        for (int i = 0; i < safeTypeBeanList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())) {
                selectIndex = i;
            }
        }
        // Picking updates the shown text and both codes together, so a later save sends the codes
        // of the entry on screen.
        ViewUtils.showSafeTypePicker(mContext, safeTypeBeanList, selectIndex, (index, safeTypeBean) -> {
            mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
            mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
            safeTypeCode = Integer.valueOf(safeTypeBean.getSafeCode());
            countryCode = Integer.valueOf(safeTypeBean.getCountryCode());
        }).show();
    }

    /**
     * Checks country, standard and time in that order and stops at the first empty one with its
     * own toast. The request carries the stored numeric codes rather than the shown text, plus the
     * time with ":00" appended, so "12:30" is sent as "12:30:00".
     */
    private void setSafeTypeData() {
        String country = mViewBinding.tvCountry.getText().toString();
        String standardCode = mViewBinding.tvStandardCode.getText().toString();
        String gridTime = mViewBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standardCode)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(gridTime)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }

        gridTime = gridTime + ":00";
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), gridTime);
    }

}
