/*
 * Holds the state for a device diagnosis screen and sends diagnosis requests through NetManager.
 * Callers set plantUid, deviceSn and moduleSn before calling addDeviceDiagnosis or
 * getDeviceDiagnosisInfo2. Those calls report back through the addDiagnosisSuccess and
 * diagnosisDetailBean LiveData fields, and they drive loading dialogs through the inherited
 * ldState. The static helpers walk a tree of diagnosis types with nested terms. createTaskKeyList
 * turns one type into TaskKey objects by branching on its id, createReplaceTaskKeyList runs it
 * over every type and keeps only keys whose main key matches, and getDiagnosisDeviceSn collects
 * the names of virtual terms.
 */
package com.norverio.plant.business_diagnosis;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BusinessDiagnosisViewModel extends BaseViewModel {
    public String plantUid;
    public String deviceSn;
    /**
     * 模块sn
     */
    public String moduleSn;
    public int addr;
    public String deviceTypeCode;
    /**
     * Cleared when getDeviceDiagnosisInfo2 starts and set true only in its success callback, so it
     * reads false while that request is in flight or after it fails.
     */
    public boolean reportSuccess = false;
    public MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    /**
     * Plain copy of the latest value posted to selectedPosition; setSelectedPosition keeps the two
     * in step so the value can be read without observing.
     */
    public int selectedPos;
    public MutableLiveData<Boolean> addDiagnosisSuccess = new MutableLiveData<>();
    public DeviceDiagnosisBaseBean diagnosisBaseBean;
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();

    /**
     * Sends one diagnosis term and its status for the current plant, device and module. Callers
     * can pass showLoading false to send without a dialog. The outcome reaches observers only as
     * true or false on addDiagnosisSuccess.
     */
    public void addDeviceDiagnosis(String typeId, String termId, String termName, int status, boolean showLoading) {
        NetManager.getInstance().addDeviceDiagnosis(
                plantUid, deviceSn, moduleSn, typeId, termId, termName, status)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        if (showLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (showLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        // Observers see false on failure and true on success; nothing else signals
                        // the result of this request.
                        addDiagnosisSuccess.setValue(false);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        addDiagnosisSuccess.setValue(true);
                    }
                });
    }

    /**
     * Fetches the diagnosis detail for deviceSn and publishes it on diagnosisDetailBean.
     * reportSuccess is cleared first so a true value left by an earlier call cannot survive a
     * failed one.
     */
    public void getDeviceDiagnosisInfo2() {
        this.reportSuccess = false;
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn).startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                reportSuccess = false;
            }

            @Override
            public void onSuccess(DeviceDiagnosisBaseBean bean) {
                reportSuccess = true;
                diagnosisDetailBean.setValue(bean);
            }
        });
    }

    /**
     * EMS模块
     *
     * @param signal 信号 1-4：1-4格  6：常开  0：无网络
     */
    public String getModuleSignal(Context context, int signal) {
        // Prefix shared by the graded cases. For example, signal 2 yields the network quality
        // label, a colon and a space, then the good label.
        String netQuality = context.getString(R.string.common_network_quality) + ": ";
        if (signal == 1) {
            return netQuality + context.getString(R.string.common_excellent);
        } else if (signal == 2) {
            return netQuality + context.getString(R.string.common_good);
        } else if (signal == 3) {
            return netQuality + context.getString(R.string.common_fair);
        } else if (signal == 4) {
            return netQuality + context.getString(R.string.common_poor);
        } else if (signal == 6) {
            return netQuality + context.getString(R.string.common_battery_normal);
        } else if (signal == 0) {
            // The no-network case returns its text without the quality prefix.
            return context.getString(R.string.common_no_network);
        }
        // Any value not handled above, such as 5, gives an empty string.
        return "";
    }

    /**
     * Returns the names of terms with ifVirtualTerm equal to 1 under the first type whose id is 13
     * or 23. A null or empty input gives an empty list.
     */
    public static List<String> getDiagnosisDeviceSn(List<BaseDiagnosisBeanListBean> diagnosisTypeList) {
        List<String> diagnosisSnList = new ArrayList<>();
        if (diagnosisTypeList == null || diagnosisTypeList.isEmpty()) {
            return diagnosisSnList;
        }
        for (BaseDiagnosisBeanListBean item : diagnosisTypeList) {
            if (!"13".equals(item.getId()) && !"23".equals(item.getId())) continue;
            if (item.getBaseDiagnosisTermBeanList() != null && !item.getBaseDiagnosisTermBeanList().isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX termBean : item.getBaseDiagnosisTermBeanList()) {
                    //只需要设备的诊断参数
                    if (termBean.getIfVirtualTerm() == 1) {
                        //表示设备，设备SN
                        diagnosisSnList.add(termBean.getName());
                    }
                }
            }
            // Returns after the first matching type, so a later type with id 13 or 23 is not read.
            // A matching type with no terms yields an empty list.
            return diagnosisSnList;
        }
        return diagnosisSnList;
    }

    /**
     * Builds task keys for every type, then keeps each key whose main key equals an entry of
     * mainKey and rewrites that main key to homeId. A null or empty type list returns an empty
     * list.
     */
    public static List<TaskKey> createReplaceTaskKeyList(List<BaseDiagnosisBeanListBean> diagnosisTypeList, String[] mainKey, String homeId) {
        List<TaskKey> taskKeyList = new ArrayList<>();
        if (diagnosisTypeList == null || diagnosisTypeList.isEmpty()) {
            return taskKeyList;
        }
        List<TaskKey> taskKeyAllList = new ArrayList<>();
        for (BaseDiagnosisBeanListBean item : diagnosisTypeList) {
            List<TaskKey> taskKeyListTmp = createTaskKeyList(item);
            taskKeyAllList.addAll(taskKeyListTmp);
        }
        // Keys are changed in place. If mainKey holds a value twice, the second check compares
        // against homeId, so the key is added again only when homeId is also in mainKey.
        for (TaskKey itemTaskKey : taskKeyAllList) {
            for (String itemMainKey : mainKey) {
                if (itemMainKey.equals(itemTaskKey.getMainKey())) {
                    itemTaskKey.setMainKey(homeId);
                    taskKeyList.add(itemTaskKey);
                }
            }
        }
        return taskKeyList;
    }

    /**
     * 根据诊断类型列表创建任务列表
     */
    public static List<TaskKey> createTaskKeyList(BaseDiagnosisBeanListBean diagnosisTypeBean) {
        // Three shapes by type id. Ids 12 and 22 give one key per term. Ids 13 and 23 give one key
        // per device entry or per module term. Any other id gives a single module key listing all
        // term ids.
        List<TaskKey> taskKeyList = new ArrayList<>();
        // For ids 12 and 22 each term's child ids become the items. A virtual term gives a device
        // key that uses its name for both device fields; any other term gives a module key without
        // a term id.
        if ("12".equals(diagnosisTypeBean.getId()) || "22".equals(diagnosisTypeBean.getId())) {
            if (diagnosisTypeBean.getBaseDiagnosisTermBeanList() != null && !diagnosisTypeBean.getBaseDiagnosisTermBeanList().isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX termBean : diagnosisTypeBean.getBaseDiagnosisTermBeanList()) {
                    List<String> items = new ArrayList<>();
                    if (termBean.getBaseDiagnosisTermBeanList() != null && !termBean.getBaseDiagnosisTermBeanList().isEmpty()) {
                        for (BaseDiagnosisTermBeanListBeanX entry : termBean.getBaseDiagnosisTermBeanList()) {
                            items.add(entry.getId());
                        }
                    }
                    if (termBean.getIfVirtualTerm() == 1) {
                        // 选择了设备sn
                        taskKeyList.add(TaskKey.emsDeviceTaskKey(diagnosisTypeBean.getId(), termBean.getName(), termBean.getName(), items));
                    } else {
                        // 没有选择设备sn
                        taskKeyList.add(TaskKey.emsModuleTaskKey(diagnosisTypeBean.getId(), items));
                    }
                }
            }
        } else if ("13".equals(diagnosisTypeBean.getId()) || "23".equals(diagnosisTypeBean.getId())) {
            if (diagnosisTypeBean.getBaseDiagnosisTermBeanList() != null && !diagnosisTypeBean.getBaseDiagnosisTermBeanList().isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX termBean : diagnosisTypeBean.getBaseDiagnosisTermBeanList()) {
                    if (termBean.getIfVirtualTerm() == 1) {
                        //设备
                        List<BaseDiagnosisTermBeanListBeanX> entries = termBean.getBaseDiagnosisTermBeanList() != null
                                ? termBean.getBaseDiagnosisTermBeanList() : new ArrayList<>();
                        // Each non-null entry under a virtual term becomes a device key whose
                        // items are the entry's child ids. An entry without children falls back to
                        // its own id, so entry X with no children gives the items [X].
                        for (BaseDiagnosisTermBeanListBeanX entry : entries) {
                            if (entry != null) {
                                List<String> items = new ArrayList<>();
                                if (entry.getBaseDiagnosisTermBeanList() != null && !entry.getBaseDiagnosisTermBeanList().isEmpty()) {
                                    for (BaseDiagnosisTermBeanListBeanX termBeanItem : entry.getBaseDiagnosisTermBeanList()) {
                                        items.add(termBeanItem.getId());
                                    }
                                }
                                if (items.isEmpty()) {
                                    items.add(entry.getId());
                                }
                                taskKeyList.add(TaskKey.emsDeviceTaskKey(diagnosisTypeBean.getId(), termBean.getName(), entry.getId(), items));
                            }
                        }
                    } else {
                        //模块
                        List<String> items = new ArrayList<>();
                        // A non-virtual term becomes a module key that carries its own id both as
                        // the term id and as the only item.
                        items.add(termBean.getId());
                        taskKeyList.add(TaskKey.emsModuleTaskKey(diagnosisTypeBean.getId(), termBean.getId(), items));
                    }
                }
            }
        } else {
            // For other ids, the items are every top-level term id, which is an empty list when
            // the type has no terms.
            List<String> items = new ArrayList<>();
            if (diagnosisTypeBean.getBaseDiagnosisTermBeanList() != null && !diagnosisTypeBean.getBaseDiagnosisTermBeanList().isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX item : diagnosisTypeBean.getBaseDiagnosisTermBeanList()) {
                    items.add(item.getId());
                }
            }
            taskKeyList.add(TaskKey.emsModuleTaskKey(diagnosisTypeBean.getId(), items));
        }
        return taskKeyList;
    }

    /**
     * Returns true as soon as one non-null child term has status 6; null or empty children give
     * false.
     */
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX termBeanX) {
        List<BaseDiagnosisTermBeanListBeanX> items = termBeanX.getBaseDiagnosisTermBeanList();
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (BaseDiagnosisTermBeanListBeanX item : items) {
            if (item != null && item.getStatus() == 6) {
                return true;
            }
        }
        return false;
    }

    public void setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        // setValue on MutableLiveData must be called on the main thread.
        this.selectedPosition.setValue(selectedPos);
    }

    public boolean isSec_CDevice() {
        // Delegates the check to DeviceTypeUtil using moduleSn, so the result depends on moduleSn
        // being set first.
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }


    public boolean isItemProblem(int status) {
        // Statuses 2, 3 and 4 count as a problem; any other value, including 6, does not.
        return status == 2 || status == 3 || status == 4;
    }
}
