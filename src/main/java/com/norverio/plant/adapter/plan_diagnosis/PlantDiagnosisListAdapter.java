/*
 * Multi-type adapter for the plant diagnosis list. The constructor registers six row providers.
 * getItemType routes each bean to the provider whose getItemViewType equals the bean's own
 * getItemType value.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.common.net.response.PlantDiagnosisListBean;

import java.util.List;

public class PlantDiagnosisListAdapter extends BaseProviderMultiAdapter<PlantDiagnosisListBean> {

    public PlantDiagnosisListAdapter(Context context) {
        // Providers are found by the view type each one reports, not by the order they are
        // registered here.
        addItemProvider(new CommunicationInfoProvider());
        addItemProvider(new PlantTrafficInfoProvider());
        addItemProvider(new PlantDiagnosisInfoProvider());
        addItemProvider(new PlantEquipmentAlarmProvider());
        addItemProvider(new PlantEquipmentOperationProvider());
        addItemProvider(new PlantDataInfoProvider());
    }

    @Override
    protected int getItemType(List<? extends PlantDiagnosisListBean> list, int i) {
        return list.get(i).getItemType();
    }
}
