/*
 * Supplies the row layout for list items of the scene type in the smart scene list. Its convert
 * binds no data, so it only provides the view type and the layout.
 */
package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.SmartSceneListBean;
import com.norverio.storage.R;

public class SmartSceneProvider extends BaseItemProvider<SmartSceneListBean> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, SmartSceneListBean bean) {

    }

    @Override
    public int getItemViewType() {
        return SmartSceneListBean.TYPE_SCENE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_item_smart_scene;
    }
}
