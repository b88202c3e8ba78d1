package com.norverio.message.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.SystemMessageViewModel;
import com.norverio.message.data.MessageStyleType;

import java.util.List;

/**
 * One list for every message style. Each message's styleType selects the provider whose
 * getItemViewType returns the same value.
 */
public class MessageAdapter extends BaseProviderMultiAdapter<MessageInfoBean> {

    private int max;

    /**
     * Every provider must return a distinct view type. Both card providers get the same view
     * model, so they read one enableCardCharge flag.
     */
    public MessageAdapter(SystemMessageViewModel viewModel) {
        addItemProvider(new GeneralStyleProvider());
        addItemProvider(new SystemDefaultProvider());
        addItemProvider(new SystemWithDetailStyleProvider());
        addItemProvider(new ReportStyleProvider());
        addItemProvider(new ActivityStyleProvider());

        addItemProvider(new DeviceOfflineProvider());
        addItemProvider(new GenerationAnomalyProvider());
        addItemProvider(new LowVoltageWarningProvider());
        addItemProvider(new CardExpiresOwnerProvider(viewModel));

        addItemProvider(new CardExpiresNotOwnerProvider(viewModel));
        addItemProvider(new LowEnergyAbnormalProvider());
        addItemProvider(new LowVoltageWarningNotOwnerProvider());
        addItemProvider(new DeviceOfflineNotOwnerProvider());

        addItemProvider(new PeakPowerUpperStyleProvider());
        addItemProvider(new SellNegativePriceStyleProvider());


        addItemProvider(new PeakPowerReportStyleProvider());
        addItemProvider(new MonthlyElectricityReportStyleProvider());
        addItemProvider(new ThePeakPowerTooHighStyleProvider());
    }

    @Override
    protected int getItemType(List<? extends MessageInfoBean> list, int position) {
        // Unknown style types fall back to the default provider (type 0)
        BaseItemProvider<MessageInfoBean> provider = getItemProvider(list.get(position).getStyleType());
        if (provider==null) {
            return MessageStyleType.GENERAL;
        }
        // styleType doubles as the view type. For example, a message with styleType 21 is drawn by
        // MonthlyElectricityReportStyleProvider.
        return list.get(position).getStyleType();
    }
}
