/*
 * Static helpers for the home screen: they build the add-plant sheet and the "more" drop-down from
 * the user's role, permissions and the selected plant's flags, round numeric strings to two
 * decimals, map weather and battery codes to resources, and route tool entries to native screens
 * or web views. Menu actions read shared state from Injection, either captured when the menu is
 * built or read again on click. Tool pages with server-side URLs are fetched through NetManager,
 * and a web view opens only when the returned URL is non-empty.
 */
package com.norverio.main.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.web.WebViewFullActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.response.ToolExtraConfig;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.common.widget.ItemViewPopupWindow;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.diagnosis.DiagnosisUtil;
import com.norverio.main.R;
import com.norverio.main.widget.HomeQuestionDialog;
import com.norverio.main.widget.QuestionCancelDialog;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import zendesk.android.Zendesk;

public class HomeUtils {

    /**
     * showHomeMoreDialog reads its own parameter of the same name, which shadows this field inside
     * that static method.
     */
    public OnDialogClickListening onDialogClickListening;

    /**
     * Always offers creating a plant for oneself; creating on behalf of a customer is added as a
     * second entry only for users who are not administrator, technical support or end user.
     */
    public static void showAddDialog(Context mContext){
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(mContext.getString(R.string.common_main_create_plant_myself), position -> {
            RouteUtil.forwardRegisterPlant("");
            return true;
        }));

        if (!UserRepository.getInstance().isAdministrator() && !UserRepository.getInstance().isTechnicalSupport() && !UserRepository.getInstance().isEndUser()) {
            list.add(new BottomListDialog.ItemList(mContext.getString(R.string.common_main_proxy_create_plant), position -> {
                RouteUtil.forwardMyCustomer();
                return true;
            }));
        }

        BottomListDialog dialog = new BottomListDialog(mContext);
        // The cancel button just dismisses the sheet, and the item list is attached before show so
        // both entries appear on first display.
        dialog.setCancelString(mContext.getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .show();
    }

    /**
     * Builds the menu entries in a fixed order, adding the optional ones only when their feature
     * switch, plant flag or permission allows it, then shows the menu as a drop-down under the
     * given view.
     */
    public static void showHomeMoreDialog(Context mContext, View view, OnDialogClickListening
            onDialogClickListening) {
        LoginInfoBean loginBean = Injection.loginInfoData().getLoginInfoData().getValue();
        List<String> permissions = new ArrayList<>();
        // When no login info is cached, permissions stays an empty list for this menu, and
        // getLoginInfo is started for later use; this call does not wait for its result.
        if (loginBean != null) {
            permissions = loginBean.getPermissions();
        } else {
            // 登录数据为空时重新获取
            AboutUsUtil.getLoginInfo();
        }
        List<ItemViewPopupWindow.WindowItem> itemList = new ArrayList<>();
        // plantInfo is captured once, when the menu is built, and the click lambdas below use that
        // snapshot, whereas the plant UID passed to most routes is read again from shareData at
        // click time.
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        // 天气
        itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_home_weather), () -> {
            RouteUtil.forwardHomeWeather(Injection.shareData().getSelectedPlantUid().getValue());
            return true;
        }));

        // 电站管理按钮
        itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_plant_plant_management), () -> {
            RouteUtil.forwardHomeManagerPlant(Injection.shareData().getSelectedPlantUid().getValue());
            return true;
        }));
        // 诊断按钮
        if (AppPermissionUtil.hasPermission(permissions, "start:check")) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_plant_diagnosis), () -> {
                RouteUtil.forwardPlantDiagnosis(Injection.shareData().getSelectedPlantUid().getValue(), null);
                return true;
            }));
        }
        // Sharing management needs the feature switch on, a known selected plant, and a plant that
        // is not itself a shared plant.
        if (FunConfig.enableVisitorManagement()) {
            if (plantInfo != null) {
                if (!plantInfo.isSharePlant()) {
                    // 观察者管理
                    itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_Power_station_sharing), () -> {
                        RouteUtil.forwardVisitorManagement(Injection.shareData().getSelectedPlantUid().getValue());
                        return true;
                    }));
                }
            }
        }
        // The power-price entry has no condition and is always present.
        itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_set_power_price), () -> {
            RouteUtil.forwardSetPowerPrice(Injection.shareData().getSelectedPlantUid().getValue());
            return true;
        }));

        if (plantInfo != null) {
            // The negative-price entry appears only when the plant flag equals exactly 1.
            if (plantInfo.getEnableShowNegativePriceStrategy() == 1) {
                itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_Negative_Price_Strategy), () -> {
                    RouteUtil.forwardNegativePriceSetting();
                    return true;
                }));
            }
        }

        if (AppPermissionUtil.hasPermission(permissions, "monitor:deviceData:calibrationDeviceData")) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_Data_Calibration), () -> {
                // If no plant was selected when the menu was built, this entry opens nothing.
                if (plantInfo != null) {
                    RouteUtil.forwardPlantDataCheck(plantInfo.getPlantUid(), null, null);
                }
                return true;
            }));
        }

        if (FunConfig.enablePlantReport()) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_main_plant_month_report), () -> {
                // Computes last month as yyyyMM; Calendar.add rolls the year back as well, so a
                // click in January yields the previous year followed by 12. Locale.ENGLISH keeps
                // the digits ASCII in every UI language.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
                Date date = new Date(System.currentTimeMillis());
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                //减一个月，取上个月的月报
                calendar.add(Calendar.MONTH, -1);
                String reportTime = sdf.format(calendar.getTime().getTime());
                ARouter.getInstance()
                        .build("/message/ReportDetailActivity")
                        .withString("plant_uid", Injection.shareData().getSelectedPlantUid().getValue())
                        .withString("plant_report_time", reportTime)
                        .withInt("plant_report_type", 2)
                        .navigation();
                return true;
            }));
        }

        itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_main_plant_station_view), () -> {
            RouteUtil.forwardPlantPhysicalView(1);
            return true;
        }));
        // The map entry is added only when the plant's navigation flag is 1.
        if (plantInfo != null && plantInfo.getEnableNavigation() == 1) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_main_plant_map), () -> {
                if (plantInfo != null) {
                    RouteUtil.forwardPlantMap(Injection.shareData().getSelectedPlantUid().getValue());
                }
                return true;
            }));
        }

        if (plantInfo != null && plantInfo.getEnableShowDiagnosis() == 1) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_diagnostic_report), () -> {
                // Joins the captured plant's device serial numbers with commas, with no leading
                // comma: devices A and B give "A,B", and an empty device list gives "".
                List<PlantBasicInfo.DeviceSnAndShow> sns = plantInfo.getDevices();
                StringBuilder stringBuilder = new StringBuilder();
                for (PlantBasicInfo.DeviceSnAndShow xyDeviceInfo : sns) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(xyDeviceInfo.getDeviceSn());
                }
                RouteUtil.forwardDiagnosticReportList(stringBuilder.toString());
                return true;
            }));
        }

        if (FunConfig.enableOneKeyShare()) {
            itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_share), () -> {
                // Sharing is handed to the caller's listener; a null listener makes the entry do
                // nothing.
                if (onDialogClickListening != null) {
                    onDialogClickListening.oneKeyShare();
                }
                return true;
            }));
        }

        // The real-time data entry needs both the plant's fast-report flag set to 1 and the
        // "plant:editFastReportStatus" permission.
        if (plantInfo != null) {
            if (plantInfo.getEnableFastReport() == 1) {
                if (AppPermissionUtil.hasPermission(permissions, "plant:editFastReportStatus")) {
                    itemList.add(new ItemViewPopupWindow.WindowItem(mContext.getString(R.string.common_real_time_data), () -> {
                        if (onDialogClickListening != null) {
                            onDialogClickListening.setSecondData();
                        }
                        return true;
                    }));
                }
            }
        }

        // dp2px turns the -115 dp offset into pixels, so the drop-down is shifted left of the
        // anchor view by the same physical distance on every screen density.
        new ItemViewPopupWindow.Builder(mContext)
                .itemList(itemList)
                .create().showAsDropDown(view, DpUtil.dp2px(-115.0F), 0);
    }

    /**
     * Codes 0, 1, -1 and 2 map to cloud, sunny, evening and rain mipmaps; any other code falls
     * back to a color resource ID instead of an image.
     */
    public static int getWeatherPic(int value) {
        switch (value) {

            case 0:
                return R.mipmap.main_ic_home_cloud;
            case 1:
                return R.mipmap.main_ic_home_sunny;
            case -1:
                return R.mipmap.main_ic_home_evening;
            case 2:
                return R.mipmap.main_ic_home_rain;
        }
        return R.color.common_translucent;
    }

    /**
     * Rounds half up to two decimals: "3.14159" gives "3.14", "2.005" gives "2.01", "7" gives
     * "7.00". Null or non-numeric input throws inside the try and yields "0.00".
     */
    public static String getValueString(String value) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value);
            BigDecimal bigDecimal2 = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal2.toString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Returns the integer part of the value after two-decimal rounding, so "9.996" becomes "10.00"
     * and then "10", and "-1.5" becomes "-1". Bad input yields "0".
     */
    public static String getValueInt(String value) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value);
            BigDecimal bigDecimal2 = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP);
            String result = bigDecimal2.toString();
            result = result.substring(0, result.indexOf("."));
            return result;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Returns the dot plus the two rounded decimals: "3.14159" gives ".14" and "9.996" gives
     * ".00". Joined with getValueInt's output it rebuilds getValueString's result; bad input
     * yields ".00".
     */
    public static String getValueDecimal(String value) {
        try {
            BigDecimal bigDecimal1 = new BigDecimal(value);
            BigDecimal bigDecimal2 = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP);
            String result = bigDecimal2.toString();
            result = result.substring(result.indexOf("."));
            return result;
        } catch (Exception e) {
            return ".00";
        }
    }

    /**
     * Callbacks that the "more" menu invokes for its share and real-time data entries.
     */
    public interface OnDialogClickListening {
        void oneKeyShare();

        void setSecondData();
    }

    /**
     * 跳转工具详情
     */
    public static void goDetail(Context mContext, ToolBean bean) {
        // Tool IDs 7 and 9 take the fetched-URL path regardless of tool type. Other tools of type
        // 2 open their jump URL in a web view, and all remaining tools are dispatched by ID in
        // goToolDetail.
        if (bean.getToolID() == 7 || bean.getToolID() == 9) {
            int toolID = bean.getToolID();
            getH5Url(toolID);
        } else {
            int id = bean.getToolType();
            if (id == 2) {
                // extraConfig is JSON; when parsing yields null or hideNavbar is false, the titled
                // launch overload is used instead of the one taking a true flag.
                ToolExtraConfig config = GsonUtils.fromJson(bean.getExtraConfig(), ToolExtraConfig.class);
                if (config != null && config.isHideNavbar()) {
                    WebViewManager.launch(ActivityUtils.getTopActivity(), WebViewManager.getParamUrl(bean.getJumpUrl()), true, false);
                } else {
                    WebViewManager.launch(ActivityUtils.getTopActivity(), WebViewManager.getParamUrl(bean.getJumpUrl()), bean.getTitle(), false);
                }
            } else {
                goToolDetail(mContext, bean.getToolID());
            }
        }
    }

    /**
     * 跳转工具详情
     */
    public static void goToolDetail(Context mContext, int id) {
        // Several IDs share a destination (17 and 19, 20 and 2, 7 and 9), and IDs with no case,
        // including the default, do nothing.
        switch (id) {
            case 8://电池健康分析
                ARouter.getInstance().build("/battery/BatteryHealthAnalysisActivity").navigation();
                break;
            case 17://诊断报告
            case 19:
                RouteUtil.forwardDiagnosticReportList(null);
                break;
            case 13://Zendesk 在线消息
                Zendesk.getInstance().getMessaging().showMessaging(ActivityUtils.getTopActivity());
                break;
            case 14://常见问题
                goCommonProblem();
                break;
            case 20://iot远程配置
            case 2://远程配置
                // Remote configuration receives the current authorization and API base URL,
                // together with a fixed client name string.
                RouteUtil.forwardRemoteConfiguration("", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper");
                break;
            case 1://告警消息
                RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
                break;
            case 3://保修查询
                RouteUtil.forwardWarrantyQuery();
                break;
            case 4://我的网卡
                RouteUtil.forwardMyNetCard();
                break;
            case 6://转让电站
                ARouter.getInstance().build("/plant/PlantTransferTypeActivity").navigation();
                break;
            case 10://安装商设备默认电价
                ARouter.getInstance().build("/energy/InstallerPriceTypeListActivity").navigation();
                break;
            case 12://最新诊断
                RouteUtil.forwardDiagnosisReport(ActivityUtils.getTopActivity(), "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper");
                break;
            case 15://意见反馈
                RouteUtil.forwardFeedback();
                break;
            case 5://安装商客户
                RouteUtil.forwardMyCustomer();
                break;
            case 16://用户手册
                RouteUtil.forwardUserManual();
                break;
            case 7://带定位的H5页面
            case 9:
                // Takes the same server-URL path that goDetail uses for these IDs.
                int toolID = id;
                getH5Url(toolID);
                break;
            case 11://安装诊断
                RouteUtil.forwardInstallDiagnosis(
                        ActivityUtils.getTopActivity(),
                        "",
                        UserRepository.getAuthorization(),
                        ApiConstants.getInstance().getBaseUrl(),
                        "elekeeper",
                        new DiagnosisUtil.RequestCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            case 18://创建电站
                // Opens PlantAddUtils' own add dialog, not this class's showAddDialog.
                PlantAddUtils.showAddDialog(mContext);
                break;
            case 21://报警推送
                RouteUtil.forwardPushManagement();
                break;
            case 22://资金流水
                RouteUtil.forwardCardFlowTrans();
                break;
            default:

                break;
        }
    }

    /**
     * Requests the page URL for the tool ID and opens nothing when the response is empty. For IDs
     * 7 and 9 the URL gets the device location appended before launch.
     */
    private static void getH5Url(int toolID) {
        NetManager.getInstance().getH5Url(String.valueOf(toolID)).startSub(new XYObserver<String>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (toolID == 7 || toolID == 9) {
                        // The location service is looked up by route path and cast, so the call
                        // assumes that route resolves to an ILocationService.
                        ILocationService iLocationService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
                        iLocationService.getLocation(ActivityUtils.getTopActivity(), (locationBean) -> {
                            StringBuilder options = new StringBuilder();
                            // Appends "&lng=…&lat=…" to the fetched URL; when no location is
                            // returned, both values are sent as 0.
                            if (locationBean != null) {
                                options.append("&lng=" + locationBean.getLongitude());
                                options.append("&lat=" + locationBean.getLatitude());
                            } else {
                                options.append("&lng=" + 0 + "&lat=" + 0);
                            }
                            WebViewFullActivity.launch(ActivityUtils.getTopActivity(), s + options.toString());
                        });
                    } else {
                        // Any other tool ID opens the fetched URL unchanged.
                        WebViewFullActivity.launch(ActivityUtils.getTopActivity(), s);
                    }
                }
            }

        });
    }

    /**
     * 常见问题
     */
    public static void goCommonProblem() {
        // Fetches the FAQ page URL from the server and opens it full-screen only if the response
        // is non-empty.
        NetManager.getInstance().getCommonProblemUrl().startSub(new XYObserver<String>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    WebViewFullActivity.launch(ActivityUtils.getTopActivity(), s);
                }
            }

        });
    }



    /**
     * Codes 1 to 4 map to localized charging, discharging, standby and offline labels; any other
     * code shows "--".
     */
    public static String getBatteryStatusString(Context context, int batteryStatus) {
        switch (batteryStatus) {
            case 1:
                return context.getString(R.string.common_battery_charging);
            case 2:
                return context.getString(R.string.common_battery_discharging);
            case 3:
                return context.getString(R.string.common_battery_standby);
            case 4:
                return context.getString(R.string.common_battery_offline);
            default:
                return "--";
        }
    }

    /**
     * Only codes 1 to 3 get their own color; code 4 and every unknown code share the offline
     * color, even though the label for unknown codes is "--".
     */
    public static Drawable getBatteryStatusIcon(Context context, int batteryStatus) {
        switch (batteryStatus) {
            case 1:
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_charging));
            case 2:
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_discharge));
            case 3:
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_standby));
            default:
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
        }
    }

    /**
     * One-button explanation dialog; the confirm handler only returns true.
     */
    public static void showRankTips(Context mContext) {
        new TipDialog(mContext)
                .setContent(mContext.getString(R.string.common_equivalent_hours_tips))
                .setConfirmString(mContext.getString(R.string.common_i_known), view -> true)
                .show();
    }

    /**
     * "Go" opens the questionnaire H5 page with its id appended as a query parameter. Cancel opens
     * a second dialog, and either answer closes the questionnaire dialog.
     */
    public static void showQuestionDialog(Context mContext, QuestionnaireListBean questionnaireBean) {
        HomeQuestionDialog dialog = new HomeQuestionDialog(mContext);
        dialog.setTitle(questionnaireBean.getTitle())
                .setImage(questionnaireBean.getCoverUrl())
                .setCallback(new HomeQuestionDialog.Callback() {
                    @Override
                    public void onGoPage(HomeQuestionDialog dialog) {
                        WebViewManager.launch(
                                mContext,
                                WebViewManager.getParamUrl(questionnaireBean.getH5url()) + "&questionnaireId=" + questionnaireBean.getId(),
                                true,
                                false);
                    }

                    @Override
                    public void onCancel() {
                        new QuestionCancelDialog(mContext)
                                .setOnConfirmClickListener(new QuestionCancelDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirmClick(boolean confirm) {
                                        // The questionnaire dialog is dismissed before the answer
                                        // is checked, so it closes on both confirm and decline.
                                        dialog.dismiss();
                                        if (confirm) {
                                            // Only a confirmed cancel tells the server to stop
                                            // showing this questionnaire; the response is ignored.
                                            NetManager.getInstance().ignoreQuestionnairePop(questionnaireBean.getId())
                                                    .startSub(new XYObserver<Object>(false) {
                                                        @Override
                                                        public void onSuccess(Object responseModel) {

                                                        }
                                                    });
                                        }
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

}
