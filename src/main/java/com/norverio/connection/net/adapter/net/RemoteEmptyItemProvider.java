/*
 * Binds a display-only parameter row with the basic-info layout for items of type
 * RemoteItemAdapter.ITEM_EMPTY; it has no listener and writes nothing back.
 */
package com.norverio.connection.net.adapter.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.MenuMetaListBean;

/**
 * A parameter shown but not edited: title and value (its name when it has one).
 */
public class RemoteEmptyItemProvider extends BaseItemProvider<MenuMetaListBean> {

    public RemoteEmptyItemProvider(boolean readOnly) {
    }

    @Override
    public int getItemViewType() {
        return RemoteItemAdapter.ITEM_EMPTY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_information_basic_lib;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuMetaListBean item) {
        // The actual name wins when it is non-empty; a null or empty name shows the raw value
        // instead, so name "" with value "3" shows "3".
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, TextUtils.isEmpty(item.getActualName()) ? item.getActualVal() : item.getActualName());
    }
}
