/*
 * Holds an entry type, a device serial, an address and a plant UID alongside a list of
 * DiagnosisTermSolutionBean, each inflated from the exception-handle row layout. convert binds
 * nothing, so each row shows only what the layout itself contains.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisTermSolutionBean;
import com.norverio.plant.R;

public class ExceptionHandleAdapter extends BaseQuickAdapter<DiagnosisTermSolutionBean, BaseViewHolder> {
    public int enterType;
    public String deviceSn;
    public int addr;
    public String plantUid;

    public ExceptionHandleAdapter(int enterType, String deviceSn, int addr) {
        super(R.layout.plant_item_exception_handle);
        this.enterType = enterType;
        this.deviceSn = deviceSn;
        this.addr = addr;
    }

    public String getPlantUid() {
        return plantUid;
    }

    /**
     * plantUid is not set by the constructor and stays null until this is called.
     */
    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiagnosisTermSolutionBean item) {

    }

}
