/*
 * Inflates a fixed instruction-row layout for items of any type. Its binding step sets nothing, so
 * every row looks exactly as the layout defines it.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

public class ProcessingInstructionAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ProcessingInstructionAdapter() {
        super(R.layout.plant_item_process_instruction);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {

    }
}
