/*
 * Screen that loads, shows and saves a device's country, safety standard and time value through
 * NetGridConParamPresenter, whose results come back through the NetGridConParamView callbacks
 * below. Opening the view or pulling to refresh starts two reads. The current grid setting fills
 * the text fields and the numeric country and safety codes. The safety list is parsed from a map
 * into SafeTypeBean entries for the picker. The picker works only after that list has arrived, and
 * a choice rewrites both the shown text and the two codes. Saving checks the shown text but sends
 * the stored codes and the time.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetStoreConParamFragment extends BaseFragment<FragmentWifiGridConparamLibBinding> implements NetGridConParamView {
    /**
     * One inner list per map entry of the safety-list response, in the map's iteration order;
     * rebuilt on each successful load.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * Flattened picker entries built from listList, with the country name in Chinese or English
     * depending on the current environment; empty until the first successful load, which blocks
     * the picker.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * These codes are what is actually sent on save; they stay 0 until a grid-parameter load with
     * non-empty codes or a picker choice sets them, so saving before either sends "0" for both.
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
     * Creates the presenter once and reuses it on later refreshes; both requests start without
     * waiting for each other, so their callbacks can arrive in either order.
     */
    private void initData() {
        if (netGridConParamPresenter == null) {
            netGridConParamPresenter = new NetGridConParamPresenter(this);
        }
        netGridConParamPresenter.getGridParam();
        netGridConParamPresenter.getSafetyList();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });
        // The title save action and the complete button below run the same save path.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            setSafeTypeData();
        });

        // Fills the time field with the current time from Utils; the value is only sent when
        // saving.
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, v -> {
            mViewBinding.tvTime.setText(Utils.getCurrentTimeNoMin());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, v -> {
            setSafeTypeData();
        });
        // The country and standard fields and their arrow icons all open the same picker.
        ClickUtils.applySingleDebouncing( mViewBinding.tvCountry, v -> {
            showCountrySafePicker();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, v -> {
            showCountrySafePicker();
        });
        ClickUtils.applySingleDebouncing( mViewBinding.tvStandardCode, v -> {
            showCountrySafePicker();
        });
        ClickUtils.applySingleDebouncing( mViewBinding.ivDownIcon2, v -> {
            showCountrySafePicker();
        });

    }

    @Override
    public void getSafetyListStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getSafetyListFailed(String responseString) {
        // Unlike the grid-parameter failure, no toast is shown here, so a failed list load leaves
        // the picker empty or with its previous entries.
        mViewBinding.swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getSafetyListSuccess(Object obj) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (obj == null) {
            getSafetyListFailed("");
            return;
        }
        // Old entries are cleared before parsing so a refresh replaces them instead of appending.
        listList.clear();
        // The response arrives as a Gson LinkedTreeMap and each value is parsed from its toString
        // form instead of by field access; a non-map object throws ClassCastException here.
        LinkedTreeMap<String, Object> tree = (LinkedTreeMap<String, Object>) obj;
        Iterator<Map.Entry<String, Object>> iterator = tree.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, Object> map = iterator.next();
            // Each value's string form looks like "[{key=value, ...}, {key=value, ...}]"
            String safetyStr =  map.getValue().toString()
                    ;
            List<GetSafetyListResponse.SafetyParam> safetyParamList = new ArrayList<>();
            // Splitting on the closing brace gives one piece per object, e.g. "[{countryCode=1,
            // safetyCode=2}, {countryCode=3, safetyCode=4}]" becomes "[{countryCode=1,
            // safetyCode=2", ", {countryCode=3, safetyCode=4" and "]".
            String str[] = safetyStr.split("\\}");
            for(int i = 0; i < str.length; i++) {//遍历字符串数组，查找满足的结果
                // For the example above, removing every bracket and brace leaves "countryCode=1,
                // safetyCode=2", ", countryCode=3, safetyCode=4" and an empty string.
                String string =  str[i].replaceAll("\\[", "")
                        .replaceAll("\\]", "")
                        .replaceAll("\\{", "")
                        .replaceAll("\\}", "");
                // Only pieces containing a comma become entries, so the trailing empty piece is
                // dropped; a first object holding a single field has no comma and is dropped as
                // well, while later pieces keep the separator comma in front.
                if (string.contains(",")) {
                    String string_2[] = string.split(",");
                    String countryCn = "";
                    // This local shadows the int field of the same name, so the field is not
                    // changed while parsing.
                    String countryCode = "";
                    String countryEn = "";
                    String model = "";
                    String safetyCode = "";
                    String safetyName = "";
                    for (int j = 0; j < string_2.length; j++) {
                        String item = string_2[j];
                        if (item != null && item.contains("=")) {
                            // Keys are trimmed of the space after each comma but values are not;
                            // the -1 limit keeps an empty value after "=" so index 1 exists, and a
                            // value ends at any further "=" or comma.
                            String str_4[] = string_2[j].split("=", -1);
                            // Unknown keys are ignored and missing keys stay as empty strings.
                            switch (str_4[0].trim()) {
                                case "countryCn":
                                    countryCn = str_4[1];
                                    break;
                                case "countryCode":
                                    countryCode = str_4[1];
                                    break;
                                case "countryEn":
                                    countryEn = str_4[1];
                                    break;
                                case "model":
                                    model = str_4[1];
                                    break;
                                case "safetyCode":
                                    safetyCode = str_4[1];
                                    break;
                                case "safetyName":
                                    safetyName = str_4[1];
                                    break;
                            }
                        }
                    }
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

        // Entries are flattened in map order, then list order, which fixes the index the picker
        // reports.
        safeTypeBeanList.clear();
        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                GetSafetyListResponse.SafetyParam item = listList.get(i).get(j);
                if (LangUtil.isChineseEnv()) {
                    safeTypeBeanList.add(
                            new SafeTypeBean(
                                    item.getModel(),
                                    item.getCountryCode(),
                                    item.getSafetyCode(),
                                    item.getCountryCn(),
                                    item.getSafetyName()
                            )
                    );
                } else {
                    safeTypeBeanList.add(new SafeTypeBean(
                            item.getModel(),
                            item.getCountryCode(),
                            item.getSafetyCode(),
                            item.getCountryEn(),
                            item.getSafetyName()
                    ));
                }
            }
        }
    }

    @Override
    public void getGridParamStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String responseString) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A non-empty server message is shown as is; otherwise a generic data-error string is
        // shown.
        if (responseString!= null && !responseString.isEmpty()) {
            ToastUtils.showShort(responseString);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara responseString) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (responseString != null) {
            mViewBinding.tvCountry.setText(responseString.getCounty());
            mViewBinding.tvStandardCode.setText(responseString.getSafetyType());
            mViewBinding.tvTime.setText(responseString.getTimeStr());
            // When either code is empty, the initializing dialog is shown and the stored codes
            // keep their previous values, so a later save still sends those; otherwise both must
            // be integer text or parseInt throws NumberFormatException.
            if (responseString.getCountyCode().isEmpty() || responseString.getSafetyCode().isEmpty()){
                ViewUtils.alertDataInitializingDialog(mContext);
            }else {
                countryCode = Integer.parseInt(responseString.getCountyCode());
                safeTypeCode = Integer.parseInt(responseString.getSafetyCode());
            }
        } else {
            // A null result only stops the refresh indicator through the list-failure callback,
            // with no toast.
            getSafetyListFailed("");
        }
    }

    @Override
    public void gridParaSettingStart() {
        // Saving uses the progress dialog rather than the refresh indicator.
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String responseString) {
        hideProgress();
        if (responseString!= null && !responseString.isEmpty()) {
            ToastUtils.showShort(responseString);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
    }

    public void showCountrySafePicker() {
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }

        // The loop does not break, so when several entries match both stored codes the last match
        // is preselected; with no match the first entry is.
        int countrySafeSelectPosition = 0;
        for(int i=0; i<safeTypeBeanList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeBeanList.get(i).getSafeCode()) &&
                    String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())) {
                countrySafeSelectPosition = i;
            }
        }
        ViewUtils.showSafeTypePicker(mContext, safeTypeBeanList, countrySafeSelectPosition, new ViewUtils.OnCountryCodeClick() {
            @Override
            public void onClick(int countrySafeSelectPosition, SafeTypeBean safeTypeBean) {
                mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
                mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
                // Integer.valueOf throws NumberFormatException when the chosen entry's code is not
                // integer text, after the two text fields have already been updated.
                safeTypeCode = Integer.valueOf(safeTypeBean.getSafeCode());
                countryCode = Integer.valueOf(safeTypeBean.getCountryCode());

            }
        }).show();
    }

    private void setSafeTypeData() {
        String country = mViewBinding.tvCountry.getText().toString();
        String standardCode = mViewBinding.tvStandardCode.getText().toString();
        // Appends ":00" to the shown time text before it is sent.
        String time = mViewBinding.tvTime.getText().toString() + ":00";

        // These checks read only the displayed text; the codes sent come from the fields set by a
        // load or by the picker.
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standardCode)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }
        // Relies on initData having created the presenter during initView.
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode), String.valueOf(safeTypeCode), time);
    }
}
