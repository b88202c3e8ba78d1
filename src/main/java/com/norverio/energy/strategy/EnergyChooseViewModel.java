/*
 * Loads a plant's function settings, turns its intelligent strategies into flat items for the
 * screen, and sends a change of a function setting. getStrategyData reports through lceState and
 * strategyListLiveData. While it builds the list, it also points selectStrategy at the item whose
 * id matches the plant's current strategy mode. selectStrategy(...) reports through the
 * loading-dialog state and publishes the server's result string. plantUid must be set before
 * either call, because both send it as the plant key.
 */
package com.norverio.energy.strategy;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the plant's intelligent strategies and switches the one in use.
 */
public class EnergyChooseViewModel extends BaseViewModel {

    public static final class ItemStrategy {
        public int strategyId;
        public String name;
        public String content;
        public int userCount;
    }

    public String plantUid;
    /**
     * Set to false only by a successful load, so it stays true after failures.
     */
    public boolean isFirst = true;
    /**
     * The strategy the user picked, or null; it starts at the strategy in use.
     */
    public ItemStrategy selectStrategy;

    /**
     * Each successful load posts a new list, which is empty when the response or its strategy list
     * is null.
     */
    public MutableLiveData<List<ItemStrategy>> strategyListLiveData = new MutableLiveData<>();
    public MutableLiveData<String> optResult = new MutableLiveData<>();

    public void getStrategyData() {
        NetManager.getInstance().getPlantFuncSet(plantUid).startSub(new XYObserver<FunctionSettingBean>() {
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
            public void onSuccess(FunctionSettingBean data) {
                lceState.showContent();
                isFirst = false;
                List<ItemStrategy> list = new ArrayList<>();
                if (data != null && data.getIntelligenceStrategyList() != null) {
                    for (FunctionSettingBean.IntelligenceStrategy strategy : data.getIntelligenceStrategyList()) {
                        ItemStrategy item = new ItemStrategy();
                        item.strategyId = strategy.getStrategyId();
                        item.name = strategy.getName();
                        item.content = strategy.getContent();
                        item.userCount = strategy.getUserCount();
                        // For example, with mode 2 and items with ids 1, 2 and 3, item 2 becomes
                        // selectStrategy. If no id matches, the earlier value is kept; if several
                        // match, the last one wins.
                        if (item.strategyId == data.getIntelligenceStrategyMode()) {
                            selectStrategy = item;
                        }
                        list.add(item);
                    }
                }
                strategyListLiveData.setValue(list);
            }
        });
    }

    /**
     * Turns the function funcSettingKey on or off with the given strategy mode. The answer's
     * optResult ("success", "needBuyPriceSetting", ...) is published to optResult.
     */
    public void selectStrategy(String funcSettingKey, int onOff, int strategyId) {
        NetManager.getInstance().changeFunctionSetting(plantUid, funcSettingKey, onOff, strategyId)
                .startSub(new XYObserver<FunctionSetUpdate>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The dialog opened here is hidden in onFinish, not in onSuccess.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(FunctionSetUpdate data) {
                        // A null body publishes nothing, so optResult observers are not called.
                        if (data != null) {
                            optResult.setValue(data.getOptResult());
                        }
                    }
                });
    }
}
