/*
 * Shows and edits a device's remote reverse setting: an on/off status, a mode chosen from three
 * fixed entries and a typed value. NetSecDetailPresenter is given this activity as its
 * INetSecDetailView and reports back through getRemoteReverseBeanSuccess, saveRemoteReverseSuccess
 * or field. The server's status and mode become positionStatus and positionCurr, and the two
 * pickers overwrite them. checkData copies them with the typed value into the reverse strings that
 * saveNetData sends, so checkData must succeed before each save. Every request uses the uid, token
 * or serial of the user held by LocalAuthManager.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LayoutActivityNetSecDetailLibBinding;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.presenter.NetSecDetailPresenter;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.view.INetSecDetailView;
import com.norverio.connection.utils.HideUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetSecDetailActivity extends BaseActivity<LayoutActivityNetSecDetailLibBinding> implements INetSecDetailView {

    private NetSecDetailPresenter netSecDetailPresenter;

    private String name;

    /**
     * Per-mode limits from the last load, which setRange searches for each mode's min and max; it
     * stays null until the first successful response.
     */
    private List<GetRemoteReverseBeanResponse.DataBean.ItemListBean> itemList;
    /**
     * Mode picker entries built in initData; each entry's index is the mode number sent and
     * received, so 0 is phase power, 1 current mode and 2 total power.
     */
    private List<DataList> dataLists = new ArrayList<>();
    /**
     * Status picker entries: index 0 is close and 1 is open, which is why a status of 1 shows the
     * editing rows.
     */
    private List<DataList> statusLists = new ArrayList<>();

    /**
     * Filled only by checkData from the current picks and typed text, and read by saveNetData.
     */
    private String reverseStatus, reverseMode, reverseValue;
    /**
     * Selected mode and status indices, seeded from the server in getRemoteReverseBeanSuccess and
     * replaced by the pickers; they also preselect the row when a picker opens.
     */
    private int positionCurr, positionStatus;
    /**
     * Set from the server's split-phase flag, where 1 means true; while true the mode is forced to
     * TOTAL_POWER_MODE and the mode picker will not open.
     */
    private boolean isSplitPhase;//false
    /**
     * Index of the total power entry in dataLists.
     */
    private static final int TOTAL_POWER_MODE = 2;

    /**
     * The name extra becomes both the title and the first row label; a missing name gives an empty
     * title.
     */
    public static void launch(Activity context, String name) {
        Intent intent = new Intent(context, NetSecDetailActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");

        HideUtil.init(this);
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        mViewBinding.layoutDeviceItem.tvName1.setText(name);
        mViewBinding.layoutDeviceItem.tvName2.setText(R.string.local_please_choose_type);
        mViewBinding.layoutDeviceItem.tvName3.setVisibility(View.GONE);

        initData();
    }

    /**
     * Clearing both lists first keeps them at three and two entries if this runs again. The fetch
     * starts only after the lists are built because the success callback indexes dataLists.
     */
    private void initData() {
        dataLists.clear();
        statusLists.clear();
        for (int i = 0; i < 3; i++) {
            DataList dataList = new DataList();
            if (i == 0) {
                dataList.setName(getString(R.string.local_phase_power));
            } else if (i == 1) {
                dataList.setName(getString(R.string.local_current_mode));
            } else {
                dataList.setName(getString(R.string.local_total_power));
            }
            dataLists.add(dataList);
        }

        DataList dataList1 = new DataList();
        dataList1.setName(getString(R.string.local_energy_close));

        DataList dataList12 = new DataList();
        dataList12.setName(getString(R.string.local_energy_open));

        statusLists.add(dataList1);
        statusLists.add(dataList12);

        getNetData();
    }

    @Override
    public void setListeners() {
        // The spinner stops at once; load progress is shown through start and hidden by the result
        // callbacks instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getNetData();
        });

        mViewBinding.layoutDeviceItem.tvChoose1.setOnClickListener(v -> {
            showStatusDialog(positionStatus);
        });

        mViewBinding.layoutDeviceItem.tvChoose2.setOnClickListener(v -> {
            showSingeDialog(positionCurr);
        });

        // Nothing is sent when the value field is blank; checkData also fills the fields that
        // saveNetData reads.
        mViewBinding.layoutDeviceItem.tvSave.setOnClickListener(v -> {
            if (checkData()) {
                saveNetData();
            }
        });
        // Debounced so a quick double tap cannot open the time-of-use screen twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeOfUseExportLimit, v -> {
            NetFunDetailActivity.launch(this,
                    LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), "MENU_ID_TIME_OF_USE_EXPORT_LIMIT", getString(R.string.local_time_of_use_export_limit), false);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            onViewClicked();
        });
    }


    public void onViewClicked() {
        finish();
    }

    /**
     * The presenter is created lazily here and in saveNetData, by whichever runs first.
     */
    public void getNetData() {
        if (netSecDetailPresenter == null) {
            netSecDetailPresenter = new NetSecDetailPresenter(this);
        }
        netSecDetailPresenter.getRemoteReverseBean(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
    }

    public void saveNetData() {
        if (netSecDetailPresenter == null) {
            netSecDetailPresenter = new NetSecDetailPresenter(this);
        }
        netSecDetailPresenter.saveRemoteReverse(LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                reverseStatus, reverseMode, reverseValue);
    }

    @Override
    public void start() {
        showProgress();
    }

    @Override
    public void getRemoteReverseBeanSuccess(GetRemoteReverseBeanResponse.DataBean dataBean) {
        hideLoadingProgress();
        // A status of 1 means open; every editing row below is shown or hidden from it.
        isSplitPhase = dataBean.getSplitPhaseGridFlag() == 1 ? true : false;
        itemList = dataBean.getItemList();
        positionStatus = dataBean.getReverseStatus();
        positionCurr = dataBean.getReverseModeSelect();
        mViewBinding.layoutTimeOfUseExportLimit.setVisibility(dataBean.getTimeBaseReverseSupport() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDeviceItem.tvChoose1.setText(dataBean.getReverseStatus() == 1 ? R.string.local_energy_open : R.string.local_energy_close);
        mViewBinding.layoutDeviceItem.tvName2.setVisibility(dataBean.getReverseStatus() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDeviceItem.llEditItem.setVisibility(dataBean.getReverseStatus() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDeviceItem.rlChooseItem2.setVisibility(dataBean.getReverseStatus() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDeviceItem.llType.setVisibility(dataBean.getReverseStatus() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDeviceItem.tvRange.setVisibility(dataBean.getReverseStatus() == 1 ? View.VISIBLE : View.GONE);
        // Mode 1 (current) is entered in amps, the other modes in percent.
        mViewBinding.layoutDeviceItem.tvUnit.setText(dataBean.getReverseModeSelect() == 1 ? "A" : "%");
        // The guard keeps an unexpected mode number from indexing past the three entries in
        // dataLists.
        if (dataBean.getReverseModeSelect() >= 0 && dataBean.getReverseModeSelect() < 3) {
            mViewBinding.layoutDeviceItem.tvChoose2.setText(dataLists.get(dataBean.getReverseModeSelect()).getName());
        }
        mViewBinding.layoutDeviceItem.etContent.setText(dataBean.getReverseValue());
        mViewBinding.layoutDeviceItem.tvDate.setText(getString(R.string.local_remote_control_update_time) +
                dataBean.getReverseStatusUpdateTime());
        setRange(dataBean.getReverseModeSelect());

        // A split-phase device may only use total power, so any other mode from the server is
        // replaced. The loaded value is cleared because it belonged to that mode, and the label,
        // unit and range are redrawn for mode 2. Example: flag 1 with mode 1 ends with mode 2,
        // unit % and an empty field.
        if (isSplitPhase) {
            if (positionCurr != TOTAL_POWER_MODE) {
                positionCurr = TOTAL_POWER_MODE;
                mViewBinding.layoutDeviceItem.etContent.setText("");
                mViewBinding.layoutDeviceItem.tvChoose2.setText(dataLists.get(positionCurr).getName());
                mViewBinding.layoutDeviceItem.tvUnit.setText("%");
                setRange(positionCurr);
            }
        }
    }

    /**
     * Shows the min and max of the itemList entry whose reverseMode equals mode; for example, mode
     * 2 with min 0 and max 100 gives 【0 — 100】. If several entries match, the last one wins; with
     * no match or no list, the previous range text stays.
     */
    private void setRange(int mode) {
        if (itemList != null && !itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                if (mode == itemList.get(i).getReverseMode()) {
                    mViewBinding.layoutDeviceItem.tvRange.setText(String.format("【%s — %s】",
                            itemList.get(i).getMin(), itemList.get(i).getMax()));
                }
            }
        }
    }

    /**
     * Error callback: a null or empty message only hides the progress.
     */
    @Override
    public void field(String error) {
        hideLoadingProgress();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        }
    }

    /**
     * Picking a status applies the same visibility rules as the load, so choosing open (index 1)
     * reveals the mode, value and range rows.
     */
    private void showStatusDialog(int selected) {
        ViewUtils.showSingerPicker(mContext, statusLists, selected, (position, data) -> {
            this.positionStatus = position;
            mViewBinding.layoutDeviceItem.tvChoose1.setText(data.getName());
            mViewBinding.layoutDeviceItem.tvName2.setVisibility(positionStatus == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.layoutDeviceItem.llEditItem.setVisibility(positionStatus == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.layoutDeviceItem.rlChooseItem2.setVisibility(positionStatus == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.layoutDeviceItem.llType.setVisibility(positionStatus == 1 ? View.VISIBLE : View.GONE);
            mViewBinding.layoutDeviceItem.tvRange.setVisibility(positionStatus == 1 ? View.VISIBLE : View.GONE);
        }).show();
    }

    /**
     * Does nothing for split-phase devices, which keeps the forced total power mode. A new mode
     * clears the typed value and refreshes unit and range, since the old value was entered for
     * another unit and range.
     */
    private void showSingeDialog(int selected) {
        if (!isSplitPhase) {
            ViewUtils.showSingerPicker(mContext, dataLists, selected, (position, data) -> {
                this.positionCurr = position;
                mViewBinding.layoutDeviceItem.tvChoose2.setText(data.getName());
                mViewBinding.layoutDeviceItem.tvUnit.setText(positionCurr == 1 ? "A" : "%");
                mViewBinding.layoutDeviceItem.etContent.setText("");
                setRange(positionCurr);
            }).show();
        }
    }

    /**
     * Only emptiness of the trimmed text is checked. On success, status and mode are stored as
     * their index strings, so open with current mode gives "1" and "1".
     */
    private boolean checkData() {
        String value = mViewBinding.layoutDeviceItem.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return false;
        }
        this.reverseStatus = String.valueOf(positionStatus);
        this.reverseMode = String.valueOf(positionCurr);
        this.reverseValue = value;
        return true;
    }

    @Override
    public void saveRemoteReverseSuccess(SaveRemoteReverseResponse.DataBean dataBean) {
        hideLoadingProgress();
        // A flag of 1 shows a countdown dialog with the server's tips and the duration scaled by
        // 1000 (30 becomes 30000); any other flag shows a plain success toast.
        if (dataBean.getIsShowCountDown() == 1) {
            new CountdownAlertDialog(mContext).builder().setCountTime(dataBean.getDuration() * 1000).setMsg(dataBean.getTips()).setCancelable(true).setCanceledOnTouchOutside(false).show();
        } else {
            ToastUtils.showShort(R.string.local_data_set_successfully);
        }
    }
}
