/*
 * Tests the two reading shortcuts on the first tab: the book list and the article list, each of
 * which opens a detail page rendering HTML in a WebView. openShortcut clicks a shortcut and
 * launches the list it starts. tap clicks a row. detail launches the started detail page, waits
 * for its WebView to receive HTML and parses it with Jsoup. It then checks how the HTML was
 * cleaned: every image is set to full width with no style, and every link is kept but has no href.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.adapter.BookAdapter;
import com.obronix.diary.album.entity.ArticleModel;
import com.obronix.diary.album.fragment.ImageFragment;
import com.obronix.diary.album.fragment.ImageFragmentTest;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    private static Activity openShortcut(int id) throws Exception {
        // The shortcuts sit in ImageFragment on tab 0; the click only starts the list, which is
        // launched here.
        TestSupport.tab(0, ImageFragment.class).requireView().findViewById(id).performClick();
        TestSupport.idle();
        return TestSupport.launch(TestSupport.nextStartedActivity());
    }

    private static View tap(Activity list, int position) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        View row = ((RecyclerView) list.findViewById(R.id.list1)).findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    /** Opens the detail page the list started and returns the cleaned HTML its WebView got. */
    private static Document detail(int type, String title) throws Exception {
        Intent intent = TestSupport.nextStartedActivity();
        // The "type" extra tells books (1) from articles (2), as the two tests pass.
        assertEquals(type, intent.getIntExtra("type", 0));
        Activity page = TestSupport.launch(intent);
        assertEquals(title, ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        // Waits until the page has handed its HTML to loadDataWithBaseURL.
        ImageFragmentTest.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Document doc = Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertFalse(doc.select("img").isEmpty());
        // Each image must be widened to 100% and stripped of style; the anchors must remain, but
        // none may keep an href.
        for (Element img : doc.select("img")) {
            assertEquals("100%", img.attr("width"));
            assertFalse(img.hasAttr("style"));
        }
        assertFalse(doc.select("a").isEmpty());
        assertTrue(doc.select("a[href]").isEmpty());
        return doc;
    }

    @Test
    public void bookShortcutShowsBooksAndABookOpensItsCleanedHtml() throws Exception {
        Activity books = openShortcut(R.id.qib3);
        RecyclerView list = books.findViewById(R.id.list1);
        BookAdapter adapter = (BookAdapter) list.getAdapter();
        // Books are laid out in two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // 60 books titled 61 through 120, so position 1 is "书籍 62".
        assertEquals(60, adapter.getItemCount());
        assertEquals("书籍 61", adapter.getItem(0).getTitle());
        assertEquals("书籍 120", adapter.getItem(59).getTitle());
        assertNotNull(TestSupport.findText(tap(books, 1), "书籍 62"));
        assertEquals("第62卷简介。", detail(1, "书籍 62").select("p").text());
    }

    @Test
    public void articleShortcutListsArticlesAndOneOpensItsAssetCleaned() throws Exception {
        Activity chat = openShortcut(R.id.qib4);
        // One row for each ArticleModel.getData entry.
        assertEquals(ArticleModel.getData().size(), ((RecyclerView) chat.findViewById(R.id.list1)).getAdapter().getItemCount());
        View row = tap(chat, 2);
        assertNotNull(TestSupport.findText(row, "5156次阅读"));
        String title = "网上和女孩聊天，懂得用这三个小套路，她会主动送上门";
        assertNotNull(TestSupport.findText(row, title));
        // The article's h2 heading matches the row title.
        assertEquals(title, detail(2, title).select("h2").text());
    }
}
