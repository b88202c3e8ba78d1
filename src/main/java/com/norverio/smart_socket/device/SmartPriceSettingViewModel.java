/*
 * Holds the price-condition screen's inputs and loads its data in two chained requests: the
 * allowed price range first, then the base conditions. Each buy-price (import) or sell-price
 * (export) base condition is expanded into three rows, one per comparison of greater than, equal
 * to and less than. Each row gets a localized title and the plant currency as its unit. In edit
 * mode the row matching the condition being edited is prefilled and selected. Rows reach the
 * screen through baseConditionBean, and the range is kept in minPrice and maxPrice.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.storage.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartPriceSettingViewModel extends BaseViewModel {
    public String plantUid;
    public int enterType;
    public String parentKeyFlag;
    //是否是编辑模式
    public boolean isEdit;
    public String sceneId;
    public String conditionId;
    public String currency;
    //初进入时position ，不会变
    public int pos;
    /**
     * Read only when isEdit is true, to find and fill the row to preselect.
     */
    public ConditionDetailListBean conditionDetail = new ConditionDetailListBean();
    public String deviceName;
    /**
     * One model instance is reused; each successful load swaps its list and republishes the same
     * object.
     */
    public BaseConditionModel baseConditionModel = new BaseConditionModel();
    public MutableLiveData<BaseConditionModel> baseConditionBean = new MutableLiveData<>();
    public MutableLiveData<List<String>> smartOptionData = new MutableLiveData<>();
    /**
     * Bounds are strings, parsed by the screen on confirm; these defaults stay if the option
     * request returns nothing.
     */
    public String minPrice = "-100";
    public String maxPrice = "100";
    public String imgUrl;

    static final class BaseConditionModel {
        public List<SmartAutoSceneListBean> smartAutoSceneBaseConditionList;
    }

    public void getBaseConditionList(String sceneId, String conditionId) {
        //只向后台传1和2
        int conditionType = 1;
        // Entry type 1 sends condition type 1; any other entry type, such as 3, sends 2.
        if (enterType != 1) conditionType = 2;
        NetManager.getInstance().getBaseConditionList(plantUid, conditionType, parentKeyFlag, sceneId, conditionId).startSub(new XYObserver<BaseConditionListBean>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(BaseConditionListBean data) {
                // A null body publishes nothing, so the screen keeps whatever rows it had.
                if (data == null) return;
                List<SmartAutoSceneListBean> sceneListBeans = data.getSmartAutoSceneBaseConditionList();
                //存放大于、等于、小于的集合
                List<SmartAutoSceneListBean> list = new ArrayList<>();
                if (sceneListBeans != null && !sceneListBeans.isEmpty()) {
                    // Key flags other than import and export produce no rows. For example, an
                    // import entry followed by an export entry yields six rows: import gt, eq, lt,
                    // then export gt, eq, lt.
                    for (SmartAutoSceneListBean smartAutoSceneListBean : sceneListBeans) {
                        //买价
                        if ("import".equals(smartAutoSceneListBean.getKeyFlag())) {
                            for (int i = 0; i < 3; i++) {
                                SmartAutoSceneListBean smartAutoSceneListBean1 = getSceneModelBean(smartAutoSceneListBean, i);
                                list.add(smartAutoSceneListBean1);
                            }
                        }
                        //卖电
                        if ("export".equals(smartAutoSceneListBean.getKeyFlag())) {
                            for (int i = 0; i < 3; i++) {
                                SmartAutoSceneListBean smartAutoSceneListBean1 = getSceneModelBean(smartAutoSceneListBean, i);
                                list.add(smartAutoSceneListBean1);
                            }
                        }
                    }
                }
                // An empty or missing source list still publishes an empty list, which clears the
                // screen's rows.
                baseConditionModel.smartAutoSceneBaseConditionList = list;
                baseConditionBean.setValue(baseConditionModel);
            }
        });
    }

    /**
     * Builds a fresh row from the source condition for one comparison: pos 0 is greater than, 1 is
     * equal to, 2 is less than. The source bean is only read, never changed.
     */
    private SmartAutoSceneListBean getSceneModelBean(SmartAutoSceneListBean smartAutoSceneListBean, int pos) {
        SmartAutoSceneListBean newBean = new SmartAutoSceneListBean();
        newBean.setBaseOptionStr(smartAutoSceneListBean.getBaseOptionStr());
        newBean.setCategoryKeyFlag(smartAutoSceneListBean.getCategoryKeyFlag());
        newBean.setConditionId(smartAutoSceneListBean.getConditionId());
        //大于
        if (pos == 0) newBean.setConditionSymbol("gt");
            //等于
        else if (pos == 1) newBean.setConditionSymbol("eq");
            //小于
        else if (pos == 2) newBean.setConditionSymbol("lt");
        // In edit mode only the row whose key flag and symbol both match the condition being
        // edited receives its value and selection; for example, editing import with eq selects the
        // second import row.
        if (isEdit) {
            String keyFlagStr = conditionDetail.getBaseConditionKeyFlag();
            String conditionSymbol = conditionDetail.getConditionSymbol();
            if (smartAutoSceneListBean.getKeyFlag().equals(keyFlagStr) && newBean.getConditionSymbol().equals(conditionSymbol)) {
                //选中的
                newBean.setConditionVal(conditionDetail.getConditionVal());
                newBean.setSelected(true);
            }
        } else {
            // In create mode a value of "0" is shown as an empty field so the user must type one;
            // any other value is copied as it is, and no row starts selected.
            if ("0".equals(smartAutoSceneListBean.getConditionVal())) newBean.setConditionVal("");
            else newBean.setConditionVal(smartAutoSceneListBean.getConditionVal());
            newBean.setSelected(false);
        }
        newBean.setDuration(smartAutoSceneListBean.getDuration());
        newBean.setConditionId(smartAutoSceneListBean.getConditionId());
        newBean.setKeyFlag(smartAutoSceneListBean.getKeyFlag());
        //买价 卖价的title name要另外设置
        newBean.setName(getTitleName(smartAutoSceneListBean.getKeyFlag(), newBean.getConditionSymbol()));
        newBean.setTips(smartAutoSceneListBean.getTips());
        // Both units use the plant currency set by the screen before loading, not the source row's
        // unit.
        newBean.setUnit(currency);
        newBean.setBaseConditionUnit(currency);
        newBean.setImgUrl(imgUrl);
        return newBean;
    }

    public void getSmartOptionData(int type) {
        NetManager.getInstance().getSmartOptionData(plantUid, type).startSub(new XYObserver<List<String>>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
                // Starting the base-condition request from onFinish makes it run after the range
                // request completes, so the rows arrive after any new bounds are stored.
                getBaseConditionList(null, null);
            }

            @Override
            public void onSuccess(List<String> data) {
                if (data != null && !data.isEmpty()) {
                    // The first element is taken as the minimum and the second as the maximum.
                    minPrice = data.get(0);
                    maxPrice = data.get(1);
                }
            }
        });
    }

    /**
     * Maps a key flag and symbol to a localized row title, read through the current top activity;
     * other key flags, or symbols other than gt, eq and lt, give an empty string.
     */
    public String getTitleName(String keyFlag, String symbol) {
        //买价
        if ("import".equals(keyFlag)) {
            String name = "";
            switch (symbol) {
                //大于
                case "gt":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_buy_price_greater_than);
                    break;
                //等于
                case "eq":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_buy_price_equal_to);
                    break;
                //小于
                case "lt":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_buy_price_less_than);
                    break;
            }
            return name;
        }
        //卖电
        if ("export".equals(keyFlag)) {
            String name = "";
            switch (symbol) {
                //大于
                case "gt":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_sell_price_greater_than);
                    break;
                //等于
                case "eq":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_sell_price_equal_to);
                    break;
                //小于
                case "lt":
                    name = ActivityUtils.getTopActivity().getString(R.string.common_sell_price_less_than);
                    break;
            }
            return name;
        }
        return "";
    }
}
