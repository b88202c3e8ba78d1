/*
 * Callers set selectPlantUid and then call getAchievement. A single network request drives the
 * loading, error and content states of lceState. A success publishes two LiveData values: the
 * plant name with the user head URL, and a list of two cards with two entries each. isFirst starts
 * true and becomes false after a successful load.
 */
package com.norverio.main.my.achievement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAchievementResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the achievements of the plant selectPlantUid and turns them into cards: generation and
 * income, then environmental benefits.
 */
public class MyAchievementViewModel extends BaseViewModel {

    /**
     * Read when getAchievement builds the request, so it must be set before that call. A later
     * change does not affect a request already started.
     */
    public String selectPlantUid;
    /**
     * Cleared on a successful load and never set back to true in this class.
     */
    public boolean isFirst = true;

    /**
     * One card: a title and its entries in display order.
     */
    public static final class ItemAchievement {
        public String title;
        public List<ItemAchievementContent> contents = new ArrayList<>();
    }

    /**
     * The constructor does not set tip2, so every entry built in this class leaves it null.
     */
    public static final class ItemAchievementContent {
        public int iconRes;
        public String tip1;
        public String tip2;
        public String content;
        public String unit;

        /**
         * Package-private, so entries can only be built inside this package, as getAchievement
         * does.
         */
        ItemAchievementContent(int iconRes, String tip1, String content, String unit) {
            this.iconRes = iconRes;
            this.tip1 = tip1;
            this.content = content;
            this.unit = unit;
        }
    }

    public static final class PlantAchievementInfo {
        public String plantName;
        public String headUrl;
    }

    /**
     * The private mutable source. The public field below is the same object, typed as read-only
     * LiveData.
     */
    private final MutableLiveData<List<ItemAchievement>> _achievementList = new MutableLiveData<>();
    public LiveData<List<ItemAchievement>> achievementListLiveData = _achievementList;

    private final MutableLiveData<PlantAchievementInfo> _achievementInfo = new MutableLiveData<>();
    public LiveData<PlantAchievementInfo> achievementInfoLiveData = _achievementInfo;

    /**
     * Each call starts a new request. If two calls overlap, each success publishes its own values,
     * so the last one to finish wins.
     */
    public void getAchievement() {
        NetManager.getInstance().getPlantAchievement(selectPlantUid).startSub(new XYObserver<GetAchievementResponse>() {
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
            public void onSuccess(GetAchievementResponse data) {
                lceState.showContent();
                isFirst = false;

                PlantAchievementInfo info = new PlantAchievementInfo();
                info.plantName = data.getPlantName();
                info.headUrl = data.getUserHead();
                // Info is set before the list, so an observer of both receives the plant header
                // data first.
                _achievementInfo.setValue(info);

                List<ItemAchievement> list = new ArrayList<>();
                ItemAchievement generation = new ItemAchievement();
                generation.title = StringUtils.getString(R.string.common_analysis_power_generation);
                generation.contents.add(new ItemAchievementContent(R.mipmap.main_icon_power_generation,
                        StringUtils.getString(R.string.common_total), data.getTotalPvEnergy(), data.getTotalPvEnergyUnit()));
                generation.contents.add(new ItemAchievementContent(R.mipmap.common_icon_income,
                        StringUtils.getString(R.string.common_revenue), data.getTotalIncome(), data.getCurrency()));
                list.add(generation);

                ItemAchievement benefits = new ItemAchievement();
                benefits.title = StringUtils.getString(R.string.common_main_environmental_benefits);
                benefits.contents.add(new ItemAchievementContent(R.mipmap.main_ic_home_info_tree,
                        StringUtils.getString(R.string.common_main_plant_tree), data.getTotalPlantTreeNum(), StringUtils.getString(R.string.common_main_tree)));
                benefits.contents.add(new ItemAchievementContent(R.mipmap.main_ic_home_co2,
                        StringUtils.getString(R.string.common_main_co2_emissions), data.getTotalReduceCo2(), data.getCo2UnitOfWeight()));
                list.add(benefits);
                // A new list is set on every success, replacing the previous cards rather than
                // appending to them.
                _achievementList.setValue(list);
            }
        });
    }
}
