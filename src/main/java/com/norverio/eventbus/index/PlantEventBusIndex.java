/*
 * Tells EventBus which handler methods to call on each Android screen class, so the bus can find
 * subscribers in a prebuilt table instead of scanning each class by reflection when it is
 * registered. The static initializer builds one SimpleSubscriberInfo per subscriber class. Each
 * lists a handler name, its event parameter type and a thread mode, and putIndex stores it in a
 * map keyed by class. getSubscriberInfo is the single read path, called by the library with a
 * class being registered; a null answer means the class is not indexed here. Every handler listed
 * runs on the main thread.
 */
package com.norverio.eventbus.index;

import com.norverio.common.data.event.AddDeveloperEvent;
import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.AddPlantSnEvent;
import com.norverio.common.data.event.AddPvOptimizationEvent;
import com.norverio.common.data.event.AdjustVideoEvent;
import com.norverio.common.data.event.AutoUpgradeProgressEvent;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.ChargerModeSettingEvent;
import com.norverio.common.data.event.ChooseMyEVCarInfoEvent;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.data.event.DeleteDeveloperDataEven;
import com.norverio.common.data.event.DeleteDeveloperEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.event.GoMyFavoriteEvent;
import com.norverio.common.data.event.GoogleLocationChangeEvent;
import com.norverio.common.data.event.GotoUnBindSmartSocketEvent;
import com.norverio.common.data.event.HeatPumpBoundDeviceEvent;
import com.norverio.common.data.event.HeatPumpBoundEvent;
import com.norverio.common.data.event.HeatPumpTokenEvent;
import com.norverio.common.data.event.HeatPumpUnBoundEvent;
import com.norverio.common.data.event.ItemBatteryCheckEvent;
import com.norverio.common.data.event.ItemGridCheckEvent;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.data.event.ItemRestartCheckEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.OpenPeriodicUpdateEvent;
import com.norverio.common.data.event.PilesInfoChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.event.SaveMyEVCarInfoEvent;
import com.norverio.common.data.event.SearchDeviceEvent;
import com.norverio.common.data.event.SearchOfficeIdEvent;
import com.norverio.common.data.event.ShowPlantListDialogEvent;
import com.norverio.common.data.event.SingleItemCheckEvent;
import com.norverio.common.data.event.UnBindShellyEvent;
import com.norverio.common.data.event.UnBindWaterHeaterEvent;
import com.norverio.common.data.event.XYMarkerEvent;
import com.norverio.common.net.event.OpenHeatPumpAiEvent;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.plant.inverter.data.EditInverterEvent;
import com.norverio.plant.inverter.data.EditOwnerInfoEvent;
import com.norverio.plant.visitor.AddVisitorEvent;
import com.norverio.plant.visitor.DeleteVisitorEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's SubscriberInfoIndex contract, whose only method is getSubscriberInfo.
 * The library consults an index only after it has been added to the bus being built. All instances
 * read the same static map, so creating more than one repeats no setup.
 */
public class PlantEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact runtime Class of a subscriber, not by its superclasses or interfaces, so
     * a subclass of a listed screen misses this lookup unless it gets its own entry. It is a plain
     * HashMap that is written only in the static initializer and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created before any putIndex call below. Class initialization finishes before another
        // thread can use the class, so lookups from any thread see the completed map. Adding
        // entries from anywhere outside this initializer would lose that guarantee.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // In every entry the boolean is the library's shouldCheckSuperclass flag, set to true
        // throughout. The library later resolves each SubscriberMethodInfo with getDeclaredMethod
        // using the name and the event type as the single parameter. Renaming a handler, changing
        // its parameter, or moving it into a base class without updating the entry makes
        // registration of that class throw EventBusException.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis_cloud.CloudCheckAdjustActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAdjustVideoEvent", AdjustVideoEvent.class, ThreadMode.MAIN),
        }));

        // Names must match the declared methods character for character, so this entry looks up
        // onDeleteDeveloperDataEven taking DeleteDeveloperDataEven exactly as written.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.home.DeveloperListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddDeveloperEvent", AddDeveloperEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteDeveloperDataEven", DeleteDeveloperDataEven.class, ThreadMode.MAIN),
        }));

        // onAddPlantEvent appears twice, once with AddPlantEvent and once with DeletePlantEvent.
        // Because lookup is by name plus parameter type, these are two overloaded methods. A
        // posted DeletePlantEvent reaches the overload that takes DeletePlantEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.inverter.TabInverterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSearchEvent", SearchDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchOfficeIdEvent", SearchOfficeIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddInverterEvent", AddInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteInverterEvent", DeleteInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", DeletePlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindWaterHeaterEvent", BindWaterHeaterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnBindWaterHeaterEvent", UnBindWaterHeaterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindShellyEvent", BindShellyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnBindShellyEvent", UnBindShellyEvent.class, ThreadMode.MAIN),
        }));

        // Ten screens in this index list ExitBleEvent. Posting one calls onExitBleEvent on every
        // currently registered instance of those classes, for example both a
        // ChargingPilePageActivity and a ChargingModeSettingActivity if both are registered.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.dry_contact.DryContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        // With ThreadMode.MAIN, a post made from the main thread runs this handler synchronously
        // inside post. A post from any other thread is queued to the main looper and delivered
        // later.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.plant.PlantPhysicsViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onXYMarkerEvent", XYMarkerEvent.class, ThreadMode.MAIN),
        }));

        // Carries both the reconnect result and the exit event, so one screen instance can receive
        // both in a single session, each through its own handler.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.charging_pile.ChargingPilePageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReconnectResultEvent", ReconnectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChargerModeSettingEvent", ChargerModeSettingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChooseMyEVCarInfoEvent", ChooseMyEVCarInfoEvent.class, ThreadMode.MAIN),
        }));

        // Lists only the bind event, while InverterListFragment and TabInverterFragment list both
        // bind and unbind. A posted UnBindShellyEvent therefore never reaches this screen.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.shelly.ShellyDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onBindShellyEvent", BindShellyEvent.class, ThreadMode.MAIN),
        }));

        // CreateAccountSuccessEvent is handled by a method named onCreateAccountEvent. The name
        // only selects the method; delivery is matched on the event class.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.visitor.VisitorManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddVisitorEvent", AddVisitorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateAccountEvent", CreateAccountSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Same six handlers, in the same order, as the SingleCheckResultActivity entry further
        // down. The two entries are independent, so a change to one screen's handlers needs its
        // own edit here.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.business_diagnosis.BusinessSingleCheckResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemRestartCheckEvent", ItemRestartCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemGridCheckEvent", ItemGridCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemBatteryCheckEvent", ItemBatteryCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
        }));

        // The largest entry, with sixteen handlers. Its first eleven match the
        // TabDeviceListFragment entry in order, from AddInverterEvent through RefreshDeviceEvent.
        // When both fragments are registered, each device change event reaches both.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.inverter.InverterListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddInverterEvent", AddInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteInverterEvent", DeleteInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditInverterEvent", EditInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPilesInfoChangeEvent", PilesInfoChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPilesSuccessEvent", AddPilesSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMobileStorageChangeEvent", MobileStorageChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpBoundDeviceEvent", HeatPumpBoundDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpUnBoundEvent", HeatPumpUnBoundEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditEmsEvent", EditEmsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshDeviceEvent", RefreshDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindWaterHeaterEvent", BindWaterHeaterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnBindWaterHeaterEvent", UnBindWaterHeaterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindShellyEvent", BindShellyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUnBindShellyEvent", UnBindShellyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGotoUnBindSmartSocketEvent", GotoUnBindSmartSocketEvent.class, ThreadMode.MAIN),
        }));

        // DeleteVisitorEvent is listed only here. AddVisitorEvent is shared with
        // VisitorManagementActivity, and AddDeveloperEvent is shared with DeveloperListActivity.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.home.HomeManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditOwnerInfoEvent", EditOwnerInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddVisitorEvent", AddVisitorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteVisitorEvent", DeleteVisitorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditPlantEvent", EditPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeHomeEvent", ChangeHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddDeveloperEvent", AddDeveloperEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteDeveloperEvent", DeleteDeveloperEvent.class, ThreadMode.MAIN),
        }));

        // Mirror of the BusinessSingleCheckResultActivity list; both respond to the same item
        // check events.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.SingleCheckResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemRestartCheckEvent", ItemRestartCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemGridCheckEvent", ItemGridCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemBatteryCheckEvent", ItemBatteryCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
        }));

        // SearchDeviceEvent goes to onSearchEvent, as in TabInverterFragment, so a single search
        // post reaches both tabs when both are registered.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.plant.TabPlantFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGoMyFavoriteEvent", GoMyFavoriteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchEvent", SearchDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchOfficeIdEvent", SearchOfficeIdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditPlantEvent", EditPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPilesSuccessEvent", AddPilesSuccessEvent.class, ThreadMode.MAIN),
        }));

        // GoogleLocationChangeEvent is delivered to a method named onLocationChangeEvent, and no
        // other class in this index lists it.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.location.AiSavingGoogleMapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationChangeEvent", GoogleLocationChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.InstallationDiagnosticHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        // Shares AdjustVideoEvent with CloudCheckAdjustActivity, but only this screen of the two
        // also listens for ExitBleEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.CheckAdjustActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAdjustVideoEvent", AdjustVideoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        // AutoUpgradeProgressEvent is indexed only for this screen, so progress posts have no
        // other listed receiver here.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.upgrade.DiagnosisAutoUpgradeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAutoUpgradeProgressEvent", AutoUpgradeProgressEvent.class, ThreadMode.MAIN),
        }));

        // HeatPumpTokenEvent is also listed for ThirdBrandDetailActivity, so a token post updates
        // both screens if both are registered.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.heat_pump.HeatPumpDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOpenHeatPumpAiEvent", OpenHeatPumpAiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpTokenEvent", HeatPumpTokenEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.business_diagnosis.BusinessDiagnosisHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
        }));

        // AddPlantSnEvent is indexed for this class alone.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.plant.PlantDiagnosisActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddPlantSnEvent", AddPlantSnEvent.class, ThreadMode.MAIN),
        }));

        // Refreshes only on RefreshDeviceEvent, the same event that InverterListFragment and
        // TabDeviceListFragment list.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.inverter.HistoryInverterListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshDeviceEvent", RefreshDeviceEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.heat_pump.ThirdBrandDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHeatPumpTokenEvent", HeatPumpTokenEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.visitor.InviteVisitorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateAccountEvent", CreateAccountSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Listens for edits and changes but not for DeleteInverterEvent, unlike the list
        // fragments.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.inverter.InverterDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditInverterEvent", EditInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
        }));

        // Mixes heat pump, water heater, Shelly and PvOptimization events. AddPvOptimizationEvent
        // appears nowhere else in this index.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.heat_pump.ThirdBrandListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHeatPumpBoundEvent", HeatPumpBoundEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpUnBoundEvent", HeatPumpUnBoundEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindWaterHeaterEvent", BindWaterHeaterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBindShellyEvent", BindShellyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPvOptimizationEvent", AddPvOptimizationEvent.class, ThreadMode.MAIN),
        }));

        // OpenPeriodicUpdateEvent is also listed for PeriodicUpgradeServiceActivity at the end of
        // the initializer.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.home.upgrade.PeriodicUpgradeTimeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOpenPeriodicUpdateEvent", OpenPeriodicUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.charging_pile.CarManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveMyEVCarInfoEvent", SaveMyEVCarInfoEvent.class, ThreadMode.MAIN),
        }));

        // SingleItemCheckEvent plus ItemIgnoreCheckEvent is the pair that each diagnosis list
        // screen below repeats, some with ExitBleEvent added.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis_cloud.CloudDiagnosticHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSingleItemCheckEvent", SingleItemCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
        }));

        // DeletePlantEvent goes to onDeletePlantEvent here, but to an onAddPlantEvent overload in
        // TabInverterFragment. Both methods must keep the parameter types shown.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.plant.PlantManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditPlantEvent", EditPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeHomeEvent", ChangeHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddHomeEvent", AddHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePlantEvent", DeletePlantEvent.class, ThreadMode.MAIN),
        }));

        // Same pair as the cloud diagnostic screens, plus ExitBleEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis.InstallationDiagnosticActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSingleItemCheckEvent", SingleItemCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.diagnosis_cloud.BusinessCloudDiagnosisActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSingleItemCheckEvent", SingleItemCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
        }));

        // Of the charging screens, this one listens only for ExitBleEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.charging_pile.ChargingModeSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.plant.business_diagnosis.BusinessDiagnosisActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSingleItemCheckEvent", SingleItemCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemIgnoreCheckEvent", ItemIgnoreCheckEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onExitBleEvent", ExitBleEvent.class, ThreadMode.MAIN),
        }));

        // Adds MessageReadEvent and ShowPlantListDialogEvent in front of the device handlers it
        // shares with InverterListFragment.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.device.TabDeviceListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowPlantListDialogEvent", ShowPlantListDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddInverterEvent", AddInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteInverterEvent", DeleteInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditInverterEvent", EditInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPilesInfoChangeEvent", PilesInfoChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPilesSuccessEvent", AddPilesSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMobileStorageChangeEvent", MobileStorageChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpBoundDeviceEvent", HeatPumpBoundDeviceEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHeatPumpUnBoundEvent", HeatPumpUnBoundEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditEmsEvent", EditEmsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshDeviceEvent", RefreshDeviceEvent.class, ThreadMode.MAIN),
        }));

        // All four entries use the name onGoBatteryPageEvent with different parameter types, so
        // the class must declare four overloads. For example, a posted ChangeInverterEvent calls
        // only the overload that takes ChangeInverterEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.device.AddDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGoBatteryPageEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoBatteryPageEvent", AddPilesSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoBatteryPageEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoBatteryPageEvent", MobileStorageChangeEvent.class, ThreadMode.MAIN),
        }));

        // Second listener for OpenPeriodicUpdateEvent; a single post reaches both periodic upgrade
        // screens if both are registered.
        putIndex(new SimpleSubscriberInfo(com.norverio.plant.home.upgrade.PeriodicUpgradeServiceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOpenPeriodicUpdateEvent", OpenPeriodicUpdateEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by the class it describes. HashMap.put replaces any earlier entry for the
     * same class, so all of a screen's handlers must sit in one SimpleSubscriberInfo. Each class
     * above appears once.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The library calls this for each class it walks while registering a subscriber, starting at
     * the subscriber's own class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup in the map built during class initialization, with no writes at this
        // point.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A hit hands the library the prepared handler list, so it skips scanning this class by
        // reflection.
        if (info != null) {
            return info;
        } else {
            // A miss tells the library this index does not know the class; it then asks any other
            // indexes added to the bus and, failing those, scans the class by reflection.
            return null;
        }
    }
}
