package com.norverio.esolarhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.stubs.cloud.CloudServer;
import com.norverio.stubs.cloud.CloudState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The cloud stand-in started in-process, and the app's screens started as Android starts them.
 */
public final class TestHost {

    public final CloudServer cloud = new CloudServer();

    public TestHost start() throws IOException {
        cloud.start(0);
        System.setProperty(ApiConstants.KEY_BASE_URL_PROPERTY, cloud.baseUrl());
        NetManager.getInstance().reset();
        return this;
    }

    public void stop() {
        // answers still on their way are taken by this test's screens, not by the next test's
        long end = System.currentTimeMillis() + 2_000;
        while (!cloud.quiet(100) && System.currentTimeMillis() < end) {
            idle();
            pause();
        }
        idle();
        cloud.stop();
        // calls that the screens make after that fail at once: their failures (a toast) are taken
        // here too, while this test's application stands, and not while the next one's is made
        end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            pause();
        }
        System.clearProperty(ApiConstants.KEY_BASE_URL_PROPERTY);
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the cloud has had no call for a while, so that what the screens asked, and what
     * they asked in return for its answers, has been answered.
     */
    public void settle() {
        long start = System.nanoTime();
        await(() -> System.nanoTime() - start > 300_000_000L && cloud.quiet(300));
    }

    public CloudState state() {
        return cloud.state();
    }

    /**
     * An account as registration makes it; the password is kept as the app sends it.
     */
    public CloudState.Account account(String loginName, String phone, String email, String password, String userType) {
        return state().addAccount(loginName, phone, email, SaltEnCodeHelper.getPwdAesHexString(password), userType);
    }

    /**
     * The launcher, started from the app's launcher intent.
     */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * The next activity the app has asked Android to start, or null.
     */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the next activity the app has asked for, waiting for the request.
     */
    public static Activity next() {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = nextIntent()) != null);
        return start(intent[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what is due on the main thread.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, after time has passed the click debouncing of the last one.
     */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        view.performClick();
        idle();
    }

    public static void type(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Runs the main thread until the condition holds; the cloud's answers arrive from other
     * threads.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause();
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The texts a screen shows: the activity's visible text views (an empty field shows its hint)
     * and those of its open dialogs.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, true);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts, true);
            }
        }
        return texts;
    }

    public static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts(activity)) {
            System.out.println("   " + text);
        }
    }

    /**
     * Taps the row of a list dialog (or screen) that shows the text.
     */
    public static void pick(View root, String text) {
        // the time past the last tap's debouncing goes first: what runs then may lay the rows out again
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        idle();
        RecyclerView list = find(root, RecyclerView.class);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            List<String> rowTexts = new ArrayList<>();
            collect(row, rowTexts, false);
            if (rowTexts.contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The texts of all rows of the screen's list, also those scrolled out of view.
     */
    public static List<String> listTexts(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            collect(row(list, position), texts, false);
        }
        return texts;
    }

    /** The list's row at the position, laid out as a phone screen shows it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv instanceof EditText ? tv.getHint() : null;
            if (text == null || text.length() == 0 || onScreen && !tv.getGlobalVisibleRect(new Rect())) {
                return;
            }
            if (tv.getText().length() == 0) {
                texts.add("[" + text + "]");
            } else if (tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                texts.add(text.toString().replaceAll(".", "*"));
            } else {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }
}
