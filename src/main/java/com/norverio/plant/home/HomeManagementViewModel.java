/*
 * Fetches one plant's details and flattens the response into display-ready fields, published
 * through homeViewModelLiveData. It also asks the server about the plant's periodic upgrade setup
 * and routes to one of two screens, and it can delete the plant. Every request uses the public
 * plantUid field, so callers must set it before calling any of the three request methods. The
 * detail fetch reports progress through lceState (loading, error, content). The upgrade query and
 * the delete show and hide a loading dialog through ldState. A successful delete broadcasts a
 * DeletePlantEvent on the event bus and then fires the one-shot deletePlantSuccessEvent.
 */
package com.norverio.plant.home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.GetPlantDetailResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class HomeManagementViewModel extends BaseViewModel {

    public String plantUid;

    /**
     * Plain holder of values already formatted for display. Each successful fetch fills a new
     * instance instead of changing the old one, so observers always receive a fresh object.
     */
    static final class HomeViewModel {
        public String homePic;
        public String homeName;
        public String plantPower;
        public String createDate;
        public String plantId;
        public String plantRole;
        public String address;
        public String informationPercentage;
        public boolean infoCompleted;
        public boolean enableEditPlant;

        public String ownerName;
        public String ownerPhone;
        public String ownerEmail;
        public boolean enableEditOwner;

        public int visitorNum;
        public boolean enableEditVisitor;

        public boolean enableEditInstaller;
        public String installerName;
        public String installerCompany;
        public String installerEmail;
        public String installerPhone;

        public int inverterNum;
        public int batteryNum;
        public int deviceNum;
        public boolean isPlant; // 是否为电站

        public int showAuthNum;
        public int vppAuthDevelopNum;
        public String pointsInviteCode; // 邀请码

        /**
         * Maps the raw role code to a label: "1", "2" and "3" each select their own string
         * resource. Any other value, including null, shows "--".
         */
        public String getRoleString(Context context) {
            if ("1".equals(plantRole)) {
                return context.getString(R.string.common_login_owner);
            } else if ("2".equals(plantRole)) {
                return context.getString(R.string.common_plant_display_visitor);
            } else if ("3".equals(plantRole)) {
                return context.getString(R.string.common_plant_company);
            } else {
                return "--";
            }
        }

        /**
         * Uses the same code "2" that getRoleString maps to the visitor label.
         */
        public boolean isVisitor() {
            return "2".equals(plantRole);
        }
    }

    private HomeViewModel homeViewModel = new HomeViewModel();
    /**
     * Starts out holding the empty holder, so observers get a non-null value before the first
     * fetch finishes.
     */
    private final MutableLiveData<HomeViewModel> _homeViewModel = new MutableLiveData<>(homeViewModel);
    public LiveData<HomeViewModel> homeViewModelLiveData = _homeViewModel;

    /**
     * One-shot signal with no payload, fired only after the server accepts a delete.
     */
    public SingleLiveEvent<Void> deletePlantSuccessEvent = new SingleLiveEvent<>();


    public void getPlantDetail() {
        NetManager.getInstance().getPlantDetail(plantUid)
            .startSub(new XYObserver<GetPlantDetailResponse>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    lceState.showLoading();
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    lceState.showError();
                }

                @Override
                public void onSuccess(GetPlantDetailResponse response) {
                    lceState.showContent();
                    // isFirst is cleared only on success, so it stays true after a failed first
                    // load.
                    isFirst = false;
                    // The field is replaced rather than reused, so the object already handed to
                    // observers is never changed afterwards.
                    homeViewModel = new HomeViewModel();
                    homeViewModel.homePic = response.getProjectPic();
                    homeViewModel.address = response.getAddress();
                    homeViewModel.homeName = response.getPlantName();
                    homeViewModel.plantPower = UnitUtils.changeUnitKwp(response.getSystemPower());
                    // Keeps only the text before the first space; for example, "A B" becomes "A".
                    homeViewModel.createDate = response.getCreateDate().split(" ")[0];
                    homeViewModel.plantId = response.getPlantNo();
                    homeViewModel.plantRole = response.getRoleType();
                    // All spaces are removed from the percent text after concatUnitPercent has
                    // built it.
                    homeViewModel.informationPercentage = UnitUtils.concatUnitPercent(response.getInformationPercentage()).replaceAll(" ", "");
                    // The isNumeric check comes first, so parseFloat never sees a non-numeric
                    // string. The value counts as complete at 100 or more: "100" gives true and
                    // "99.5" gives false.
                    homeViewModel.infoCompleted = UnitUtils.isNumeric(response.getInformationPercentage()) && Float.parseFloat(response.getInformationPercentage()) >= 100;
                    // Server flags are ints where only 1 means enabled; any other value gives
                    // false. The same rule applies to the owner, share, installer and isPlant
                    // flags below.
                    homeViewModel.enableEditPlant = response.getEnableEdit() == 1;
                    homeViewModel.ownerName = response.getOwnerName();
                    homeViewModel.ownerEmail = response.getOwnerEmail();
                    homeViewModel.ownerPhone = response.getOwnerPhone();
                    homeViewModel.enableEditOwner = response.getEnableOwnerEdit() == 1;
                    homeViewModel.visitorNum = response.getVisitorQuantity();
                    homeViewModel.enableEditVisitor = response.getEnableShare() == 1;
                    homeViewModel.enableEditInstaller = response.getEnableInstallerEdit() == 1;
                    // Installer name, company and email pass through getDefaultString; the
                    // installer phone is stored as received.
                    homeViewModel.installerName = UnitUtils.getDefaultString(response.getInstallerOperatorName());
                    homeViewModel.installerCompany = UnitUtils.getDefaultString(response.getInstallerOfficeName());
                    homeViewModel.installerEmail = UnitUtils.getDefaultString(response.getInstallerOperatorEmail());
                    homeViewModel.installerPhone = response.getInstallerOperatorTel();
                    homeViewModel.inverterNum = response.getInverterQuantity();
                    homeViewModel.batteryNum = response.getBatteryQuantity();
                    homeViewModel.isPlant = response.getIsPlant() == 1;
                    homeViewModel.deviceNum = response.getDeviceQuantity();
                    homeViewModel.showAuthNum = response.getShowAuthNum();
                    homeViewModel.vppAuthDevelopNum = response.getVppAuthDevelopNum();
                    homeViewModel.pointsInviteCode = response.getPointsInviteCode();
                    // LiveData.setValue has to run on the main thread, and it notifies every
                    // active observer with the new holder.
                    _homeViewModel.setValue(homeViewModel);
                }
            });
    }


    /**
     * Queries the plant's auto-upgrade setup. Status 1 opens the list of configured upgrade
     * windows, and any other status opens the activation page. A null response opens nothing. The
     * loading dialog is shown in onStart and hidden in onFinish.
     */
    public void getPlantAutoCheckUpgrade() {
        NetManager.getInstance().getPlantAutoCheckUpgrade(plantUid)
                .startSub(new XYObserver<GetPlantAutoCheckUpgrade>() {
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
                    public void onSuccess(GetPlantAutoCheckUpgrade data) {
                        if (data != null) {
                            if (data.getStatus() == 1) {
                                //跳转轮询升级时间table
                                RouteUtil.forwardPeriodicUpgradeTimeList(plantUid);
                            } else {
                                //跳转轮询升级
                                RouteUtil.forwardPeriodicUpgradeService(plantUid);
                            }
                        }
                    }
                });

    }

    /**
     * Starts true and is set false by the first successful detail fetch.
     */
    public boolean isFirst = true;



    /**
     * Sends the delete request with the plant id and the user's password. Failures go to
     * XYObserver's default handling; only the dialog is hidden in onFinish.
     */
    public void deletePlant(String userPassword) {
        NetManager.getInstance().deletePlant(plantUid, userPassword).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object response) {
                // The event carries plantUid, so other subscribers can drop this plant. Afterwards
                // the local one-shot event notifies this screen's observers.
                EventBusUtil.postEvent(new DeletePlantEvent(plantUid));
                deletePlantSuccessEvent.call();
            }
        });
    }
}
