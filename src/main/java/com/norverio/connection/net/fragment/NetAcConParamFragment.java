/*
 * Shows and saves the grid country, safety standard and time for the device. On creation and on
 * each pull-to-refresh, initData asks the presenter for the current grid parameters and for the
 * list of selectable safety options. The callbacks fill the three text fields, keep the numeric
 * codes in countryCode and safeTypeCode, and rebuild safeTypeBeanList from the loosely typed list
 * result. The picker uses that list to preselect the entry matching the current codes, and it
 * rewrites both codes and texts when the user picks an entry. Saving checks that the texts are
 * filled, then sends the codes and the time through the presenter.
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

//电网参数
public class NetAcConParamFragment extends BaseFragment<FragmentWifiGridConparamLibBinding> implements NetGridConParamView {

    /**
     * One inner list per map entry of the safety-list result, in map order. It is cleared and
     * rebuilt on every successful load.
     */
    private List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * Flattened picker items built from listList. It stays empty until the safety list loads, and
     * showCountrySafePicker refuses to open while it is empty.
     */
    private List<SafeTypeBean> safeTypeBeanList = new ArrayList<>();
    private NetGridConParamPresenter netGridConParamPresenter;
    /**
     * Country code that is sent on save. It is set from the grid parameters or the picker and
     * stays 0 until either one supplies it.
     */
    private int countryCode = 0x00;
    /**
     * Safety-standard code that pairs with countryCode. It is updated at the same points and is
     * also 0 until it is loaded.
     */
    private int safeTypeCode = 0x00;


    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.local_safty_setting));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(getResources().getString(R.string.local_save));
        initData();
    }

    /**
     * The presenter is created only once and then reused by refreshes. Both requests are fired on
     * every call.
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
        // A refresh re-runs both loads, so the fields and the picker list are both replaced.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::initData);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        // The title's end button and bntComplete both call setSafeTypeData.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind4Click);
        // The country text, its arrow, the standard code text and the second arrow all open the
        // same picker.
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
        // Fills the time field from Utils.getCurrentTimeNoMin. setSafeTypeData later appends ":00"
        // to whatever text this field holds.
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

    /**
     * 电网安全
     */
    @Override
    public void getSafetyListStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getSafetyListFailed(String msg) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSafetyListSuccess(Object result) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A null result counts as a failure. That only stops the spinner, and the lists keep their
        // previous contents.
        if (result == null) {
            getSafetyListFailed("");
            return;
        }
        listList.clear();
        // The result is cast to Gson's LinkedTreeMap. Its values are then read only through
        // toString, so the element types are never used directly.
        LinkedTreeMap<String, ArrayList<GetSafetyListResponse.SafetyParam>> map = (LinkedTreeMap<String, ArrayList<GetSafetyListResponse.SafetyParam>>) result;
        for (Map.Entry<String, ArrayList<GetSafetyListResponse.SafetyParam>> entry : map.entrySet()) {
            // Each value is handled as text of the form [{k=v, k=v}, {k=v}]. For example,
            // "[{countryCode=1, model=X}, {countryCode=2, model=Y}]" splits on "}" into
            // "[{countryCode=1, model=X", ", {countryCode=2, model=Y" and "]".
            String type = entry.getValue().toString();
            List<GetSafetyListResponse.SafetyParam> listSafetyParam = new ArrayList<>();
            GetSafetyListResponse.SafetyParam safetyParam;
            String[] user = type.split("\\}");
            for (int i = 0; i < user.length; i++) {

                // Removing all brackets and braces turns the chunks into "countryCode=1, model=X",
                // ", countryCode=2, model=Y" and "".
                String userValue = user[i].replaceAll("\\[", "");
                userValue = userValue.replaceAll("\\]", "");
                userValue = userValue.replaceAll("\\{", "");
                userValue = userValue.replaceAll("\\}", "");
                // Chunks without a comma yield no entry. This drops the empty leftover of the
                // closing "]".
                if (userValue.contains(",")) {
                    String[] id = userValue.split(",");

                    //这里直接拿到每个字段的值
                    String countryCn = "";
                    String countryCode = "";
                    String countryEn = "";
                    String model = "";
                    String safetyCode = "";
                    String safetyName = "";
                    // Fields that are absent keep "". The empty piece before a leading comma has
                    // no "=" and is skipped.
                    for (int j = 0; j < id.length; j++) {
                        String keyValue = id[j];
                        if (keyValue == null || !keyValue.contains("=")) {
                            continue;
                        }
                        // Trimming removes the space left after each comma, so " model" matches
                        // "model". Keys that are not listed are ignored.
                        String key = keyValue.split("=")[0].trim();//获取属性的名字 去掉两边的空格
                        switch (key) {
                            case "countryCn":
                                // A limit of -1 keeps a trailing empty value. For example,
                                // "model=" gives ["model", ""], so index 1 exists and becomes "".
                                countryCn = keyValue.split("=", -1)[1];
                                break;
                            case "countryCode":
                                countryCode = keyValue.split("=", -1)[1];
                                break;
                            case "countryEn":
                                countryEn = keyValue.split("=", -1)[1];
                                break;
                            case "model":
                                model = keyValue.split("=", -1)[1];
                                break;
                            case "safetyCode":
                                safetyCode = keyValue.split("=", -1)[1];
                                break;
                            case "safetyName":
                                safetyName = keyValue.split("=", -1)[1];
                                break;
                        }
                    }
                    // One SafetyParam is built per chunk that had a comma.
                    safetyParam = new GetSafetyListResponse.SafetyParam();
                    safetyParam.setCountryCn(countryCn);
                    safetyParam.setCountryCode(countryCode);
                    safetyParam.setCountryEn(countryEn);
                    safetyParam.setModel(model);
                    safetyParam.setSafetyCode(safetyCode);
                    safetyParam.setSafetyName(safetyName);
                    listSafetyParam.add(safetyParam);
                }
            }
            listList.add(listSafetyParam);
        }
        // The picker list is rebuilt from scratch so that a refresh cannot duplicate entries.
        safeTypeBeanList.clear();

        for (int i = 0; i < listList.size(); i++) {
            for (int k = 0; k < listList.get(i).size(); k++) {
                GetSafetyListResponse.SafetyParam safetyParam = listList.get(i).get(k);
                // The label uses countryCn in a Chinese locale and countryEn otherwise. The safety
                // name is the same in both cases.
                if (LangUtil.isChineseEnv()) {
                    safeTypeBeanList.add(new SafeTypeBean(safetyParam.getModel(), safetyParam.getCountryCode(), safetyParam.getSafetyCode(), safetyParam.getCountryCn(), safetyParam.getSafetyName()));
                } else {
                    safeTypeBeanList.add(new SafeTypeBean(safetyParam.getModel(), safetyParam.getCountryCode(), safetyParam.getSafetyCode(), safetyParam.getCountryEn(), safetyParam.getSafetyName()));
                }
            }
        }
    }

    /**
     * 获取并网参数
     */

    @Override
    public void getGridParamStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getGridParamFailed(String msg) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // An empty or null message falls back to the generic data-error text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getGridParamSuccess(GetGridParaResponse.GridPara param) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (param != null) {
            mViewBinding.tvCountry.setText(param.getCounty());
            mViewBinding.tvStandardCode.setText(param.getSafetyType());
            mViewBinding.tvTime.setText(param.getTimeStr());
            // The codes are parsed only when both are non-empty. Otherwise the ViewUtils
            // initializing dialog is shown and the previous codes are kept. parseInt throws on
            // text that is not numeric.
            if (!param.getCountyCode().isEmpty() && !param.getSafetyCode().isEmpty()) {
                countryCode = Integer.parseInt(param.getCountyCode());
                safeTypeCode = Integer.parseInt(param.getSafetyCode());
            } else {
                ViewUtils.alertDataInitializingDialog(mContext);
            }
        } else {
            // A null parameter goes to getSafetyListFailed, which only stops the spinner and shows
            // no toast.
            getSafetyListFailed("");
        }
    }

    /**
     * 设置电网安全
     */
    @Override
    public void gridParaSettingStart() {
        showProgress();
    }

    @Override
    public void gridParaSettingFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void gridParaSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
    }

    /**
     * 电网选择器
     */
    public void showCountrySafePicker() {
        // With no options loaded, a toast is shown instead of the picker.
        if (safeTypeBeanList == null || safeTypeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        // The default is index 0. The loop keeps the last matching entry, and codes are compared
        // as decimal text, so 5 matches "5" but not "05".
        int selectIndex = 0;
        for (int i = 0; i < safeTypeBeanList.size(); i++) {
            if ((countryCode + "").equals(safeTypeBeanList.get(i).getCountryCode()) &&
                    (safeTypeCode + "").equals(safeTypeBeanList.get(i).getSafeCode())) {
                selectIndex = i;
            }

        }
        // Picking an entry sets both texts and both codes. Integer.valueOf throws if either code
        // is not numeric.
        ViewUtils.showSafeTypePicker(mContext, safeTypeBeanList, selectIndex, (index, item) -> {
            mViewBinding.tvCountry.setText(item.getCountry());
            mViewBinding.tvStandardCode.setText(item.getSafeTypeName());
            safeTypeCode = Integer.valueOf(item.getSafeCode());
            countryCode = Integer.valueOf(item.getCountryCode());
        }).show();
    }

    private void setSafeTypeData() {
        // The time gets ":00" appended, for example "12:30" becomes "12:30:00".
        String country = mViewBinding.tvCountry.getText().toString(),
                safeType = mViewBinding.tvStandardCode.getText().toString(),
                time = mViewBinding.tvTime.getText().toString() + ":00";
        if (TextUtils.isEmpty(country)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safeType)) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }
        // Only the stored codes and the time are sent. The country and standard texts act only as
        // a check that a choice exists.
        netGridConParamPresenter.gridParaSetting(String.valueOf(countryCode),
                String.valueOf(safeTypeCode),
                time);
    }
}
