/*
 * EventBus uses this table to learn which handler methods the listed activities and fragments
 * have, so registering them does not need to scan their methods by reflection. The static block
 * builds one SimpleSubscriberInfo per subscriber class and stores it in a map keyed by that class,
 * which getSubscriberInfo then reads. Each entry names a handler by string together with its event
 * parameter type, and EventBus resolves the real method from that pair when the class registers,
 * so these entries must follow any rename or signature change in the listed classes. The table is
 * consulted only when this index is added to the EventBus builder.
 */
package com.norverio.eventbus.index;

import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ApplyPointsSuccessEvent;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.event.EditPlantSortEvent;
import com.norverio.common.data.event.GoBatteryPageEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.event.GotoUnBindSmartSocketEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.RefreshOutageForecastEvent;
import com.norverio.common.data.event.RefreshPlantInfoEvent;
import com.norverio.common.data.event.ResetInstallerSearchListEvent;
import com.norverio.common.data.event.ShowParallelEvent;
import com.norverio.common.data.event.ShowPlantListDialogEvent;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.net.event.InvoiceCreateEvent;
import com.norverio.main.activity.MainBActivity;
import com.norverio.main.activity.MainCActivity;
import com.norverio.main.event.ShowMoreDialogEvent;
import com.norverio.main.event.WeatherChangeEvent;
import com.norverio.main.fragment.BaseHomeFragment;
import com.norverio.main.fragment.TabHomeBFragment;
import com.norverio.main.fragment.TabHomeCFragment;
import com.norverio.main.fragment.TabHomeIndustryFragment;
import com.norverio.main.fragment.TabHomeStorePlantFragment;
import com.norverio.main.fragment.TabIndustryPlantFragment;
import com.norverio.main.fragment.TabInstallerListFragment;
import com.norverio.main.fragment.TabUserFragment;
import com.norverio.main.my.customer.CustomerInfoActivity;
import com.norverio.main.my.customer.MyCustomerActivity;
import com.norverio.main.my.invoice.OrderInvoiceListActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MainEventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only in the static block; class initialization completes before getSubscriberInfo can
     * run, so every lookup sees the whole table, and the map is not written afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Two entries name onCreateAccountEvent with different event types; each resolves to the
        // overload taking that type, so both CreateAccountSuccessEvent and AddPlantEvent reach
        // this activity. The true flag marks that superclasses of the subscriber should also be
        // checked.
        putIndex(new SimpleSubscriberInfo(MyCustomerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateAccountEvent", CreateAccountSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCreateAccountEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeCustomerInfoEvent", ChangeCustomerInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabIndustryPlantFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshOutageForecastEvent", RefreshOutageForecastEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CustomerInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeCustomerInfoEvent", ChangeCustomerInfoEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN makes EventBus run each handler on the Android main thread even when the
        // event is posted from a background thread, so handlers can touch views.
        // TabHomeIndustryFragment lists the same four method and event pairs.
        putIndex(new SimpleSubscriberInfo(TabHomeCFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowPlantListDialogEvent", ShowPlantListDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowMoreDialogEvent", ShowMoreDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWeatherChangeEvent", WeatherChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabHomeStorePlantFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshOutageForecastEvent", RefreshOutageForecastEvent.class, ThreadMode.MAIN),
        }));

        // onGoInverterPageEvent uses the five-argument form with priority 0 and sticky true: on
        // registration, EventBus at once delivers the last GoInverterPageEvent sent with
        // postSticky, even one posted before this activity registered. Every other entry keeps the
        // default priority and is not sticky. Method names need not match event names;
        // onGoHomePageEvent, for example, takes GoPlantHomeEvent.
        putIndex(new SimpleSubscriberInfo(MainCActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddHomeEvent", AddHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRefreshPlantInfo", RefreshPlantInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddInverterEvent", AddInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteInverterEvent", DeleteInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeInverterEvent", ChangeInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoInverterPageEvent", GoInverterPageEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGoBatteryPageEvent", GoBatteryPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoHomePageEvent", GoPlantHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditPlantEvent", EditPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onChangeHomeEvent", ChangeHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePlantEvent", DeletePlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditPlantSortEvent", EditPlantSortEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowParallelEvent", ShowParallelEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabHomeBFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePlantEvent", DeletePlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddPlantEvent", AddPlantEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteInverterEvent", DeleteInverterEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddInverterEvent", AddInverterEvent.class, ThreadMode.MAIN),
        }));

        // Keyed under its own class; because lookups match the class exactly, these entries are
        // returned only when EventBus asks for BaseHomeFragment itself.
        putIndex(new SimpleSubscriberInfo(BaseHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGotoUnBindSmartSocketEvent", GotoUnBindSmartSocketEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMobileStorageChangeEvent", MobileStorageChangeEvent.class, ThreadMode.MAIN),
        }));

        // InvoiceCreateEvent also reaches DrawInvoiceActivity through ModuleEventBusIndex, so one
        // post is delivered to subscribers described in separate indexes.
        putIndex(new SimpleSubscriberInfo(OrderInvoiceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInvoiceInfoEvent", InvoiceCreateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabUserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApplyPointsSuccessEvent", ApplyPointsSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabInstallerListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResetInstallerSearchListEvent", ResetInstallerSearchListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGoDevicePageEvent", GoDevicePageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TabHomeIndustryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowPlantListDialogEvent", ShowPlantListDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowMoreDialogEvent", ShowMoreDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMessageReadEvent", MessageReadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWeatherChangeEvent", WeatherChangeEvent.class, ThreadMode.MAIN),
        }));

        // The handler is named "on"; EventBus finds it by that exact name plus the
        // GoDevicePageEvent parameter, an event that TabInstallerListFragment also handles.
        putIndex(new SimpleSubscriberInfo(MainBActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("on", GoDevicePageEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second entry for the same class would replace the first rather than merge the method
     * lists, since the map holds one value per key.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * For a class not in the map this returns null; EventBus then asks its other registered
     * indexes and, if none knows the class, scans it by reflection instead.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Matching uses Class key equality, so a subclass of a listed class gets null here unless
        // it has its own entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
