/*
 * Provides EventBus with a lookup table for the energy and price-setting screens. A static block
 * registers sixteen subscriber classes, each with the names and event types of its handler
 * methods. getSubscriberInfo then answers EventBus queries from that map. Every handler is
 * delivered on the main thread. Several screens share the same event pairs, so one post reaches
 * many screens at once: SetPriceChangeEvent is listed for eight classes, and EditTaxRateEvent for
 * five.
 */
package com.norverio.eventbus.index;

import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.DeletePriceSettingTemplateEvent;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.event.SaveUsageElectricityEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.event.SetTaxChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EnergyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only inside the static block, which completes before any lookup can run.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag makes EventBus also check the subscriber's superclasses. Method names are
        // matched by exact string, so renaming a handler requires changing its entry here.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.saving_2.AiSavingGuidePriceFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceEvent", DeletePriceEvent.class, ThreadMode.MAIN),
        }));

        // This class handles PriceSettingTemplateChangeEvent in onTemplateChangeEvent, while the
        // other installer screens use onPriceSettingTemplateChangeEvent. Each name has to match
        // its own class.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.company.InstallerSetPriceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTemplateChangeEvent", PriceSettingTemplateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceSettingTemplateEvent", DeletePriceSettingTemplateEvent.class, ThreadMode.MAIN),
        }));

        // Same SetPriceChangeEvent and DeletePriceEvent pair as the two AI saving guide screens
        // and SetPowerPriceActivity, so a price change or deletion reaches all of them when
        // registered.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.heat_saving.HeatPumpAiGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceEvent", DeletePriceEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.saving.AiSavingGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceEvent", DeletePriceEvent.class, ThreadMode.MAIN),
        }));

        // The detail screens combine a price change with a tax rate edit. The fixed and
        // time-sharing setting screens listen to SetTaxChangeEvent instead.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.peaking.PeakingPriceDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditTaxRateEvent", EditTaxRateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.fixed.FixedPriceSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetTaxChangeEvent", SetTaxChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.custom.CustomPriceDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditTaxRateEvent", EditTaxRateEvent.class, ThreadMode.MAIN),
        }));

        // UsageElectricityListActivity is the only class here that receives
        // SaveUsageElectricityEvent.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.saving.UsageElectricityListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSaveUsageElectricityEvent", SaveUsageElectricityEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.timesharing.TimeSharingElectricitySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetTaxChangeEvent", SetTaxChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.SetPowerPriceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceEvent", DeletePriceEvent.class, ThreadMode.MAIN),
        }));

        // Registers only the template change handler. Unlike InstallerPriceTypeListActivity, it is
        // not subscribed to template deletion.
        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.company.InstallerSetPowerPriceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPriceSettingTemplateChangeEvent", PriceSettingTemplateChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.dynamic.DynamicPriceListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditTaxRateEvent", EditTaxRateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.company.InstallerPriceTypeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPriceSettingTemplateChangeEvent", PriceSettingTemplateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeletePriceSettingTemplateEvent", DeletePriceSettingTemplateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.company.InstallerPeakingPriceDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditTaxRateEvent", EditTaxRateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.company.InstallerPriceDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPriceSettingTemplateChangeEvent", PriceSettingTemplateChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norverio.energy.setprice.PriceDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPriceChangeEvent", SetPriceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEditTaxRateEvent", EditTaxRateEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // A duplicate subscriber class would overwrite its earlier entry in the map.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered above.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
