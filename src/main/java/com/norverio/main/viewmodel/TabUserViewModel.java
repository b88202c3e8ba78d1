/*
 * Backs the user tab screen. It fetches remote data through NetManager observers, publishes the
 * results as LiveData, and opens web pages or routes when the user picks an entry. The tool list
 * and the menu item IDs share one UserToolsModel instance: getToolsList and setItemList each
 * replace only their own list, then republish the whole object. checkItemList resolves the
 * after-sales flag before it calls setItemList, and the push-management entry depends on whatever
 * setPermissions stored beforehand. getAddableDeviceSn reads the promotion data that
 * getDevicePromotionEntrance left in devicePromotionBean, so that request has to succeed first.
 */
package com.norverio.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.web.WebViewActivity;
import com.norverio.common.data.web.WebViewFullActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DevicePromotionBean;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.utils.LoginUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TabUserViewModel extends BaseViewModel {

    public MutableLiveData<PointInfoBean> pointInfoBean = new MutableLiveData<>();

    /**
     * Holds both lists that the screen renders. Both lists are changed in place, so every emission
     * hands observers the same object with updated contents.
     */
    public static class UserToolsModel {
        public List<ToolBean> toolList = new ArrayList<>();
        public List<Integer> itemNumList = new ArrayList<>();
    }

    /**
     * This single instance is reused for every setValue call. Observers must read its lists when
     * notified rather than compare it with a previous emission.
     */
    private UserToolsModel userToolsModel = new UserToolsModel();
    private MutableLiveData<UserToolsModel> _userToolsModel = new MutableLiveData<>();
    /**
     * Read-only view of _userToolsModel, so only this class can push new values.
     */
    public LiveData<UserToolsModel> userToolsModelMutableLiveData = _userToolsModel;
    /**
     * Stays null until setPermissions is called. setItemList treats null like an empty list and
     * omits the push-management entry.
     */
    public List<String> permissions;

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * 前往常见问题 功能
     */
    public void goCommonProblem() {
        // A loading dialog covers the request. A null or empty URL ends the request without
        // opening anything.
        NetManager.getInstance().getCommonProblemUrl().startSub(new XYObserver<String>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)) {
                    WebViewFullActivity.launch(ActivityUtils.getTopActivity(), value);
                }
            }
        });
    }

    public MutableLiveData<DevicePromotionBean> devicePromotionBean = new MutableLiveData<>();

    /**
     * 获取设备推广入口
     */
    public void getDevicePromotionEntrance() {
        // Only stores the result, with no dialog. Its value is later read by getAddableDeviceSn.
        NetManager.getInstance().getDevicePromotionEntrance().startSub(new XYObserver<DevicePromotionBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(DevicePromotionBean value) {
                devicePromotionBean.setValue(value);
            }
        });
    }

    /**
     * 获取可添加的设备SN
     * 如果有则前往活动
     * 否则前往上传记录
     */
    public void getAddableDeviceSn() {
        NetManager.getInstance().getAddableDeviceSn().startSub(new XYObserver<List<String>>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<String> sn) {
                // A non-empty SN list opens the promotion page. This needs devicePromotionBean to
                // already hold a value from getDevicePromotionEntrance. An empty or null list
                // routes to the upload record screen instead.
                if (sn != null && !sn.isEmpty()) {
                    DevicePromotionBean bean = devicePromotionBean.getValue();
                    if (!TextUtils.isEmpty(bean.getDevicePromotionUrl())) {
                        WebViewActivity.launch(ActivityUtils.getTopActivity(),WebViewManager.getParamUrl(bean.getDevicePromotionUrl()),"",false);
                    }
                } else {
                    //跳转至上传记录
                    RouteUtil.forwardUploadExtendRecord();
                }
            }
        });
    }

    /**
     * Lies outside the 0 to 17 range used by the menu IDs below, and setItemList never adds it.
     */
    public static final int ITEM_H5_TEST = 1000;

    /**
     * 我的设备 item
     */
    public static final int ITEM_REMOTE_CONFIGURATION = 0;
    public static final int ITEM_WARRANTY_INQUIRY = 1;

    /**
     * 我的业绩
     */
    public static final int ITEM_MY_ACHIEVEMENTS = 2;

    /**
     * 常见问题
     */
    public static final int ITEM_COMMON_PROBLEM = 3;

    /**
     * 组件工具 item
     */
    public static final int ITEM_COMPONENT_TOOLS = 4;

    /**
     * 好评鼓励 item
     */
    public static final int ITEM_GOOD_COMMENT = 5;

    /**
     * 我的设置 item
     */
    public static final int ITEM_MY_SETTING = 6;

    /**
     * 相关信息
     */
    public static final int ITEM_CONTACT_INFORMATION = 7;

    /**
     * 关于我们
     */
    public static final int ITEM_ABOUT_US = 8;

    /**
     * 售后服务（走H5页面）
     */
    public static final int ITEM_AFTER_SALES_SERVICE = 9;

    /**
     * 流量充值
     */
    public static final int ITEM_FLOW_CHARGE = 10;

    /**
     * 我的收藏
     */
    public static final int ITEM_MY_COLLECT = 11;

    /**
     * 帮助反馈
     */
    public static final int ITEM_HELP_FEEDBACK = 12;

    /**
     * 在线客服
     */
    public static final int ITEM_ONLINE_CUSTOMER_SERVICE = 13;

    /**
     * 隐私管理
     */
    public static final int ITEM_PRIVACY_MANAGEMENT = 14;

    /**
     * 我的积分
     */
    public static final int ITEM_MY_POINTS = 15;

    /**
     * 积分商城
     */
    public static final int ITEM_POINTS_MALL = 16;
    /**
     * 推送管理
     */
    public static final int ITEM_PUSH_MANAGEMENT = 17;

    /**
     * 获取工具列表
     */
    public void getToolsList(boolean showLoading) {
        // The showLoading flag governs both showing and hiding the dialog, so the two calls always
        // pair up.
        NetManager.getInstance().getToolsList(2).startSub(new XYObserver<List<ToolBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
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
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failure empties the tool list and republishes it, so no stale tools stay on
                // screen. itemNumList is left untouched.
                userToolsModel.toolList.clear();
                _userToolsModel.setValue(userToolsModel);
            }

            @Override
            public void onSuccess(List<ToolBean> value) {
                // Replaces the contents in place instead of swapping the list, keeping the shared
                // model object intact.
                userToolsModel.toolList.clear();
                userToolsModel.toolList.addAll(value);
                _userToolsModel.setValue(userToolsModel);
            }
        });
    }

    public void getPointInfo() {
        // Runs with no loading dialog. On failure pointInfoBean keeps its previous value.
        NetManager.getInstance().getPointInfo().startSub(new XYObserver<PointInfoBean>() {
            @Override
            public void onSuccess(PointInfoBean value) {
                pointInfoBean.setValue(value);
            }
        });
    }

    /**
     * 前往售后服务
     */
    public void goSaleService() {
        NetManager.getInstance().getH5Url("7").startSub(new XYObserver<String>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String url) {
                if (!TextUtils.isEmpty(url)) {
                    ((ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation()).getLocation(ActivityUtils.getTopActivity(), bean -> {
                        StringBuilder paramsBuilder = new StringBuilder();
                        if (bean != null) {
                            paramsBuilder.append("&lng=" + bean.getLongitude());
                            paramsBuilder.append("&lat=" + bean.getLatitude());
                        } else {
                            // With no location, both coordinates are sent as zero. For example,
                            // "u?a=1" becomes "u?a=1&lng=0&lat=0". Because the appended text
                            // starts with "&", the server URL is expected to already carry a
                            // query.
                            paramsBuilder.append("&lng=0&lat=0");
                        }
                        WebViewFullActivity.launch(ActivityUtils.getTopActivity(), url + paramsBuilder.toString());
                    });
                }
            }
        });
    }

    /**
     * 设置列表项
     */
    public void setItemList() {
        // Insertion order is display order. Privacy management, about us and settings are always
        // present, with settings always last. For example, an overseas, non-demo end user with no
        // installer, distributor or support role, after-sales enabled and the "push:abnormal"
        // permission gets 14, 13, 9, 0, 1, 2, 12, 8, 17, 6.
        List<Integer> itemList = new ArrayList<>();
        itemList.add(ITEM_PRIVACY_MANAGEMENT);
        //添加在线客服
        if (!LoginUtils.isDemo() && EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            itemList.add(ITEM_ONLINE_CUSTOMER_SERVICE);
        }

        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            // showAfterSale is set by checkItemList. A direct call to setItemList uses the last
            // stored value, which starts as false.
            if (showAfterSale) {
                itemList.add(ITEM_AFTER_SALES_SERVICE);
            }
            itemList.add(ITEM_REMOTE_CONFIGURATION);
            itemList.add(ITEM_WARRANTY_INQUIRY);
        }

        if (UserRepository.getInstance().isEndUser()
        ) {
            itemList.add(ITEM_MY_ACHIEVEMENTS);
        }

        if (
                EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()
        ) {
            itemList.add(ITEM_HELP_FEEDBACK);
        }
        if (
                UserRepository.getInstance().isInstaller() ||
                        UserRepository.getInstance().isDirectDistributor() ||
                        UserRepository.getInstance().isLocalTechnicalSupport()
        ) {
            itemList.add(ITEM_CONTACT_INFORMATION);
        }
        itemList.add(ITEM_ABOUT_US);
        //添加推送管理
        if (permissions != null && permissions.contains("push:abnormal")) {
            itemList.add(ITEM_PUSH_MANAGEMENT);
        }
        itemList.add(ITEM_MY_SETTING);

        // Only the menu IDs are replaced. toolList keeps whatever getToolsList last loaded.
        userToolsModel.itemNumList.clear();
        userToolsModel.itemNumList.addAll(itemList);
        _userToolsModel.setValue(userToolsModel);
    }

    private boolean showAfterSale = false;

    /**
     * 检查是否显示售后服务
     */
    public void checkItemList() {
        // Both outcomes rebuild the menu, so it is rendered even when the check fails. Any
        // non-zero value enables after-sales: 1 or 2 show it, while 0 or null hide it.
        NetManager.getInstance().checkAfterServiceDisplay().startSub(new XYObserver<Integer>() {
            @Override
            public void onFailure(Throwable e) {
                showAfterSale = false;
                setItemList();
            }

            @Override
            public void onSuccess(Integer value) {
                showAfterSale = value != null && value != 0;
                setItemList();
            }
        });
    }


}
