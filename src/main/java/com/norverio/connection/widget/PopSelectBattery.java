/*
 * Shows a full-screen popup with two battery-type rows and reports the tap through CustomCallBack:
 * the lithium row passes true and the lead-acid row passes false, after which the popup dismisses.
 * setDataList sets the two label texts. setCustomCallBack must be called before the popup is
 * shown, because the row handlers call the callback without a null check.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.listener.CustomCallBack;

public class PopSelectBattery extends PopupWindow {

    Activity activity;
    RelativeLayout layout_lithium_battery;
    RelativeLayout layout_lead_acid;
    private TextView textView4;
    private TextView textView5;
    private View view;
    CustomCallBack customCallBack;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }

    public PopSelectBattery(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_select_battery_lib, null);
        layout_lithium_battery = view.findViewById(R.id.layout_lithium_battery);
        layout_lead_acid = view.findViewById(R.id.layout_lead_acid);
        textView4 = view.findViewById(R.id.textView4);
        textView5 = view.findViewById(R.id.textView5);
        setListener();
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // dismiss when tapping above the selection panel
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top of the selection panel counts as a tap on the backdrop
                // and closes the popup; returning true consumes every touch on the root.
                int height = view.findViewById(R.id.layout_select_battery).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void setListener() {
        // The callback runs before dismiss, so the popup is still showing while the callback runs.
        layout_lithium_battery.setOnClickListener(v -> {
            customCallBack.customCallback(true);
            dismiss();
        });
        layout_lead_acid.setOnClickListener(v -> {
            customCallBack.customCallback(false);
            dismiss();
        });
    }

    /**
     * The parameters share the field names, so this. is needed to reach the views rather than the
     * strings.
     */
    public void setDataList(String textView4, String textView5) {
        this.textView4.setText(textView4);
        this.textView5.setText(textView5);
    }
}
