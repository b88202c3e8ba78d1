/*
 * Runs a meter calibration for one device through a service looked up by route, and shows the
 * outcome. initData reads the device and plant identifiers from the launching Intent and starts
 * calibrateMeter. calibrateMeter shows a blocking progress dialog and hands the result to
 * setResultData, which drives every visible state from it: the count of faulty lines, the
 * inverter-to-phase mapping, and which action the right-hand button offers. The isFirst flag is
 * shared across runs and switches later runs from offering a video to offering another
 * calibration. A matched mapping ends in showSuccessView, which reports diagnosis updates over the
 * network. Two EventBus subscriptions can restart calibration or close the screen.
 */
package com.norverio.plant.diagnosis;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AdjustVideoEvent;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.CalibrateMeterResultBean;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityCheckAdjustBinding;
import com.norverio.plant.widget.CheckAdjustDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CheckAdjustActivity extends BaseActivity {
    /**
     * Filled by getViewBinding; every UI update reads it, so it must be inflated before initData
     * starts calibration.
     */
    private PlantActivityCheckAdjustBinding mViewBinding;
    /**
     * True only until the first setResultData call finishes. That call clears it even when the
     * result is unfinished, so every later result offers recalibration rather than the video.
     */
    private boolean isFirst = true;

    /**
     * Resolved once in the constructor; both calibrateMeter and calibratePhase go through it.
     */
    private ExceptionHandleService handleService;
    private String deviceSn;
    private String moduleSn;
    private String meterDeviceTypeCode;
    private String meterWiringMode;
    /**
     * Comes from the "device_addr" extra and falls back to 0 when the extra is absent.
     */
    private int addr;
    private String deviceTypeCode;
    private String plantUid;
    private String diagnosisTermId;
    private String videoUrl;

    /**
     * Non-null only while a progress dialog is showing; hideAdjustDialog resets it to null.
     */
    private CheckAdjustDialog checkAdjustDialog;

    public CheckAdjustActivity() {
        // The lookup runs at construction, before any lifecycle callback, so handleService is set
        // before initData can use it.
        handleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityCheckAdjustBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Debounced so a quick double tap does not call finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every identifier is read here before calibrateMeter, because the service call and the
        // later diagnosis reports use these fields.
        plantUid = getIntent().getStringExtra("plant_uid");
        deviceSn = getIntent().getStringExtra("device_sn");
        moduleSn = getIntent().getStringExtra("module_sn");
        deviceTypeCode = getIntent().getStringExtra("device_type_code");
        diagnosisTermId = getIntent().getStringExtra("diagnosisTermId");
        videoUrl = getIntent().getStringExtra("videoUrl");
        meterDeviceTypeCode = getIntent().getStringExtra("meterDeviceTypeCode");
        meterWiringMode = getIntent().getStringExtra("meterWiringMode");
        addr = getIntent().getIntExtra("device_addr", 0);
        calibrateMeter();
    }

    private void calibrateMeter() {
        // The dialog goes up before the service call so it covers the whole calibration; the
        // callback removes it before rendering.
        showAdjustDialog();
        handleService.calibrateMeter(deviceSn, addr, meterDeviceTypeCode, meterWiringMode, resultBean -> {
            hideAdjustDialog();
            // The result is rendered even on error, so the screen and isFirst update before the
            // error dialog appears.
            setResultData(resultBean);
            if (resultBean.isError()) {//意外中断，显示错误弹框
                showErrorDialog();
            }
        });
    }

    private void showAdjustDialog() {
        // Any dialog left over is dismissed first, so the null check below always passes and each
        // run gets a new, non-cancelable dialog.
        hideAdjustDialog();
        if (checkAdjustDialog == null) {
            checkAdjustDialog = new CheckAdjustDialog(this);
            checkAdjustDialog.setCancelOutSide(false);
            checkAdjustDialog.show();
        }
    }

    private void hideAdjustDialog() {
        if (checkAdjustDialog != null) {
            checkAdjustDialog.dismiss();
            checkAdjustDialog = null;
        }
    }

    /**
     * Builds the view state from one calibration result. An unfinished result changes nothing
     * except clearing isFirst.
     */
    private void setResultData(CalibrateMeterResultBean resultBean) {
        boolean finish = resultBean.isFinish();
        int r = resultBean.getStatusR();
        int s = resultBean.getStatusS();
        int t = resultBean.getStatusT();
        int inverterR = resultBean.getInverterR();
        int inverterS = resultBean.getInverterS();
        int inverterT = resultBean.getInverterT();
        boolean singlePhase = resultBean.isSinglePhaseMeter();
        AppLog.d("jason", "finish==" + finish + "==statusR==" + r + "==statusS==" + s + "==statusT==" + t + "==singlePhase==" + singlePhase);

        AppLog.d("jason", "finish==" + finish + "==inverterR==" + inverterR + "==inverterS==" + inverterS + "==inverterT==" + inverterT + "==singlePhase==" + singlePhase);
        // Single-phase meters show only the first row of each section (L1 and R); three-phase
        // meters show all three.
        if (finish) {
            mViewBinding.clMeterTop.setVisibility(View.VISIBLE);
            if (singlePhase) {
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

            // Only the phases that exist go into the list. A single-phase meter gives [r] and a
            // three-phase meter gives [r, s, t], so errorSize counts real lines only.
            List<Integer> lineStatusList = new ArrayList<>();
            lineStatusList.add(r);
            if (!singlePhase) {
                lineStatusList.add(s);
                lineStatusList.add(t);
            }
            // A status of 3 counts as passing here, the same test getErrorSize and getErrorList
            // use.
            if (r == 3) {
                mViewBinding.ivL1.setImageResource(R.mipmap.common_ic_check_ok);
            } else {
                mViewBinding.ivL1.setImageResource(R.mipmap.common_ic_check_error);
            }
            if (!singlePhase) {
                if (s == 3) {
                    mViewBinding.ivL2.setImageResource(R.mipmap.common_ic_check_ok);
                } else {
                    mViewBinding.ivL2.setImageResource(R.mipmap.common_ic_check_error);
                }
                if (t == 3) {
                    mViewBinding.ivL3.setImageResource(R.mipmap.common_ic_check_ok);
                } else {
                    mViewBinding.ivL3.setImageResource(R.mipmap.common_ic_check_error);
                }
            }
            // Example: a three-phase result with r=3, s=3, t=2 gives the list [3, 3, 2], so
            // errorSize is 1.
            int errorSize = getErrorSize(lineStatusList);

            AppLog.d("jason", "getErrorSize==errorSize==" + errorSize);
            // Every non-zero error count hides the line mapping and shows a tip. On the first run
            // the right button opens the video; on later runs it recalibrates.
            if (errorSize == 3) {
                //显示提示view
                mViewBinding.llTipView.setVisibility(View.VISIBLE);
                mViewBinding.clLineView.setVisibility(View.GONE);
                mViewBinding.tvLeft.setVisibility(View.GONE);
                mViewBinding.tvRight.setVisibility(View.VISIBLE);
                if (isFirst) {//是第一次校准
                    mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_3_1);
                    setVideoBtn();
                } else {
                    mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_3_2);
                    setAdjustBtn();
                }
            } else if (errorSize == 2) {
                mViewBinding.llTipView.setVisibility(View.VISIBLE);
                mViewBinding.clLineView.setVisibility(View.GONE);
                mViewBinding.tvLeft.setVisibility(View.GONE);
                mViewBinding.tvRight.setVisibility(View.VISIBLE);
                if (isFirst) {//是第一次校准
                    // For a three-phase result with only r=3, this list is ["B", "C"], and the tip
                    // string gets B, C, B, C as its four arguments.
                    List<String> list = getErrorList(resultBean);
                    if (list.size() >= 2) {
                        mViewBinding.tvTipContent.setText(getString(R.string.common_adjust_tip_2_1, list.get(0), list.get(1), list.get(0), list.get(1)));
                    } else {
                        // Falls back to the unformatted string if the list has fewer than two
                        // names.
                        mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_2_1);
                    }
                    setVideoBtn();
                } else {
                    mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_2_2);
                    setAdjustBtn();
                }
            } else if (errorSize == 1) {
                mViewBinding.llTipView.setVisibility(View.VISIBLE);
                mViewBinding.clLineView.setVisibility(View.GONE);
                mViewBinding.tvLeft.setVisibility(View.GONE);
                mViewBinding.tvRight.setVisibility(View.VISIBLE);
                // A single-phase meter gets one fixed tip without phase names, because
                // getErrorList would also report S and T, which such a meter does not have.
                if (singlePhase) {
                    mViewBinding.tvTipContent.setText(getString(R.string.common_single_phase_electricity_meter_tips));
                    if (isFirst) {
                        setVideoBtn();
                    } else {
                        setAdjustBtn();
                    }
                } else {
                    if (isFirst) {//是第一次校准
                        // With r=3, s=3, t=2 the list is ["C"], so the tip names phase C.
                        List<String> list = getErrorList(resultBean);
                        if (list.size() >= 1) {
                            mViewBinding.tvTipContent.setText(getString(R.string.common_adjust_tip_1_1, list.get(0)));
                        } else {
                            mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_1_1);
                        }
                        setVideoBtn();
                    } else {
                        mViewBinding.tvTipContent.setText(R.string.common_adjust_tip_1_2);
                        setAdjustBtn();
                    }
                }
            } else if (errorSize == 0) {
                //显示结果view
                mViewBinding.llTipView.setVisibility(View.GONE);
                mViewBinding.clLineView.setVisibility(View.VISIBLE);
                // Each line uses common_00CC7E only when its code matches its own position (R to
                // 1, S to 2, T to 3) and common_F53F3F otherwise. An unlisted code leaves that
                // line unchanged.
                if (inverterR == 1) {
                    mViewBinding.tvLine1.setText("A");
                    mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                } else if (inverterR == 2) {
                    mViewBinding.tvLine1.setText("B");
                    mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                } else if (inverterR == 3) {
                    mViewBinding.tvLine1.setText("C");
                    mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                }
                if (!singlePhase) {
                    if (inverterS == 1) {
                        mViewBinding.tvLine2.setText("A");
                        mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                    } else if (inverterS == 2) {
                        mViewBinding.tvLine2.setText("B");
                        mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                    } else if (inverterS == 3) {
                        mViewBinding.tvLine2.setText("C");
                        mViewBinding.viewLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                    }
                    if (inverterT == 1) {
                        mViewBinding.tvLine3.setText("A");
                        mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                    } else if (inverterT == 2) {
                        mViewBinding.tvLine3.setText("B");
                        mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                    } else if (inverterT == 3) {
                        mViewBinding.tvLine3.setText("C");
                        mViewBinding.viewLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                    }
                }
                // Success needs R=1 on a single-phase meter, or exactly 1, 2, 3 on a three-phase
                // one. For example, codes 2, 1, 3 fall through to the automatic-calibration
                // branch.
                if (singlePhase && inverterR == 1) {
                    showSuccessView(resultBean);
                } else if (!singlePhase && inverterR == 1 && inverterS == 2 && inverterT == 3) {
                    showSuccessView(resultBean);
                } else if (!singlePhase) {
                    //显示错误信息，让用户自动校准
                    mViewBinding.tvErrorTips.setVisibility(View.VISIBLE);
                    mViewBinding.tvRight.setVisibility(View.VISIBLE);
                    mViewBinding.tvRight.setText(getString(R.string.common_Automatic_Calibration));
                    // The listener captures this result's inverter codes and result object, so a
                    // press applies that mapping even if another calibration has run since.
                    mViewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAdjustDialog();
                            // The service is given the detected mapping. The success view is shown
                            // only when the callback reports true; on false the dialog closes and
                            // the screen stays as it was.
                            handleService.calibratePhase(deviceSn, addr, inverterR, inverterS, inverterT, new ICallback<Boolean>() {
                                @Override
                                public void action(Boolean result) {
                                    hideAdjustDialog();
                                    if (result) {
                                        showSuccessView(resultBean);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }
        // Runs whatever the outcome, including unfinished results, so only the very first result
        // counts as the first calibration.
        isFirst = false;
    }

    /**
     * Opens a confirmation dialog whose confirm action restarts the whole calibration through
     * calibrateMeter.
     */
    private void showDoAdjust() {
        new TipDialog(getContext()).setTitleText(getString(R.string.common_Manual_Calibration)).setContent(getString(R.string.common_confirm_have_already_connected_three_phase)).
                setConfirmString(getString(R.string.common_wiring_has_changed), view -> {
                    calibrateMeter();
                    return true;
                }).show();
    }

    /**
     * Shown after the result has already been rendered. Its confirm action does nothing beyond
     * returning true.
     */
    private void showErrorDialog() {
        new TipDialog(getContext()).setTitleText(getString(R.string.common_correct_failed)).setContent(getString(R.string.common_device_unable_to_connect_error)).setConfirmString(getString(R.string.common_i_known), view -> {
            return true;
        }).show();
    }

    /**
     * Replaces the right button's click handling with a debounced handler that reruns
     * calibrateMeter.
     */
    private void setAdjustBtn() {
        mViewBinding.tvRight.setText(getString(R.string.common_correct));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRight, v -> {
            calibrateMeter();
        });
    }

    /**
     * The video address comes from the "videoUrl" extra read in initData.
     */
    private void setVideoBtn() {
        mViewBinding.tvRight.setText(getString(R.string.common_View_video_correct));
        ClickUtils.applySingleDebouncing(mViewBinding.tvRight, v -> {
            RouteUtil.forwardAdjustVideo(videoUrl);
        });
    }

    /**
     * Forces the matched A/B/C labels and colors even when this is reached after calibratePhase
     * changed the wiring. It turns the right button into a close action and then sends two
     * diagnosis reports.
     */
    private void showSuccessView(CalibrateMeterResultBean resultBean) {
        mViewBinding.tvLine1.setText("A");
        mViewBinding.viewLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_00CC7E));
        if (!resultBean.isSinglePhaseMeter()) {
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
                finish();
            }
        });
        // The first report marks the term from the Intent with status 1 and sends no solution,
        // parameters or value.
        doIgnore(plantUid, deviceSn, moduleSn, diagnosisTermId, 1, null, null, null);
        //上报CT诊断结果
        ResultBean.ResultData ctResultData = resultBean.getCtResultData();
        if (ctResultData != null) {
            String solutionId = null;
            // Only the first solution id is sent. A null or empty list sends null.
            if (ctResultData.solutionId != null && !ctResultData.solutionId.isEmpty()) {
                solutionId = ctResultData.solutionId.get(0);
            }
            String paramList = null;
            if (ctResultData.paramList != null && !ctResultData.paramList.isEmpty()) {
                // Parameters are sent as one JSON string, or null when there are none.
                paramList = GsonUtils.toJson(ctResultData.paramList);
            }
            doIgnore(plantUid, deviceSn, moduleSn, ctResultData.id, ctResultData.status, solutionId, paramList, ctResultData.getValueString());
        }
    }

    /**
     * Static, so it uses only its arguments and none of the activity's fields. Each call starts
     * its own network request, so the two calls in showSuccessView run independently.
     */
    private static void doIgnore(String plantUid, String deviceSn, String moduleSn, String diagnosisTermId, int status, String solutionId, String paramList, String valueString) {
        // The onStart and onFinish overrides only call their super methods; onSuccess is the only
        // one that adds behavior.
        NetManager.getInstance().updateDeviceDiagnosis2(plantUid, deviceSn, moduleSn, diagnosisTermId, status, solutionId, paramList, valueString).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object data) {
                //发出设备不显示通知
                EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
            }
        });
    }

    /**
     * 获取那些相位异常，1 、2、3 相位
     */
    public List<String> getErrorList(CalibrateMeterResultBean resultBean) {
        // All three statuses are checked even for single-phase meters, which is why the
        // single-phase branch of setResultData does not use this list.
        List<String> list = new ArrayList<>();
        if (resultBean.getStatusR() != 3) {
            list.add("A");
        }
        if (resultBean.getStatusS() != 3) {
            list.add("B");
        }
        if (resultBean.getStatusT() != 3) {
            list.add("C");
        }
        return list;
    }

    /**
     * 获取有多少条异常相位
     */
    public int getErrorSize(List<Integer> statusList) {
        int size = 0;
        // A null or empty list counts as zero errors.
        if (statusList == null || statusList.isEmpty()) {
            return 0;
        }
        for (Integer integer : statusList) {
            // Each entry is unboxed and compared with 3, so an entry of 3 passes and any other
            // value is an error.
            if (integer != 3) {
                size++;
            }
        }
        return size;
    }

    /**
     * When an AdjustVideoEvent arrives, calibration restarts on the main thread. isFirst is
     * already false by then, so later tips offer recalibration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustVideoEvent(AdjustVideoEvent adjustVideoEvent) {
        calibrateMeter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent exitBleEvent) {
        // The screen closes only for exit mode 2; other modes are ignored.
        if (exitBleEvent.getMode() == 2) {
            finish();
        }
    }
}
