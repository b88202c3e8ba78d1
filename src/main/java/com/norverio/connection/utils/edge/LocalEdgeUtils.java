package com.norverio.connection.utils.edge;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Draws the connection pages behind the system bars. The title bar takes the status bar height
 * (see setStatusBarParam), and the content keeps clear of the navigation bar.
 */
public class LocalEdgeUtils {

    /**
     * Call before setContentView.
     */
    public static void enableEdgeToEdge(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /**
     * Call after setContentView: pads the content by the navigation bar on the sides and bottom.
     */
    public static void handleSystemBars(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(bars.left, 0, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }
}
