/*
 * Lists a charger's charging records page by page, lets the user tick records, and turns the
 * ticked ones into a bill. initData reads the intent extras and loads page 1; pull-to-refresh
 * resets to page 1 and load-more advances pageNo, both through chargeRecordList, whose observer
 * either replaces or appends to recordAdapter's data. Selection lives in each
 * ChargeRecordListBean's selected flag: row clicks and the select-all control flip those flags,
 * and checkListData keeps the allSelected field and its icon in step. Confirm joins the selected
 * ids, opens ChargeRecordListDialog and hands the dialog's input, with a timestamp, to the view
 * model's generateBillFromCharge.
 */
package com.norverio.piles.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.ChooseMyEVCarInfoEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ChargeRecordListBean;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesActivityChargingRecordListBinding;
import com.norverio.piles.viewmodel.ChargingRecordListViewModel;
import com.norverio.piles.viewmodel.PilesInjection;
import com.norverio.piles.widget.ChargeRecordListDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ChargingRecordListActivity extends BaseActivity {

    private ChargingRecordListViewModel mViewModel;
    private PilesActivityChargingRecordListBinding mViewBinding;
    private BaseQuickAdapter<ChargeRecordListBean, BaseViewHolder> recordAdapter;
    /**
     * Sent unchanged with every record request; nothing in this class reassigns it.
     */
    private int dateType = 5;
    /**
     * One-based page number: 1 makes onSuccess replace the list, anything higher makes it append.
     */
    private int pageNo = 1;
    private String plantUid;
    private String chargerDeviceSn;
    /**
     * Read from the intent, defaulting to 0; the value 3 switches rows to the stop reason, work
     * mode and strategy layout.
     */
    private int chargerType;
    /**
     * Never reassigned in this class, so every row shows its check icon.
     */
    private boolean isSelectedRecord = true;
    /**
     * 0 (the default) makes chargeRecordList take the charger sn and plant uid from
     * PilesInjection.Pile() instead of the intent extras; 1 also sends 1 as the request's last
     * argument.
     */
    private int enterType;
    /**
     * Recomputed by checkListData from the loaded rows, and copied onto each row of later pages so
     * a select-all carries over to appended records.
     */
    private boolean allSelected;
    /**
     * Kept so onChooseMyEVCarInfoEvent can change the plate in the dialog after it opens; null
     * until the first confirm with a selection, and never cleared afterwards.
     */
    private ChargeRecordListDialog chargeRecordListDialog;

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesActivityChargingRecordListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChargingRecordListViewModel.class);
        // Hands the view model's loading state to the base activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(com.norverio.piles.R.string.common_select_charging_record));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        initRecordRv();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Together with the next line, blocks touches on the list while a page is being replaced
        // or appended, so selections can't change mid-load.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);

        ClickUtils.applySingleDebouncing(mViewBinding.clAll, v -> {
            // Toggles from the last computed state: with 3 rows all ticked, allSelected is true
            // and a click unticks all three. On an empty list checkListData recomputes false, so
            // the select-all icon stays gray.
            boolean allSelected = !this.allSelected;
            setAllSelected(allSelected);
            checkListData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            String chargerRecordIds = getChargerRecordIds();
            // getChargerRecordIds returns null for an empty list and an empty string when nothing
            // is ticked; isEmpty rejects both.
            if (TextUtils.isEmpty(chargerRecordIds)) {
                ToastUtils.showShort(getString(com.norverio.piles.R.string.common_please_select_charging_record));
                return;
            }

            // Prefills the dialog with the first ticked record that has a plate, or an empty
            // string when none does.
            mViewModel.licensePlate = getSelectedLicensePlate();

            chargeRecordListDialog = new ChargeRecordListDialog(this, plantUid, chargerDeviceSn, mViewModel.licensePlate);
            chargeRecordListDialog.setInputCallback(new ChargeRecordListDialog.IInputCallback() {
                @Override
                public void onInput(String company, String carNum, String rate, String unit) {
                    // The timestamp is taken when the dialog returns its input, not when it
                    // opened.
                    String ssTime = TimeUtil.getSsTime(System.currentTimeMillis());
                    mViewModel.generateBillFromCharge(chargerRecordIds, company, carNum, rate, unit, ssTime);
                }
            }).show();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With the default 0, the plant uid and sn extras below are read but chargeRecordList uses
        // the shared pile holder instead.
        enterType = getIntent().getIntExtra("enterType", 0);
        chargerType = getIntent().getIntExtra("charger_type", 0);
        plantUid = getIntent().getStringExtra("plant_uid");
        chargerDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");
        chargeRecordList();

        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before reloading so onSuccess replaces the list instead of appending to it.
            pageNo = 1;
            chargeRecordList();
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request; onFinish steps it back if the request fails.
            pageNo++;
            chargeRecordList();
        });
    }

    private void initRecordRv() {
        recordAdapter = new BaseQuickAdapter<ChargeRecordListBean, BaseViewHolder>(com.norverio.piles.R.layout.piles_view_item_charge_pile_record) {

            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, ChargeRecordListBean chargePileRecordBean) {
                // Views are recycled, so each optional row below is set visible or gone on both
                // branches; skipping a branch would leave the previous record's state showing.
                ImageView ivCheck = viewHolder.findView(com.norverio.piles.R.id.iv_check);

                viewHolder.setText(com.norverio.piles.R.id.tv_start_time_value, chargePileRecordBean.getChargeStartTime())
                        .setText(com.norverio.piles.R.id.tv_keep_time_value, chargePileRecordBean.getChargeDuration())
                        .setText(com.norverio.piles.R.id.tv_end_time_value, chargePileRecordBean.getChargeEndTime())
                        .setText(com.norverio.piles.R.id.tv_use_power_value, String.format("%s %s",
                                chargePileRecordBean.getChargeEnergy(),
                                getString(com.norverio.piles.R.string.common_unit_kwh)));

                if (isSelectedRecord) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(chargePileRecordBean.getLicensePlate())) {
                    viewHolder.setVisible(com.norverio.piles.R.id.cl_car_info, true);
                    viewHolder.setText(com.norverio.piles.R.id.tv_car_num_value, chargePileRecordBean.getLicensePlate());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.cl_car_info, true);
                }

                // The four checks that follow override this block by whether the record's own
                // value is empty. A type-3 record with an empty work mode still ends with
                // rl_work_mode gone, and any record with a stop reason ends with rl_stop_reason
                // visible.
                if (chargerType == 3) {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_expected_mileage, true);
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_stop_reason, true);
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_work_mode, true);
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_strategie, true);

                    viewHolder.setText(com.norverio.piles.R.id.tv_stop_reason_value, chargePileRecordBean.getChargingStopReason())
                            .setText(com.norverio.piles.R.id.tv_work_mode_value, chargePileRecordBean.getEvWorkMode())
                            .setText(com.norverio.piles.R.id.tv_strategie_value, chargePileRecordBean.getChargingStrategie());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_stop_reason, true);
                    viewHolder.setGone(com.norverio.piles.R.id.rl_work_mode, true);
                    viewHolder.setGone(com.norverio.piles.R.id.rl_strategie, true);
                }

                if (!TextUtils.isEmpty(chargePileRecordBean.getEstimatedAddMileage())) {
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_expected_mileage, true);
                    viewHolder.setText(com.norverio.piles.R.id.tv_expected_mileage_increase_value, chargePileRecordBean.getEstimatedAddMileage());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_expected_mileage, true);
                }

                if (!TextUtils.isEmpty(chargePileRecordBean.getChargingStopReason())) {
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_stop_reason, true);
                    viewHolder.setText(com.norverio.piles.R.id.tv_stop_reason_value, chargePileRecordBean.getChargingStopReason());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_stop_reason, true);
                }

                if (!TextUtils.isEmpty(chargePileRecordBean.getEvWorkMode())) {
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_work_mode, true);
                    viewHolder.setText(com.norverio.piles.R.id.tv_work_mode_value, chargePileRecordBean.getEvWorkMode());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_work_mode, true);
                }

                if (!TextUtils.isEmpty(chargePileRecordBean.getChargingStrategie())) {
                    viewHolder.setVisible(com.norverio.piles.R.id.rl_strategie, true);
                    viewHolder.setText(com.norverio.piles.R.id.tv_strategie_value, chargePileRecordBean.getChargingStrategie());
                } else {
                    viewHolder.setGone(com.norverio.piles.R.id.rl_strategie, true);
                }

                // Drawn from the bean's flag, so a tick survives scrolling and recycling.
                ivCheck.setImageResource(chargePileRecordBean.isSelected() ? com.norverio.piles.R.mipmap.common_ic_selected_round : R.mipmap.common_ic_unselected_round);
            }
        };
        mViewBinding.rvRecord.setAdapter(recordAdapter);
        mViewBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvRecord.setHasFixedSize(true);
        mViewBinding.rvRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        CommonLayoutNoDataBinding layoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        layoutNoDataBinding.tvContent.setText(getString(com.norverio.piles.R.string.common_no_data));
        // Shown whenever the adapter holds no rows, for example when page 1 comes back empty.
        recordAdapter.setEmptyView(layoutNoDataBinding.getRoot());

        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ChargeRecordListBean> chargePileRecordBeans = recordAdapter.getData();
                ChargeRecordListBean chargePileRecordBean = chargePileRecordBeans.get(position);
                // Flips the flag on the bean itself, redraws, then lets checkListData recompute
                // the select-all icon.
                chargePileRecordBean.setSelected(!chargePileRecordBean.isSelected());
                recordAdapter.notifyDataSetChanged();
                checkListData();
            }
        });
    }

    private void checkListData() {
        // Recomputed from the rows rather than flipped, so a row click can clear or set
        // select-all.
        allSelected = isAllSelected();
        mViewBinding.ivSelected.setImageResource(allSelected ? com.norverio.piles.R.drawable.common_icon_square_selected : com.norverio.piles.R.mipmap.common_icon_gray_selected);
    }

    private boolean isAllSelected() {
        List<ChargeRecordListBean> chargePileRecordBeans = recordAdapter.getData();
        // A null or empty list counts as not all selected.
        if (chargePileRecordBeans == null || chargePileRecordBeans.isEmpty()) {
            return false;
        }
        for (ChargeRecordListBean chargePileRecordBean : chargePileRecordBeans) {
            if (!chargePileRecordBean.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private String getChargerRecordIds() {
        List<ChargeRecordListBean> chargePileRecordBeans = recordAdapter.getData();
        if (chargePileRecordBeans == null || chargePileRecordBeans.isEmpty()) {
            return null;
        }
        StringBuilder chargerRecordIds = new StringBuilder();
        for (ChargeRecordListBean chargePileRecordBean : chargePileRecordBeans) {
            if (chargePileRecordBean.isSelected()) {
                // The comma goes only between entries: ticked ids 12 and 15 give "12,15".
                if (chargerRecordIds.length() > 0) {
                    chargerRecordIds.append(",");
                }
                chargerRecordIds.append(chargePileRecordBean.getId());
            }
        }
        return chargerRecordIds.toString();
    }

    private String getSelectedLicensePlate() {
        List<ChargeRecordListBean> chargePileRecordBeans = recordAdapter.getData();
        if (chargePileRecordBeans == null || chargePileRecordBeans.isEmpty()) {
            return "";
        }
        // Rows are checked in list order: if A (no plate) and B ("XY1") are both ticked, "XY1" is
        // returned.
        for (ChargeRecordListBean chargePileRecordBean : chargePileRecordBeans) {
            if (chargePileRecordBean.isSelected()) {
                if (!TextUtils.isEmpty(chargePileRecordBean.getLicensePlate())) {
                    return chargePileRecordBean.getLicensePlate();
                }
            }
        }
        return "";
    }

    private void setAllSelected(boolean value) {
        List<ChargeRecordListBean> chargePileRecordBeans = recordAdapter.getData();
        if (chargePileRecordBeans != null && !chargePileRecordBeans.isEmpty()) {
            for (ChargeRecordListBean chargePileRecordBean : chargePileRecordBeans) {
                chargePileRecordBean.setSelected(value);
            }
        }
        // Redraws even when the list is empty.
        recordAdapter.notifyDataSetChanged();
    }

    private void chargeRecordList() {
        // These locals shadow the fields; with enterType 0 both values come from the shared pile
        // holder, otherwise from the intent extras.
        String chargerDeviceSn = enterType == 0 ? PilesInjection.Pile().getChargerDeviceSn() : this.chargerDeviceSn;
        String plantUid = enterType == 0 ? PilesInjection.Pile().getPlantUid() : this.plantUid;
        NetManager.getInstance().chargeRecordList(chargerDeviceSn, plantUid, dateType, pageNo,
                        null, null, null, null,
                        enterType == 1 ? 1 : 0)
                .startSub(new XYObserver<List<ChargeRecordListBean>>() {
                    // Each call creates a new observer, so this flag starts false for every
                    // request.
                    private boolean succeeded;

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                        // A failed load-more keeps the same page for the next attempt.
                        if (!succeeded && pageNo > 1) {
                            // Example: a failed request for page 3 returns pageNo to 2, so the
                            // next load-more asks for page 3 again.
                            pageNo--;
                        }
                    }

                    @Override
                    public void onSuccess(List<ChargeRecordListBean> chargePileRecordBeans) {
                        succeeded = true;
                        // Page 1 rows keep whatever selected value the beans arrive with; rows of
                        // later pages take allSelected, so after a select-all the appended rows
                        // come in ticked.
                        if (pageNo == 1) {
                            recordAdapter.setList(chargePileRecordBeans);
                        } else {
                            if (chargePileRecordBeans != null && !chargePileRecordBeans.isEmpty()) {
                                for (ChargeRecordListBean chargePileRecordBean : chargePileRecordBeans) {
                                    chargePileRecordBean.setSelected(allSelected);
                                }
                            }
                            recordAdapter.addData(chargePileRecordBeans);
                        }
                        // Rechecked after every replace or append, so a refresh drops select-all
                        // unless every new row is ticked.
                        checkListData();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseMyEVCarInfoEvent(ChooseMyEVCarInfoEvent event) {
        MyEVCarInfoBean myEVCarInfoBean = event.getMyEVCarInfoBean();

        // Ignored until a dialog has been opened; since the reference is never cleared, events
        // after it closes still update the stored plate.
        if (chargeRecordListDialog != null) {
            mViewModel.licensePlate = myEVCarInfoBean.getLicensePlate();
            chargeRecordListDialog.setLicensePlate(myEVCarInfoBean.getLicensePlate());
        }
    }
}
