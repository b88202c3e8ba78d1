/*
 * Shows one plant's or home's management page and keeps it in step with a plant-detail record that
 * the view model loads for the "plant_uid" passed in the intent. requestData asks the view model
 * for the detail, and the observer on homeViewModelLiveData redraws every section (common info,
 * owner, installer, visitors, devices, developers) from the model's flags. The lceState observer
 * drives the full-page loading/content/error view and ends the pull-to-refresh spinner. Edit
 * screens, dialogs and EventBus events loop back into the same request path, and a successful
 * delete closes the page.
 */
package com.norverio.plant.home;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.AddDeveloperEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.data.event.DeleteDeveloperEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.event.GoBatteryPageEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonBubbleListBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.listview.AdaptListAdapter;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHomeManagementBinding;
import com.norverio.plant.inverter.data.EditOwnerInfoEvent;
import com.norverio.plant.visitor.AddVisitorEvent;
import com.norverio.plant.visitor.DeleteVisitorEvent;
import com.norverio.plant.widget.ModifyInstallerInfoDialog;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class HomeManagementActivity extends BaseActivity {

    /**
     * Created in getViewBinding and read throughout initView, so getViewBinding has to run before
     * initView.
     */
    private PlantActivityHomeManagementBinding mViewBinding;
    /**
     * Owns plantUid, the detail LiveData, the load state and the delete result; the activity only
     * observes it and calls its request methods.
     */
    private HomeManagementViewModel mViewModel;


    @Override
    protected View getViewBinding() {
        // The inflated root is returned so the base activity can use it as the content view.
        mViewBinding = PlantActivityHomeManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the same view model and its last detail value survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(HomeManagementViewModel.class);
        // Hands the view model's loading-dialog state to the base activity, which shows a dialog
        // while requests such as delete or upgrade check are running.
        setLoadingDialogState(mViewModel.ldState);
        // Every route, copy target and request below reads this uid, so it must be set before the
        // first requestData call at the end of this method.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_plant_management);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_more);
        // The more icon builds a fresh bubble popup on each tap, whose action list holds a single
        // delete entry.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> {
            List<AdaptListAdapter.ItemList> actionList = new ArrayList<>();
            // Delete does not run at once; it opens the password dialog, and the password is sent
            // along with the delete request.
            actionList.add(new AdaptListAdapter.ItemList(getString(R.string.common_delete), this::showPasswordDialog));

            //弹框
            PopupWindow popupWindow = new PopupWindow(this);
            CommonBubbleListBinding popupBinding = CommonBubbleListBinding.inflate(getLayoutInflater());
            AdaptListAdapter popupAdapter = new AdaptListAdapter(this, actionList);
            popupBinding.rvContent.setAdapter(popupAdapter);
            // Runs the tapped entry's action first, then closes the popup, so a dialog opened by
            // the action is not tied to the popup's lifetime.
            popupBinding.rvContent.setOnItemClickListener((parent, view1, position, id) -> {
                if (actionList.get(position).getAction() != null) {
                    actionList.get(position).getAction().run();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setContentView(popupBinding.getRoot());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.popup_window_transparent));
            int[] location = new int[2];
            mViewBinding.layoutTitle.ivEdit.getLocationInWindow(location);
            // Anchors the popup directly below the more icon with no x or y offset.
            popupWindow.showAsDropDown(mViewBinding.layoutTitle.ivEdit, 0, 0);
        });

        //复制
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCommonInfo2.layoutPlantId.tvCopyContent, view -> {
            // Copies the text currently shown, which is the model's plantId set by the detail
            // observer, so before the first load it copies whatever the layout holds.
            String id = mViewBinding.layoutCommonInfo2.layoutPlantId.tvContent.getText().toString();
            CommonUtils.copyText(id);
        });

        // The plant-info row opens the plant editor; its return is handled by onEditPlantEvent,
        // which refreshes this page.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCommonInfo2.layoutPlantInfo.layoutBg, view -> {
            RouteUtil.forwardEditPlant(mViewModel.plantUid);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCommonInfo2.layoutHomeName.layoutBg, v -> {
            RouteUtil.forwardEditHome(mViewModel.plantUid);
        });
        //检测更新
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceInfo.llUpdateTime, v -> {
            // Starts an automatic upgrade check for this plant; the row that triggers it is only
            // visible with the "inverter:checkUpgrade" permission (see the login-info observer
            // below).
            mViewModel.getPlantAutoCheckUpgrade();
        });
        //安装商修改
        ClickUtils.applySingleDebouncing(mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvEdit, view -> new ModifyInstallerInfoDialog(this, 2, mViewModel.plantUid).setInputCallback(new ModifyInstallerInfoDialog.IInputCallback() {
            // Mirrors the installer-code branch of the detail observer: a non-empty code replaces
            // the edit link with the code, and an empty result keeps only the edit link visible.
            @Override
            public void onInput(String code, String phone, String email) {
                if (!TextUtils.isEmpty(code)) {
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setVisibility(View.VISIBLE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvEdit.setVisibility(View.GONE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setText(code);
                } else {
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setVisibility(View.GONE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvEdit.setVisibility(View.VISIBLE);
                }
            }
        }).show());
        //屋主修改

        ClickUtils.applySingleDebouncing(mViewBinding.layoutOwnerInfo.tvEdit, view -> ARouter.getInstance().build("/plant/home/EditOwnerInfoActivity").withString("plant_uid", mViewModel.plantUid).withString("owner_name", mViewModel.homeViewModelLiveData.getValue().ownerName).withString("owner_email", mViewModel.homeViewModelLiveData.getValue().ownerEmail).withString("owner_phone", mViewModel.homeViewModelLiveData.getValue().ownerPhone).navigation());

        // The copy button is hidden when the email is empty or the default placeholder, so it
        // normally copies a real address.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOwnerInfo.layoutOwnerEmail.tvCopyContent, view -> {
            CommonUtils.copyText(mViewBinding.layoutOwnerInfo.layoutOwnerEmail.tvContent.getText().toString());
        });
        // Dials the number exactly as displayed in the owner phone row.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutOwnerInfo.layoutOwnerPhone.ivPhone, view -> PhoneUtils.dial(mViewBinding.layoutOwnerInfo.layoutOwnerPhone.tvContent.getText().toString()));
        //安装商修改

        ClickUtils.applySingleDebouncing(mViewBinding.layoutInstallerInfo.tvEdit, view -> ARouter.getInstance().build("/login/ContactInfoActivity").navigation());

        // Same copy behavior as the owner email, applied to the installer's email.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutInstallerInfo.layoutInstallerEmail.tvCopyContent, view -> {
            CommonUtils.copyText(mViewBinding.layoutInstallerInfo.layoutInstallerEmail.tvContent.getText().toString());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutInstallerInfo.layoutInstallerPhone.ivPhone, view -> PhoneUtils.dial(mViewBinding.layoutInstallerInfo.layoutInstallerPhone.tvContent.getText().toString()));
        //邀请访客
        ClickUtils.applySingleDebouncing(mViewBinding.layoutVisitorInfo.tvInvite, view -> {
            // Ignored until the detail has loaded and allows visitor editing; the invite link is
            // also made INVISIBLE in that case, but this guard keeps it inert whatever its
            // visibility.
            if (mViewModel.homeViewModelLiveData.getValue() == null || !mViewModel.homeViewModelLiveData.getValue().enableEditVisitor) {
                return;
            }
            RouteUtil.forwardInviteVisitor(mViewModel.plantUid);
        });
        //访客管理
        ClickUtils.applySingleDebouncing(mViewBinding.layoutVisitorInfo.layoutVisitorCount.layoutBg, view -> {
            // Same permission guard as the invite link, so visitor management only opens when
            // enableEditVisitor is true.
            if (mViewModel.homeViewModelLiveData.getValue() == null || !mViewModel.homeViewModelLiveData.getValue().enableEditVisitor) {
                return;
            }
            RouteUtil.forwardVisitorManagement(mViewModel.plantUid);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceInfo.layoutInverterCount.layoutBg, view -> {
            // Points the shared selected plant at this page's plant, only when it differs, before
            // posting the page event and opening the main screen, so the main screen shows this
            // plant's devices.
            if (!mViewModel.plantUid.equals(Injection.shareData().getSelectedPlantUid().getValue())) {
                Injection.shareData().setSelectPlantUid(mViewModel.plantUid);
            }
            // Posted before navigating, so the main screen can switch to the inverter page once it
            // is in front.
            EventBusUtil.postEvent(new GoInverterPageEvent(false));
            RouteUtil.forwardMainC();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceInfo.layoutBatteryCount.layoutBg, view -> {
            if (!mViewModel.plantUid.equals(Injection.shareData().getSelectedPlantUid().getValue())) {
                Injection.shareData().setSelectPlantUid(mViewModel.plantUid);
            }

            // Same sequence as the inverter row, but asks the main screen to open its battery
            // page.
            EventBusUtil.postEvent(new GoBatteryPageEvent());
            RouteUtil.forwardMainC();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceInfo.layoutDeviceCount.layoutBg, view -> {
            if (!mViewModel.plantUid.equals(Injection.shareData().getSelectedPlantUid().getValue())) {
                Injection.shareData().setSelectPlantUid(mViewModel.plantUid);
            }

            // The smart-device row posts the same inverter-page event as the inverter row.
            EventBusUtil.postEvent(new GoInverterPageEvent(false));
            RouteUtil.forwardMainC();
        });
        //查看开发者
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAuthorInfo.clItem, view -> RouteUtil.forwardDeveloperList(mViewModel.plantUid));

        // Login info can change independently of the plant detail, so the upgrade-check row is
        // driven by its own observer; a null value leaves the row as it is.
        Injection.loginInfoData().getLoginInfoData().observe(this, it -> {
            if (it != null) {
                boolean b = AppPermissionUtil.hasPermission(it.getPermissions(), "inverter:checkUpgrade");
                mViewBinding.layoutDeviceInfo.llUpdateTime.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // Redraws the whole page from the model on each emission; a null model (nothing loaded
        // yet) leaves the previous content untouched.
        mViewModel.homeViewModelLiveData.observe(this, model -> {
            if (model == null) {
                return;
            }
            // The plant and home header groups are toggled opposite to each other, so exactly one
            // is visible.
            mViewBinding.layoutCommonInfo1.groupPlant.setVisibility(model.isPlant ? View.VISIBLE : View.GONE);
            mViewBinding.layoutCommonInfo1.groupHome.setVisibility(model.isPlant ? View.GONE : View.VISIBLE);
            GlideUtil.loadImage(this, model.homePic, R.mipmap.plant_icon_plant_bg, mViewBinding.layoutCommonInfo1.ivHomePic);
            mViewBinding.layoutCommonInfo1.tvHomeName.setText(model.homeName);
            mViewBinding.layoutCommonInfo1.tvCapacity.setText(model.plantPower);
            mViewBinding.layoutCommonInfo1.tvAddress.setText(model.address);
            mViewBinding.layoutCommonInfo1.tvTime.setText(model.createDate);
            mViewBinding.layoutCommonInfo1.tvCreateTime.setText(model.createDate);

            mViewBinding.layoutCommonInfo2.layoutPlantId.tvTip.setText(R.string.common_home_id);
            mViewBinding.layoutCommonInfo2.layoutPlantId.tvContent.setText(model.plantId);

            mViewBinding.layoutCommonInfo2.layoutPlantRole.tvTip.setText(R.string.common_plant_plant_role);
            // The role text is built by the model from its own fields using this context's
            // resources.
            mViewBinding.layoutCommonInfo2.layoutPlantRole.tvContent.setText(model.getRoleString(this));

            mViewBinding.layoutCommonInfo2.layoutPlantInfo.tvTip.setText(R.string.common_plant_plant_info);
            mViewBinding.layoutCommonInfo2.layoutHomeName.tvContent.setText(model.homeName);
            mViewBinding.layoutCommonInfo2.layoutHomeName.tvTip.setText(R.string.common_home_name);
            //设置完善度颜色
            if (TextUtils.isEmpty(model.informationPercentage)) {
                mViewBinding.layoutCommonInfo2.layoutPlantInfo.tvContent.setText("");
            } else {
                String source = model.informationPercentage + getString(R.string.common_plant_perfection);
                SpannableString spannableString = new SpannableString(source);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, model.infoCompleted ? R.color.common_green_6BCA07 : R.color.common_red_EE3E3B));
                spannableString.setSpan(colorSpan, 0, model.informationPercentage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewBinding.layoutCommonInfo2.layoutPlantInfo.tvContent.setText(spannableString);
            }

            // The plant-info row needs both a plant and edit rights; the home-name row on the next
            // line is its counterpart for homes.
            mViewBinding.layoutCommonInfo2.layoutPlantInfo.getRoot().setVisibility(model.isPlant && model.enableEditPlant ? View.VISIBLE : View.GONE);
            mViewBinding.layoutCommonInfo2.layoutHomeName.getRoot().setVisibility(model.isPlant ? View.GONE : View.VISIBLE);
            // Owner details exist only for plants, so homes hide the whole owner card.
            mViewBinding.layoutOwnerInfo.getRoot().setVisibility(model.isPlant ? View.VISIBLE : View.GONE);
            mViewBinding.layoutOwnerInfo.layoutOwnerName.tvTip.setText(R.string.common_invoice_detail_name_label);
            mViewBinding.layoutOwnerInfo.layoutOwnerName.tvContent.setText(model.ownerName);

            mViewBinding.layoutOwnerInfo.layoutOwnerPhone.tvTip.setText(R.string.common_plant_owner_phone);
            mViewBinding.layoutOwnerInfo.layoutOwnerPhone.tvContent.setText(model.ownerPhone);

            mViewBinding.layoutOwnerInfo.layoutOwnerEmail.tvTip.setText(R.string.common_login_email);
            mViewBinding.layoutOwnerInfo.layoutOwnerEmail.tvContent.setText(model.ownerEmail);
            mViewBinding.layoutOwnerInfo.layoutOwnerEmail.tvCopyContent.setVisibility(UnitUtils.isEmptyOrDefaultString(model.ownerEmail) ? View.GONE : View.VISIBLE);

            // INVISIBLE rather than GONE keeps the edit link's space, so the card's layout does
            // not shift with permissions.
            mViewBinding.layoutOwnerInfo.tvEdit.setVisibility(model.enableEditOwner ? View.VISIBLE : View.INVISIBLE);
            mViewBinding.layoutVisitorInfo.layoutVisitorCount.tvTip.setText(R.string.common_home_member);
            mViewBinding.layoutVisitorInfo.layoutVisitorCount.tvContent.setText(String.valueOf(model.visitorNum));
            mViewBinding.layoutVisitorInfo.tvInvite.setVisibility(model.enableEditVisitor ? View.VISIBLE : View.INVISIBLE);
            // Visitors never see the visitor card; the FunConfig check that follows runs
            // afterwards and can hide it for everyone, so its order matters.
            mViewBinding.layoutVisitorInfo.getRoot().setVisibility(model.isVisitor() ? View.GONE : View.VISIBLE);
            // 屏蔽访客管理
            if (!FunConfig.enableVisitorManagement()) {
                mViewBinding.layoutVisitorInfo.getRoot().setVisibility(View.GONE);
            }
            // The installer info block is forced visible on every update; whether the card shows
            // at all is decided by isPlant two lines below.
            mViewBinding.layoutInstallerInfo.layoutInfo.setVisibility(View.VISIBLE);
            mViewBinding.layoutInstallerInfo.tvEdit.setVisibility(model.enableEditInstaller ? View.VISIBLE : View.INVISIBLE);
            mViewBinding.layoutInstallerInfo.getRoot().setVisibility(model.isPlant ? View.VISIBLE : View.GONE);
            mViewBinding.layoutInstallerInfo.layoutInstallerName.tvTip.setText(R.string.common_login_contacts);
            mViewBinding.layoutInstallerInfo.layoutInstallerName.tvContent.setText(model.installerName);

            mViewBinding.layoutInstallerInfo.layoutInstallerCompany.tvTip.setText(R.string.common_login_company);
            mViewBinding.layoutInstallerInfo.layoutInstallerCompany.tvContent.setText(model.installerCompany);

            mViewBinding.layoutInstallerInfo.layoutInstallerPhone.tvTip.setText(R.string.common_plant_installer_phone);
            mViewBinding.layoutInstallerInfo.layoutInstallerPhone.tvContent.setText(model.installerPhone);

            mViewBinding.layoutInstallerInfo.layoutInstallerEmail.tvTip.setText(R.string.common_login_email);
            mViewBinding.layoutInstallerInfo.layoutInstallerEmail.tvContent.setText(model.installerEmail);
            mViewBinding.layoutInstallerInfo.layoutInstallerEmail.tvCopyContent.setVisibility(UnitUtils.isEmptyOrDefaultString(model.installerEmail) ? View.GONE : View.VISIBLE);

            // The installer-code row appears only when UserRepository reports isSajOfficeId and
            // the user is an end user or staff; otherwise the whole row is hidden.
            if (UserRepository.getInstance().isSajOfficeId() && (UserRepository.getInstance().isEndUser() || UserRepository.getInstance().isStaff())) {
                mViewBinding.layoutInstallerInfo.layoutInstallerCode.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvTip.setText(R.string.common_installation_code);
                // With a code present the code is shown and its edit link hidden; with none only
                // the edit link shows, which opens ModifyInstallerInfoDialog.
                if (!TextUtils.isEmpty(model.pointsInviteCode)) {
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setVisibility(View.VISIBLE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvEdit.setVisibility(View.GONE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setText(model.pointsInviteCode);
                } else {
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvContent.setVisibility(View.GONE);
                    mViewBinding.layoutInstallerInfo.layoutInstallerCode.tvEdit.setVisibility(View.VISIBLE);
                }
            } else {
                mViewBinding.layoutInstallerInfo.layoutInstallerCode.getRoot().setVisibility(View.GONE);
            }
            // Plants show inverter and smart-device rows and a battery row only when batteryNum >
            // 0; homes show just the smart-device row. For example, a plant with 0 batteries shows
            // two device rows.
            if (model.isPlant) {
                mViewBinding.layoutDeviceInfo.layoutInverterCount.layoutBg.setVisibility(View.VISIBLE);
                mViewBinding.layoutDeviceInfo.layoutBatteryCount.layoutBg.setVisibility(model.batteryNum > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.layoutDeviceInfo.layoutDeviceCount.layoutBg.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutDeviceInfo.layoutInverterCount.layoutBg.setVisibility(View.GONE);
                mViewBinding.layoutDeviceInfo.layoutBatteryCount.layoutBg.setVisibility(View.GONE);
                mViewBinding.layoutDeviceInfo.layoutDeviceCount.layoutBg.setVisibility(View.VISIBLE);
            }
            mViewBinding.layoutDeviceInfo.layoutInverterCount.tvTip.setText(R.string.common_analysis_inverter);
            mViewBinding.layoutDeviceInfo.layoutInverterCount.tvContent.setText(String.valueOf(model.inverterNum));

            mViewBinding.layoutDeviceInfo.layoutBatteryCount.tvTip.setText(R.string.common_battery_battery);
            mViewBinding.layoutDeviceInfo.layoutBatteryCount.tvContent.setText(String.valueOf(model.batteryNum));
            // Reapplies the battery rule after the counts are written; for a home this turns the
            // battery row on when batteryNum > 0.
            mViewBinding.layoutDeviceInfo.layoutBatteryCount.layoutBg.setVisibility(model.batteryNum > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.layoutDeviceInfo.layoutDeviceCount.tvTip.setText(R.string.common_smart_device);
            mViewBinding.layoutDeviceInfo.layoutDeviceCount.tvContent.setText(String.valueOf(model.deviceNum));

            // On the overseas node both phone rows are hidden and contact falls back to email;
            // elsewhere all four contact rows are shown.
            if (EnvironmentUtils.isOverSeasNode()) {
                mViewBinding.layoutOwnerInfo.layoutOwnerPhone.layoutBg.setVisibility(View.GONE);
                mViewBinding.layoutOwnerInfo.layoutOwnerEmail.layoutBg.setVisibility(View.VISIBLE);

                mViewBinding.layoutInstallerInfo.layoutInstallerPhone.layoutBg.setVisibility(View.GONE);
                mViewBinding.layoutInstallerInfo.layoutInstallerEmail.layoutBg.setVisibility(View.VISIBLE);

            } else {
                mViewBinding.layoutOwnerInfo.layoutOwnerPhone.layoutBg.setVisibility(View.VISIBLE);
                mViewBinding.layoutOwnerInfo.layoutOwnerEmail.layoutBg.setVisibility(View.VISIBLE);
                mViewBinding.layoutInstallerInfo.layoutInstallerPhone.layoutBg.setVisibility(View.VISIBLE);
                mViewBinding.layoutInstallerInfo.layoutInstallerEmail.layoutBg.setVisibility(View.VISIBLE);
            }
            // 绑定开发者
            if (model.showAuthNum == 1) {
                mViewBinding.layoutAuthorInfo.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutAuthorInfo.tvContent.setText(getString(R.string.common_already_selected) + "(" + model.vppAuthDevelopNum + ")");
                // The tip listener is set again on every emission that shows the section, which
                // replaces the earlier one.
                ClickUtils.applySingleDebouncing(mViewBinding.layoutAuthorInfo.ivTip, v -> {
                    new TipDialog(this).setContent(getString(R.string.common_add_developers_tips)).setConfirmString(getString(R.string.common_i_known), null).show();
                });
            } else {
                mViewBinding.layoutAuthorInfo.getRoot().setVisibility(View.GONE);
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the content while a refresh is running, so rows cannot be tapped
        // against data that is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // 下拉刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> requestData());
        // Fired by the view model after deletePlant succeeds, so the page closes instead of
        // showing a plant that no longer exists.
        mViewModel.deletePlantSuccessEvent.observe(this, unused -> finish());
        // Retry from the error view reloads the detail; returning null satisfies the listener's
        // return type.
        mViewBinding.layoutState.setClickListener((integer, view) -> {
            requestData();
            return null;
        });
        // The initial load is issued before the lceState observer below is attached; LiveData
        // delivers the current value when an observer is added, so no state set by this call is
        // lost.
        requestData();
        // 0: 加载中, 1: 内容, 其他: 错误
        mViewModel.lceState.state.observe(this, it -> {
            // Any state other than loading (content or error) ends the pull-to-refresh animation.
            if (it.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
            // The full-page state view is only switched while isFirst is true; after that, reloads
            // show only the pull-to-refresh header and the current content stays on screen.
            if (mViewModel.isFirst) {
                if (it.intValue() == 0) {
                    mViewBinding.layoutState.showLoading();
                } else if (1 == it.intValue()) {
                    mViewBinding.layoutState.showContent();
                } else {
                    mViewBinding.layoutState.showError();
                }
            }
        });

    }

    /**
     * Asks for the login password in a masked field; on confirm the password goes straight to
     * deletePlant, and the page closes through deletePlantSuccessEvent.
     */
    private void showPasswordDialog() {
        new InputDialog(this).setPasswordStyle()
                .setTitleString(getString(R.string.common_plant_input_login_password))
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), password -> {
                    mViewModel.deletePlant(password);
                    return true;
                }).show();
    }

    /**
     * The single reload entry point, used by the initial load, pull-to-refresh, retry and the
     * developer events.
     */
    private void requestData() {
        mViewModel.getPlantDetail();
    }

    /**
     * autoRefresh shows the refresh header and fires the refresh listener, so returning from the
     * owner editor reloads through requestData with visible feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditOwnerInfoEvent(EditOwnerInfoEvent event) {
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * A visitor added elsewhere changes visitorNum, so the page refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddVisitorEvent(AddVisitorEvent event) {
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * A removed visitor also changes visitorNum, so the page refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVisitorEvent(DeleteVisitorEvent event) {
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The plant editor changes the fields and completeness percentage shown here, so the page
     * refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Refreshes after the home is changed so the home name and header match the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeEvent(ChangeHomeEvent event) {
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * Developer changes reload through requestData directly, without the pull-to-refresh
     * animation, to update the developer count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDeveloperEvent(AddDeveloperEvent event) {
        requestData();
    }

    /**
     * Same as adding a developer: the count shown in the developer section is reloaded without the
     * refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDeveloperEvent(DeleteDeveloperEvent event) {
        requestData();
    }
}
