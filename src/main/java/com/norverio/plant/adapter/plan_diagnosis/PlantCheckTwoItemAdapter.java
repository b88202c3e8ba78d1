/*
 * Binds the second level of the plant check list, one row per check term, showing a tick, a count
 * in the title, an action button or an error label, and a nested list of device results. For term
 * 61 it also runs a remote upgrade check. A tap on the upgrade button goes to doUpgradeCheck,
 * which splits the result serial numbers into module and inverter lists and calls
 * checkDeviceIfNeedUpgradeRemote2. A status of 1 in the response schedules the shared runnable,
 * which repeats the same request with the stored serial numbers and progress key until a final
 * status stops the polling. mainHandler, progressKeyUpgrade and the two stored SN strings are
 * shared between these calls.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddPlantSnEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.PlantCheckResultListBean;
import com.norverio.common.net.response.PlantCheckResultValueListBean;
import com.norverio.common.net.response.PlantCheckTermDetailListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantCheckTwoItemAdapter extends BaseQuickAdapter<PlantCheckTermDetailListBean, BaseViewHolder> {

    /**
     * Id of the parent category from PlantCheckOneItemAdapter; only the value 5 is tested here,
     * and it applies only after the term-id branches above it fail to match.
     */
    public int parentId;

    public PlantCheckTwoItemAdapter(int parentId) {
        super(R.layout.plant_item_plant_check_two_item);
        this.parentId = parentId;
    }

    /**
     * Created in doUpgradeCheck on the main looper before the first request, so the poll runnable
     * and the stop calls always have a handler to work on.
     */
    public Handler mainHandler;
    public long refreshInterval;
    /**
     * Null for the first request of a check; after that it holds the key from the last response
     * and is sent again with each poll.
     */
    public String progressKeyUpgrade;
    /**
     * The arguments of the last request, kept so the runnable can repeat it exactly; this field
     * holds the first argument, which doUpgradeCheck fills with module SNs.
     */
    public String upgradeDeviceSn;
    public String upgradeModuleSn;

    /**
     * Each poll re-enters checkDeviceIfNeedUpgradeRemote2 with the stored arguments in the same
     * order, so polling never changes which list goes to which parameter.
     */
    public final Runnable runnable = () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn, upgradeModuleSn);

    @Override
    protected void convert(BaseViewHolder helper, PlantCheckTermDetailListBean item) {
        RecyclerView rvContent = helper.findView(R.id.rv_content);
        TextView tv_error = helper.findView(R.id.tv_error);
        helper.setText(R.id.tv_title, item.getName());
        // Every optional view is reset before the branches, and the nested list is made visible
        // again because the parentId 5 branch hides it.
        helper.setGone(R.id.iv_next, true);
        helper.setGone(R.id.fl_statue, true);
        helper.setGone(R.id.tv_setting, true);
        helper.setGone(R.id.tv_error, true);
        helper.setGone(R.id.iv_check_ok, true);
        helper.setGone(R.id.tv_upgrade, true);
        rvContent.setVisibility(View.VISIBLE);
        int status = item.getStatus();
        String checkValue = item.getCheckValue();
        // Term 11 shows a tick when status is 1; otherwise the title gets the result count, for
        // example "Inverters" with three results becomes "Inverters(3)", and a tap posts a
        // GoInverterPageEvent before routing to the main screen.
        if (11 == item.getId()) {
            if (status == 1) {
                helper.setVisible(R.id.fl_statue, true);
                helper.setVisible(R.id.iv_check_ok, true);
            } else {
                if (item.getPlantCheckResultList() != null) {
                    int resultCount = item.getPlantCheckResultList().size();
                    String title = item.getName() + "(" + resultCount + ")";
                    helper.setText(R.id.tv_title, title);
                }
                helper.setVisible(R.id.iv_next, true);
                ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> {
                    EventBusUtil.postEvent(new GoInverterPageEvent(false));
                    RouteUtil.forwardMainC();
                });
            }
        } else if (12 == item.getId()) {
            // Term 12 always shows the status area: a tick when status is 1, otherwise an "add"
            // button that posts an AddPlantSnEvent.
            helper.setVisible(R.id.fl_statue, true);
            if (status == 1) {
                helper.setVisible(R.id.iv_check_ok, true);
            } else {
                helper.setVisible(R.id.tv_setting, true);
                helper.setText(R.id.tv_setting, getContext().getString(R.string.common_add));
                ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_setting), v -> EventBusUtil.postEvent(new AddPlantSnEvent()));
            }
        } else if (14 == item.getId()) {
            // Term 14 shows the renewal button whatever its status is.
            helper.setVisible(R.id.fl_statue, true);
            helper.setVisible(R.id.tv_setting, true);
            helper.setText(R.id.tv_setting, getContext().getString(R.string.common_renewal));
            ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_setting), v -> RouteUtil.forwardMyNetCard());
        } else if (21 == item.getId() ||
                22 == item.getId()) {
            // Terms 21 and 22 show a tick or a count in the title, with no click action.
            if (status == 1) {
                helper.setVisible(R.id.fl_statue, true);
                helper.setVisible(R.id.iv_check_ok, true);
            } else if (item.getPlantCheckResultList() != null) {
                int resultCount = item.getPlantCheckResultList().size();
                String title = item.getName() + "(" + resultCount + ")";
                helper.setText(R.id.tv_title, title);
            }
        } else if (parentId == 5) {
            helper.setVisible(R.id.fl_statue, true);
            // Configuration items are judged by the checkValue string, not by status: "1" shows a
            // tick, "2" a red fail label and "0" a blue not-configured label.
            if ("1".equals(checkValue)) {
                helper.setVisible(R.id.iv_check_ok, true);
                helper.setGone(R.id.tv_error, true);
            } else {
                helper.setGone(R.id.iv_check_ok, true);
                helper.setVisible(R.id.tv_error, true);
                if ("2".equals(checkValue)) {
                    tv_error.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                    tv_error.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                    tv_error.setText(getContext().getString(R.string.local_diagnosis_fail));
                } else if ("0".equals(checkValue)) {
                    tv_error.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                    tv_error.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
                    tv_error.setText(getContext().getString(R.string.common_not_config));
                }
            }
            ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> {
                PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
               // The route depends on the term id: 51 to 54 and 57 open plant editing, 55 the
               // power price screen and 56 the physical view; other ids do nothing on tap.
               if (
                       51 == item.getId()
                       || 52 == item.getId()
                       || 53 == item.getId()
                       || 54 == item.getId()
                       || 57 == item.getId()
               ) {
                   RouteUtil.forwardEditPlant(basicInfo.getPlantUid());
               } else if (55 == item.getId()) {
                   RouteUtil.forwardSetPowerPrice(basicInfo.getPlantUid());
               } else if (56 == item.getId()){
                   RouteUtil.forwardPlantPhysicalView(1);
               }

            });
            // Configuration items have no device results, so the nested list is hidden for them.
            rvContent.setVisibility(View.GONE);
        } else if (61 == item.getId()) {
            // The upgrade button appears only when the term failed and has at least one result,
            // which is the precondition doUpgradeCheck relies on to iterate the list.
            if (status == 1) {
                helper.setVisible(R.id.fl_statue, true);
                helper.setVisible(R.id.iv_check_ok, true);
            } else if (item.getPlantCheckResultList() != null && !item.getPlantCheckResultList().isEmpty()) {
                helper.setVisible(R.id.tv_upgrade, true);
                ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_upgrade), v -> doUpgradeCheck(item));
            }
        } else {
            // Any other term shows only the tick, and only when status is 1.
            if (status == 1) {
                helper.setVisible(R.id.fl_statue, true);
                helper.setVisible(R.id.iv_check_ok, true);
            }
        }

        // A new child adapter is built on every bind and receives this term's id, which decides
        // the header actions of the device rows.
        PlantCheckThreeItemAdapter adapter = new PlantCheckThreeItemAdapter(item.getId());
        rvContent.setAdapter(adapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(item.getPlantCheckResultList());
    }

    /**
     * Joins the serial numbers into comma-separated lists. The device type of each result's first
     * value picks the list: for A (type 1), B (type 2) and C (type 1), inverterSn becomes "A,C"
     * and moduleSn becomes "B". Results with no values are skipped. It then clears the progress
     * key so a new check starts, creates the handler and passes the module list first and the
     * inverter list second.
     */
    private void doUpgradeCheck(PlantCheckTermDetailListBean item) {
        List<PlantCheckResultListBean> items = item.getPlantCheckResultList();
        StringBuilder inverterSn = new StringBuilder();
        StringBuilder moduleSn = new StringBuilder();
        for (PlantCheckResultListBean checkResultListBean : items) {
            List<PlantCheckResultValueListBean> resultList = checkResultListBean.getResultList();
            if (resultList == null || resultList.isEmpty()) continue;
            int deviceType = resultList.get(0).getDeviceType();
            if (deviceType == 1) // 机器升级
            {
                if (inverterSn.length() > 0) {
                    inverterSn.append(",");
                }
                inverterSn.append(checkResultListBean.getSn());
            } else { // 模块升级
                if (moduleSn.length() > 0) {
                    moduleSn.append(",");
                }
                moduleSn.append(checkResultListBean.getSn());
            }
        }

        progressKeyUpgrade = null;
        mainHandler = new Handler(Looper.getMainLooper());
        checkDeviceIfNeedUpgradeRemote2(moduleSn.toString(), inverterSn.toString());
    }

    /**
     * @param deviceSn module SNs, comma separated
     * @param moduleSn inverter SNs, comma separated
     */
    public void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String moduleSn) {
        // Stored before the request so that a status-1 response can schedule the runnable with
        // these same arguments.
        upgradeDeviceSn = deviceSn;
        upgradeModuleSn = moduleSn;
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn, 1, progressKeyUpgrade)
                .startSub(new XYObserver<CheckDeviceUpgradeBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog is requested at the start of every request, including
                        // each poll; the cast is wrapped so a top activity that is not a
                        // BaseActivity does not crash the request.
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failed request ends polling and hides the loading dialog.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean response) {
                        if (response == null) {
                            return;
                        }
                        int status = response.getStatus();
                        // Saved before branching so that the next poll sends the key from this
                        // response.
                        progressKeyUpgrade = response.getProgressKey();
                        if (status == 1) { // 需要轮询
                            // Status 1 schedules another request through HandlerUtils and returns
                            // early, skipping the stop and hide steps below, so the dialog stays
                            // up while polling goes on.
                            refreshInterval = 3;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                            return;
                        } else if (status == 2) { // 自动检查完成
                            if (response.getIfNeedUpgrade() == 1) {
                                // Passes this method's second argument (the inverter list) before
                                // its first (the module list) to the upgrade screen.
                                RouteUtil.forwardDiagnosisAutoUpgrade(0, moduleSn, deviceSn, null,
                                        0, false, null, null);
                            } else {
                                ToastUtils.show(R.string.common_no_upgrade_version_found);
                            }
                        } else if (status == 3 || status == 4) {
                            // Statuses 3 and 4 show the server's error text in a dialog that a tap
                            // outside cannot dismiss.
                            new TipDialog(ActivityUtils.getTopActivity())
                                    .setContent(response.getErrorInfo())
                                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known),
                                            v -> true)
                                    .setCancelOutSide(false)
                                    .show();
                        }
                        // Reached after status 2, 3, 4 or any other non-polling status: polling
                        // stops and the loading dialog is hidden.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception e1) {
                        }
                    }
                });
    }

}
