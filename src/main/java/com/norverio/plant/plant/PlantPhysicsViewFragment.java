/*
 * Shows one plant's physical layout (a background image with rotated grids of module tiles placed
 * on it) together with one day's total PV power curve. The ViewModel loads the layout into
 * plantPhysical and the curve into powerPvBean, and the observers registered in initView render
 * each one. When onXYMarkerEvent receives a selected time label, it stores it as hmsDate and
 * copies that time's power, voltage and signal values into every group's adapter. Play mode runs a
 * Timer that moves the chart highlight along the x axis. The date controls call setTimeData, which
 * reloads the curve. Tapping a tile fetches sub-group data for the selected time and shows it in a
 * dialog.
 */
package com.norverio.plant.plant;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.XAxisBean;
import com.norverio.common.data.event.XYMarkerEvent;
import com.norverio.common.net.response.PhysicalGroupConfigBean;
import com.norverio.common.net.response.PhysicalGroupListBean;
import com.norverio.common.net.response.PlantPhysicalViewBean;
import com.norverio.common.net.response.PowerAndPVPowerBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.net.response.YAxisPvBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.utils.destureviewbinder.GestureViewBinder;
import com.norverio.common.widget.mpchart.LineChartHelper;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PhysicsViewAdapter;
import com.norverio.plant.databinding.PlantFragmentPhysicsViewBinding;
import com.norverio.plant.viewmodel.PlantPhysicalViewModel;
import com.norverio.plant.widget.NonScrollRecyclerView;
import com.norverio.plant.widget.PlantPhysicsPvDialog;
import com.norverio.plant.widget.ViewSignalPopWindow;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PlantPhysicsViewFragment extends BaseFragment {

    private PlantFragmentPhysicsViewBinding mViewBinding;
    private PlantPhysicalViewModel mViewModel;

    /**
     * Play mode creates a new timer and task on each start in doPlay, and cancelTask cancels them;
     * a cancelled Timer cannot be scheduled again.
     */
    private Timer timer;
    private TimerTask timerTask;
    private PlantPhysicsPvDialog pvDialog;
    private LineChartHelper lineChartHelper;
    /**
     * Scale factor from layout coordinates to on-screen pixels, computed in setPlantViewData and
     * read by drawPhysicalGroupView; it stays 1 until layout data has arrived.
     */
    private float zoomRatio = 1;
    /**
     * Voltage range of the current layout, passed to every group adapter created afterwards.
     */
    private float voltMin, voltMax;
    /**
     * One adapter per drawn group, keyed by group number; setSelectedData walks this map to push
     * the values for the selected time into the tiles.
     */
    private Map<Integer, PhysicsViewAdapter> adapterMap;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentPhysicsViewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the time, date and index fields kept on the ViewModel are
        // shared by every callback below.
        mViewModel = new ViewModelProvider(this).get(PlantPhysicalViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.lineChartPower.setBackgroundResource(R.color.transparent);
        lineChartHelper = LineChartHelper.init(getContext(), mViewBinding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(com.norverio.analysis.R.string.common_loading));
        // Posting defers the read until the background view has been laid out, so the measured
        // size is used by the zoom calculation in setPlantViewData.
        mViewBinding.ivPvBg.post(new Runnable() {
            @Override
            public void run() {
                mViewModel.bgWidth = mViewBinding.ivPvBg.getWidth();
                mViewModel.bgHeight = mViewBinding.ivPvBg.getHeight();
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh reloads the layout and the curve for the date already shown, without the
        // loading dialog.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getPlantDataViews();
            setTimeData(mViewModel.curTime, false);
        });
        // Retrying from the status layout reloads the layout and goes back to the current day.
        mViewBinding.layoutStatus.setClickListener((integer, o) -> {
            mViewModel.getPlantDataViews();
            setTimeData(System.currentTimeMillis(), false);
            return null;
        });
        // While isFirst holds, states drive the full-page status layout; after that only a
        // non-loading state matters, and it ends the pull-to-refresh animation.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0: loading, 1: content, otherwise error
                if (mViewModel.isFirst) {
                    if (integer == 0) {
                        mViewBinding.layoutStatus.showLoading();
                    } else if (1 == integer) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                } else {
                    if (integer != 0) {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                    }
                }
            }
        });
        // Binds gesture handling on the root frame to the inner container that holds the
        // background and all group views.
        GestureViewBinder.bind(getContext(), mViewBinding.flContainerRoot, mViewBinding.flContainerAll);

        ClickUtils.applySingleDebouncing(mViewBinding.llDate, v -> {
            // The picker opens on the date being shown; the confirmed date string is turned back
            // into a timestamp and the curve is reloaded with the loading dialog.
            DialogUtil.showTimePickDialog(getContext(), 0, mViewModel.ymdDate, true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String time) {
                    long dateTime = TimeUtil.ymdDateToStamp(time);
                    setTimeData(dateTime, true);
                }
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivLeft, v -> {
            long leftTime = ChartUtils.subtractTime(mViewModel.curTime, 0);
            setTimeData(leftTime, true);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivRight, v -> {
            // Returns early when ChartUtils.checkOverTime holds for the current time, so the right
            // arrow cannot move the date further forward.
            if (ChartUtils.checkOverTime(mViewModel.curTime, 0)) return;
            long leftTime = ChartUtils.plusTime(mViewModel.curTime, 0);
            setTimeData(leftTime, true);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivSignalTips, v -> {
            new ViewSignalPopWindow(getContext()).showAsDropDown(mViewBinding.rlDate, 0, SizeUtils.dp2px(12));
        });


        // Each layout emission rebuilds every group view from scratch.
        mViewModel.plantPhysical.observe(getViewLifecycleOwner(), new Observer<PlantPhysicalViewBean>() {
            @Override
            public void onChanged(PlantPhysicalViewBean plantPhysicalViewBean) {
                setPlantViewData(plantPhysicalViewBean);
            }
        });
        // Every curve emission first stops playback and clears the readouts. This leaves hmsDate
        // empty, which blocks play and tile taps until a point is selected on the new data.
        mViewModel.powerPvBean.observe(getViewLifecycleOwner(), new Observer<PowerAndPVPowerBean>() {
            @Override
            public void onChanged(PowerAndPVPowerBean bean) {
                initPowerData();
                if (bean != null) {
                    setLineChartPower(bean);
                } else {
                    lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
                }
            }
        });
        // Any dialog still showing is dismissed before the new one opens, so only one sub-group
        // dialog is visible at a time.
        mViewModel.pvPowerSubGroupData.observe(getViewLifecycleOwner(), new Observer<PvPowerSubGroupData>() {
            @Override
            public void onChanged(PvPowerSubGroupData pvPowerSubGroupData) {
                if (pvPowerSubGroupData != null) {
                    if (pvDialog != null && pvDialog.isShowing()){
                        pvDialog.dismiss();
                    }
                    pvDialog = new PlantPhysicsPvDialog(getContext());
                    pvDialog.setData(pvPowerSubGroupData);
                    pvDialog.show();
                }
            }
        });

    }

    /**
     * Old group views are removed first, so repeated emissions do not stack groups. A null bean or
     * a null group list switches to the empty state.
     */
    private void setPlantViewData(PlantPhysicalViewBean bean) {
        mViewBinding.flContainer.removeAllViews();
        if (bean == null || bean.getGroupList() == null) {
            mViewBinding.clData.setVisibility(View.GONE);
            mViewBinding.clEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mViewBinding.clData.setVisibility(View.VISIBLE);
        mViewBinding.clEmpty.setVisibility(View.GONE);

        float bgWidth = bean.getBgWidth();
        float bgHeight = bean.getBgHeight();
        float containerWidth = bean.getWidth();
        float containerHeight = bean.getHeight();

        voltMin = bean.getVoltMin();
        voltMax = bean.getVoltMax();
        // Fits the layout inside the measured background view. For example, a view of 1080x720
        // (ratio 1.5) and a layout of 2000x1000 (ratio 2.0) take the else branch: zoomRatio =
        // 1080/2000 = 0.54, and the layout becomes 1080x540. A view of 1080x540 (ratio 2.0) and a
        // layout of 1500x1000 (ratio 1.5) take the first branch: zoomRatio = 540/1000 = 0.54,
        // giving 810x540.
        float imageRatio = (1.0f * mViewModel.bgWidth / mViewModel.bgHeight);
        float containerRatio = (1.0f * containerWidth / containerHeight);
        if (imageRatio > containerRatio) {
            zoomRatio = 1.0f * mViewModel.bgHeight / containerHeight;
        } else {
            zoomRatio = (1.0f * mViewModel.bgWidth / containerWidth);
        }
        // The image is sized with the same zoomRatio as the tiles, so the tile margins line up
        // with the picture.
        ViewGroup.LayoutParams layoutParams = mViewBinding.ivPvBg.getLayoutParams();
        layoutParams.width = (int) (bgWidth * zoomRatio);
        layoutParams.height = (int) (bgHeight * zoomRatio);
        mViewBinding.ivPvBg.setLayoutParams(layoutParams);
        GlideUtil.loadImage(getContext(), bean.getDataViewsBg(), mViewBinding.ivPvBg);
        List<PhysicalGroupListBean> groupList = bean.getGroupList();
        if (groupList == null || groupList.isEmpty()) return;
        // A new map for each emission, filled by drawPhysicalGroupView as each group is drawn.
        adapterMap = new HashMap<>();
        for (PhysicalGroupListBean listBean : groupList) {
            String groupConfig = listBean.getGroupConfig();
            Gson gson = new Gson();
            // groupConfig is a JSON object whose values are tile configs; the keys are dropped,
            // and drawPhysicalGroupView later fixes the order by sorting on id. A null or empty
            // object yields an empty tile list.
            Map<String, PhysicalGroupConfigBean> map = gson.fromJson(groupConfig, new TypeToken<Map<String, PhysicalGroupConfigBean>>() {
            }.getType());
            List<PhysicalGroupConfigBean> groupConfigBeanList = new ArrayList<>();
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, PhysicalGroupConfigBean> entry : map.entrySet()) {
                    groupConfigBeanList.add(entry.getValue());
                }
            }
            listBean.setGroupConfigList(groupConfigBeanList);
            drawPhysicalGroupView(listBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops playback so the timer does not keep stepping the chart while the fragment is not
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel.isPlay) {
            doStop();
        }
    }

    /**
     * Resets the selection readouts and disables the play control (half alpha, no listener) until
     * setLineChartPower enables it again for a valid curve.
     */
    private void initPowerData() {
        doStop();
        mViewBinding.tvLeftUnit.setText("");
        mViewBinding.tvTime.setText("");
        mViewBinding.tvPower.setText("");
        mViewModel.hmsDate = "";
        mViewBinding.clPlay.setAlpha(0.5f);
        mViewBinding.clPlay.setOnClickListener(null);
    }

    /**
     * Acts as a toggle. It does nothing until a time is selected (hmsDate non-empty), and when
     * playback is already running it stops instead.
     */
    private void doPlay() {
        if (TextUtils.isEmpty(mViewModel.hmsDate)) return;
        if (mViewModel.isPlay) {
            doStop();
            return;
        }
        mViewModel.isPlay = true;
        mViewBinding.ivPlay.setImageResource(R.mipmap.common_icon_pause);
        mViewBinding.tvStop.setText(getString(R.string.common_pause));
        timer = new Timer();
        // The task runs on the timer's thread, so each tick posts its work to the UI thread, where
        // the index and the chart are touched. With 288 x values, indices 0 to 287 are highlighted
        // in turn; when the index reaches 288 it is reset to 0 and playback stops.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.currentIndex++;
                        if (mViewModel.currentIndex <= mViewModel.xAxisList.size() - 1) {
                            mViewBinding.lineChartPower.highlightValue(mViewModel.currentIndex, 0, true);
                        } else {
                            mViewModel.currentIndex = 0;
                            doStop();
                        }
                    }
                });
            }
        };
        // The first tick comes after 200 ms, then one tick every 200 ms.
        timer.schedule(timerTask, 200, 200);
    }

    /**
     * Restores the play icon and label and cancels the timer; doPlay builds a fresh one the next
     * time playback starts.
     */
    private void doStop() {
        mViewModel.isPlay = false;
        mViewBinding.ivPlay.setImageResource(R.mipmap.common_icon_play);
        mViewBinding.tvStop.setText(getString(R.string.common_play));
        cancelTask();
    }

    /**
     * Only the TotalPVPower series is plotted. Its x coordinates are stored on the ViewModel so
     * playback knows how many points exist.
     */
    private void setLineChartPower(PowerAndPVPowerBean bean) {
        XAxisBean xAxis = bean.getxAxis();
        if (xAxis == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        mViewModel.xAxisList = xAxis.getCoordinateList();

        lineChartHelper.setLabelCount(5, false);
        lineChartHelper.clearValues();
        Map<String, YAxisPvBean> yAxisMap = bean.getyAxis();
        YAxisPvBean pvBean = yAxisMap.get("TotalPVPower");
        List<ChartDataBean> chartDataBeans = new ArrayList<>();
        ChartDataBean dataBean = new ChartDataBean();
        dataBean.setLegendName(pvBean.getName());
        dataBean.setUnit(pvBean.getUnit());
        dataBean.setyAxis(pvBean.getDataList());
        dataBean.setTagName(pvBean.getName());
        dataBean.setxAxis(bean.getxAxis().getCoordinateList());
        chartDataBeans.add(dataBean);

        if (chartDataBeans.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        lineChartHelper.enableRightYaxis(false);

        // position selects the line colour and the fill drawable for each series and is also
        // passed to the chart helper for every series after the first.
        int position = 0;
        for (ChartDataBean data : chartDataBeans) {
            if (data.isLeft()) {
                mViewBinding.tvLeftUnit.setText("" + data.getUnit());
            }
            lineChartHelper.showMinusChartLine(data.getxAxis(), data.getyAxis(),
                    data.getLegendName(), data.getUnit(),
                    ColorsUtil.getChartColorsRes(position), data.isLeft(), position != 0);
                lineChartHelper.setChartFillDrawable(position, ColorsUtil.getDrawableFadeColorRes(position));
            position++;
        }
        lineChartHelper.setMarkerView();
        mViewBinding.lineChartPower.setHighlightPerDragEnabled(true);
        // Highlights the first point and enables the play control, so playback and tile taps have
        // a starting selection.
        mViewBinding.lineChartPower.highlightValue(0, 0, true);
        mViewBinding.clPlay.setAlpha(1f);
        mViewBinding.clPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlay();
            }
        });

    }

    /**
     * The first load fetches the layout and the current day's curve with the loading dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.getPlantDataViews();
        setTimeData(System.currentTimeMillis(), true);
    }

    /**
     * Stores curTime and ymdDate, which the arrows, the picker and tile taps all read. The right
     * arrow is shown greyed when ChartUtils.checkOverTime or checkToTime holds. Then the curve for
     * that day is requested.
     */
    private void setTimeData(long timesStamp, boolean isShowLoading) {
        mViewModel.curTime = timesStamp;
        String ymdDate = TimeUtil.getDayTime(timesStamp);
        mViewModel.ymdDate = ymdDate;
        String dateStr = ChartUtils.getDateString(timesStamp, 0);
        mViewBinding.tvDate.setText(dateStr);
        if (ChartUtils.checkOverTime(mViewModel.curTime, 0) || ChartUtils.checkToTime(mViewModel.curTime, 0)) {
            mViewBinding.ivRight.setImageResource(com.norverio.analysis.R.mipmap.common_icon_date_unable_right);
        } else {
            mViewBinding.ivRight.setImageResource(com.norverio.analysis.R.mipmap.common_icon_date_right);
        }
        mViewModel.getPlantPowerAndPVPowerCurve(ymdDate, isShowLoading);
    }

    /**
     * Builds one group: a FrameLayout holding a non-scrolling grid with colNum columns, offset
     * from the container's top-left by margins scaled with zoomRatio. This requires adapterMap to
     * be set, which setPlantViewData does before calling this method.
     */
    public void drawPhysicalGroupView(PhysicalGroupListBean groupListBean) {
        int groupNo = groupListBean.getGroupNo();
        int colNum = groupListBean.getColNum();
        float marginLeft = groupListBean.getMarginLeft();
        float marginTop = groupListBean.getMarginTop();
        float rotation = groupListBean.getRotation();
        float scale = groupListBean.getScale();
        float spacing = groupListBean.getSpacing();

        FrameLayout frameLayout = new FrameLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) (marginLeft * zoomRatio), (int) (marginTop * zoomRatio), 0, 0);
        frameLayout.setLayoutParams(layoutParams);

        NonScrollRecyclerView mRecyclerView = new NonScrollRecyclerView(getContext());
        // Each adapter receives the zoom, the group scale, the contrast and the voltage range in
        // effect at draw time.
        PhysicsViewAdapter physicsViewAdapter = new PhysicsViewAdapter(zoomRatio, scale, groupListBean.getContrast(), voltMin, voltMax);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), colNum);
        mRecyclerView.setNestedScrollingEnabled(false);
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(physicsViewAdapter);
        // the item spacing keeps the zoom ratio in effect when the group was drawn
        float finalZoomRatio = zoomRatio;
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Left and top gaps per tile: for example, spacing 10, zoom 0.54 and scale 1.5
                // give 8.1, which is cut to 8 px.
                outRect.set((int) (spacing * finalZoomRatio * scale), (int) (spacing * finalZoomRatio * scale), 0, 0);
            }
        });
        frameLayout.addView(mRecyclerView);
        List<PhysicalGroupConfigBean> groupConfigList = groupListBean.getGroupConfigList();
        // Tiles are ordered by their id's compareTo, so grid positions follow the id order rather
        // than the order of the JSON map.
        Collections.sort(groupConfigList, new Comparator<PhysicalGroupConfigBean>() {
            @Override
            public int compare(PhysicalGroupConfigBean lhs, PhysicalGroupConfigBean rhs) {
                return lhs.getId().compareTo(rhs.getId());
            }
        });
        physicsViewAdapter.setList(groupConfigList);

        physicsViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps are ignored on tiles whose hidden flag is "1" and whenever no time is
                // selected. Otherwise the request carries the date and the selected time joined by
                // a space.
                PhysicalGroupConfigBean physicalGroupConfigBean = physicsViewAdapter.getData().get(position);
                if ("1".equals(physicalGroupConfigBean.getHidden())) return;
                if (TextUtils.isEmpty(mViewModel.hmsDate)) return;
                mViewModel.getSubGroupData(physicalGroupConfigBean.getDeviceSn(), groupListBean.getGroupId(), physicalGroupConfigBean.getName(), mViewModel.ymdDate + " " + mViewModel.hmsDate);

            }
        });

        // A repeated group number replaces the earlier adapter in the map.
        adapterMap.put(groupNo, physicsViewAdapter);
        // Pivoting on the top-left corner makes the rotation turn the group around the point
        // placed by its margins, instead of around its centre.
        frameLayout.setPivotX(0);
        frameLayout.setPivotY(0);
        frameLayout.setRotation(rotation);
        mViewBinding.flContainer.addView(frameLayout);
    }

    /**
     * The label is stored as hmsDate even when it is empty, and an empty value disables play and
     * tile taps. Only a non-empty label updates the time text and the tiles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXYMarkerEvent(XYMarkerEvent event) {
        String xValue = event.getxValue();
        mViewModel.hmsDate = xValue;
        if (!TextUtils.isEmpty(xValue)) {
            mViewBinding.tvTime.setText(xValue);
            setSelectedData(xValue);
        }
    }

    /**
     * The index of the selected label becomes currentIndex, so playback continues from the point
     * the user picked.
     */
    private void setSelectedData(String xValue) {
        PowerAndPVPowerBean value = mViewModel.powerPvBean.getValue();
        List<String> coordinateList = value.getxAxis().getCoordinateList();
        mViewModel.currentIndex = coordinateList.indexOf(xValue);


        Map<String, YAxisPvBean> yAxisMap = value.getyAxis();
        // total PV power at the selected time
        YAxisPvBean totalPVPower = yAxisMap.get("TotalPVPower");
        List<String> dataListString = totalPVPower.getDataListString();
        // Shows the preformatted value at the selected index followed by the series unit.
        mViewBinding.tvPower.setText(dataListString.get(mViewModel.currentIndex) + totalPVPower.getUnit());

        if (adapterMap == null || adapterMap.isEmpty()) return;
        for (Map.Entry<Integer, PhysicsViewAdapter> entry : adapterMap.entrySet()) {
            PhysicsViewAdapter adapter = entry.getValue();
            List<PhysicalGroupConfigBean> data = adapter.getData();
            // Adapters without tiles are still refreshed and then skipped.
            if (data == null || data.isEmpty()) {
                adapter.notifyDataSetChanged();
                continue;
            }
            for (PhysicalGroupConfigBean bean : data) {
                // Each tile names its own power, voltage and signal series keys in the y-axis map;
                // when a series is missing, the tile keeps its previous value.
                YAxisPvBean axisPVPower = yAxisMap.get(bean.getDeviceSnName());
                YAxisPvBean deviceVoltage = yAxisMap.get(bean.getDeviceVolt());
                YAxisPvBean deviceSignal = yAxisMap.get(bean.getDeviceSignal());
                if (axisPVPower != null) {
                    float currentPower = axisPVPower.getDataList().get(mViewModel.currentIndex);
                    float contrast = adapter.getContrast();
                    bean.setPower(axisPVPower.getDataListString().get(mViewModel.currentIndex));
                    // percent works out to currentPower / contrast, so 300 against a contrast of
                    // 400 gives 0.75. With a contrast of 0, a positive power sets 1 and a zero or
                    // negative power leaves the old percent.
                    if (contrast != 0) {
                        float percent = currentPower * 100 / contrast / 100;
                        bean.setPercent(percent);
                    } else {
                        if (currentPower > 0) {
                            bean.setPercent(1);
                        }
                    }
                }
                if (deviceVoltage != null) {
                    float volt = deviceVoltage.getDataList().get(mViewModel.currentIndex);
                    bean.setVolt(volt);
                }
                if (deviceSignal != null) {
                    float signal = deviceSignal.getDataList().get(mViewModel.currentIndex);
                    bean.setSignal(signal);
                }
            }
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Releases any timer still running when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTask();
    }

    /**
     * Both checks are needed because the timer and task stay null until playback is first started.
     */
    private void cancelTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
