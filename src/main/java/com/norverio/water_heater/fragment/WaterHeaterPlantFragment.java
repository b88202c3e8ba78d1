/*
 * Drives a water-heater boost screen for one heater, chosen by the heater_num argument (1 or 2),
 * with two tabs. The manual tab picks a duration on a seek bar in 20-minute steps, starts or
 * cancels a boost through the view model, and shows a countdown that is restored from SPUtil on
 * entry. The plan tab lists the heater's scheduled boosts and offers add, edit and delete.
 * LiveData from the view model feeds the views, and a wait dialog stays up after a save until the
 * refetched list reaches the size the fragment expects. initData and initListener use mViewModel
 * and the adapter, which only initView creates, so initView has to run first.
 */
package com.norverio.water_heater.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.SaveEddiTimeEvent;
import com.norverio.common.net.response.PlanBoostTimeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageFragmentWaterHeaterSettingBinding;
import com.norverio.water_heater.adapter.WaterHeaterPlantAdapter;
import com.norverio.water_heater.device.WaterHeaterPlantViewModel;
import com.norverio.water_heater.widget.WaterHeaterWaiteDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class WaterHeaterPlantFragment extends BaseFragment {

    private StorageFragmentWaterHeaterSettingBinding mViewBinding;
    private WaterHeaterPlantViewModel mViewModel;

    private WaterHeaterWaiteDialog waterHeaterWaiteDialog;
    /**
     * One minute in milliseconds; how long the wait dialog stays up before it hides itself.
     */
    public int timeOut = 1000 * 60;
    /**
     * Posts only the wait dialog's timeout, so hideWaitDialog can clear all of its callbacks at
     * once.
     */
    private Handler handler;

    /**
     * Current seek bar position; one step is 20 minutes, and 0 means no time is chosen and blocks
     * the start button.
     */
    private int timeProgress;
    private WaterHeaterPlantAdapter waterHeaterPlantAdapter;
    /**
     * Latest plan lists for each tank from eddiBoostTimeBean; getSlot1 and getSlot2 read them to
     * find a free slot.
     */
    private List<PlanBoostTimeBean> mTank1List;
    private List<PlanBoostTimeBean> mTank2List;

    /**
     * Runs the countdown runnable; setDownTimer replaces it each time, so only one countdown chain
     * runs.
     */
    private Handler mHandler;
    /**
     * Minutes left on the countdown, lowered by one on each tick of runnable.
     */
    private int countdownTime;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = StorageFragmentWaterHeaterSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(WaterHeaterPlantViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        handler = new Handler();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh ends at once rather than when the fetch returns; the wait dialog and
            // LiveData handle the result.
            mViewModel.getEddiBoostTimeSettings(false);
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        mViewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for programmatic setProgress calls that change the position, so
                // resetSeekBarData's setProgress(0) brings timeProgress back to 0.
                timeProgress = progress;
                setSeekBarView(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Bundle bundle = getArguments();
        // The fragment needs arguments holding device_sn and heater_num; a heater_num other than 1
        // or 2 skips every per-heater branch below.
        mViewModel.deviceSn = bundle.getString("device_sn");
        mViewModel.heaterNum = bundle.getInt("heater_num");

        waterHeaterPlantAdapter = new WaterHeaterPlantAdapter(mViewModel.deviceSn, mViewModel.heaterNum);
        mViewBinding.rvContent.setAdapter(waterHeaterPlantAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 12dp gap under each plan row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12.0f));
            }
        });
        waterHeaterPlantAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlanBoostTimeBean planBoostTimeBean = waterHeaterPlantAdapter.getData().get(position);
            // Mode 2 opens the plan page for editing, passing the row's slot and bean; the add
            // button uses mode 1 with a free slot.
            RouteUtil.forwardWaterHeaterAddPlant(2, mViewModel.deviceSn, mViewModel.heaterNum, planBoostTimeBean.getSlot(), planBoostTimeBean);
        });

        waterHeaterPlantAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_delete) {
                new TipDialog(getContext())
                        .setContent(getContext().getString(R.string.common_are_you_sure_delete_plan))
                        .setConfirmString(getString(R.string.common_confirm), dialogView -> {
                            PlanBoostTimeBean planBoostTimeBean = waterHeaterPlantAdapter.getData().get(position);
                            // The delete is sent as a save of this slot with all-zero values; the
                            // list shrinks only when the next fetch returns.
                            mViewModel.saveEddiBoostTime(planBoostTimeBean.getSlot(), "0000", "0000", "0000000");
                            showWaitDialog();
                            if (mViewModel.heaterNum == 1) {
                                // Expects one item fewer, e.g. 3 plans become 2, and the
                                // eddiBoostTimeBean observer hides the wait dialog once the
                                // fetched size equals this.
                                mViewModel.setTank1ListSize = mViewModel.mTank1ListSize - 1;
                            } else if (mViewModel.heaterNum == 2) {
                                mViewModel.setTank2ListSize = mViewModel.mTank2ListSize - 1;
                            }
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), null)
                        .show();
            }
        });

        mViewModel.startEddi.observe(this, state -> {
            if (state) {
                // Local copy that shadows the field; it holds the stored full duration in minutes,
                // which setDownTimer then copies into the field.
                int countdownTime = 0;
                if (mViewModel.heaterNum == 1) {
                    countdownTime = SPUtil.getInt("water_duration_1");
                } else if (mViewModel.heaterNum == 2) {
                    countdownTime = SPUtil.getInt("water_duration_2");
                }
                if (countdownTime != 0) {
                    mViewBinding.llRemaining.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llRemaining.setVisibility(View.INVISIBLE);
                }
                // Splits minutes into hours and minutes, e.g. 100 gives 1 and 40, shown as
                // "01:40", while 60 gives "01:00".
                int hour = countdownTime / 60;
                int minute = countdownTime % 60;
                if (minute == 0) {
                    mViewBinding.tvRemaining.setText("0" + hour + ":00");
                } else {
                    mViewBinding.tvRemaining.setText("0" + hour + ":" + minute);
                }
                // The countdown starts from the full stored duration, since the boost has just
                // begun.
                setDownTimer(countdownTime);
            }
        });

        mViewModel.cancelEddi.observe(this, state -> {
            if (state) {
                resetSeekBarData();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvStart, v -> {
            if (timeProgress == 0) {
                ToastUtils.showShort(getContext().getString(R.string.common_storege_please_select_time));
                return;
            }
            // Sends the duration in minutes, e.g. progress 3 gives 60.
            mViewModel.startEddi(mViewModel.heaterNum, timeProgress * 20);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvStop, v -> mViewModel.cancelEddi(mViewModel.heaterNum));
    }

    private void resetSeekBarData() {
        mViewBinding.tvRemaining.setText("00:00");
        mViewBinding.llRemaining.setVisibility(View.INVISIBLE);
        mViewBinding.seekBar.setProgress(0);
        setSeekBarView(0);
    }

    private void setSeekBarView(int progress) {
        // Same 20-minute step as the start button, e.g. progress 4 gives 80 minutes, shown as
        // "01:20".
        int time = progress * 20;
        int hour = time / 60;
        int minute = time % 60;
        if (minute == 0) {
            mViewBinding.tvTime.setText("0" + hour + ":00");
        } else {
            mViewBinding.tvTime.setText("0" + hour + ":" + minute);
        }

        // Posted so the width is measured after layout; before layout getWidth returns 0 and the
        // label would sit at the bar's left edge.
        mViewBinding.seekBar.post(new Runnable() {
            @Override
            public void run() {
                int seekBarWidth = mViewBinding.seekBar.getWidth() - SizeUtils.dp2px(20f);
                float seekBarX = mViewBinding.seekBar.getX();
                // Puts the label over the thumb by taking the track width (bar width minus 20dp)
                // in twelfths, e.g. a 600px track at progress 6 lands 300px right of the bar's x.
                float thumbX = seekBarX + (seekBarWidth * progress * 1f / 12f);
                // Moves the label 5dp left of that point.
                mViewBinding.tvTime.setX(thumbX - SizeUtils.dp2px(5.0f));
                mViewBinding.tvTime.invalidate();
            }
        });
        // Dims the start button at 0, which matches the toast guard in its click handler.
        if (progress == 0) {
            mViewBinding.tvStart.setAlpha(0.3f);
        } else {
            mViewBinding.tvStart.setAlpha(1f);
        }
    }

    private void setDownTimer(int countdownTime) {
        this.countdownTime = countdownTime;
        if (mHandler != null) {
            // Drops any queued tick from an earlier countdown before a new one starts.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = new Handler();
        // post rather than postDelayed, so the first tick draws the time at once.
        mHandler.post(runnable);
    }

    @Override
    protected void initData() {
        super.initData();
        // The screen opens on the manual tab.
        setViewType(1);
        int countdownTime = 0;
        long startTime = 0L;
        if (mViewModel.heaterNum == 1) {
            countdownTime = SPUtil.getInt("water_duration_1");
            startTime = SPUtil.getLong("water_setup_time_1");
        } else if (mViewModel.heaterNum == 2) {
            countdownTime = SPUtil.getInt("water_duration_2");
            startTime = SPUtil.getLong("water_setup_time_2");
        }

        if (countdownTime > 0) {
            // Remaining minutes are the stored duration minus the time elapsed since the stored
            // start time, truncated; e.g. 60 minutes started 25.5 minutes ago gives (3,600,000 −
            // 1,530,000) / 60,000 = 34.
            int minute = (int) ((countdownTime * 1000 * 60 - (System.currentTimeMillis() - startTime)) / 1000 / 60);
            if (minute > 0) {
                // The seek bar shows the originally chosen duration, not the time left.
                mViewBinding.seekBar.setProgress(countdownTime / 20);
                setSeekBarView(countdownTime / 20);
                mViewBinding.llRemaining.setVisibility(View.VISIBLE);
                int hour = minute / 60;
                int time = minute % 60;
                if (time < 10) {
                    mViewBinding.tvRemaining.setText("0" + hour + ":0" + time);
                } else {
                    mViewBinding.tvRemaining.setText("0" + hour + ":" + time);
                }
                // The countdown continues from the time left rather than the full duration.
                setDownTimer(minute);
            } else {
                resetSeekBarData();
            }
        } else {
            resetSeekBarData();
        }
        // Loads the plan list with true, whereas pull-to-refresh and the save event pass false.
        mViewModel.getEddiBoostTimeSettings(true);
    }

    /**
     * 1 shows the manual tab and 2 the plan tab; they differ in tab colours, underline visibility
     * and which content block is shown, and any other value changes nothing.
     */
    public void setViewType(int viewType) {
        switch (viewType) {
            case 1:
                mViewBinding.tvHand.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                mViewBinding.viewTvHand.setVisibility(View.VISIBLE);
                mViewBinding.tvPlant.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                mViewBinding.viewTvPlant.setVisibility(View.INVISIBLE);
                mViewBinding.llHandData.setVisibility(View.VISIBLE);
                mViewBinding.llPlantData.setVisibility(View.GONE);
                break;
            case 2:
                mViewBinding.tvPlant.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                mViewBinding.viewTvPlant.setVisibility(View.VISIBLE);
                mViewBinding.tvHand.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                mViewBinding.viewTvHand.setVisibility(View.INVISIBLE);
                mViewBinding.llHandData.setVisibility(View.GONE);
                mViewBinding.llPlantData.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Shows the remaining minutes and ticks down once a minute
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // At zero it resets the manual controls and posts nothing more, which ends the chain.
            if (countdownTime > 0) {
                int hour = countdownTime / 60;
                int minute = countdownTime % 60;

                if (minute < 10) {
                    mViewBinding.tvRemaining.setText("0" + hour + ":0" + minute);
                } else {
                    mViewBinding.tvRemaining.setText("0" + hour + ":" + minute);
                }
                countdownTime--;

                // Posts itself again so the next tick comes one minute later on the same handler.
                mHandler.postDelayed(this, 1000 * 60);
            } else {
                resetSeekBarData();
            }
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        ClickUtils.applySingleDebouncing(mViewBinding.tvHand, v -> {
            setViewType(1);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvPlant, v -> {
            setViewType(2);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clAdd, v -> {
            String slot = "";
            if (mViewModel.heaterNum == 1) {
                // Picks the lowest unused slot for the new plan.
                slot = getSlot1();
            } else if (mViewModel.heaterNum == 2) {
                slot = getSlot2();
            }
            RouteUtil.forwardWaterHeaterAddPlant(1, mViewModel.deviceSn, mViewModel.heaterNum, slot, null);
        });

        mViewModel.eddiBoostTimeBean.observe(this, eddiBoostTimeBean -> {
            if (eddiBoostTimeBean != null) {
                // Both tanks' lists are kept, but only the one for this heater goes into the
                // adapter.
                mTank1List = eddiBoostTimeBean.getTank1PlanBoostTimeBeans();
                mTank2List = eddiBoostTimeBean.getTank2PlanBoostTimeBeans();

                if (mViewModel.heaterNum == 1) {
                    waterHeaterPlantAdapter.setList(mTank1List);

                    // Records the fetched size; once it equals the expected size set by a delete
                    // or a save event, the pending change has arrived and the wait dialog closes.
                    mViewModel.mTank1ListSize = mTank1List.size();
                    if (mViewModel.mTank1ListSize == mViewModel.setTank1ListSize) {
                        hideWaitDialog();
                    }

                    // Four plans fill the four slots that getSlot1 and getSlot2 hand out, so the
                    // add button is hidden at that count.
                    if (mTank1List != null && mTank1List.size() >= 4) {
                        mViewBinding.clAdd.setVisibility(View.GONE);
                    } else {
                        mViewBinding.clAdd.setVisibility(View.VISIBLE);
                    }
                } else if (mViewModel.heaterNum == 2) {
                    waterHeaterPlantAdapter.setList(mTank2List);
                    mViewModel.mTank2ListSize = mTank2List.size();
                    if (mViewModel.mTank2ListSize == mViewModel.setTank2ListSize) {
                        hideWaitDialog();
                    }

                    if (mTank2List != null && mTank2List.size() >= 4) {
                        mViewBinding.clAdd.setVisibility(View.GONE);
                    } else {
                        mViewBinding.clAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the first of "11" to "14" that no tank-1 plan uses, e.g. slots 11 and 13 in use give
     * "12"; an empty list gives "11", and so does a full one.
     */
    public String getSlot1() {
        List<String> lists = new ArrayList<>();
        if (mTank1List == null || mTank1List.isEmpty()) {
            return "11";
        }

        for (PlanBoostTimeBean planBoostTimeBean : mTank1List) {
            lists.add(planBoostTimeBean.getSlot());
        }

        if (!lists.contains("11")) {
            return "11";
        }

        if (!lists.contains("12")) {
            return "12";
        }

        if (!lists.contains("13")) {
            return "13";
        }

        if (!lists.contains("14")) {
            return "14";
        }

        return "11";
    }

    /**
     * The tank-2 form of getSlot1, using "21" to "24", with "21" for an empty or full list.
     */
    public String getSlot2() {
        List<String> lists = new ArrayList<>();
        if (mTank2List == null || mTank2List.isEmpty()) {
            return "21";
        }

        for (PlanBoostTimeBean planBoostTimeBean : mTank2List) {
            lists.add(planBoostTimeBean.getSlot());
        }

        if (!lists.contains("21")) {
            return "21";
        }

        if (!lists.contains("22")) {
            return "22";
        }

        if (!lists.contains("23")) {
            return "23";
        }

        if (!lists.contains("24")) {
            return "24";
        }

        return "21";
    }

    private void showWaitDialog() {
        // Shows at most one dialog; a call while one is showing does nothing and does not restart
        // the one-minute timeout.
        if (waterHeaterWaiteDialog == null) {
            waterHeaterWaiteDialog = new WaterHeaterWaiteDialog(getContext());
            // The dialog cannot be closed by touching outside it, so it stays until the list size
            // matches or the timeout fires.
            waterHeaterWaiteDialog.setCancelOutSide(false);
            waterHeaterWaiteDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideWaitDialog();
                }
            }, timeOut);
        }
    }

    private void hideWaitDialog() {
        if (waterHeaterWaiteDialog != null) {
            // Clearing the reference lets the next showWaitDialog create a new dialog and post a
            // new timeout.
            waterHeaterWaiteDialog.dismiss();
            waterHeaterWaiteDialog = null;
            if (handler != null) {
                // Removes the pending timeout so it cannot close a later dialog early.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Delivered on the main thread, so the view model and dialog can be used here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveEddiTimeEvent(SaveEddiTimeEvent event) {
        mViewModel.getEddiBoostTimeSettings(false);
        showWaitDialog();
        // Save type 1 expects one more plan, e.g. 2 become 3; other types leave the expected size
        // as it is, so the dialog closes on the first fetch whose size matches it, or on timeout.
        if (event.getSaveType() == 1) {
            if (mViewModel.heaterNum == 1) {
                mViewModel.setTank1ListSize = mViewModel.mTank1ListSize + 1;
            } else if (mViewModel.heaterNum == 2) {
                mViewModel.setTank2ListSize = mViewModel.mTank2ListSize + 1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            // Periodic refresh runs only while the fragment is resumed and is stopped again in
            // onPause.
            mViewModel.startIntervalRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();

            // Clears and drops the view model's main-thread handler along with the refresh, so
            // nothing it has queued runs after the fragment is gone.
            if (mViewModel.mainHandler != null) {
                mViewModel.mainHandler.removeCallbacksAndMessages(null);
                mViewModel.mainHandler = null;
            }
        }

        // Stops the countdown chain so runnable no longer writes to the views.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Also drops the wait-dialog timeout; hideWaitDialog checks this handler for null
            // before using it.
            handler = null;
        }
    }
}
