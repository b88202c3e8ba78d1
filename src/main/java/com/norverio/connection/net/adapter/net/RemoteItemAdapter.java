/*
 * Lists remote setting entries. It registers edit, switch and empty row providers, all built with
 * the same batch flag, and getItemType picks one of them for each row from the bean's operation
 * type.
 */
package com.norverio.connection.net.adapter.net;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RemoteItemAdapter extends BaseProviderMultiAdapter<MenuMetaListBean> {

    /**
     * 编辑
     */
    public static final int ITEM_EDIT = 1;

    /**
     * 开关
     */
    public static final int ITEM_SWITCH = 2;

    /**
     * 空
     */
    public static final int ITEM_EMPTY = -2;

    public RemoteItemAdapter(boolean isSupportBatch) {
        addItemProvider(new RemoteEditItemProvider(isSupportBatch));
        addItemProvider(new RemoteSwitchItemProvider(isSupportBatch));
        addItemProvider(new RemoteEmptyItemProvider(isSupportBatch));
    }


    /**
     * 根据数据返回 itemType
     */
    @Override
    protected int getItemType(@NotNull List<? extends MenuMetaListBean> data, int position) {
        MenuMetaListBean bean = data.get(position);
        // Operation types 7 and 12 are always edit rows and 1 is a switch. Any other type is an
        // edit row if it has a range text or a unit, else an empty row. For example, type 3 with
        // unit kW gives ITEM_EDIT, while type 3 with both fields null or empty gives ITEM_EMPTY.
        switch (bean.getOperType()) {
            case 7:
            case 12:
                return ITEM_EDIT;
            case 1:
                return ITEM_SWITCH;
            default:
                String rangeDes = bean.getRangeDes();
                String unit = bean.getUnit();
                if (TextUtils.isEmpty(rangeDes) && TextUtils.isEmpty(unit)) {
                    return ITEM_EMPTY;
                } else {
                    return ITEM_EDIT;
                }
        }
    }
}
