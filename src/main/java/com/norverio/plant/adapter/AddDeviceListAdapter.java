/*
 * Each outer row hosts a nested vertical RecyclerView whose rows come from an
 * AddDeviceItemAdapter; the outer item itself is not read.
 */
package com.norverio.plant.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public AddDeviceListAdapter() {
        super(R.layout.plant_item_add_device_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView rv_content=helper.findView(R.id.rv_content);
        // A fresh inner adapter and layout manager are made on every bind. Nested scrolling is off
        // so the outer list does the scrolling. The inner list always gets three plain Object
        // entries, so every outer row shows three sub rows.
        AddDeviceItemAdapter adapter=new AddDeviceItemAdapter();
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setNestedScrollingEnabled(false);
        rv_content.setAdapter(adapter);
        List<Object> sub_list=new ArrayList<>();
        sub_list.add(new Object());
        sub_list.add(new Object());
        sub_list.add(new Object());
        adapter.setList(sub_list);
    }
}
