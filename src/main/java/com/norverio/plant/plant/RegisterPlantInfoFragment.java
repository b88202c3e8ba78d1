/*
 * Drives the plant-information step of plant registration, and the same screen when an existing
 * plant is edited. User input flows one way: each text field pushes its trimmed text into a setter
 * on mViewModel through watch(), and pickers and dialogs call view-model setters or requests. Data
 * flows back the other way: the registerPlantLiveData observer redraws the whole form on every
 * emission, and smaller observers handle cities, the lfdi value, installer details and device
 * validation. initView wires all of this and then splits on isEditPlant(). Edit mode loads the
 * stored plant behind a loading/error status layout and returns early. Create mode sets the
 * buttons and default values and starts a location lookup.
 */
package com.norverio.plant.plant;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.route.service.ISelectPicService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentRegisterPlantInfoBinding;
import com.norverio.plant.utils.PlantUtils;
import com.norverio.plant.widget.ModifyInstallerInfoDialog;

import java.util.List;

/**
 * The layout and its views belong to this fragment. The register step, the plant data and the
 * edit/create mode come from the shared mViewModel, so changes made here are what the neighbouring
 * steps see.
 */
public class RegisterPlantInfoFragment extends BaseRegisterPlantFragment {

    /**
     * Every listener and observer in initView reaches its views through this binding, so it must
     * be set by initViewBinding before initView runs.
     */
    private PlantFragmentRegisterPlantInfoBinding mViewBinding;
    private final ICountryService countryService;
    private final ISelectPicService selectPicService;

    public RegisterPlantInfoFragment() {
        // Both services are looked up by route path when the fragment is constructed, and the
        // result is cast to the interface. If the path resolves to something else, the cast throws
        // at construction time, not on first click.
        this.countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
        this.selectPicService = (ISelectPicService) ARouter.getInstance().build("/plant/SelectPicService").navigation();
    }

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // The inflated root is returned to the caller, and the binding is kept so that later code
        // can reach the child layouts such as layoutPlantAddress and layoutPlantOptionalFilling.
        mViewBinding = PlantFragmentRegisterPlantInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // The plant-owner row appears only when the view model carries a user id, and it then
        // shows that user's name. With an empty or null id the whole row is removed from layout.
        if(TextUtils.isEmpty(mViewModel.getUserId())){
            mViewBinding.layoutPlantOwner.layoutBg.setVisibility(View.GONE);
        }else{
            mViewBinding.layoutPlantOwner.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.layoutPlantOwner.tvPlantOwner.setText(mViewModel.getUserName());
        }
        // Going back sets the shared register step to 0. The create and save buttons below hand
        // the collected state to addPlant or editPlant, and only one of the two buttons is
        // visible, depending on the mode (see the isEditPlant branch near the end).
        ClickUtils.applySingleDebouncing(mViewBinding.tvLastStep, view -> mViewModel.setRegisterStep(0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvCreatePlant, view -> {
            mViewModel.addPlant();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            mViewModel.editPlant();
        });

        // The AU server options are requested on every view creation, so they are available before
        // the user opens the CSIP server selection.
        mViewModel.getAuServerEnums();
        // The text watchers are attached before any observer is registered. Every setText done
        // later by the registerPlantLiveData observer therefore also fires a watcher, which writes
        // the same trimmed value back through the matching setter.
        watchEditText();

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantPhoto.layoutBg, view -> {
            // The crop is fixed at a 16:9 aspect ratio. Only the first returned item's compressed
            // path is uploaded, and the list is indexed directly, so the picker must deliver at
            // least one item.
            selectPicService.showSelectPicDialogWithCrop(mContext, 16, 9, list -> {
                mViewModel.uploadPic(list.get(0).getCompressPath());
            });
        });

        // The same power tip is bound in two places because the power input lives either in
        // layoutPlantCommon1 or in layoutPlantOptionalFilling. The last branch of the plant
        // observer decides which of the two is visible.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantCommon1.ivPlantPower, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_plant_power_tip))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.ivPlantPower, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_plant_power_tip))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.ivInstallerTip, view -> {
            new TipDialog(requireContext())
                    .setContent(getString(R.string.common_modify_the_installer_tips))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });

        // In edit mode an installer code that is already filled in is locked, and the tap does
        // nothing. Otherwise the dialog opens with mode 2 for editing or 1 for creation, together
        // with the plant uid.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.tvInstallerCode, view -> {
            String installerCode = mViewBinding.layoutPlantOptionalFilling.tvInstallerCode.getText().toString();
            // An installer already bound to an existing plant cannot be changed
            if(mViewModel.isEditPlant() && !TextUtils.isEmpty(installerCode)){
                return;
            }
            new ModifyInstallerInfoDialog(requireContext(), mViewModel.isEditPlant() ? 2 : 1, mViewModel.plantUid)
                    .setInputCallback(new ModifyInstallerInfoDialog.IInputCallback() {
                        @Override
                        public void onInput(String inviteCode, String companyName, String email1) {
                            // Only the invite code is stored in the view model. Company name and
                            // email are just displayed next to it.
                            mViewModel.setInviteCode(inviteCode);

                            mViewBinding.layoutPlantOptionalFilling.tvInstallerCode.setText(inviteCode);
                            mViewBinding.layoutPlantOptionalFilling.tvCompanyName.setText(companyName);
                            mViewBinding.layoutPlantOptionalFilling.tvEmail.setText(email1);
                        }
                    }).show();

        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.ivPvPanelAzimuth, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_orientation_angle_tips))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.ivPvPanelAngle, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_tilt_angle_tips))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });

        mViewBinding.layoutPlantLoadMonitoringModule.switchModuleFun.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewBinding.layoutPlantLoadMonitoringModule.groupLoadMonitoringModuleSn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mViewBinding.layoutPlantLoadMonitoringModule.tvModuleFunStatus.setText(isChecked ? R.string.common_plant_load_monitoring_module_on : R.string.common_plant_load_monitoring_module_off);
            mViewModel.setHaveLoadModule(isChecked);
        });

        mViewBinding.layoutPlantLoadMonitoringModule.ivScan.setOnClickListener(v -> {
            // A null or empty scan result is ignored. Otherwise the first code fills the SN field,
            // which goes through the watcher to setLoadModuleSn. The cursor is then moved to the
            // end and the keyboard is closed.
            mViewModel.scanCodeService.scanCode(requireActivity(), list -> {
                if (list == null || list.isEmpty()){return;}
                mViewBinding.layoutPlantLoadMonitoringModule.etModuleSn.setText(list.get(0));
                mViewBinding.layoutPlantLoadMonitoringModule.etModuleSn.setSelection(mViewBinding.layoutPlantLoadMonitoringModule.etModuleSn.getText().toString().length());
                KeyboardUtils.hideSoftInput(requireActivity());
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantType.tvUnit, v -> {
            showUnitDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.tvCountry, v -> {
            // After a country is picked, its city list is fetched at once with a null callback.
            // The result arrives through the cityList observer, which decides whether the city row
            // is shown.
            countryService.selectCountry(bean -> {
                mViewModel.setCountry(bean);
                mViewModel.countryCityList(mViewModel.getCountryCode(), null);
            });
        });

        // The city picker requires a country first. If the cached list is empty, this tap only
        // starts a fetch and opens no dialog, so the user has to tap again once the list has
        // arrived.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.tvCity, v -> {
            if (TextUtils.isEmpty(mViewModel.getCountryCode())) {
                ToastUtils.show(R.string.common_login_please_select_country);
                return;
            }
            List<ICountryService.AreaBean> list = mViewModel.cityList.getValue();
            if (list != null && !list.isEmpty()) {
                mViewModel.showCityPickerSearchDialog(getContext(), list);
            } else {
                mViewModel.countryCityList(mViewModel.getCountryCode(), null);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.tvTimezone, v -> {
            // The time-zone choices are requested with the current country code, so they follow
            // whichever country was last set.
            countryService.selectTimeZone(mViewModel.getCountryCode(), bean -> {
                mViewModel.setTimezone(bean);
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.tvLocation, v -> {
            // The first two callbacks show and hide a loading dialog while the cascading picker
            // fetches its data. The result is passed on positionally, three entries in order, so
            // the list must hold at least three.
            countryService.showPickCityDialog(requireContext(), () -> {
                showLoadingDialog("");
            }, () -> {
                hideLoadingDialog();
            }, list -> {
                mViewModel.setArea(list.get(0), list.get(1), list.get(2));
            });
        });

        // This is the user-driven map pick. It is separate from location() at the end of initView,
        // which only records the device's coordinates in create mode.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.ivAddress, v -> {
            selectLocation();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.layoutAus.tvPlantAddress, v -> {
            countryService.selectAusCity(bean -> {
                mViewModel.setAusAddress(bean);
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.layoutAus.ivNmiInfo, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_plant_nmi_tip))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.ivGridNetType, view -> {
            new TipDialog(requireContext())
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_plant_grid_net_type_tip))
                    .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                    .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.tvGridNetType, view -> {
            showGridNetTypeDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.tvPayMode, view -> {
            showPayModeDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.tvClassification, view -> {
            showUseTypeDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantOptionalFilling.tvPvInstall, view -> {
            showPvInstallDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPlantAddress.layoutAus.tvCopy, view -> {
            // The copied value is whatever lfdi the view model holds now, for example one set by
            // the connectAuServer observer.
            CommonUtils.copyText(mViewModel.getLfdi());
        });

        // Turning parallel mode on (from 0 to 1) needs confirmation in a warning dialog, while
        // turning it off needs none. The flag is changed on the LiveData's current object in place
        // and nothing is posted, so observers do not rerun, and the switch image has to be updated
        // by hand in both branches. With no current value the tap does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParallelMachine.ivParallelMachine, view -> {
            if (mViewModel.registerPlantLiveData.getValue() != null){
                if(mViewModel.registerPlantLiveData.getValue().isParallel == 0){
                    new TipDialog(getActivity())
                            .setTitleText(getString(R.string.common_warning))
                            .setContent(getString(R.string.common_switch_parallel_machine_dialog_tips))
                            .setConfirmString(getString(R.string.common_confirm), mView -> {
                                mViewModel.registerPlantLiveData.getValue().isParallel = 1;
                                mViewBinding.layoutParallelMachine.ivParallelMachine.setImageResource(R.mipmap.common_switch_open_blue);
                                return true;
                            })
                            .setCancelString(getString(R.string.common_cancel), mView -> true)
                            .show();
                }else{
                    mViewModel.registerPlantLiveData.getValue().isParallel = 0;
                    mViewBinding.layoutParallelMachine.ivParallelMachine.setImageResource(R.mipmap.common_switch_off_blue);
                }
            }
        });
        mViewModel.cityList.observe(getViewLifecycleOwner(), cities -> {
            // The English-style city row is hidden for China, which uses the three-level location
            // row instead, and also when the list is null or empty.
            if (mViewModel.isChina() || cities == null || cities.isEmpty()) {
                mViewBinding.layoutPlantAddress.groupAddressCity.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutPlantAddress.groupAddressCity.setVisibility(View.VISIBLE);
            }
        });

        // connectAuServer emits untyped values. Only a String is taken as the lfdi, and any other
        // type or null is ignored.
        mViewModel.connectAuServer.observe(getViewLifecycleOwner(), o -> {
            if (o != null) {
                if (o instanceof String) {
                    String lfdi = (String) o;
                    mViewModel.setLfdi(lfdi);
                }
            }
        });

        // Installer details fetched from the server prefill the same three fields as the manual
        // dialog, but only when the returned invite code is non-empty.
        mViewModel.userInviteCodeBean.observe(getViewLifecycleOwner(), userInviteCodeBean -> {
            if (userInviteCodeBean != null) {
                if(!TextUtils.isEmpty(userInviteCodeBean.getInviteCode())){
                    mViewModel.setInviteCode(userInviteCodeBean.getInviteCode());

                    mViewBinding.layoutPlantOptionalFilling.tvInstallerCode.setText(userInviteCodeBean.getInviteCode());
                    mViewBinding.layoutPlantOptionalFilling.tvCompanyName.setText(userInviteCodeBean.getName());
                    mViewBinding.layoutPlantOptionalFilling.tvEmail.setText(userInviteCodeBean.getEmail());
                }
            }
        });

        // The whole form is redrawn from the plant object on every emission. Focus is cleared
        // first from the four free-text inputs whose text is about to be replaced.
        mViewModel.registerPlantLiveData.observe(getViewLifecycleOwner(), plant -> {
            mViewBinding.layoutPlantCommon1.etPlantName.clearFocus();
            mViewBinding.layoutPlantCommon1.etPower.clearFocus();
            mViewBinding.layoutPlantOptionalFilling.etPower.clearFocus();
            mViewBinding.layoutPlantType.etPrice.clearFocus();

            // In edit mode the stored plant photo is loaded, with the default photo icon as
            // fallback. In create mode the navigation icon for picking an address appears only
            // when enableNavigation is 1.
            if (mViewModel.isEditPlant()) {
                GlideUtil.loadImage(requireActivity(), plant.plantPic, R.mipmap.plant_icon_plant_photo, mViewBinding.layoutPlantPhoto.ivPhoto, 4);
            } else {
                mViewBinding.layoutPlantAddress.ivAddress.setVisibility(plant.enableNavigation == 1 ? View.VISIBLE : View.GONE);
            }
            mViewBinding.layoutPlantCommon1.etPlantName.setText(plant.plantName);
            mViewBinding.layoutPlantCommon1.etPower.setText(plant.power);
            mViewBinding.layoutPlantOptionalFilling.etPower.setText(plant.power);
            mViewBinding.layoutPlantType.tvPlantType.setText(PlantUtils.getPlantTypeName(requireContext(), plant.plantType));

            // Grid plants show the price block and the load-monitoring module. The module is
            // hidden again when isEmsAddC6 is 1, even for a grid plant. Non-grid plants hide both.
            if (plant.isGridPlant()) {
                mViewBinding.layoutPlantType.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPlantType.groupGridPlant.setVisibility(View.VISIBLE);
                mViewBinding.layoutPlantType.tvUnit.setText(plant.priceUnit);
                mViewBinding.layoutPlantType.etPrice.setText(plant.price);
                mViewBinding.layoutPlantLoadMonitoringModule.switchModuleFun.setChecked(plant.isHaveLoadModule);
                if (plant.isHaveLoadModule) {
                    mViewBinding.layoutPlantLoadMonitoringModule.etModuleSn.setText(plant.loadMonitorModuleSn);
                }
                if (plant.isEmsAddC6 == 1) {
                    mViewBinding.layoutPlantLoadMonitoringModule.layoutBg.setVisibility(View.GONE);
                }

            } else {
                mViewBinding.layoutPlantType.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPlantLoadMonitoringModule.layoutBg.setVisibility(View.GONE);
            }

            // A missing time zone clears the label, so a value shown earlier does not remain after
            // the plant loses its time zone.
            if(plant.timeZoneBean != null){
                mViewBinding.layoutPlantAddress.tvTimezone.setText(plant.timeZoneBean.getTimeZoneName());
            }else{
                mViewBinding.layoutPlantAddress.tvTimezone.setText("");
            }
            // China shows the three-level location row, built by joining province, city and county
            // with no separator. For example, "A", "B" and "C" become "ABC". Every other country
            // shows the single city row instead.
            if (plant.countryBean != null) {
                mViewBinding.layoutPlantAddress.tvCountry.setText(plant.countryBean.name);
                mViewBinding.layoutPlantAddress.layoutAus.layoutBg.setVisibility(plant.countryBean.isAustralia() ? View.VISIBLE : View.GONE);
                if (plant.countryBean.isChina()) {
                    mViewBinding.layoutPlantAddress.groupAddressCn.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPlantAddress.groupAddressEn.setVisibility(View.GONE);
                    mViewBinding.layoutPlantAddress.tvLocation.setText(String.format("%s%s%s", plant.province, plant.city, plant.county));
                } else {
                    mViewBinding.layoutPlantAddress.groupAddressCn.setVisibility(View.GONE);
                    mViewBinding.layoutPlantAddress.groupAddressEn.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPlantAddress.tvCity.setText(plant.city);
                }
                if (plant.countryBean.isAustralia()) {
                    mViewBinding.layoutPlantAddress.groupDetailAddress.setVisibility(View.GONE);
                    mViewBinding.layoutPlantAddress.layoutAus.etStreetType.setText(plant.streetType);
                    mViewBinding.layoutPlantAddress.layoutAus.etStreetName.setText(plant.street);
                    mViewBinding.layoutPlantAddress.layoutAus.etHouseNumber.setText(plant.address);
                    mViewBinding.layoutPlantAddress.layoutAus.etNmi.setText(plant.nmi);
                    mViewBinding.layoutPlantAddress.layoutAus.groupNmi.setVisibility(plant.isWithNmi() ? View.VISIBLE : View.GONE);
                    // In edit mode, auAreaCode 1 together with a server tip replaces the CSIP and
                    // lfdi rows with that tip and locks the NMI. Otherwise the CSIP name is shown,
                    // and the next branch depends on whether an lfdi already exists.
                    if (mViewModel.isEditPlant()) {
                        if (plant.auAreaCode == 1 && !TextUtils.isEmpty(plant.auServerTip)) {
                            mViewBinding.layoutPlantAddress.layoutAus.clCsip.setVisibility(View.GONE);
                            mViewBinding.layoutPlantAddress.layoutAus.clLfdi.setVisibility(View.GONE);
                            mViewBinding.layoutPlantAddress.layoutAus.tvAccessTip.setVisibility(View.VISIBLE);
                            mViewBinding.layoutPlantAddress.layoutAus.tvAccessTip.setText(plant.auServerTip);
                            mViewBinding.layoutPlantAddress.layoutAus.etNmi.setFocusable(false);//不可编辑
                            mViewBinding.layoutPlantAddress.layoutAus.etNmi.setFocusableInTouchMode(false);//不可编辑
                        } else {
                            mViewBinding.layoutPlantAddress.layoutAus.tvAccessTip.setVisibility(View.GONE);
                            mViewBinding.layoutPlantAddress.layoutAus.clCsip.setVisibility(View.VISIBLE);
                            mViewBinding.layoutPlantAddress.layoutAus.tvCsip.setText(plant.auAreaCodeName);
                            // Once an lfdi exists, the CSIP choice is frozen: the confirm button
                            // and arrow are hidden, the tap handler is removed and the NMI is
                            // locked.
                            if (!TextUtils.isEmpty(plant.lfdi)) {
                                mViewBinding.layoutPlantAddress.layoutAus.clLfdi.setVisibility(View.VISIBLE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvLfdi.setText(plant.lfdi);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsipConfirm.setVisibility(View.GONE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsipTab.setVisibility(View.VISIBLE);
                                mViewBinding.layoutPlantAddress.layoutAus.ivCsip.setVisibility(View.GONE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsip.setOnClickListener(null);
                                mViewBinding.layoutPlantAddress.layoutAus.etNmi.setFocusable(false);//不可编辑
                                mViewBinding.layoutPlantAddress.layoutAus.etNmi.setFocusableInTouchMode(false);//不可编辑
                            } else {
                                // Without an lfdi, the CSIP row stays selectable. A tap on tvCsip
                                // opens the server dialog, and confirm proceeds only when a server
                                // has been chosen.
                                mViewBinding.layoutPlantAddress.layoutAus.clLfdi.setVisibility(View.GONE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsipTab.setVisibility(View.GONE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsipConfirm.setVisibility(View.VISIBLE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsipConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An area code of -1 means no server has been picked yet,
                                        // so a toast is shown and checkAntiPlantUpgradeInfo is not
                                        // called.
                                        if (mViewModel.getAuAreaCode() == -1){
                                            ToastUtils.showShort(getContext().getString(R.string.common_login_please_select));
                                            return;
                                        }
                                        mViewModel.checkAntiPlantUpgradeInfo(mViewModel.getAuAreaCode());
                                    }
                                });
                                mViewBinding.layoutPlantAddress.layoutAus.ivCsip.setVisibility(View.VISIBLE);
                                mViewBinding.layoutPlantAddress.layoutAus.tvCsip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showAuServerDialog();
                                    }
                                });
                            }
                        }
                    }

                    // The Australian address summary reads "city,provinceCode,zipCode", for
                    // example "C,P,1000". It is left blank whenever the zip code is empty, even if
                    // city and province code are set.
                    mViewBinding.layoutPlantAddress.layoutAus.tvPlantAddress.setText(!TextUtils.isEmpty(plant.zipCode) ? String.format("%s,%s,%s", plant.city, plant.provinceCode, plant.zipCode) : "");
                } else {
                    mViewBinding.layoutPlantAddress.groupDetailAddress.setVisibility(View.VISIBLE);
                }
            } else {
                // With no country at all, the country label is cleared and the Australian and
                // Chinese rows are hidden. The English-style city row remains as the default.
                mViewBinding.layoutPlantAddress.tvCountry.setText("");
                mViewBinding.layoutPlantAddress.layoutAus.layoutBg.setVisibility(View.GONE);
                mViewBinding.layoutPlantAddress.groupAddressCn.setVisibility(View.GONE);
                mViewBinding.layoutPlantAddress.groupAddressEn.setVisibility(View.VISIBLE);
            }
            mViewBinding.layoutPlantAddress.etPlantAddress.setText(plant.address);

            // A null grid net type or pay mode leaves the current label untouched, so the label is
            // not cleared here.
            if(plant.gridNetType != null){
                mViewBinding.layoutPlantOptionalFilling.tvGridNetType.setText(PlantUtils.getGridNetType(requireContext(), plant.gridNetType));
            }
            if(plant.payMode != null){
                mViewBinding.layoutPlantOptionalFilling.tvPayMode.setText(PlantUtils.getPayModeName(requireContext(), plant.payMode));
            }
            // When no use type is stored, a default is written back to the view model: 1 for
            // commercial devices, and 0 for EManager devices or a Lora meter registration. Any
            // other case keeps useType null.
            if(plant.useType != null){
                mViewBinding.layoutPlantOptionalFilling.tvClassification.setText(PlantUtils.getUseType(requireContext(), plant.useType));
            }else if(mViewModel.isCommercialDevice()){
                mViewModel.setUseType(1);
            }else if(mViewModel.isEManagerDevice() || mViewModel.isRegisterLoraMeter()){
                mViewModel.setUseType(0);
            }

            mViewBinding.layoutPlantOptionalFilling.tvPvInstall.setText(PlantUtils.getPvInstall(requireContext(), plant.ifInstallPv));
            mViewBinding.layoutPlantOptionalFilling.etModuleNumber.setText(plant.componentsNum);
            mViewBinding.layoutPlantOptionalFilling.etPvPanelAzimuth.setText(plant.pvPanelAzimuth);
            mViewBinding.layoutPlantOptionalFilling.etPvPanelAngle.setText(plant.pvPanelAngle);

            // This visibility follows mViewModel.isGridPlant(), not the plant object passed in.
            // The grid net type and pay mode rows are tied to that view-model check.
            if(mViewModel.isGridPlant()){
                mViewBinding.layoutPlantOptionalFilling.clPlantGridNetType.setVisibility(View.VISIBLE);
                mViewBinding.layoutPlantOptionalFilling.clPlantPayMode.setVisibility(View.VISIBLE);
            }else{
                mViewBinding.layoutPlantOptionalFilling.clPlantGridNetType.setVisibility(View.GONE);
                mViewBinding.layoutPlantOptionalFilling.clPlantPayMode.setVisibility(View.GONE);
            }

            if(!mViewModel.isEditPlant()){
                mViewBinding.layoutPlantOptionalFilling.tvTip1.setVisibility(View.VISIBLE);
            }else{
                mViewBinding.layoutPlantOptionalFilling.tvTip1.setVisibility(View.GONE);
            }

            mViewBinding.layoutParallelMachine.ivParallelMachine.setImageResource((plant.isParallel == 1) ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);

            // For the isEkd customer with an end-user account, the parallel block is always
            // hidden. Otherwise a null isParallelShow leaves the current visibility unchanged, and
            // 1 or any other value shows or hides it.
            if (HomeCustomer.isEkd() && UserRepository.getInstance().isEndUser()) {
                mViewBinding.layoutParallelMachine.getRoot().setVisibility(View.GONE);
            } else {
                if (plant.isParallelShow != null) {
                    mViewBinding.layoutParallelMachine.getRoot().setVisibility((plant.isParallelShow == 1) ? View.VISIBLE : View.GONE);
                }
            }

            // A grid plant not registered by CM1 takes power in the common section and hides the
            // PV-install questions. Every other case asks whether PV is installed. Only
            // ifInstallPv equal to 1 reveals power, module count, azimuth and angle.
            if(!mViewModel.isRegisterByCM1() && mViewModel.isGridPlant()){
                mViewBinding.layoutPlantCommon1.clPlantPower.setVisibility(View.VISIBLE);
                mViewBinding.layoutPlantOptionalFilling.clPlantPower.setVisibility(View.GONE);
                mViewBinding.layoutPlantOptionalFilling.clPvInstall.setVisibility(View.GONE);
            }else{
                mViewBinding.layoutPlantCommon1.clPlantPower.setVisibility(View.GONE);
                mViewBinding.layoutPlantOptionalFilling.clPvInstall.setVisibility(View.VISIBLE);
                if(1 == plant.ifInstallPv){
                    mViewBinding.layoutPlantOptionalFilling.clPlantPower.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPlantOptionalFilling.clModuleNumber.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPlantOptionalFilling.clPvPanelAzimuth.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPlantOptionalFilling.clPvPanelAngle.setVisibility(View.VISIBLE);
                }else{
                    mViewBinding.layoutPlantOptionalFilling.clPlantPower.setVisibility(View.GONE);
                    mViewBinding.layoutPlantOptionalFilling.clModuleNumber.setVisibility(View.GONE);
                    mViewBinding.layoutPlantOptionalFilling.clPvPanelAzimuth.setVisibility(View.GONE);
                    mViewBinding.layoutPlantOptionalFilling.clPvPanelAngle.setVisibility(View.GONE);
                }
            }
        });

        if (EnvironmentUtils.isOverSeasNode()) {
            mViewBinding.layoutPlantAddress.tvCountry.setEnabled(true);
            mViewBinding.layoutPlantAddress.ivCountry.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutPlantAddress.tvCountry.setEnabled(false);
            mViewBinding.layoutPlantAddress.ivCountry.setVisibility(View.GONE);
        }

        // Edit mode shows the photo and the save button, enables both power inputs and fetches the
        // stored plant. The status layout's retry click fetches again.
        if (mViewModel.isEditPlant()) {
            mViewBinding.layoutPlantPhoto.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.tvLastStep.setVisibility(View.GONE);
            mViewBinding.tvCreatePlant.setVisibility(View.GONE);
            mViewBinding.tvSave.setVisibility(View.VISIBLE);
            mViewBinding.layoutPlantCommon1.etPower.setEnabled(true);
            mViewBinding.layoutPlantOptionalFilling.etPower.setEnabled(true);
            mViewModel.getPlantInfo();
            mViewBinding.layoutStatus.setClickListener((i, view) -> {
                mViewModel.getPlantInfo();
                return null;
            });

            // lceState 1 shows content, 0 shows loading and 3 shows the error view. Any other
            // value leaves the status layout as it was.
            mViewModel.lceState.state.observe(this, state -> {
                if (state == 1) {
                    mViewBinding.layoutStatus.showContent();
                } else if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (state == 3) {
                    mViewBinding.layoutStatus.showError();
                }
            });
            // Returning here means edit mode never registers the validateDevice observer, never
            // sets the default country or grid price, and never starts the device location lookup
            // below.
            return;
        }

        // isParallelShow 0 hides and 1 shows the parallel block, and any other value leaves it
        // alone. The plant type label is replaced by the type from device validation.
        mViewModel.validateDevice.observe(getViewLifecycleOwner(), validateDeviceSnListResponse -> {
            int isParallelShow = validateDeviceSnListResponse.getIsParallelShow();
            int plantType = validateDeviceSnListResponse.getPlantType();
            if(isParallelShow == 0){
                mViewBinding.layoutParallelMachine.getRoot().setVisibility(View.GONE);
            }else if(isParallelShow == 1){
                mViewBinding.layoutParallelMachine.getRoot().setVisibility(View.VISIBLE);
            }
            mViewBinding.layoutPlantType.tvPlantType.setText(PlantUtils.getPlantTypeName(requireContext(), plantType));
        });

        // This is only the initial state. Once the plant observer runs, it can hide the module
        // again for non-grid plants or when isEmsAddC6 is 1.
        if (mViewModel.isGridPlant() && mViewModel.mSnType == 1) {
            mViewBinding.layoutPlantLoadMonitoringModule.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutPlantLoadMonitoringModule.layoutBg.setVisibility(View.GONE);
        }

        mViewBinding.layoutPlantPhoto.layoutBg.setVisibility(View.GONE);
        mViewBinding.tvLastStep.setVisibility(View.VISIBLE);
        mViewBinding.tvCreatePlant.setVisibility(View.VISIBLE);
        mViewBinding.tvSave.setVisibility(View.GONE);

        // Off the overseas node, an empty country code is filled with China so the address section
        // has a country without user input.
        if (!EnvironmentUtils.isOverSeasNode() && TextUtils.isEmpty(mViewModel.getCountryCode())) {
            mViewModel.setCountry(ICountryService.CountryBean.ChinaBean());
        }

        // Only grid plants request a default price. The value reaches the price field through the
        // plant observer.
        if(mViewModel.isGridPlant()){
            mViewModel.getDefaultGridPrice();
        }

        // The device coordinates are requested once per create-mode view creation, and a null
        // result is ignored.
        location();
    }

    /**
     * This runs after the base class's data setup. Installer information is shown only when the
     * view model allows it, and a lookup with a null code is then started. Its result arrives
     * through the userInviteCodeBean observer.
     */
    @Override
    protected void initData() {
        super.initData();

        if (mViewModel.isShowInstallerInfo()){
            mViewModel.getUserByInviteCode(null);
            mViewBinding.layoutPlantOptionalFilling.clInstallerInformation.setVisibility(View.VISIBLE);
        }else{
            mViewBinding.layoutPlantOptionalFilling.clInstallerInformation.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each input to one view-model setter. The two power inputs share setPlantPower, and the
     * generic address and the Australian house number share setPlantAddress, so whichever of a
     * pair was edited last decides the stored value.
     */
    private void watchEditText(){
        watch(mViewBinding.layoutPlantCommon1.etPlantName, s -> {
            mViewModel.setPlantName(s);
        });

        watch(mViewBinding.layoutPlantCommon1.etPower, s -> {
            mViewModel.setPlantPower(s);
        });

        watch(mViewBinding.layoutPlantOptionalFilling.etPower, s -> {
            mViewModel.setPlantPower(s);
        });

        watch(mViewBinding.layoutPlantType.etPrice, s -> {
            mViewModel.setPrice(s);
        });

        watch(mViewBinding.layoutPlantOptionalFilling.etModuleNumber, s -> {
            mViewModel.setComponentsNum(s);
        });

        watch(mViewBinding.layoutPlantOptionalFilling.etPvPanelAngle, s -> {
            mViewModel.setPvPanelAngle(s);
        });

        watch(mViewBinding.layoutPlantOptionalFilling.etPvPanelAzimuth, s -> {
            mViewModel.setPvPanelAzimuth(s);
        });

        watch(mViewBinding.layoutPlantAddress.etPlantAddress, s -> {
            mViewModel.setPlantAddress(s);
        });

        watch(mViewBinding.layoutPlantAddress.layoutAus.etStreetType, s -> {
            mViewModel.setStreetType(s);
        });

        watch(mViewBinding.layoutPlantAddress.layoutAus.etStreetName, s -> {
            mViewModel.setStreet(s);
        });

        watch(mViewBinding.layoutPlantAddress.layoutAus.etHouseNumber, s -> {
            mViewModel.setPlantAddress(s);
        });

        watch(mViewBinding.layoutPlantAddress.layoutAus.etNmi, s -> {
            mViewModel.setNmi(s);
        });

        watch(mViewBinding.layoutPlantLoadMonitoringModule.etModuleSn, s -> {
            mViewModel.setLoadModuleSn(s);
        });
    }

    /**
     * The location service is resolved by route on each tap, and not kept in a field. A null pick
     * is ignored, so the current location is left as it was.
     */
    private void selectLocation() {
        ILocationService locationService = (ILocationService) ARouter.getInstance()
                .build("/plant/LocationService")
                .navigation();
        locationService.selectLocation(bean -> {
            if (bean != null) {
                mViewModel.setLocation(bean);
            }
        });
    }

    /**
     * The coordinates are passed in longitude, latitude order, which is the order setLngLat
     * receives them.
     */
    private void location() {
        ILocationService locationService = (ILocationService) ARouter.getInstance()
                .build("/plant/LocationService")
                .navigation();
        locationService.getLocation(requireActivity(), bean -> {
            if (bean != null) {
                mViewModel.setLngLat(bean.getLongitude(), bean.getLatitude());
            }
        });
    }

    /**
     * Only afterTextChanged does work. It fires on every change, whether typed or set by code, and
     * passes the trimmed text. For example, "  12.5 " arrives as "12.5", and a field containing
     * only spaces arrives as an empty string.
     */
    private void watch(EditText editText, Callback<String> callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                callback.act(str);
            }
        });
    }
}
