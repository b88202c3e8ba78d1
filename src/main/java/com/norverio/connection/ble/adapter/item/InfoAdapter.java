/*
 * A single list adapter that draws rows of many kinds by handing each InfoItem to a registered
 * item provider. The constructor registers the providers. getItemType reads the row type from the
 * item itself. The base adapter matches that value against each provider's getItemViewType to
 * choose the layout and binding code. InnerListHomeItemProvider creates its own InfoAdapter for
 * nested rows, so a nested list can hold any of the same row types.
 */
package com.norverio.connection.ble.adapter.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class InfoAdapter extends BaseProviderMultiAdapter<InfoItem> {

    /**
     * Registration happens in the constructor, so every new InfoAdapter, including each one made
     * for a nested list, builds its own set of provider instances.
     */
    public InfoAdapter() {
        super();
        // A new row type needs its provider added here, with a getItemViewType returning the
        // matching InfoItem constant. The base adapter keys providers by that value, so each
        // registered provider must return a distinct one.
        addItemProvider(new EditItemProvider());
        addItemProvider(new SwitchItemProvider());
        addItemProvider(new SingleSelectListItemProvider());
        addItemProvider(new BasicInfoItemProvider());
        addItemProvider(new BmsInfoItemProvider());
        addItemProvider(new BmsBoxInfoItemProvider());
        addItemProvider(new SwitchSelectSaveListItemProvider());
        addItemProvider(new VerticalEditItemProvider());
        addItemProvider(new NumEditItemProvider());
        addItemProvider(new ActionItemProvider());
        addItemProvider(new VerticalSingleSelectListItemProvider());
        addItemProvider(new SafeTypeProvider());
        addItemProvider(new MultiSelectListItemProvider());
        addItemProvider(new BntItemProvider());
        addItemProvider(new TimeItemProvider());
        addItemProvider(new BmsGroupInfoItemProvider());
        addItemProvider(new ErrorInfoProvider());
        addItemProvider(new DisplayInfoItemProvider());
        addItemProvider(new DisplayTwoColumnInfoItemProvider());
        addItemProvider(new DisplayFourColumnInfoItemProvider());
        addItemProvider(new DisplayFiveColumnInfoItemProvider());
        addItemProvider(new DisplayLoadThreeColumnInfoItemProvider());
        addItemProvider(new ChargePileBasicInfoItemProvider());
        addItemProvider(new ChargePileRunInfoItemProvider());
        addItemProvider(new ChangePileThreeColumnInfoItemProvider());
        addItemProvider(new ChargePileTwoColumnInfoItemProvider());
        addItemProvider(new ChargePileColumnTitleInfoItemProvider());

        addItemProvider(new TimeSelectItemProvider());
        addItemProvider(new MultiTimeSelectItemProvider());

        addItemProvider(new DisplayGenThreeColumnInfoItemProvider());
        addItemProvider(new DisplayLoadThreeColumnFourRowInfoItemProvider());
        addItemProvider(new DisplayOneColumnInfoItemProvider());
        addItemProvider(new DisplayOneColumnTipInfoItemProvider());

        addItemProvider(new DieselSocTimeItemProvider());

        addItemProvider(new EmsSnItemProvider());
        addItemProvider(new EmsActionItemProvider());

        addItemProvider(new EmsConnectDeviceProvider());
        addItemProvider(new EmsSingleSelectListItemProvider());
        addItemProvider(new EmsSwitchItemProvider());
        addItemProvider(new EmsEditIpItemProvider());
        addItemProvider(new EmsAction2ItemProvider());
        addItemProvider(new EmsConnectDeviceTitleProvider());
        addItemProvider(new EmsConnectDeviceContentProvider());
        addItemProvider(new EmsAddDeviceContentProvider());

        addItemProvider(new EmsPolicyTitleProvider());
        addItemProvider(new EmsPolicyDayItemProvider());
        addItemProvider(new EmsPolicyMonthWeekDayEndItemProvider());
        addItemProvider(new EmsPolicyMonthWeekSatSunItemProvider());
        addItemProvider(new EmsPolicyTemplateItemProvider());
        addItemProvider(new EmsPolicyTemplateFromNetItemProvider());
        addItemProvider(new EmsEditTextItemProvider());
        addItemProvider(new EmsAction3ItemProvider());

        addItemProvider(new HomeEditItemProvider());
        addItemProvider(new HomeEditWhiteItemProvider());
        addItemProvider(new HomeSingleSelectListItemProvider());
        addItemProvider(new EditNumItemHomeProvider());
        addItemProvider(new HomeTextItemProvider());
        addItemProvider(new TipBottomRightItemProvider());
        addItemProvider(new EditTextItemHomeProvider());
        addItemProvider(new HomeItemSelectSaveProvider());
        addItemProvider(new HomeItemSelectListProvider());

        addItemProvider(new RealTimeTitleItemProvider());
        addItemProvider(new RealTimeFourTitleItemProvider());
        addItemProvider(new RealTimeThreeTitleItemProvider());
        addItemProvider(new DisplayThreeColumnInfoItemProvider());

        addItemProvider(new OnOffSwitchItemProvider());
        addItemProvider(new TextInputItemProvider());
        addItemProvider(new HomeSwitchItemProvider());
        addItemProvider(new EmsConnectDeviceNewDeviceProvider());
        addItemProvider(new EmsConnectDeviceAddedDeviceProvider());
        addItemProvider(new HomeSelectActionItemProvider());

        // InnerListHomeItemProvider renders item.innerItemList through a new InfoAdapter of its
        // own, so nesting can repeat as deep as the data goes.
        addItemProvider(new InnerListHomeItemProvider());
        addItemProvider(new WorkModeTimeSharingItemProvider());
        addItemProvider(new ValueBeanSelectItemProvider());
        addItemProvider(new ValueInnerSelectItemProvider());

        addItemProvider(new EmsPolicyTimePolicyItemProvider());
        addItemProvider(new EmsPolicyCustomPolicyItemProvider());
        addItemProvider(new ActionButtonItemProvider());
        addItemProvider(new ActionStrokeButtonItemProvider());

        addItemProvider(new BasicInfoItemHomeProvider());

        addItemProvider(new TimeShavingExportLimitItemProvider());
        addItemProvider(new TimeShavingExportLimitItemInListProvider());
        addItemProvider(new TimeShavingExportLimitEmsItemInListProvider());
        addItemProvider(new TimeShavingDemandControlEmsItemInListProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends InfoItem> list, int position) {
        // The type comes from the item rather than the position, so an InfoItem is drawn by the
        // same provider wherever it sits in the list.
        return list.get(position).getItemType();
    }

}
