/*
 * Opens SearchActivity through its in-app address and covers hot terms, blank input, a paged
 * search, an empty result, taps on hot and history terms, and clearing the history. The checks
 * read the activity's fields and lists directly.
 */
package com.pelvavik.community.search;

import static com.pelvavik.community.Taps.pull;
import static com.pelvavik.community.Taps.started;
import static com.pelvavik.community.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelvavik.community.Screens;
import com.pelvavik.community.Taps;
import com.pelvavik.community.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search page (community://search.SearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Returns only after both the hot list and the recommend list have loaded.
     */
    static SearchActivity open() {
        IntentUtil.intent(RuntimeEnvironment.getApplication(), "community://search.SearchActivity");
        SearchActivity s = Taps.open(started());
        assertTrue(Screens.until(() -> s.hotList.size() > 0 && s.reList.size() > 0));
        return s;
    }

    /**
     * Fires the search action on the field, as pressing search on the keyboard would.
     */
    static void type(SearchActivity s, String text) {
        s.searchEt.setText(text);
        s.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.run(50);
    }

    @Test
    public void hotTermsHistoryResultsAndEmptyMessage() {
        SearchActivity s = open();
        View screen = s.getWindow().getDecorView();
        String shown = Screens.texts(screen);
        for (String t : new String[] {"热门搜索", "扫地机器人", "为你推荐", "无线鼠标"}) {
            assertTrue(t + " in\n" + shown, shown.contains(t));
        }
        assertEquals(View.GONE, s.historyLayout.getVisibility());
        // A blank search must show neither results nor a history entry.
        type(s, "  ");
        assertEquals(View.GONE, s.searchLayout.getVisibility());
        assertEquals(View.GONE, s.historyLayout.getVisibility());

        type(s, "包邮");
        assertTrue(Screens.until(() -> s.searchlist.size() == 10 && s.searchLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, s.hotLayout.getVisibility());
        s.scrollView.scrollTo(0, 100000);
        // Scrolling to the bottom first lets the pull-up load the next page, so 10 results become
        // 17.
        pull(s.smartRefreshLayout, false);
        assertTrue(Screens.until(() -> s.searchlist.size() == 17));

        type(s, "没有这种东西");
        assertTrue(Screens.until(() -> s.noFindTv.getVisibility() == View.VISIBLE));
        assertEquals("未找到与“没有这种东西”相关的内容", s.noFindTv.getText().toString());
        assertEquals(View.VISIBLE, s.hotLayout.getVisibility());

        tap(s.hotRecycler, "口红");
        assertTrue(Screens.until(() -> s.searchlist.size() == 1 && "口红礼盒".equals(s.searchlist.get(0).name)));
        String history = Screens.texts(s.historyRecycler);
        // The history lists the newest search first and leaves out the blank search.
        assertEquals("口红\n没有这种东西\n包邮\n", history);
        tap(s.historyRecycler, "包邮");
        assertTrue(Screens.until(() -> s.searchlist.size() == 10));
        // Searching an old term again must not move it to the front.
        assertEquals(history, Screens.texts(s.historyRecycler));

        s.historyDeleteImg.performClick();
        Screens.run(50); // ButterKnife takes taps again once the looper has run
        assertEquals(View.GONE, s.historyLayout.getVisibility());
        assertEquals(0, s.historyBeanList.size());
    }
}
