/*
 * Lets a user pick a device from a calibration device list, pick one of that device's calibration
 * types, choose which of the day, month and year periods to correct, see the current value for
 * each, and submit corrected values. initData copies the intent extras into the ViewModel and
 * requests the device list. The list observer then fixes a selected index. Choosing a type enables
 * the periods that type supports and fetches their current values, and each time-picker
 * confirmation fetches again. Selection state lives in public ViewModel fields that the handlers
 * read directly, while the LiveData flags only drive chip styling and panel visibility.
 */
package com.norverio.plant.plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.CalibrationDeviceListBean;
import com.norverio.common.net.response.CalibrationTypeBean;
import com.norverio.common.net.response.DateTypeBean;
import com.norverio.common.net.response.DeviceEnergyDataBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPlantDataCheckBinding;

import java.util.ArrayList;
import java.util.List;

public class PlantDataCheckActivity extends BaseActivity {

    private PlantActivityPlantDataCheckBinding mViewBinding;
    private PlantDataCheckViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // Every handler and observer below dereferences mViewBinding, which is assigned only here.
        mViewBinding = PlantActivityPlantDataCheckBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider, so the fields it holds outlive a
        // configuration change while the views are rebuilt.
        mViewModel = new ViewModelProvider(this).get(PlantDataCheckViewModel.class);
        // Each of the ViewModel's network calls shows this loading state in onStart and hides it
        // in onFinish.
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // Checks run in a fixed order: device, type, at least one period, then a non-empty
            // value for each selected period. The first failing check shows its toast and returns,
            // so nothing is sent.
            if (mViewModel.selectedPos < 0) {
                ToastUtils.showShort(getString(R.string.common_login_please_select) + " SN");
                return;
            }

            if (TextUtils.isEmpty(mViewModel.selectedType)) {
                ToastUtils.showShort(getString(R.string.common_login_please_select) + " " + getString(R.string.common_battery_type));
                return;
            }

            if (!mViewModel.dataSelected && !mViewModel.mouthSelected && !mViewModel.yearSelected) {
                ToastUtils.showShort(getString(R.string.common_Please_Select_Data));
                return;
            }

            // Unselected periods keep an empty string, but they are never added to the payload
            // below, so an empty value is never submitted.
            String dayValue = "";
            String mouthValue = "";
            String yearValue = "";
            if (mViewModel.dataSelected) {
                dayValue = mViewBinding.etDateVerify.getText().toString().trim();
                if (TextUtils.isEmpty(dayValue)) {
                    ToastUtils.showShort(getString(R.string.common_Please_Fill_Daily_Calibration_Data));
                    return;
                }
            }
            if (mViewModel.mouthSelected) {
                mouthValue = mViewBinding.etMouthVerify.getText().toString().trim();
                if (TextUtils.isEmpty(mouthValue)) {
                    ToastUtils.showShort(getString(R.string.common_Please_Fill_Monthly_Calibration_Data));
                    return;
                }
            }
            if (mViewModel.yearSelected) {
                yearValue = mViewBinding.etYearVerify.getText().toString().trim();
                if (TextUtils.isEmpty(yearValue)) {
                    ToastUtils.showShort(getString(R.string.common_Please_Fill_Annual_Calibration_Data));
                    return;
                }
            }

            // If selectedPos is outside the current list, getSelectedSnBean returns null and the
            // save does nothing, with no toast.
            CalibrationDeviceListBean snListBean = getSelectedSnBean();
            if (snListBean != null) {
                // Entries are added in DAY, MONTH, YEAR order, and each carries the selected type
                // key, that period's stored time string and the trimmed input. For example, with
                // only month selected and an input of "120", the result is a one-element list that
                // GsonUtils serializes into a JSON array.
                List<DeviceEnergyDataBean> deviceEnergyDataBeans = new ArrayList<>();
                if (mViewModel.dataSelected) {
                    deviceEnergyDataBeans.add(new DeviceEnergyDataBean(mViewModel.selectedType, mViewModel.dateTime, "DAY", dayValue));
                }
                if (mViewModel.mouthSelected) {
                    deviceEnergyDataBeans.add(new DeviceEnergyDataBean(mViewModel.selectedType, mViewModel.mouthTime, "MONTH", mouthValue));
                }
                if (mViewModel.yearSelected) {
                    deviceEnergyDataBeans.add(new DeviceEnergyDataBean(mViewModel.selectedType, mViewModel.yearTime, "YEAR", yearValue));
                }
                // The device SN, table type and master flag come from the selected list entry, not
                // from the intent extras.
                mViewModel.deviceDataOnInput(snListBean.getDeviceSn(), snListBean.getTableType(), snListBean.getIsMaster(), GsonUtils.toJson(deviceEnergyDataBeans));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clSn, v -> showSNDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.clType, v -> {
            showTypeDialog();
        });
        // Each of the three pickers opens on its period's stored time and passes its own mode
        // argument. Confirming stores the returned string, shows it, and refetches values for
        // every selected period, not only this one.
        ClickUtils.applySingleDebouncing(mViewBinding.clDataItem, v -> DialogUtil.showTimePickDialog(getContext(), 0, mViewModel.dateTime, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
            @Override
            public void onConfirmClick(String nowTime) {
                mViewModel.dateTime = nowTime;
                mViewBinding.tvDate.setText(mViewModel.dateTime);
                getDeviceEnergyData();
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.clMouthItem, v -> DialogUtil.showTimePickDialog(getContext(), 1, mViewModel.mouthTime, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
            @Override
            public void onConfirmClick(String nowTime) {
                mViewModel.mouthTime = nowTime;
                mViewBinding.tvMouth.setText(mViewModel.mouthTime);
                getDeviceEnergyData();
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.clYearItem, v -> DialogUtil.showTimePickDialog(getContext(), 3, mViewModel.yearTime, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
            @Override
            public void onConfirmClick(String nowTime) {
                mViewModel.yearTime = nowTime;
                mViewBinding.tvYear.setText(mViewModel.yearTime);
                getDeviceEnergyData();
            }
        }));
        // Toggling a period only flips its flag and restyles its chip. It does not refetch, so a
        // newly enabled period shows whatever its value view last held until a time is confirmed
        // or the type is chosen again.
        ClickUtils.applySingleDebouncing(mViewBinding.tvDateSelected, v -> mViewModel.setDataSelected(!mViewModel.dataSelected));
        ClickUtils.applySingleDebouncing(mViewBinding.tvMouthSelected, v -> mViewModel.setMouthSelected(!mViewModel.mouthSelected));
        ClickUtils.applySingleDebouncing(mViewBinding.tvYearSelected, v -> mViewModel.setYearSelected(!mViewModel.yearSelected));

        // 订阅数据
        mViewModel.dataSelectedLive.observe(this, dataSelected -> {
            if (dataSelected) {
                mViewBinding.tvDateSelected.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.tvDateSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_blue_4);
                mViewBinding.llDate.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvDateSelected.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvDateSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_4);
                mViewBinding.llDate.setVisibility(View.GONE);
            }
        });
        mViewModel.mouthSelectedLive.observe(this, mouthSelected -> {
            if (mouthSelected) {
                mViewBinding.tvMouthSelected.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.tvMouthSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_blue_4);
                mViewBinding.llMouth.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvMouthSelected.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvMouthSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_4);
                mViewBinding.llMouth.setVisibility(View.GONE);
            }
        });
        mViewModel.yearSelectedLive.observe(this, yearSelected -> {
            if (yearSelected) {
                mViewBinding.tvYearSelected.setTextColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.tvYearSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_blue_4);
                mViewBinding.llYear.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvYearSelected.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.tvYearSelected.setBackgroundResource(R.drawable.common_bg_white_stroke_4);
                mViewBinding.llYear.setVisibility(View.GONE);
            }
        });
        // A newly delivered list keeps the current selection while it is still in range, and
        // otherwise resets it to the first entry. The selected type is not cleared here.
        mViewModel.calibrationDeviceList.observe(this, listBeans -> {
            if (listBeans != null && !listBeans.isEmpty()) {
                if (mViewModel.selectedPos < 0 || mViewModel.selectedPos >= listBeans.size()) {
                    mViewModel.selectedPos = 0;
                }
                CalibrationDeviceListBean snBean = listBeans.get(mViewModel.selectedPos);
                // The label shows the SN followed by the remark in parentheses when the remark is
                // non-empty, so SN "A1" with remark "roof" shows "A1(roof)". This is the same
                // format the SN dialog items use.
                if (!TextUtils.isEmpty(snBean.getRemark())) {
                    mViewBinding.tvSn.setText(snBean.getDeviceSn() + "(" + snBean.getRemark() + ")");
                } else {
                    mViewBinding.tvSn.setText(snBean.getDeviceSn());
                }
            }
        });
        // Each returned entry fills the value view for its date type, and entries with other types
        // are ignored. Types missing from the response keep their previous text, and a null or
        // empty response changes nothing.
        mViewModel.deviceEnergyDataList.observe(this, deviceEnergyDataBeans -> {
            if (deviceEnergyDataBeans != null && !deviceEnergyDataBeans.isEmpty()) {
                for (DeviceEnergyDataBean deviceEnergyDataBean : deviceEnergyDataBeans) {
                    if (deviceEnergyDataBean.getDateType().equals("DAY")) {
                        mViewBinding.tvDatePower.setText(deviceEnergyDataBean.getValue());
                    }
                    if (deviceEnergyDataBean.getDateType().equals("MONTH")) {
                        mViewBinding.tvMouthPower.setText(deviceEnergyDataBean.getValue());
                    }
                    if (deviceEnergyDataBean.getDateType().equals("YEAR")) {
                        mViewBinding.tvYearPower.setText(deviceEnergyDataBean.getValue());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Absent extras leave these fields null, and they are passed unchanged to the device-list
        // request. They must be assigned before getListCalibrationDevice below, because that
        // request reads them.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.tableType = getIntent().getStringExtra("tableType");
        // A non-empty device SN selects the equipment title; otherwise the power-station title is
        // used.
        if (!TextUtils.isEmpty(mViewModel.deviceSn)) {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Equipment_Data_Calibration));
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Power_Station_Data_Calibration));
        }
        mViewModel.getListCalibrationDevice();
    }

    /**
     * Does nothing until the device list has arrived and is non-empty. Each item is tagged with
     * its list index, and the current selection is passed as the highlighted position.
     */
    public void showSNDialog() {
        List<CalibrationDeviceListBean> calibrationDeviceListBeans = mViewModel.calibrationDeviceList.getValue();
        if (calibrationDeviceListBeans == null || calibrationDeviceListBeans.isEmpty()) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            // Re-picking the same device changes nothing. Picking a different device clears the
            // chosen type and hides the data panel, because types come from the device. Period
            // flags, times and entered values stay until a type is chosen again.
            if (mViewModel.selectedPos != (int) item.getTag()) {
                mViewModel.selectedPos = (int) item.getTag();
                mViewBinding.tvSn.setText(item.getItemName());

                mViewModel.selectedType = "";
                mViewBinding.tvType.setText("");
                mViewBinding.llDateData.setVisibility(View.GONE);
            }
            return true;
        };
        int selectPosition = -1;
        for (int i = 0, len = calibrationDeviceListBeans.size(); i < len; i++) {
            CalibrationDeviceListBean snBean = calibrationDeviceListBeans.get(i);
            list.add(new BottomListDialog.ItemList(TextUtils.isEmpty(snBean.getRemark()) ? snBean.getDeviceSn() : snBean.getDeviceSn() + "(" + snBean.getRemark() + ")", i, clickListener));
            if (i == mViewModel.selectedPos) {
                selectPosition = i;
            }
        }
        if (list.size() > 0) {
            BottomListDialog dialog = new BottomListDialog(this);
            dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss).setNewData(list).setSelectPosition(selectPosition).show();
        }
    }

    /**
     * Returns the entry at selectedPos only when 0 <= selectedPos < size, and the loop amounts to
     * that bounds check. It returns null for a missing or empty list or an out-of-range index,
     * such as -1 before any list has arrived.
     */
    public CalibrationDeviceListBean getSelectedSnBean() {
        List<CalibrationDeviceListBean> calibrationDeviceListBeans = mViewModel.calibrationDeviceList.getValue();
        if (calibrationDeviceListBeans == null || calibrationDeviceListBeans.isEmpty()) {
            return null;
        }
        for (int i = 0, len = calibrationDeviceListBeans.size(); i < len; i++) {
            if (i == mViewModel.selectedPos) {
                return calibrationDeviceListBeans.get(mViewModel.selectedPos);
            }
        }
        return null;
    }

    /**
     * With no selected device, the type list stays empty, so no items are built and no dialog
     * opens. A null type list from the device returns early.
     */
    public void showTypeDialog() {
        List<CalibrationTypeBean> calibrationTypes = new ArrayList<>();
        CalibrationDeviceListBean snBean = getSelectedSnBean();
        if (snBean != null) {
            calibrationTypes = snBean.getCalibrationType();
        }
        if (calibrationTypes == null) {
            return;
        }
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        List<CalibrationTypeBean> typeBeans = calibrationTypes;
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {

            // The tag is the calibration key attached when the items are built below.
            mViewModel.selectedType = (String) item.getTag();

            mViewBinding.tvType.setText(item.getItemName());

            // Resets all three periods to hidden, unselected and empty before enabling the ones
            // this type supports, so values from a previously chosen type cannot reach the save
            // payload. Invisible chips do not receive taps, so only supported periods can be
            // toggled afterwards.
            mViewBinding.tvDateSelected.setVisibility(View.INVISIBLE);
            mViewBinding.tvMouthSelected.setVisibility(View.INVISIBLE);
            mViewBinding.tvYearSelected.setVisibility(View.INVISIBLE);

            mViewBinding.llDate.setVisibility(View.GONE);
            mViewBinding.llMouth.setVisibility(View.GONE);
            mViewBinding.llYear.setVisibility(View.GONE);

            mViewBinding.etDateVerify.setText("");
            mViewBinding.etMouthVerify.setText("");
            mViewBinding.etYearVerify.setText("");

            mViewModel.setDataSelected(false);
            mViewModel.setMouthSelected(false);
            mViewModel.setYearSelected(false);

            // If several types share the key, the last match's date list wins. If none matches or
            // its list is null, the data panel is left as it was and no fetch happens.
            List<DateTypeBean> dateTypeBeans = null;
            for (CalibrationTypeBean calibrationTypeBean : typeBeans) {
                if (calibrationTypeBean.getCalibrationKey().equals(mViewModel.selectedType)) {
                    dateTypeBeans = calibrationTypeBean.getDateTypeList();
                }
            }
            if (dateTypeBeans != null) {
                // Each supported period gets a default time: the day uses
                // TimeUtil.getBeforeDayTime(1), and the month and year are formatted from the
                // current time. Date type strings other than these three are skipped.
                for (DateTypeBean dateTypeBean : dateTypeBeans) {
                    if (dateTypeBean.getDateType().equals("DAY")) {
                        mViewModel.dateTime = TimeUtil.getBeforeDayTime(1);
                        mViewBinding.tvDate.setText(mViewModel.dateTime);
                        mViewBinding.tvDateSelected.setVisibility(View.VISIBLE);
                        mViewBinding.llDate.setVisibility(View.VISIBLE);
                        mViewModel.setDataSelected(true);
                    } else if (dateTypeBean.getDateType().equals("MONTH")) {
                        mViewModel.mouthTime = TimeUtil.getMonthTime(System.currentTimeMillis());
                        mViewBinding.tvMouth.setText(mViewModel.mouthTime);
                        mViewBinding.tvMouthSelected.setVisibility(View.VISIBLE);
                        mViewBinding.llMouth.setVisibility(View.VISIBLE);
                        mViewModel.setMouthSelected(true);
                    } else if (dateTypeBean.getDateType().equals("YEAR")) {
                        mViewModel.yearTime = TimeUtil.getYearTime(System.currentTimeMillis());
                        mViewBinding.tvYear.setText(mViewModel.yearTime);
                        mViewBinding.tvYearSelected.setVisibility(View.VISIBLE);
                        mViewBinding.llYear.setVisibility(View.VISIBLE);
                        mViewModel.setYearSelected(true);
                    }
                }
                // After the supported periods are enabled, the panel is shown and their current
                // values are fetched in a single request.
                mViewBinding.llDateData.setVisibility(View.VISIBLE);
                getDeviceEnergyData();
            }
            return true;
        };
        int selectPosition = -1;
        for (int i = 0, len = calibrationTypes.size(); i < len; i++) {
            // Items show the calibration name and carry the key as their tag. The item whose key
            // equals the current selectedType is highlighted, and the position stays -1 when none
            // matches.
            itemList.add(new BottomListDialog.ItemList(calibrationTypes.get(i).getCalibrationName(), calibrationTypes.get(i).getCalibrationKey(), clickListener));
            if (calibrationTypes.get(i).getCalibrationKey().equals(mViewModel.selectedType)) {
                selectPosition = i;
            }
        }
        if (itemList.size() > 0) {
            BottomListDialog dialog = new BottomListDialog(this);
            dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss).setNewData(itemList).setSelectPosition(selectPosition).show();
        }
    }

    /**
     * Builds two parallel comma-separated strings in DAY, MONTH, YEAR order, one of types and one
     * of their times. With day and year selected, the types are "DAY,YEAR" and the times are
     * dateTime and yearTime joined by a comma. With nothing selected, both strings are empty and
     * the request is still sent. With no selected device, nothing is sent.
     */
    private void getDeviceEnergyData() {
        CalibrationDeviceListBean snBean = getSelectedSnBean();
        if (snBean != null) {
            StringBuilder dateTypes = new StringBuilder();
            StringBuilder dateTimes = new StringBuilder();
            if (mViewModel.dataSelected) {
                dateTypes.append("DAY");
                dateTimes.append(mViewModel.dateTime);
            }
            if (mViewModel.mouthSelected) {
                // A comma is added only when something already precedes it, so both strings stay
                // aligned position by position with no leading separator.
                if (dateTypes.length() > 0) {
                    dateTypes.append(",");
                }
                dateTypes.append("MONTH");

                if (dateTimes.length() > 0) {
                    dateTimes.append(",");
                }
                dateTimes.append(mViewModel.mouthTime);
            }
            if (mViewModel.yearSelected) {
                if (dateTypes.length() > 0) {
                    dateTypes.append(",");
                }
                dateTypes.append("YEAR");

                if (dateTimes.length() > 0) {
                    dateTimes.append(",");
                }
                dateTimes.append(mViewModel.yearTime);
            }
            mViewModel.getDeviceEnergyData(snBean.getDeviceSn(), mViewModel.selectedType, snBean.getTableType(), snBean.getIsMaster(), dateTypes.toString(), dateTimes.toString());
        }
    }
}
