/*
 * A bare AppCompatActivity that holds a single fragment for tests. Its content is one FrameLayout
 * with a fixed id. show builds and resumes it through Robolectric, adds the fragment to that
 * container with commitNow, and idles the looper so the fragment's first work has run before the
 * host is returned.
 */
package com.norverio.plant;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norverio.esolarhome.TestHost;

import org.robolectric.Robolectric;

/**
 * Holds a tab fragment of the plant part as the main screens hold it.
 */
public class FragmentHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be in place before super.onCreate, so AppCompat views inflate against it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Any id other than the window's own content id would do; show() repeats the same
        // expression, so the two must change together.
        container.setId(android.R.id.content + 1);
        setContentView(container);
    }

    public static FragmentHost show(Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        // commitNow attaches the fragment synchronously, before the idle below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, fragment).commitNow();
        TestHost.idle();
        return host;
    }
}
