package com.norverio.connection.ems;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * An EMS of the cloud stand-in with one added and one found inverter, and its menu opened as
 * CheckCloudPermissionUtil opens it; the settings screens are opened from the menu's rows.
 */
public abstract class CloudEmsTest {
    protected static final String EMS = "M553240110000001";

    protected final TestHost host = new TestHost();

    @Before
    public void setUpCloud() throws Exception {
        host.start();
        LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
        host.state().emsArea.addDevice(EMS, "INV0000000000001", "1", "1", "1").addProperty("addedFlag", 1);
        host.state().emsArea.addDevice(EMS, "INV0000000000002", "1", "1", "2");
    }

    @After
    public void tearDownCloud() {
        // The screens keep the device's SN in a singleton: the next test starts without it.
        EmsDataManager.getInstance().reset();
        LocalApiConstants.getInstance().setUrl(null, null);
        host.stop();
    }

    protected Activity menu() {
        EmsMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), EMS);
        Activity menu = TestHost.next();
        // The device count comes with the EMS's information, after its safety.
        String count = String.valueOf(host.state().emsArea.devices(EMS).size());
        TestHost.await(() -> TestHost.listTexts(menu).contains(count));
        return menu;
    }

    /**
     * Every view of a list, also of the lists nested in its rows: each row is laid out in turn
     * (the rows of the item layouts fill the list's height, so only one shows at a time).
     */
    protected static void visit(View view, Consumer<View> action) {
        action.accept(view);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                View row = row(list, position);
                if (row != null) {
                    visit(row, action);
                }
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), action);
            }
        }
    }

    /** A row of a list, laid out (null if it is not). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts shown by the screen's lists, nested ones included. */
    protected static List<String> allTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        visit(screen.getWindow().getDecorView(), v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        });
        return texts;
    }

    /** The screen's field that shows the text. */
    protected static EditText field(Activity screen, String text) {
        List<EditText> found = new ArrayList<>();
        visit(screen.getWindow().getDecorView(), v -> {
            if (v instanceof EditText && v.isShown() && text.equals(((EditText) v).getText().toString())) {
                found.add((EditText) v);
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** The screen that the menu's row opens. */
    protected Activity open(Activity menu, int row) {
        TestHost.pick(menu.getWindow().getDecorView(), menu.getString(row));
        return TestHost.next();
    }
}
