/*
 * Draws scaled module tiles for a physical layout view. Each tile's size comes from base
 * dimensions multiplied by zoomRatio and scale, a fill bar shows the item's percent of tile
 * height, and two icons show signal strength and voltage state. Pixel sizes are computed once in
 * the constructor, while text sizes are recomputed from the public fields at each bind. Changing
 * zoomRatio or scale later therefore affects text but not tile size.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PhysicalGroupConfigBean;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.utils.PlantUtils;

public class PhysicsViewAdapter extends BaseQuickAdapter<PhysicalGroupConfigBean, BaseViewHolder> {

    /**
     * Signal thresholds: -60 or above shows three bars, from -80 up to -60 shows two, and below
     * -80 shows one; for example, -70 gives two.
     */
    public float SIGNAL_LEVEL_LOW = -80, SIGNAL_LEVEL_HIGH = -60;

    public float zoomRatio;

    public float scale;

    public float getContrast() {
        return contrast;
    }

    public float contrast;

    public int width, height, statusWidth, statusHeight, signalWidth, signalHeight;

    public int textSize = 6;
    public int textSizePower = 3;

    private float voltMin;
    private float voltMax;


    public PhysicsViewAdapter(float zoomRatio, float scale, float contrast, float voltMin, float voltMax) {
        super(R.layout.plant_item_physics_view);
        this.zoomRatio = zoomRatio;
        this.scale = scale;
        this.contrast = contrast;
        this.voltMin = voltMin;
        this.voltMax = voltMax;
        // Base units are 64×96 for the tile, 8 for the status icon and 10 for the signal icon.
        // With zoomRatio 1.5 and scale 2, the tile is 192×288 and the icons are 24 and 30.
        width = (int) (64 * zoomRatio * scale);
        height = (int) (96 * zoomRatio * scale);
        statusWidth = (int) (8 * zoomRatio * scale);
        statusHeight = (int) (8 * zoomRatio * scale);
        signalWidth = (int) (10 * zoomRatio * scale);
        signalHeight = (int) (10 * zoomRatio * scale);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalGroupConfigBean item) {

        ConstraintLayout cl_bg = helper.findView(R.id.cl_bg);
        View view = helper.findView(R.id.view_power);
        ImageView iv_status = helper.findView(R.id.iv_status);
        ImageView iv_signal = helper.findView(R.id.iv_signal);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_power = helper.findView(R.id.tv_power);

        tv_name.setText(item.getName());

        if (UnitUtils.isNumeric(item.getPower())) {
            tv_power.setText(item.getPower() + "W");
        } else {
            tv_power.setText("0W");
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cl_bg.getLayoutParams();
        params.width = width;
        params.height = height;
        cl_bg.setLayoutParams(params);


        ViewGroup.LayoutParams params1 = iv_status.getLayoutParams();
        params1.width = statusWidth;
        params1.height = statusHeight;
        iv_status.setLayoutParams(params1);


        ViewGroup.LayoutParams params2 = iv_signal.getLayoutParams();
        params2.width = signalWidth;
        params2.height = signalHeight;
        iv_signal.setLayoutParams(params2);


        // With zoomRatio 1.5 and scale 2, the name size is 6 × 3 = 18 and the power size is 9, in
        // setTextSize's default scaled-pixel unit.
        tv_name.setTextSize(textSize * zoomRatio * scale);

        tv_power.setTextSize(textSizePower * zoomRatio * scale);

        if ("1".equals(item.getHidden())) {
            tv_power.setVisibility(View.GONE);
        } else {
            tv_power.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        float percentF = item.getPercent();

        // Fill height is the tile height times percent, capped at the tile height and hidden when
        // zero or below. With height 288, 0.5 gives 144, and 1.2 gives 345, which is capped to
        // 288.
        int percent = (int) (height * percentF);

        if (percent > 0) {
            view.setVisibility(View.VISIBLE);
            if (percent > height) {
                layoutParams.height = height;
            } else {
                layoutParams.height = percent;
            }
        } else {
            view.setVisibility(View.GONE);
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);


        float signal = item.getSignal();

        if (signal >= SIGNAL_LEVEL_HIGH) {
            iv_signal.setImageResource(R.mipmap.common_ic_view_signal_3);
        } else if (signal >= SIGNAL_LEVEL_LOW) {
            iv_signal.setImageResource(R.mipmap.common_ic_view_signal_2);
        } else {
            iv_signal.setImageResource(R.mipmap.common_ic_view_signal_1);
        }


        float currentVoltage = item.getVolt();

        // Both bounds at zero count as no configured range and show icon state 3. Otherwise, below
        // min gives 0, min to max inclusive gives 1, and above max gives 2.
        if (voltMin == 0 && voltMax == 0) {
            iv_status.setImageDrawable(PlantUtils.getViewStatusIcon(getContext(), 3));
        } else {
            if (currentVoltage < voltMin) {
                iv_status.setImageDrawable(PlantUtils.getViewStatusIcon(getContext(), 0));
            } else if (currentVoltage >= voltMin && currentVoltage <= voltMax) {
                iv_status.setImageDrawable(PlantUtils.getViewStatusIcon(getContext(), 1));
            } else if (currentVoltage > voltMax) {
                iv_status.setImageDrawable(PlantUtils.getViewStatusIcon(getContext(), 2));
            }
        }

    }
}
