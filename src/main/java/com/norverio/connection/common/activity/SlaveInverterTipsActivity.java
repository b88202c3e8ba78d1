/*
 * Shows a fixed title and tip text in a plain layout, and the back arrow closes the screen. No
 * extras are read, so launch needs only the calling activity.
 */
package com.norverio.connection.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norverio.connection.R;

/**
 * Explains the slave inverter option of the export limitation settings.
 */
public class SlaveInverterTipsActivity extends AppCompatActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SlaveInverterTipsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_activity_slave_inverter_tips);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_slave_inverter);
        ((TextView) findViewById(R.id.tv_tips)).setText(R.string.local_slave_inverter_tips);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
