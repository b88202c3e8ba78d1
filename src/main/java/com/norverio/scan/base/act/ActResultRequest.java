package com.norverio.scan.base.act;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts a screen for a result and hands the result to a callback instead of onActivityResult.
 * The activity must be a ComponentActivity (every AppCompatActivity is); each request registers
 * once and is dropped again when its result arrives.
 */
public class ActResultRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Activity activity;

    public ActResultRequest(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void startForResult(Intent intent, ActResultCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "act_result_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    if (callback != null) {
                        callback.onActivityResult(result.getResultCode(), result.getData());
                    }
                });
        launcher[0].launch(intent);
    }
}
