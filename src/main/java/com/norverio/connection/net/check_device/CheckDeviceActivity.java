/*
 * Shows and edits a device's measurement settings: grid type, meter manufacturer, wiring mode and
 * CT ratio. The device serial, menu id and menu name come in as intent extras and are copied into
 * a CheckDeviceViewModel. Each time that view model publishes a measure-device response, the
 * observer copies the selected options into the shared checkDevice model and redraws the sections.
 * Picker popups write new choices into the same model, the save buttons hand it to the view model,
 * and pull-to-refresh clears the screen and fetches again.
 */
package com.norverio.connection.net.check_device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.ActivityCheckDeviceBinding;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wiring diagrams appear as an image list whose rows come either from the selected wiring mode or,
 * when that mode supports a grid type, from the grid type's diagrams filtered by wiring mode.
 */
public class CheckDeviceActivity extends BaseViewBindingActivity<ActivityCheckDeviceBinding> {
    /**
     * Intent extra keys, used both when launch() writes the extras and when initViews() reads them
     * back.
     */
    private static final String DEVICE_SN = "device_sn";
    private static final String MENU_ID = "menu_id";
    private static final String MENU_NAME = "menu_name";
    private CheckDeviceViewModel mViewModel;
    private BaseQuickAdapter<CheckDeviceViewModel.WiringImgItem, BaseViewHolder> mAdapter;

    /**
     * Starts this screen with the given device serial, menu id and menu name; a null argument is
     * turned into an empty string in initViews().
     */
    public static void launch(Context context, String deviceSn, String menuId, String menuName) {
        Intent intent = new Intent(context, CheckDeviceActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        context.startActivity(intent);
    }

    /**
     * Performs initialization of Views and their applicable OnClickListeners
     *
     * @param savedInstanceState state if being re-initialized from a previous instance
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view model is fetched from the provider, so it is shared across configuration
        // changes, but the extras are copied into it again on every call.
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(CheckDeviceViewModel.class);
        mViewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);
        if (mViewModel.deviceSn == null) {
            mViewModel.deviceSn = "";
        }
        mViewModel.menuId = getIntent().getStringExtra(MENU_ID);
        if (mViewModel.menuId == null) {
            mViewModel.menuId = "";
        }
        mViewModel.menuName = getIntent().getStringExtra(MENU_NAME);
        if (mViewModel.menuName == null) {
            mViewModel.menuName = "";
        }

        // Runs before any response arrives, so the CT ratio picker and text watcher already write
        // into checkDevice when the first showRationView() call makes them visible.
        initRatio();

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mContext.finish());
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_check_device);

        (mAdapter = new BaseQuickAdapter<CheckDeviceViewModel.WiringImgItem, BaseViewHolder>(R.layout.layout_item_check_device) {
            // Hides the tip row when the diagram has no description and loads the diagram image
            // from its URL with Glide.
            @Override
            protected void convert(BaseViewHolder helper, CheckDeviceViewModel.WiringImgItem item) {
                helper.setText(R.id.tv_tip, item.tip).setGone(R.id.tv_tip, TextUtils.isEmpty(item.tip));
                Glide.with(CheckDeviceActivity.this).load(item.imageUrl).into((ImageView) helper.getView(R.id.iv_image));
            }
        }).addChildClickViewIds(R.id.iv_image);
        // Tapping an image opens a full-screen preview of just that one URL, which is why the
        // index is 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> listUrl = new ArrayList<>();
            listUrl.add(mAdapter.getItem(position).imageUrl);
            //原图查看
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImageList(listUrl)
                    //设置默认显示第一张；
                    .setIndex(0)
                    //activity过度动画；
                    .setTransitionView(view)
                    //是否显示关闭按钮；
                    .setShowCloseButton(false)
                    //是否显示下载按钮；
                    .setShowDownButton(false)
                    //设置共享控件
                    .setTransitionShareElementName("shared_element_container")
                    //启动；
                    .start();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Each response repopulates checkDevice and then redraws the wiring, grid type and CT
        // ratio sections in that order.
        mViewModel.getMeasureDeviceResponseLiveData.observe(this, getMeasureDeviceResponse -> {
            Log.i("getMeasure", "getMeasureDeviceResponseLiveData:+++");
            // Grid type is cleared before the scan so that a response with no selected grid type
            // leaves it empty. If several entries are flagged as selected, the last one wins.
            mViewModel.checkDevice.gridType = "";
            mViewModel.checkDevice.gridTypeValue = 0;
            if (getMeasureDeviceResponse.getData().getGridTypes() != null) {
                for (int i = 0; i < getMeasureDeviceResponse.getData().getGridTypes().size(); i++) {
                    if (getMeasureDeviceResponse.getData().getGridTypes().get(i).isSelected()) {
                        mViewModel.checkDevice.gridType = getMeasureDeviceResponse.getData().getGridTypes().get(i).getName();
                        mViewModel.checkDevice.gridTypeValue = getMeasureDeviceResponse.getData().getGridTypes().get(i).getRawValue();
                    }
                }
            }

            // The standalone grid type section is shown only when the response sets this flag. Its
            // update-time label is shown only when the time is non-empty, so an empty time keeps
            // whatever visibility the label already had.
            if (getMeasureDeviceResponse.getData().isShowGridTypeFlag()) {
                if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getGridTypeUpdateTime())) {
                    mViewBinding.tvDateGridType.setVisibility(View.VISIBLE);
                    mViewBinding.tvDateGridType.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                            getMeasureDeviceResponse.getData().getGridTypeUpdateTime()));
                }
                mViewBinding.clGridType.setVisibility(View.VISIBLE);
                for (int i = 0; i < getMeasureDeviceResponse.getData().getGridTypes().size(); i++) {
                    if (getMeasureDeviceResponse.getData().getGridTypes().get(i).isSelected()) {
                        mViewBinding.tvSelectGridType.setText(getMeasureDeviceResponse.getData().getGridTypes().get(i).getName());
                    }
                }
            }

            // Manufacturer name, raw value and label are taken from the selected entry, and the
            // last selected entry wins.
            if (getMeasureDeviceResponse.getData().isShowMeterManufacturerFlag()) {
                mViewBinding.clMeterManufacturer.setVisibility(View.VISIBLE);
                for (int i = 0; i < getMeasureDeviceResponse.getData().getMeterManufacturers().size(); i++) {
                    if (getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).isSelected()) {
                        mViewModel.checkDevice.meterManufacturer = getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getName();
                        mViewModel.checkDevice.meterManufacturerValue = getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getRawValue();
                        mViewBinding.tvSelectMeterManufacturer.setText(getMeasureDeviceResponse.getData().getMeterManufacturers().get(i).getName());
                    }
                }
            }
            if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getWiringModeUpdateTime())) {
                mViewBinding.tvDateWiringMode.setVisibility(View.VISIBLE);
                mViewBinding.tvDateWiringMode.setText(String.format("%s%s", getResources().getString(R.string.local_remote_control_update_time),
                        getMeasureDeviceResponse.getData().getWiringModeUpdateTime()));
            }
            // Starts false so that, when no wiring mode is selected, the grid type picker inside
            // the wiring section stays hidden.
            mViewModel.checkDevice.isSupportGridType = false;
            for (int i = 0; i < getMeasureDeviceResponse.getData().getWiringModes().size(); i++) {
                if (getMeasureDeviceResponse.getData().getWiringModes().get(i).isSelected()) {
                    mViewModel.checkDevice.wiringMode = getMeasureDeviceResponse.getData().getWiringModes().get(i).getName();
                    mViewModel.checkDevice.wiringModeValue = getMeasureDeviceResponse.getData().getWiringModes().get(i).getRawValue();
                    mViewModel.checkDevice.isSupportGridType = getMeasureDeviceResponse.getData().getWiringModes().get(i).isShowGridTypeFlag();
                }
            }

            // showWiringView() fills the image list first. showGridTypeView() runs after it and
            // replaces that list whenever the wiring mode supports a grid type.
            showWiringView(getMeasureDeviceResponse, mViewModel.checkDevice.wiringModeValue);
            showGridTypeView(getMeasureDeviceResponse,mViewModel.checkDevice.gridTypeValue,mViewModel.checkDevice.wiringModeValue);
            // CT ratio controls are shown only when checkDevice has a CT ratio and
            // isNoMeterCtMode() is true.
            showRationView(mViewModel.checkDevice.withCtRatio && mViewModel.checkDevice.isNoMeterCtMode(), mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
        });

        // Mode values are integer strings: parseInt turns "2" into 2, and non-numeric text would
        // throw NumberFormatException.
        ClickUtils.applySingleDebouncing(mViewBinding.rlSelectGridType, view -> showModeListView(mViewModel.getGridTypeList(), "", mode -> {
            mViewModel.checkDevice.gridType = mode.getName();
            mViewModel.checkDevice.gridTypeValue = Integer.parseInt(mode.getValue());
            mViewBinding.tvSelectGridType.setText(mode.getName());
        }));
        // Unlike the standalone picker, this one redraws the diagrams, because the image list
        // depends on the grid type and wiring mode pair.
        ClickUtils.applySingleDebouncing(mViewBinding.rlSelectGridTypeSingle, view -> showModeListView(mViewModel.getGridTypeList(), "", mode -> {
            mViewModel.checkDevice.gridType = mode.getName();
            mViewModel.checkDevice.gridTypeValue = Integer.parseInt(mode.getValue());
            // Redraws only after at least one response has arrived, since the diagrams come from
            // it.
            if (mViewModel.getMeasureDeviceResponseLiveData.getValue() != null) {
                showWiringView(mViewModel.getMeasureDeviceResponseLiveData.getValue(), mViewModel.checkDevice.wiringModeValue);
                showGridTypeView(mViewModel.getMeasureDeviceResponseLiveData.getValue(),mViewModel.checkDevice.gridTypeValue,mViewModel.checkDevice.wiringModeValue);
            }
        }));
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectMeterManufacturer, view -> showModeListView(mViewModel.getMeterManufacturersList(), "", mode -> {
            mViewModel.checkDevice.meterManufacturer = mode.getName();
            mViewModel.checkDevice.meterManufacturerValue = Integer.parseInt(mode.getValue());
            mViewBinding.tvSelectMeterManufacturer.setText(mode.getName());
        }));
        // A wiring mode choice recomputes isSupportGridType by matching its raw value against the
        // response's modes, with the last match winning. It then redraws the diagrams and the CT
        // ratio section.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectWiringMode, view -> showModeListView(mViewModel.getWiringModeList(), "", mode -> {
            mViewModel.checkDevice.wiringMode = mode.getName();
            mViewModel.checkDevice.wiringModeValue = Integer.parseInt(mode.getValue());
            if (mViewModel.getMeasureDeviceResponseLiveData.getValue() != null) {
                mViewModel.checkDevice.isSupportGridType = false;
                for (int i = 0; i < mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().size(); i++) {
                    if (mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).getRawValue() == mViewModel.checkDevice.wiringModeValue) {
                        mViewModel.checkDevice.isSupportGridType = mViewModel.getMeasureDeviceResponseLiveData.getValue().getData().getWiringModes().get(i).isShowGridTypeFlag();
                    }
                }
                showWiringView(mViewModel.getMeasureDeviceResponseLiveData.getValue(), mViewModel.checkDevice.wiringModeValue);
                showGridTypeView(mViewModel.getMeasureDeviceResponseLiveData.getValue(),mViewModel.checkDevice.gridTypeValue,mViewModel.checkDevice.wiringModeValue);
            }

            showRationView(mViewModel.checkDevice.withCtRatio && mViewModel.checkDevice.isNoMeterCtMode(), mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
        }));
        //Grid type 保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveGridType, view -> mViewModel.saveGridType());
        //Meter Manufacturer 保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveMeterManufacturer, view -> mViewModel.saveMeterManufacturer());
        //wiring mode 保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaveWiringMode, view -> {
            // Save stops if the wiring mode is empty, or if a supported grid type is empty, or if
            // an applicable CT ratio falls outside 0 to 65535. Because the checks are joined with
            // ||, the first failing check prevents the later ones from running.
            if (Utils.isIllegalParam(this, mViewBinding.tvSelectWiringMode.getText().toString(), mViewBinding.tvWiringModeTittle)
                    || (mViewModel.checkDevice.isSupportGridType && Utils.isIllegalParam(this, mViewBinding.tvSelectGridTypeSingle.getText().toString(), mViewBinding.tvGridTypeTittleSingle)) ||
                    (mViewModel.checkDevice.withCtRatio && mViewModel.checkDevice.isNoMeterCtMode() &&
                            Utils.isIllegalParam(this, mViewModel.checkDevice.ctRatio, mViewBinding.layoutCtRatioSelect.tvTip, Double.parseDouble("0"), Double.parseDouble("65535")))
            ) {
                return;
            }

            // Reached only when every applicable check passed.
            mViewModel.saveMeterCnt();
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; loading is shown through lceState instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getData();
            // Selection labels and diagrams are cleared so nothing stale shows until the next
            // response redraws them.
            mViewBinding.tvSelectGridType.setText("");
            mViewBinding.tvSelectMeterManufacturer.setText("");
            mViewBinding.tvSelectWiringMode.setText("");
            mViewBinding.tvSelectGridTypeSingle.setText("");
            if (mAdapter != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs after the response observer is registered. The state observer is added afterwards,
        // but LiveData still hands it the current state once the activity is active.
        mViewModel.getData();
        mViewModel.lceState.state.observe(this, newState -> {
            // 0 means loading
            if (newState == 0) {
                // Any state other than 0 hides the progress indicator.
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    /**
     * Opens a list popup anchored to the scroll view with the given value preselected. The chosen
     * entry goes to the callback first and the popup is dismissed afterwards. Every caller except
     * the CT ratio picker passes "" as the preselected value.
     */
    private void showModeListView(List<DataCommonBean> list, String value, ICallback<DataCommonBean> callback) {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, list);
        listItemPopView.setSelectValue(value);
        listItemPopView.setOnItemClickListener((position, data) -> {
            if (callback != null) {
                callback.action(data);
            }
            listItemPopView.dismiss();
        });
        listItemPopView.show(mViewBinding.scrollView);
    }


    /**
     * Wires up the CT ratio preset picker and the custom-value field. Both write into
     * checkDevice.ctRatioMode and checkDevice.ctRatio.
     */
    private void initRatio() {
        mViewBinding.layoutCtRatioSelect.tvTip.setText(R.string.local_ct_ratio);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCtRatioSelect.tvSelect, view -> {
            // Unlike the other pickers, this one preselects the current mode.
            showModeListView(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), mViewModel.checkDevice.ctRatioMode, (data) -> {
                mViewModel.checkDevice.ctRatioMode = data.getValue();
                // For a non-custom preset the mode value itself becomes the ratio. For a custom
                // mode, ctRatio keeps its current value until the field is edited.
                if (!BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(mViewModel.checkDevice.ctRatioMode)) {
                    //不是自定义变比
                    mViewModel.checkDevice.ctRatio = mViewModel.checkDevice.ctRatioMode;
                }
                // Redrawn so the custom-value field appears or disappears to match the new mode.
                showRationView(mViewModel.checkDevice.withCtRatio && mViewModel.checkDevice.isNoMeterCtMode(), mViewModel.checkDevice.ctRatioMode, mViewModel.checkDevice.ctRatio);
            });
        });

        // Matches the 0 to 65535 bounds checked when the wiring mode is saved.
        mViewBinding.layoutCtRatioEdit.tvRange.setText(String.format("[%s-%s]", "0", "65535"));
        mViewBinding.layoutCtRatioEdit.etContent.setPointNum(this, 0);
        mViewBinding.layoutCtRatioEdit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Stores the trimmed text on every edit, so checkDevice.ctRatio always mirrors the
                // field while it is in use.
                mViewModel.checkDevice.ctRatio = editable.toString().trim();
            }
        });
    }

    /**
     * 显示接线方式
     */
    private void showWiringView(GetMeasureDeviceResponse getMeasureDeviceResponse, int value) {
        //接线方式
        for (int j = 0; j < getMeasureDeviceResponse.getData().getWiringModes().size(); j++) {
            // Every wiring mode whose raw value equals value updates the label, description and
            // image list, so with duplicate raw values the last one wins. If nothing matches, the
            // current label and list are left unchanged.
            if (value == getMeasureDeviceResponse.getData().getWiringModes().get(j).getRawValue()) {
                mViewBinding.tvSelectWiringMode.setText(getMeasureDeviceResponse.getData().getWiringModes().get(j).getName());
                List<CheckDeviceViewModel.WiringImgItem> listWiringImgItem = new ArrayList<>();
                // An empty description hides the text row instead of showing a blank line.
                if (!TextUtils.isEmpty(getMeasureDeviceResponse.getData().getWiringModes().get(j).getDescription())) {
                    mViewBinding.tvDesWiringMode.setVisibility(View.VISIBLE);
                    mViewBinding.tvDesWiringMode.setText(getMeasureDeviceResponse.getData().getWiringModes().get(j).getDescription());
                } else {
                    mViewBinding.tvDesWiringMode.setVisibility(View.GONE);
                }
                for (int k = 0; k < getMeasureDeviceResponse.getData().getWiringModes().get(j).getWiringDiagrams().size(); k++) {
                    // One image row per wiring diagram, holding the diagram's description as the
                    // tip and its URL as the image.
                    listWiringImgItem.add(new CheckDeviceViewModel.WiringImgItem(getMeasureDeviceResponse.getData().getWiringModes().get(j).getWiringDiagrams().get(k).getDescription(), getMeasureDeviceResponse.getData().getWiringModes().get(j).getWiringDiagrams().get(k).getDiagramUrl()));

                }
                if (mAdapter != null) {
                    mAdapter.setList(listWiringImgItem);
                    Log.i("getMeasure", "listWiringImgItem:+++___" + listWiringImgItem.size());
                }
            }
        }
    }

    /**
     * Shows the grid type picker inside the wiring section only when the selected wiring mode
     * supports it, and in that case fills the image list from the grid type's diagrams.
     */
    private void showGridTypeView(GetMeasureDeviceResponse getMeasureDeviceResponse,int gridTypeValue,int wiringModeValue) {
        mViewBinding.clGridTypeSingle.setVisibility(mViewModel.checkDevice.isSupportGridType ? View.VISIBLE : View.GONE);
        if (mViewModel.checkDevice.isSupportGridType) {
            for (int j = 0; j < getMeasureDeviceResponse.getData().getGridTypes().size(); j++) {
                // Only the first grid type whose raw value matches is used, because the method
                // returns after it.
                if (gridTypeValue == getMeasureDeviceResponse.getData().getGridTypes().get(j).getRawValue()) {
                    mViewBinding.tvSelectGridTypeSingle.setText(getMeasureDeviceResponse.getData().getGridTypes().get(j).getName());
                    if (mAdapter != null) {
                        // If the matched grid type has no diagram list, the list filled by
                        // showWiringView() stays in place.
                        if (getMeasureDeviceResponse.getData().getGridTypes().get(j).getWiringDiagrams() != null) {
                            List<CheckDeviceViewModel.WiringImgItem> listWiringImgItem = new ArrayList<>();
                            for (GetMeasureDeviceResponse.DataBean.WiringDiagrams wiringDiagrams : getMeasureDeviceResponse.getData().getGridTypes().get(j).getWiringDiagrams()) {
                                // Keeps only diagrams tagged with the current wiring mode. For
                                // example, with wiringModeValue 2 and diagram raw values 1, 2 and
                                // 2, two rows are shown.
                                if (wiringDiagrams.getRawValue() == wiringModeValue) {
                                    listWiringImgItem.add(new CheckDeviceViewModel.WiringImgItem(wiringDiagrams.getDescription(), wiringDiagrams.getDiagramUrl()));
                                }
                            }
                            mAdapter.setList(listWiringImgItem);
                        }
                    }
                    return;
                }
            }
            // If no grid type matches, for example right after a refresh reset gridTypeValue to 0,
            // the image list is emptied.
            if (mAdapter != null) {
                mAdapter.setList(new ArrayList<>());
            }
        }
    }
    /**
     * 显示变比
     */
    private void showRationView(boolean isShow, String ctRatioMode, String ctRatio) {
        // Both CT ratio layouts are hidden first, so a false isShow leaves them hidden.
        mViewBinding.layoutCtRatioSelect.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutCtRatioEdit.getRoot().setVisibility(View.GONE);
        if (isShow) {
            mViewBinding.layoutCtRatioSelect.getRoot().setVisibility(View.VISIBLE);
            // The label shows the name of the preset entry matching ctRatioMode.
            mViewBinding.layoutCtRatioSelect.tvSelect.setText(DataCommonBean.getSelectValue(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), ctRatioMode).getName());
            // The free-entry field appears only for the custom mode.
            mViewBinding.layoutCtRatioEdit.getRoot().setVisibility(!BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(ctRatioMode) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutCtRatioEdit.tvTip.setVisibility(View.GONE);
            // Preloads the field with the stored ratio, so a custom value survives a redraw.
            mViewBinding.layoutCtRatioEdit.etContent.setText(ctRatio);
            mViewBinding.layoutCtRatioEdit.tvRange.setText(String.format("[%s-%s]", "0", "65535"));
        }
    }
}
