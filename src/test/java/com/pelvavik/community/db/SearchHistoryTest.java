/*
 * A Robolectric test enters search terms through the IME search action and reads the history panel
 * of SearchActivity. Every check reads a newly opened screen as well as the first one. This shows
 * the list is stored and survives a new activity, and that the delete button clears what is
 * stored, not just the view.
 */
package com.pelvavik.community.db;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvavik.community.R;
import com.pelvavik.community.Screens;
import com.pelvavik.community.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search history SearchActivity keeps in SQLiteSearchOpenHelper: ten newest terms, cleaned, wiped on request. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Lets the looper run, then joins the panel's texts: the heading first, then one term per
     * line.
     */
    private static String history(SearchActivity s) {
        Screens.run(100);
        return Screens.texts(s.findViewById(R.id.historyLayout));
    }

    @Test
    public void keepsTheTenNewestCleanedTermsUntilWiped() {
        SearchActivity s = open();
        EditText box = s.findViewById(R.id.searchEt);
        // Thirteen searches, including a term with a space and a quote and a repeated t2. The
        // expected list holds ten entries, with t1 dropped and no duplicates.
        for (String term : new String[] {"t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9", "a b'c", "t10", "abc", "t2"}) {
            box.setText(term);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        Screens.run(300);
        s.findViewById(R.id.searchCleanImg).performClick(); // an empty result hides the history until the box is cleared
        Screens.run(50);
        String kept = "搜索历史\nt10\nabc\nt9\nt8\nt7\nt6\nt5\nt4\nt3\nt2\n";
        assertEquals(kept, history(s));
        s.finish();

        // A new activity shows the same list, so the history outlives the screen that wrote it.
        SearchActivity again = open();
        assertEquals(kept, history(again));
        again.findViewById(R.id.historyDeleteImg).performClick();
        Screens.run(50); // ButterKnife takes taps again once the looper has run
        assertEquals(View.GONE, again.findViewById(R.id.historyLayout).getVisibility());
        // A third screen shows no history either, so the delete removed the stored terms.
        assertEquals(View.GONE, open().findViewById(R.id.historyLayout).getVisibility());
    }
}
