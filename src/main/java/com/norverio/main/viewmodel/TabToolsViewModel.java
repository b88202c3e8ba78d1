/*
 * Builds the tools tab. It loads the tool list from the server, turns each entry into a ToolsItem,
 * publishes the list through toolsListLiveData, then fetches red-dot counts for flagged tools and
 * updates that same list in place. When loading fails, a single local-connection entry is shown
 * instead. goDetail dispatches a tapped item, by id and type, to a password dialog, a
 * location-aware web page, a configured web page or a fixed route in goToolDetail.
 */
package com.norverio.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.web.WebViewFullActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.response.ToolExtraConfig;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.connection.diagnosis.DiagnosisUtil;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import zendesk.android.Zendesk;

public class TabToolsViewModel extends BaseViewModel {


    public static final class ToolsBean {
        public String title;
        public List<ToolsItem> toolsItems;
    }

    /**
     * One tool entry; server entries set iconUrl, while the local-connection entry uses iconRes
     * instead.
     */
    public static final class ToolsItem {
        public int toolsId;
        public String itemName;
        public int iconRes;
        public String iconUrl;
        public boolean showBeta;
        /**
         * Red-dot count; it stays 0 until getRedPoint receives a value for this tool.
         */
        public long num = 0;
        /**
         * Type 2 marks a tool opened as a web page at jumpUrl, with extraConfig read as JSON to
         * decide whether the navigation bar is hidden.
         */
        public int toolType;
        public int toolGroup;
        public String toolGroupName;
        public String extraConfig;
        public int isShowNew;
        public String jumpUrl;
    }

    /**
     * Backing list that both getToolsList and getRedPoint modify and republish; the LiveData
     * carries this same instance, so observers see changes made in place.
     */
    private final List<ToolsItem> toolsItemList = new ArrayList<>();

    private final MutableLiveData<List<ToolsItem>> _toolsList = new MutableLiveData<>();
    public LiveData<List<ToolsItem>> toolsListLiveData = _toolsList;
    /**
     * Cleared once either the default list or a server list has been built.
     */
    public boolean isFirst = true;


    public TabToolsViewModel() {
    }

    /**
     * Called when the server list fails; it replaces any earlier items with one local-connection
     * entry whose id 10000 is checked first in goDetail, which opens the password dialog for it.
     */
    public void setDefaultData() {
        isFirst = false;
        ToolsItem localConnection = new ToolsItem();
        localConnection.toolsId = 10000;
        // Strings are read from the topmost activity, so an activity must be in the foreground
        // when this runs.
        localConnection.itemName = ActivityUtils.getTopActivity().getString(R.string.common_login_local_connection);
        localConnection.iconRes = R.mipmap.main_ic_tool_connection;
        localConnection.toolGroup = 1;
        localConnection.toolGroupName = ActivityUtils.getTopActivity().getString(R.string.common_debug);
        toolsItemList.clear();
        toolsItemList.add(localConnection);
        _toolsList.setValue(toolsItemList);

    }

    public void getToolsList() {
        // Requests the list with argument 0; on failure the screen shows content with the default
        // entry rather than an error state.
        NetManager.getInstance().getToolsList(0).startSub(new XYObserver<List<ToolBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showContent();
                setDefaultData();
            }

            @Override
            public void onSuccess(List<ToolBean> data) {
                lceState.showContent();
                isFirst = false;
                toolsItemList.clear();
                for (ToolBean bean : data) {
                    // In demo mode the tool with id 13, which goToolDetail routes to Zendesk
                    // messaging, is left out of the list.
                    if (LoginUtils.isDemo() && 13 == bean.getToolID()) {
                        continue;
                    }
                    ToolsItem item = new ToolsItem();
                    item.toolsId = bean.getToolID();
                    item.itemName = bean.getTitle();
                    item.iconUrl = bean.getIconUrl();
                    item.toolType = bean.getToolType();
                    // The beta flag arrives as an int, and only 1 counts as true.
                    item.showBeta = bean.getIsShowBeta() == 1;
                    item.toolGroup = bean.getToolGroup();
                    item.toolGroupName = bean.getToolGroupName();
                    item.extraConfig = bean.getExtraConfig();
                    item.isShowNew = bean.getIsShowNew();
                    item.jumpUrl = bean.getJumpUrl();
                    toolsItemList.add(item);
                }
                // The list is published before the red-dot requests start, so counts arrive later
                // and each one triggers another publish.
                _toolsList.setValue(toolsItemList);
                // Iterates the raw response, not toolsItemList, so a tool skipped in demo mode can
                // still have its count requested; getRedPoint then finds no matching item and
                // changes nothing.
                for (ToolBean bean : data) {
                    if (bean.getIsRequestRedDotNum() == 1) {
                        getRedPoint(bean.getToolID());
                    }
                }
            }
        });
    }

    public void goCommonProblem() {
        // Fetches the common-problem page address and opens it in a full-screen web view; an empty
        // or null address opens nothing.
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
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    WebViewFullActivity.launch(ActivityUtils.getTopActivity(), data);
                }

            }
        });
    }

    private void getRedPoint(int toolId) {
        NetManager.getInstance().getRedNum(String.valueOf(toolId)).startSub(new XYObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Finds the first item with this id, sets its count (null becomes 0) and
                // republishes the list; if no item matches, for example after a reload, the reply
                // is ignored.
                for (TabToolsViewModel.ToolsItem item : toolsItemList) {
                    if (item.toolsId == toolId) {
                        item.num = data != null ? data : 0;
                        _toolsList.setValue(toolsItemList);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Called only from goDetail, for tools 7 and 9, with the loading dialog shown while the
     * address is fetched.
     */
    private void getH5Url(int toolId) {
        NetManager.getInstance().getH5Url(String.valueOf(toolId)).startSub(new XYObserver<String>() {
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
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    if (toolId == 7 || toolId == 9) {
                        // These tools need the current location appended to the page URL
                        ILocationService service = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
                        // The page opens only when the location callback runs; a null location
                        // appends zero coordinates instead of leaving them out, e.g. the server
                        // address followed by "&lng=0&lat=0".
                        service.getLocation(ActivityUtils.getTopActivity(), locationBean -> {
                            StringBuilder dataUrl = new StringBuilder();
                            if (locationBean != null) {
                                // The parameters start with "&" and are joined directly onto the
                                // address returned by the server.
                                dataUrl.append("&lng=").append(locationBean.getLongitude());
                                dataUrl.append("&lat=").append(locationBean.getLatitude());
                            } else {
                                dataUrl.append("&lng=").append(0);
                                dataUrl.append("&lat=").append(0);
                            }
                            WebViewFullActivity.launch(ActivityUtils.getTopActivity(), data + dataUrl.toString());
                        });
                    } else {
                        WebViewFullActivity.launch(ActivityUtils.getTopActivity(), data);
                    }
                }

            }
        });
    }


    /**
     * Dispatch order matters: the local-connection id is tested first, then tools 7 and 9, then
     * tool type 2, and only the remaining items reach goToolDetail.
     */
    public void goDetail(TabToolsViewModel.ToolsItem item) {
        if (item.toolsId == 10000) {
            // Opens a password dialog on the topmost activity; the confirm callback returns true
            // on every branch.
            new InputDialog(ActivityUtils.getTopActivity())
                    .setPasswordStyle()
                    .setTitleString(ActivityUtils.getTopActivity().getString(R.string.common_login_input_password))
                    .setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel))
                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_confirm), text -> {
                        int str_empty = R.string.common_login_input_password;
                        int str_error = R.string.common_login_password_error;
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showShort(str_empty);
                            return true;
                        } else {
                            // One fixed password, compared ignoring case, opens local
                            // configuration in mode 2; another, compared exactly, opens mode 3;
                            // any other text shows the password-error toast. Both routes pass the
                            // stored authorization and the current base URL.
                            if (text.equalsIgnoreCase("saj_admin")) {
                                RouteUtil.forwardLocalConfiguration(2, "",
                                        UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(),
                                        "elekeeper");
                                return true;
                            } else if (text.equals("123456")) {
                                RouteUtil.forwardLocalConfiguration(3, "",
                                        UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(),
                                        "elekeeper");
                                return true;
                            } else {
                                ToastUtils.showShort(str_error);
                                return true;
                            }
                        }
                    }).show();
            return;
        }
        if (item.toolsId == 7 || item.toolsId == 9) {
            getH5Url(item.toolsId);
            return;
        }

        if (item.toolType == 2) {
            // When extraConfig parses to null or its hide flag is false, the page opens with the
            // tool name as its title; otherwise it opens with the navigation bar hidden.
            ToolExtraConfig extraConfig = GsonUtils.fromJson(item.extraConfig, ToolExtraConfig.class);
            boolean hideNavbar = extraConfig != null && extraConfig.isHideNavbar();
            if (hideNavbar) {
                WebViewManager.launch(ActivityUtils.getTopActivity(), WebViewManager.getParamUrl(item.jumpUrl), true, false);
            } else {
                WebViewManager.launch(ActivityUtils.getTopActivity(), WebViewManager.getParamUrl(item.jumpUrl), item.itemName, false);
            }
            return;
        }

        goToolDetail(item.toolsId);


    }

    /**
     * Receives a tool id, as goDetail passes toolsId. Some ids share a route: 2 and 20 open remote
     * configuration, and 17 and 19 open the diagnostic report list; ids 7 and 9, and any id not
     * listed, do nothing here.
     */
    private void goToolDetail(int itemPosition) {
        switch (itemPosition) {
            case 1:
                RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
                break;
            case 2:
            case 20:
                RouteUtil.forwardRemoteConfiguration(
                        "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(),
                        "elekeeper");
                break;
            case 3:
                RouteUtil.forwardWarrantyQuery();
                break;
            case 4:
                RouteUtil.forwardMyNetCard();
                break;
            case 5:
                RouteUtil.forwardMyCustomer();
                break;
            case 6:
                // Tools 6 and 8 navigate by route path directly rather than through RouteUtil.
                ARouter.getInstance().build("/plant/PlantTransferTypeActivity")
                        .navigation();
                break;
            case 7:
                //跳转H5
                break;
            case 8:
                ARouter.getInstance().build("/battery/BatteryHealthAnalysisActivity")
                        .navigation();
                break;
            case 9:
                //跳转H5
                break;
            case 10:
                RouteUtil.forwardInstallerPriceTypeList();
                break;
            case 11:
                // Install diagnosis reports its own request progress through the callback, which
                // drives this view model's loading dialog.
                RouteUtil.forwardInstallDiagnosis(ActivityUtils.getTopActivity(),
                        "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", new DiagnosisUtil.RequestCallback() {
                            @Override
                            public void onStart() {
                                ldState.showLoadingDialog();
                            }

                            @Override
                            public void onFinish() {
                                ldState.hideLoadingDialog();
                            }
                        });
                break;
            case 12:
                RouteUtil.forwardDiagnosisReport(ActivityUtils.getTopActivity(),
                        "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper");
                break;
            case 13:
                Zendesk.getInstance().getMessaging().showMessaging(ActivityUtils.getTopActivity());
                break;
            case 14:
                // Reuses goCommonProblem, which shows the loading dialog while the page address is
                // fetched.
                goCommonProblem();
                break;
            case 15:
                RouteUtil.forwardFeedback();
                break;
            case 16:
                RouteUtil.forwardUserManual();
                break;
            case 17:
            case 19:
                RouteUtil.forwardDiagnosticReportList(null);
                break;
            case 18:
                PlantAddUtils.showAddDialog(ActivityUtils.getTopActivity());
                break;
            case 21:
                RouteUtil.forwardPushManagement();
                break;
            case 22:
                RouteUtil.forwardCardFlowTrans();
                break;
            default:
        }
    }

}
