/*
 * Shows one charging bill that arrives as the "generateChargeBillBean" intent extra. The bill
 * header goes into rvInfo and the per-session rows into rvBill, both inside the scroll view
 * svData. initData depends on the adapters and view model created in initView, so it must run
 * after initView. The export button opens a sheet with two actions: save a screenshot of svData as
 * PNG and PDF, or email that screenshot through ChargingBillDetailViewModel. The view model uses
 * the chargerSn that initData copies from the bill.
 */
package com.norverio.plant.charging_pile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.adapter.detail.CommonDetailAdapter;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.ChargeBillListBean;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenShotUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CarManagementItemAdapter;
import com.norverio.plant.databinding.PlantActivityChargingBillDetailBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电账单详情
 */
public class ChargingBillDetailActivity extends BaseActivity {

    private PlantActivityChargingBillDetailBinding mViewBinding;

    private ChargingBillDetailViewModel mViewModel;

    private CarManagementItemAdapter mAdapter;

    /**
     * billAdapter holds the header row, the session rows and a totals row; infoAdapter holds the
     * label and value pairs.
     */
    private DetailInfoAdapter billAdapter;
    private CommonDetailAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChargingBillDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity; ldState lets the view model's request show and hide this
        // screen's loading dialog.
        mViewModel = new ViewModelProvider(this).get(ChargingBillDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_charging_bill));
        mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_export));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
        // Single-debounce clicks stop repeated taps from closing twice or opening several export
        // sheets.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            showOutDialog();
        });

        initInfoView();
        initBillListView();
    }

    /**
     * Each action builds its bitmap at tap time, so the export reflects the data shown at that
     * moment.
     */
    private void showOutDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        //1.下载pdf
        list.add(new BottomListDialog.ItemList(getString(R.string.common_download_pdf), it -> {
            // The same bitmap feeds both the PNG file and the PDF, so the two exports show the
            // same content.
            Bitmap bitmap = ScreenShotUtils.getInstance().getNestedScrollViewBitmap(mViewBinding.svData);
            // The last argument is true here but false in the email path.
            ScreenShotUtils.getInstance().getBitmapFile(
                    getContext(),
                    bitmap,
                    "chargeBillPic_" + TimeUtil.getSsTime(System.currentTimeMillis()) + ".png",
                    true
            );
            String fileName = "chargeBillPic_" + TimeUtil.getSsTime(System.currentTimeMillis()) + ".pdf";
            ScreenShotUtils.createPdf(getContext(), bitmap, fileName);
            return true;
        }));
        //2.发送邮件
        list.add(new BottomListDialog.ItemList(getString(R.string.common_send_email), it -> {
            InputDialog dialog = new InputDialog(getContext());
            dialog.setTitleString(getString(R.string.common_email_account))
                    .setHintString(getString(R.string.common_login_input_email))
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_confirm), text -> {
                        // An empty address shows a toast and returns false instead of sending.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showShort(getString(R.string.common_login_input_email));
                            return false;
                        }
                        Bitmap bitmap = ScreenShotUtils.getInstance().getNestedScrollViewBitmap(mViewBinding.svData);
                        // The path returned for the saved PNG becomes the attachment argument of
                        // sendChargeBill, together with the typed address.
                        String filePath = ScreenShotUtils.getInstance().getBitmapFile(
                                getContext(),
                                bitmap,
                                "chargeBillPic_" + TimeUtil.getSsTime(System.currentTimeMillis()) + ".png",
                                false
                        );
                        mViewModel.sendChargeBill(text, filePath);
                        return true;
                    })
                    .show();
            return true;
        }));
        // The cancel action only dismisses the sheet; neither export runs.
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.common_cancel), () -> {
            dialog.dismiss();
        });
        dialog.setNewData(list).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is absent, both lists stay empty and chargerSn stays unset.
        GenerateChargeBillBean billBean = (GenerateChargeBillBean) getIntent().getSerializableExtra("generateChargeBillBean");
        if (billBean != null) {
            // Stored on the view model so a later email request can name the charger.
            mViewModel.chargerSn = billBean.getChargerSn();
            //电桩信息
            List<DeviceDetailInfoBean> infoList = new ArrayList<>();
            infoList.add(new DeviceDetailInfoBean(getString(R.string.common_storage_time), billBean.getCreateTime()));
            infoList.add(new DeviceDetailInfoBean(getString(R.string.common_experience_company), billBean.getCompany()));
            infoList.add(new DeviceDetailInfoBean(getString(R.string.common_vehicle_car), billBean.getLicensePlate()));
            infoList.add(new DeviceDetailInfoBean(getString(R.string.common_plant_charging_pile), billBean.getChargerSn()));
            infoList.add(new DeviceDetailInfoBean(getString(R.string.common_rate), billBean.getUnitPrice()));
            infoAdapter.setList(infoList);

            //充电明细
            List<DetailItem> itemList = new ArrayList<>();
            //标题
            itemList.add(DetailItem.fiveContent(
                    getString(R.string.common_start_charging_time),
                    getString(R.string.common_end_charging_time),
                    getString(R.string.common_charging_duration_time) + "(h)",
                    getString(R.string.common_message_charging_capacity) + "(kWh)",
                    getString(R.string.common_charging_cost) + "(" + billBean.getCurrencyLabel() + ")"
            ));
            // With a null or empty bill list only the header row is added, and no totals row.
            List<ChargeBillListBean> billList = billBean.getBillList();
            if (billList != null && !billList.isEmpty()) {
                for (ChargeBillListBean b : billList) {
                    itemList.add(DetailItem.fiveContent(b.getChargeStartTime(), b.getChargeEndTime(), b.getChargeDuration(), b.getChargeEnergy(), b.getPrice()));
                }
                // The totals row carries one label plus three totals, one fewer than the
                // five-column rows, so the start and end time columns have no counterpart.
                itemList.add(DetailItem.fourTotalContent(getString(R.string.common_total_all), billBean.getTotalChargeDuration(), billBean.getTotalChargeEnergy(), billBean.getTotalPrice()));
            }
            // billAdapter always gets at least the header row when a bill is present.
            billAdapter.setList(itemList);
        }
    }

    private void initInfoView() {
        infoAdapter = new CommonDetailAdapter();
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        // Nested scrolling is off so the list scrolls together with svData instead of on its own.
        mViewBinding.rvInfo.setNestedScrollingEnabled(false);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.setHasFixedSize(true);
    }

    private void initBillListView() {
        // Both lists use the same setup: no nested scrolling, a vertical linear layout and fixed
        // size.
        billAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvBill.setAdapter(billAdapter);
        mViewBinding.rvBill.setNestedScrollingEnabled(false);
        mViewBinding.rvBill.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvBill.setHasFixedSize(true);
    }
}
