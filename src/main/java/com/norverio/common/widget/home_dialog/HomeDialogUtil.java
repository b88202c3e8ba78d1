/*
 * Shows server-configured popups over whatever activity is on top, either one at a time on request
 * or as a queue drained in order. showPopupDialog confirms a single popup with the server before
 * showing it, then picks an image dialog or a text dialog. setHomeDialog stores a list in the
 * shared static field and, after one second, shows its head. Each queued dialog removes the head
 * when it appears and starts the next on dismiss, so only one is on screen at a time. Any
 * confirm-button tap goes through goAction, which navigates by jump type and route and then
 * confirms the popup with the server.
 */
package com.norverio.common.widget.home_dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norverio.common.CommApplication;
import com.norverio.common.R;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;

import java.util.List;

public class HomeDialogUtil {

    /**
     * Queue shared by all static methods: index 0 is the popup currently shown or about to be.
     * setHomeDialog assigns the caller's list, which is not copied, so removeTopHomeDialog shrinks
     * that same list. It must support remove(0).
     */
    public static List<PopupModel> mPopupModelList;

    /**
     * id 不为空时，根据有无背景图进行不同的弹窗操作
     *
     * @param popupModel
     */
    public static void showPopupDialog(PopupModel popupModel) {
        // A null model or an empty id returns before any server call or dialog.
        if (popupModel == null || TextUtils.isEmpty(popupModel.getId())) {
            return;
        }
        //恩这里是，他传了id就已经confirm一次
        NetManager.getInstance().confirmPopup(popupModel.getId())
                .startSub(new XYObserver<Object>(false) {
                    // The confirm result is ignored; the dialog is shown whether or not the
                    // request succeeds.
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
        // A non-empty background URL picks the image dialog. The return keeps the notice dialog
        // from also being shown.
        if (!TextUtils.isEmpty(popupModel.getBackgroundPicUrl())) {
            showActivityDialog(popupModel);
            return;
        }
        showNoticeDialog(popupModel);

    }

    /**
     * 设置主页弹窗数据
     *
     * @param popupModelList
     */
    public static void setHomeDialog(List<PopupModel> popupModelList) {
        // Replaces the queue at once. The delayed task below reads the field when it runs, not the
        // list passed in here.
        mPopupModelList = popupModelList;
        // Runs on the application handler after 1000 ms.
        CommApplication.getApplication().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟一秒再展示
                showHomeDialog();
            }
        }, 1000);
    }

    /**
     * 主页点完一个关闭后，就弹另一个
     */
    private static void showHomeDialog() {
        // A null head ends the chain that the dismiss listeners keep restarting.
        PopupModel topHomeDialog = getTopHomeDialog();
        if (topHomeDialog == null) {
            //判断当前有没有需要弹的弹窗
            return;
        }
        // Only the exact kind "DEVICE_PROMOTION" gets the device dialog. Every other kind,
        // including null, gets the generic one.
        if ("DEVICE_PROMOTION".equals(topHomeDialog.getKind())) {
            showHomeDeviceActivityDialog(topHomeDialog);
        } else {
            //DEVICE_PROMOTION 以外的，都当做普通
            showTopHomeDialog(topHomeDialog);
        }
    }

    /**
     * 获取当前需要在进行弹窗的数据
     *
     * @return
     */
    public static PopupModel getTopHomeDialog() {
        // Null and empty both mean nothing is left to show.
        if (mPopupModelList == null || mPopupModelList.isEmpty()) {
            //判断当前有没有需要弹的弹窗
            return null;
        }
        // Returns the head without removing it; removal happens when the dialog is shown.
        return mPopupModelList.get(0);
    }

    /**
     * 删掉第一个，接着删
     */
    public static void removeTopHomeDialog() {
        if (mPopupModelList == null || mPopupModelList.isEmpty()) {
            return;
        }
        // Example with queue [A, B]: A shows and is removed, leaving [B]. Dismissing A shows B,
        // which is removed, leaving []. Dismissing B finds no head and stops.
        mPopupModelList.remove(0);
    }

    /**
     * 设备类型的
     *
     * @param popupModel
     */
    private static void showHomeDeviceActivityDialog(PopupModel popupModel) {
        if (popupModel == null) {
            return;
        }
        // Built on the top activity at the moment this runs.
        HomeDeviceActivityDialog dialog = new HomeDeviceActivityDialog(ActivityUtils.getTopActivity());
        if (!TextUtils.isEmpty(popupModel.getBackgroundPicUrl())) {
            dialog.setImageUrl(popupModel.getBackgroundPicUrl());
        }

        dialog.setTitleText(popupModel.getTitle());
        dialog.setSubTitleText(popupModel.getSubTitle());
        dialog.setContent(popupModel.getContent());
        // The close action asks for confirmation in a second dialog instead of closing straight
        // away.
        dialog.setCallback(new HomeDeviceActivityDialog.Callback() {
            @Override
            public void onCancel() {
                //选择弹窗
                SelectCancelDialog selectCancelDialog = new SelectCancelDialog(ActivityUtils.getTopActivity());
                // Title is the localized close text with a question mark appended.
                selectCancelDialog.setTitle(ActivityUtils.getTopActivity().getString(R.string.common_confirm_close) + "?");
                selectCancelDialog.setOnConfirmClickListener(new SelectCancelDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(boolean isSelect) {
                        //1. 关闭活动弹窗
                        dialog.dismiss();
                        //2. 若选择不再提示，调用接口confirm该模态框
                        if (isSelect) {
                            // Only a ticked "do not remind" confirms the popup here. Without the
                            // tick the activity dialog closes and the server is not told.
                            NetManager.getInstance().confirmPopup(popupModel.getId())
                                    .startSub(new XYObserver<Object>(false) {
                                        @Override
                                        public void onSuccess(Object data) {
                                        }
                                    });
                        }
                    }
                });
                // Shown on top of the still-open activity dialog, which closes only after
                // confirmation.
                selectCancelDialog.show();
            }
        });
        // goAction navigates and also confirms the popup with the server.
        dialog.setConfirmString(popupModel.getConfirmButtonText(), v -> {
            goAction(popupModel);
            return true;
        });
        // Removing on show, not when queued, keeps the head in place until it is actually on
        // screen.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //显示的时候删除当前的
                removeTopHomeDialog();
            }
        });
        // Dismissal drives the queue forward; this is what shows the next popup.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭的时候继续轮训下一个
                showHomeDialog();
            }
        });
        dialog.show();
    }

    /**
     * 就只是首页弹窗
     *
     * @param popupModel
     */
    public static void showTopHomeDialog(PopupModel popupModel) {
        if (popupModel == null) {
            return;
        }
        // Same queue handling as the device dialog, but with no subtitle and no close-confirmation
        // step.
        HomeDialog dialog = new HomeDialog(ActivityUtils.getTopActivity());
        if (!TextUtils.isEmpty(popupModel.getBackgroundPicUrl())) {
            dialog.setImageUrl(popupModel.getBackgroundPicUrl());
        }
        dialog.setTitleText(popupModel.getTitle());
        dialog.setContent(popupModel.getContent());
        dialog.setConfirmString(popupModel.getConfirmButtonText(), v -> {
            goAction(popupModel);
            return true;
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //显示的时候删除当前的
                removeTopHomeDialog();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭的时候继续轮训下一个
                showHomeDialog();
            }
        });
        dialog.show();
    }

    /**
     * 没有背景图的弹窗
     *
     * @param popupModel
     */
    private static void showNoticeDialog(PopupModel popupModel) {
        // Not tied to the queue: no show or dismiss listeners, so closing it does not show another
        // popup.
        NoticeTipDialog dialog = new NoticeTipDialog(ActivityUtils.getTopActivity());
        // The cancel runnable is empty. NoticeTipDialog dismisses itself before running it, so
        // cancel only closes the dialog.
        dialog.setTitleText(popupModel.getTitle())
                .setContent(popupModel.getContent())
                .setConfirmAction(popupModel.getConfirmButtonText(), () -> {
                    goAction(popupModel);
                }).setCancelAction(popupModel.getCancelButtonText(), () -> {

                });
        //根据UIStyle 判断展示什么按钮
        if ("WITH_COUNT_DOWN".equals(popupModel.getUiStyle())) {
            // The dialog counts down these seconds and dismisses itself at zero.
            dialog.delayClose(popupModel.getCountDownInSeconds());
        } else if ("WITH_CLOSE_BUTTON".equals(popupModel.getUiStyle())) {
            dialog.withClose();
        } else {
            // Any other style, including null, shows the action buttons and hides the close icon.
            dialog.noClose();
        }
        dialog.show();
    }

    private static void showActivityDialog(PopupModel popupModel) {
        // The image is loaded first, and the dialog is created only once the drawable is ready.
        // Only onResourceReady is overridden, so a failed load shows nothing.
        Glide.with(ActivityUtils.getTopActivity()).load(popupModel.getBackgroundPicUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The top activity is looked up again here, when loading finishes.
                ActivityDialog dialog = new ActivityDialog(ActivityUtils.getTopActivity());
                // Only the countdown style is applied; other styles leave the dialog at its own
                // defaults.
                if ("WITH_COUNT_DOWN".equals(popupModel.getUiStyle())) {
                    dialog.delayClose(popupModel.getCountDownInSeconds());
                }
                dialog.setAction(() -> goAction(popupModel));
                dialog.setImage(resource).show();
            }
        });
    }


    private static void goAction(PopupModel popupModel) {

        // Jump type "H5" opens a web page and "NATIVE" routes by name. Any other type skips
        // navigation but still confirms below.
        if ("H5".equals(popupModel.getJumpType())) {
            //H5
            if (!TextUtils.isEmpty(popupModel.getTargetUrl())) {
                // An empty target URL opens nothing.
                WebViewManager.launch(ActivityUtils.getTopActivity(), WebViewManager.getParamUrl(popupModel.getTargetUrl()), "");
            }
        } else if ("NATIVE".equals(popupModel.getJumpType())) {
            PlantBasicInfo info;
            // This route needs the URL and name from cached about-us data. If the data is not
            // loaded yet, a fetch is started and nothing opens on this tap.
            if ("AiSavingIntroduce".equals(popupModel.getRoute())) {
                //这里，就得先判断他有没有了。因为，这两个参数必传
                AboutUsInfoBean value = Injection.aboutUsData().getAboutUsData().getValue();
                if (value != null) {
                    RouteUtil.forwardAiSavingIntroduce("", value.getAiSavingGuidePageUrl(), value.getAiSavingGuidePageName(), true);
                } else {
                    AboutUsUtil.getAboutUsInfo();
                }
            } else if ("MyNetworkCard".equals(popupModel.getRoute())) {
                RouteUtil.forwardMyNetCard();
            } else if ("PlantHomepage".equals(popupModel.getRoute())) {
                // Opens the main screen, then posts an event asking it to switch to the plant
                // home.
                RouteUtil.forwardMainC();
                EventBusUtil.postEvent(new GoPlantHomeEvent());
            } else if ("SetPowerPrice".equals(popupModel.getRoute())) {
                // Routes that need a plant do nothing when no plant is selected.
                info = Injection.shareData().getSelectPlantInfo().getValue();
                if (info != null) {
                    RouteUtil.forwardSetPowerPrice(info.getPlantUid());
                }
            } else if ("WorkMode".equals(popupModel.getRoute())) {
                info = Injection.shareData().getSelectPlantInfo().getValue();
                if (info != null) {
                    // When isInstallEms is 1, the selected device serial goes in the third
                    // argument; otherwise it goes in the second.
                    if (info.getIsInstallEms() == 1) {
                        RouteUtil.forwardBatteryMode(info.getPlantUid(), "", Injection.shareData().getSelectDeviceSn().getValue());
                    } else {
                        RouteUtil.forwardBatteryMode(info.getPlantUid(), Injection.shareData().getSelectDeviceSn().getValue(), "");
                    }
                }
            } else if ("AISavingAnalysis".equals(popupModel.getRoute())) {
                info = Injection.shareData().getSelectPlantInfo().getValue();
                if (info != null) {
                    RouteUtil.forwardSavingAnalysis(info.getPlantUid(), Injection.shareData().getSelectDeviceSn().getValue(), info.getCurrency(), 3, false);
                }
            } else if ("AiSavingGuide".equals(popupModel.getRoute())) {
                // An empty plant id is allowed here. Unlike AiSavingIntroduce, no fetch is started
                // when about-us data is missing.
                String plantUid = "";
                info = Injection.shareData().getSelectPlantInfo().getValue();
                if (info != null) {
                    plantUid = info.getPlantUid();
                }
                //这里，就得先判断他有没有了。因为，这两个参数必传
                AboutUsInfoBean value = Injection.aboutUsData().getAboutUsData().getValue();
                if (value != null) {
                    RouteUtil.forwardAiSavingIntroduce(plantUid, value.getAiSavingGuidePageUrl(), value.getAiSavingGuidePageName(), false);
                }
            } else if ("AiSavingPreferences".equals(popupModel.getRoute())) {
                info = Injection.shareData().getSelectPlantInfo().getValue();
                if (info != null) {
                    RouteUtil.forwardTradePreferenceSetting(info.getPlantUid());
                }
            }
        }
        //点击后confirm该弹窗
        NetManager.getInstance().confirmPopup(popupModel.getId())
                .startSub(new XYObserver<Object>(false) {
                    // Runs after every goAction call, whether or not navigation happened. Popups
                    // from showPopupDialog were already confirmed once before being shown.
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }
}
