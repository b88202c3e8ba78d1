/*
 * Tests the search service fetched from ARouter by its path. Each round asks the service to
 * search, starts the screen it requested, types and submits a text, and hands the search screen's
 * result back to the caller, whose callback collects the text. Afterwards the stored history is
 * read back from SPUtil under the key passed to the service.
 */
package com.norverio.message.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.esolarhome.TestHost;
import com.norverio.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchInfoServiceTest {

    /**
     * Each search hands its text to the caller; the history keeps at most six, newest first, and
     * a repeated search keeps its place.
     */
    @Test
    public void searchesReturnTextAndKeepHistory() {
        // This bare activity is the one the service starts the search screen from, and it takes
        // the result back.
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ISearchInfoService service = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();
        List<String> results = new ArrayList<>();
        // There are eight searches, with a3 searched twice. After a1 to a6 the history holds a6
        // down to a1. The second a3 stays where it is, and a7 goes in front and pushes a1 out,
        // leaving six entries.
        for (String text : new String[]{"a1", "a2", "a3", "a4", "a5", "a6", "a3", "a7"}) {
            service.searchByInput("", "test_history", results::add);
            Intent request = shadowOf(caller).getNextStartedActivity();
            Activity search = TestHost.start(request);
            EditText input = search.findViewById(R.id.et_search);
            input.setText(text);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Passing the search screen's result code and intent back is what runs the callback
            // that adds the text to results.
            shadowOf(caller).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            // Running pending work here lets the callback and the history save finish before the
            // next round.
            TestHost.idle();
        }
        // The callback gets every search in order, repeats included. Only the stored history drops
        // duplicates.
        assertEquals("[a1, a2, a3, a4, a5, a6, a3, a7]", results.toString());
        SearchInfoActivity.SearchHistory history = SPUtil.getBean("test_history", SearchInfoActivity.SearchHistory.class);
        assertEquals("[a7, a6, a5, a4, a3, a2]", history.historyList.toString());
    }
}
