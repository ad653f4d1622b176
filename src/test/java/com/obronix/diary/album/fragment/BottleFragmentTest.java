/*
 * Runs the fishing flow through the shared fish helper, once on the second tab of MainActivity and
 * once in BottleActivity. Pressing the salve button shows a dialog with a progress tip; 2.4 s
 * later the card is still hidden, and 100 ms after that it is visible again with an article from
 * ArticleModel.getMY() and the dialog closed.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.BottleActivity;
import com.obronix.diary.album.entity.ArticleModel;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class BottleFragmentTest {

    @Test
    public void fishingShowsTheTipThenARandomArticle() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        TestSupport.idle();
        fish(main);
        Activity bottle = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), BottleActivity.class));
        fish(bottle);
        bottle.findViewById(R.id.back).performClick();
        assertTrue(bottle.isFinishing());
    }

    private static void fish(Activity activity) {
        View card = activity.findViewById(R.id.cl);
        activity.findViewById(R.id.salve).performClick();
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "正在打捞"));
        // At 2400 ms the card must still be gone and at 2500 ms visible, which pins the reveal to
        // the time between these two points.
        TestSupport.idleFor(2400);
        assertEquals(View.GONE, card.getVisibility());
        TestSupport.idleFor(100);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(!TestSupport.latestDialog().isShowing());
        String title = ((TextView) card.findViewById(R.id.title)).getText().toString();
        // The article is picked at random, so it is looked up by the shown title; get() throws if
        // that title is not in the list.
        ArticleModel article = ArticleModel.getMY().stream().filter(a -> a.title.equals(title)).findFirst().get();
        // The author line is "——" followed by the article's title2.
        assertEquals("——" + article.title2, ((TextView) card.findViewById(R.id.author)).getText().toString());
        // Glide stores this tag on a view it is loading into, so its presence shows that an image
        // load was started for the card.
        assertNotNull(card.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
