/*
 * Holds the state behind the BMS upgrade result screen: the device SN, a MultiGroupHelper that the
 * activity fills with freshly read group, box and BMS data, and a LiveData of result rows.
 * refreshData matches the results stored by BmsResultUtils for the device against that fresh data
 * and emits one row per match. removeResult deletes the stored result.
 */
package com.norverio.connection.upgrade.bms_result;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class BmsUpgradeResultViewModel extends BaseConnectionViewModel {
    /**
     * The mutable list stays private and is exposed read-only through itemListLiveData.
     */
    private final MutableLiveData<List<ResultItem>> _itemList = new MutableLiveData<>();
    public LiveData<List<ResultItem>> itemListLiveData = _itemList;
    /**
     * Created once per view model, so parsed group data survives activity recreation; the activity
     * parses replies into it.
     */
    private final MultiGroupHelper multiGroupHelper;
    public String deviceSn;

    public BmsUpgradeResultViewModel() {
        multiGroupHelper = new MultiGroupHelper();
    }

    /**
     * Emits an empty list, which the activity's observer renders as the header row only.
     */
    public void getData() {
        _itemList.setValue(new ArrayList<>());
    }

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    /**
     * Matches by group num, then box sn1, then bmsSN. A box row is added before the rows for its
     * matching BMS units. For example, a stored box "A" at softwareVer "1.0" that is read back
     * live at "1.1" gives the row (A, 1.0, 1.1). Equal SNs that appear twice in either list give
     * duplicate rows. An empty SN emits nothing. Any exception drops the whole new list and leaves
     * the previous LiveData value.
     */
    public void refreshData() {
        if (!TextUtils.isEmpty(deviceSn)) {
            try {
                // Stored versions become "before" and the freshly read versions become "after".
                List<BmsGroupInfoItem> resultGroups = BmsResultUtils.getBmsResult(deviceSn);
                List<BmsGroupInfoItem> groups = multiGroupHelper.bmsGroupInfoItemList;
                List<ResultItem> pairItemList = new ArrayList<>();
                for (BmsGroupInfoItem bmsGroupInfoItem : resultGroups) {
                    for (BmsGroupInfoItem groupInfoItem : groups) {
                        if (bmsGroupInfoItem.num.equals(groupInfoItem.num)) {
                            for (BmsBoxInfoItem bmsBoxInfoItem : bmsGroupInfoItem.bmsBoxInfoItemList) {
                                for (BmsBoxInfoItem boxInfoItem : groupInfoItem.bmsBoxInfoItemList) {
                                    if (bmsBoxInfoItem.sn1.equals(boxInfoItem.sn1)) {
                                        pairItemList.add(new ResultItem(bmsBoxInfoItem.sn1, bmsBoxInfoItem.softwareVer, boxInfoItem.softwareVer));
                                        for (BmsInfoItem bmsInfoItem : bmsBoxInfoItem.bmsInfoItemList) {
                                            for (BmsInfoItem infoItem : boxInfoItem.bmsInfoItemList) {
                                                if (bmsInfoItem.bmsSN.equals(infoItem.bmsSN)) {
                                                    pairItemList.add(new ResultItem(bmsInfoItem.bmsSN, bmsInfoItem.softwareVersion, infoItem.softwareVersion));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                _itemList.setValue(pairItemList);
            } catch (Exception ignore) {
            }
        }
    }

    public void removeResult() {
        // Clearing is keyed by the module SN from BleDataManager together with deviceSn, while
        // getBmsResult above reads by deviceSn alone.
        BmsResultUtils.clearData(BleDataManager.getInstance().getModuleSn(), deviceSn);
    }

    /**
     * One table row: an SN with its stored and live software versions.
     */
    final static class ResultItem {
        public String sn;
        public String versionBefore;
        public String versionAfter;

        public ResultItem(String sn, String versionBefore, String versionAfter) {
            this.sn = sn;
            this.versionBefore = versionBefore;
            this.versionAfter = versionAfter;
        }

        public String getPairString() {
            if (!TextUtils.isEmpty(versionBefore) && !TextUtils.isEmpty(versionAfter)) {
                if (!versionBefore.equals(versionAfter)) {
                    return "\u221a";
                } else {
                    return "X";
                }

            } else {
                return "";
            }
        }
    }

}
