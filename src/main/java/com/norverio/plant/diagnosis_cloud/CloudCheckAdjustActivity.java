/*
 * Shows the outcome of a phase-calibration check for one device, redrawn each time the view model
 * publishes a RepairDeviceDiagnosisBean. initData copies the intent extras into the view model and
 * starts the first query with the progress dialog. setResultData then counts the abnormal
 * inverter-side phases (status not 3). When some are abnormal it shows a tip and one action
 * button. When none are, it shows the meter phase mapping and either a success view or an
 * automatic-calibration button. isFirst makes the first result offer the correction video, while
 * later results offer a fresh check; an AdjustVideoEvent also re-queries, and onDestroy cancels
 * any pending poll.
 */
package com.norverio.plant.diagnosis_cloud;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AdjustVideoEvent;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityCloudCheckAdjustBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//云诊断检查获取校准相位结果
@EventBusBinding
public class CloudCheckAdjustActivity extends BaseActivity {

    /**
     * Created in getViewBinding, which runs before initView; every later view access goes through
     * it.
     */
    private PlantActivityCloudCheckAdjustBinding mViewBinding;
    private CloudCheckAdjustViewModel mViewModel;
    /**
     * True only until the first setResultData call finishes. The first abnormal result offers the
     * correction video; later ones offer a re-check.
     */
    private boolean isFirst = true;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityCloudCheckAdjustBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, so the request fields and LiveData survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(CloudCheckAdjustViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());

        // Null values are skipped, so only a real bean redraws the screen.
        mViewModel.repairDeviceDiagnosisBean.observe(this, data -> {
            if (data != null) {
                setResultData(data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras must be in place before the first query, which sends deviceSn and
        // diagnosisTermId.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.diagnosisTermId = getIntent().getStringExtra("diagnosisTermId");
        mViewModel.videoUrl = getIntent().getStringExtra("videoUrl");
        // Clearing the key makes the first query start a new progress sequence instead of
        // continuing an older one.
        mViewModel.progressKey = null;
        mViewModel.getCalibrationPhaseResult(2, true);
    }

    private void setResultData(RepairDeviceDiagnosisBean data) {
        //校准后相位 光伏侧相位L1/L2/L3（3为正常，单相只需要看A相）
        int statusR = data.getPhaseStatusR();
        int statusS = data.getPhaseStatusS();
        int statusT = data.getPhaseStatusT();
        //电表校准相位 电表相位A/B/C（1A相，2B相，3C相）
        int meterR = data.getMeterPhaseResultR();
        int meterS = data.getMeterPhaseResultS();
        int meterT = data.getMeterPhaseResultT();
        mViewBinding.clMeterTop.setVisibility(View.VISIBLE);
        // Only the value 1 counts as single-phase; any other value takes the three-phase layout.
        boolean isSingle = data.getIfSinglePhaseMeter() == 1;
        //电表类型(1为单相电表,0为三相电表）
        if (isSingle) {
            mViewBinding.tvMeterLineTips.setText(getString(R.string.common_CT_phase_electricity_meter));
            mViewBinding.tvInverterTitle.setText(getString(R.string.common_inverter_phase_line));
            mViewBinding.tvMeterLine.setText(getString(R.string.common_phase_electricity_meter));
            mViewBinding.clL1.setVisibility(View.VISIBLE);
            mViewBinding.clL2.setVisibility(View.GONE);
            mViewBinding.clL3.setVisibility(View.GONE);
            mViewBinding.clR.setVisibility(View.VISIBLE);
            mViewBinding.clS.setVisibility(View.GONE);
            mViewBinding.clT.setVisibility(View.GONE);

        } else {
            mViewBinding.tvMeterLineTips.setText(getString(R.string.common_three_phase_electricity_meter_ct));
            mViewBinding.tvInverterTitle.setText(getString(R.string.common_three_phase_lines_inverter));
            mViewBinding.tvMeterLine.setText(getString(R.string.common_three_phase_electricity_meter));
            mViewBinding.clL1.setVisibility(View.VISIBLE);
            mViewBinding.clL2.setVisibility(View.VISIBLE);
            mViewBinding.clL3.setVisibility(View.VISIBLE);
            mViewBinding.clR.setVisibility(View.VISIBLE);
            mViewBinding.clS.setVisibility(View.VISIBLE);
            mViewBinding.clT.setVisibility(View.VISIBLE);
        }
        // For a single-phase meter only the R status is counted, so the error count there can only
        // be 0 or 1.
        List<Integer> data1 = new ArrayList<>();
        data1.add(statusR);
        if (!isSingle) {
            data1.add(statusS);
            data1.add(statusT);
        }
        if (statusR == 3) {
            mViewBinding.ivL1.setImageResource(R.mipmap.common_ic_check_ok);
        } else {
            mViewBinding.ivL1.setImageResource(R.mipmap.common_ic_check_error);
        }
        if (!isSingle) {
            if (statusS == 3) {
                mViewBinding.ivL2.setImageResource(R.mipmap.common_ic_check_ok);
            } else {
                mViewBinding.ivL2.setImageResource(R.mipmap.common_ic_check_error);
            }
            if (statusT == 3) {
                mViewBinding.ivL3.setImageResource(R.mipmap.common_ic_check_ok);
            } else {
                mViewBinding.ivL3.setImageResource(R.mipmap.common_ic_check_error);
            }
        }
        //获取相位异常的个数
        int size = getErrorSize(data1);
        AppLog.d("jason", "getErrorSize==errorSize==" + size);
        // The branches are picked by the count of abnormal phases. For example, R=3, S=1 and T=1
        // gives 2, which shows the two-phase tip.
        if (size == 3) {
            mViewBinding.llTipView.setVisibility(View.VISIBLE);
            mViewBinding.clLineView.setVisibility(View.GONE);
            mViewBinding.tvLeft.setVisibility(View.GONE);
            mViewBinding.tvRight.setVisibility(View.VISIBLE);
            if (isFirst) {
                mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_3_1);
                setVideoBtn();
            } else {
                mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_3_2);
                setAdjustBtn();
            }
        } else if (size == 2) {
            // The two-phase and three-phase branches hide the line view and keep only the right
            // button visible.
            mViewBinding.llTipView.setVisibility(View.VISIBLE);
            mViewBinding.clLineView.setVisibility(View.GONE);
            mViewBinding.tvLeft.setVisibility(View.GONE);
            mViewBinding.tvRight.setVisibility(View.VISIBLE);
            if (isFirst) {
                // The letters come from getErrorList, and the format uses the first two letters
                // twice. If fewer than two letters come back, the unformatted string resource is
                // shown instead.
                List<String> errorList = getErrorList(data);
                if (errorList.size() >= 2) {
                    mViewBinding.tvTipContent.setText(getString(R.string.common_adjust_tip_2_1, errorList.get(0), errorList.get(1), errorList.get(0), errorList.get(1)));
                } else {
                    mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_2_1);
                }
                setVideoBtn();
            } else {
                mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_2_2);
                setAdjustBtn();
            }
        } else if (size == 1) {
            mViewBinding.llTipView.setVisibility(View.VISIBLE);
            mViewBinding.clLineView.setVisibility(View.GONE);
            mViewBinding.tvLeft.setVisibility(View.GONE);
            mViewBinding.tvRight.setVisibility(View.VISIBLE);
            // A single-phase meter with one error always gets the single-phase tip, whatever
            // isFirst is; only the button changes.
            if (!isSingle) {
                if (isFirst) {
                    List<String> errorList = getErrorList(data);
                    if (errorList.size() >= 1) {
                        mViewBinding.tvTipContent.setText(getString(R.string.common_adjust_tip_1_1, errorList.get(0)));
                    } else {
                        mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_1_1);
                    }
                    setVideoBtn();
                } else {
                    mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_1_2);
                    setAdjustBtn();
                }
            } else {
                mViewBinding.tvTipContent.setText(getString(R.string.common_single_phase_electricity_meter_tips));
                if (isFirst) {
                    setVideoBtn();
                } else {
                    setAdjustBtn();
                }
            }
        } else if (size == 0) {
            //校准完成才调用
            mViewBinding.llTipView.setVisibility(View.GONE);
            // Reached only when no inverter-side phase is abnormal, so the meter's A/B/C wiring is
            // shown next.
            mViewBinding.clLineView.setVisibility(View.VISIBLE);
            //设置当前的电表相位
            if (meterR == 1) {
                // Meter codes 1/2/3 become labels A/B/C. A line gets common_00CC7E only when its
                // code matches its own position (R=1, S=2, T=3), and common_F53F3F otherwise. A
                // code outside 1–3 leaves the label and colour unchanged.
                mViewBinding.tvLine1.setText("A");
                mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
            } else if (meterR == 2) {
                mViewBinding.tvLine1.setText("B");
                mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
            } else if (meterR == 3) {
                mViewBinding.tvLine1.setText("C");
                mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
            }
            if (!isSingle) {
                if (meterS == 1) {
                    mViewBinding.tvLine2.setText("A");
                    mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                } else if (meterS == 2) {
                    mViewBinding.tvLine2.setText("B");
                    mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                } else if (meterS == 3) {
                    mViewBinding.tvLine2.setText("C");
                    mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                }
                if (meterT == 1) {
                    mViewBinding.tvLine3.setText("A");
                    mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                } else if (meterT == 2) {
                    mViewBinding.tvLine3.setText("B");
                    mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                } else if (meterT == 3) {
                    mViewBinding.tvLine3.setText("C");
                    mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                }
            }

            //判断校准后的相位是否一致
            if (isSingle && meterR == 1) {
                // Success requires meterR=1 for a single-phase meter, or exactly R=1, S=2 and T=3
                // for a three-phase one. For example, R=2, S=1, T=3 falls through to the
                // correction branch.
                showSuccessView(data);
            } else if (!isSingle && meterR == 1 && meterS == 2 && meterT == 3) {
                showSuccessView(data);
            } else {
                //显示需要纠错的按钮和提示
                if (!isSingle) {
                    // This replaces the button's click handler with a plain listener. The type-4
                    // repair call makes the view model publish an all-normal bean, so the next
                    // setResultData pass takes the success path.
                    mViewBinding.tvErrorTips.setVisibility(View.VISIBLE);
                    mViewBinding.tvRight.setVisibility(View.VISIBLE);
                    mViewBinding.tvRight.setText(getString(R.string.common_Automatic_Calibration));
                    mViewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //调用纠正接口
                            mViewModel.repairDeviceDiagnosis(4);
                            // repairDeviceDiagnosis does not send progressKey. Clearing it here
                            // means a later progress query starts a new sequence.
                            mViewModel.progressKey = null;
                        }
                    });
                } else {
                    //隐藏纠错提示
                    mViewBinding.tvErrorTips.setVisibility(View.GONE);
                }
            }
        }
        // Runs after every result, whichever branch ran, so only the very first bean is treated as
        // first.
        isFirst = false;
    }

    /**
     * Forces the A/B/C labels and the matching colour. It posts an ItemIgnoreCheckEvent on every
     * call, and the close button only finishes this screen.
     */
    private void showSuccessView(RepairDeviceDiagnosisBean data) {
        mViewBinding.tvLine1.setText("A");
        mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
        // This test uses the value 0, while setResultData treats anything except 1 as three-phase.
        if (data.getIfSinglePhaseMeter() == 0) {
            mViewBinding.tvLine2.setText("B");
            mViewBinding.tvLine3.setText("C");
            mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
            mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
        }
        mViewBinding.tvErrorTips.setVisibility(View.GONE);
        mViewBinding.llSolutionView.setVisibility(View.GONE);
        mViewBinding.tvLeft.setVisibility(View.GONE);
        mViewBinding.tvRight.setVisibility(View.VISIBLE);
        mViewBinding.tvRight.setText(getString(R.string.common_plant_load_monitoring_module_off));
        mViewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭直接退出界面
                finish();
            }
        });
        //通知告警检查项忽略该检查
        EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
    }

    /**
     * Returns A, B and C, in that order, for each of R, S and T whose status is not 3. All three
     * are checked even for a single-phase bean. For example, R=3, S=1, T=0 gives [B, C].
     */
    public List<String> getErrorList(RepairDeviceDiagnosisBean data) {
        List<String> errorList = new ArrayList<>();

        if (data.getPhaseStatusR() != 3) {
            errorList.add("A");
        }
        if (data.getPhaseStatusS() != 3) {
            errorList.add("B");
        }
        if (data.getPhaseStatusT() != 3) {
            errorList.add("C");
        }
        return errorList;
    }

    /**
     * Each call replaces the debounced click handler on the shared right button. That button then
     * opens the correction video with the videoUrl taken from the intent.
     */
    private void setVideoBtn() {
        mViewBinding.tvRight.setText(getString(R.string.common_View_video_correct));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRight, view -> {
            //调用查看纠错视频页面
            RouteUtil.forwardAdjustVideo(mViewModel.videoUrl);
        });
    }

    /**
     * The button re-runs the check from a cleared key with the dialog shown. A new bean then comes
     * back through the LiveData observer.
     */
    private void setAdjustBtn() {
        mViewBinding.tvRight.setText(getString(R.string.common_correct));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRight, view -> {
            //获取校准相位
            mViewModel.progressKey = null;

            mViewModel.getCalibrationPhaseResult(2, true);
        });
    }

    /**
     * A null or empty list counts as zero errors. Otherwise each entry other than 3 is counted;
     * for example, [3, 1, 3] gives 1.
     */
    public int getErrorSize(List<Integer> statusList) {
        int errorCount = 0;
        if (statusList == null || statusList.isEmpty()) {
            return errorCount;
        }

        // 遍历列表，统计非3的状态代码的个数
        for (Integer status : statusList) {
            if (status != 3) {
                errorCount++;
            }
        }

        return errorCount;
    }

    /**
     * Delivered on the main thread. It restarts the query with a cleared key, the same way the
     * re-check button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustVideoEvent(AdjustVideoEvent event) {
        //刷新视频播放后逻辑
        mViewModel.progressKey = null;
        mViewModel.getCalibrationPhaseResult(2, true);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable and then nulling the handler means no later poll can be
        // scheduled. refreshFlowData and startIntervalRefresh both check for null.
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
        }
    }
}
