/*
 * Declares a shared plant list with lookups by plant uid and in-place edits of name and favourite.
 * It also declares paged requests whose results arrive through getPlantListLiveData wrapped in
 * Resource.
 */
package com.norverio.common.data.repository.api;

import androidx.lifecycle.LiveData;

import com.norverio.common.base.Resource;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.plant.PlantScreenModel;

import java.util.List;

/**
 * The plant list shared by the home, plant and map screens, loaded page by page.
 */
public interface IPlant {

    int getPlantPositionInList(String plantUid);

    PlantBean getPlantInList(String plantUid);

    void setPlantName(String plantUid, String plantName);

    void setPlantFavourite(String plantUid, boolean isFav);

    /**
     * Returns the list directly, while getPlantListLiveData gives observers the same kind of list
     * wrapped in Resource.
     */
    List<PlantBean> getPlantList();

    LiveData<Resource<List<PlantBean>>> getPlantListLiveData();

    void requestEndUserPlantList(boolean loadMore);

    void requestInstallerPlantList(boolean loadMore);

    void requestInstallerPlantList(boolean loadMore, PlantScreenModel screenModel);
}
