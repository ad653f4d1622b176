/*
 * Checks the image tab against BookRepository data. The grid shows a fixed slice of one category
 * in three columns, and the banner shows images from the 二次元 category and advances on its own.
 * Tapping a banner page or a grid cell starts an ACTION_VIEW intent carrying that image's address.
 * Other tests check that tapping a category label selects it and reloads the grid, and that the
 * first opening seeds the day-matter types and holidays only once. Because images load off the
 * main thread, assertions on the grid poll through await.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.adapter.ImageAdapter2;
import com.obronix.diary.album.calendar.AppSettings;
import com.obronix.diary.album.calendar.BookRepository;
import com.obronix.diary.album.entity.DataModel;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.TypeBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {

    /**
     * Polls up to 200 times, sleeping 10 ms and draining the main looper each round, so it waits
     * about two seconds at most. It then asserts the condition once more, so a timeout fails the
     * test rather than passing silently.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The expected list is the content of repository items 20 to 79 (subList's end is exclusive,
     * giving 60 items), in order. It is compared with the img field of the adapter's items, so the
     * grid must hold exactly that slice and nothing more.
     */
    private static void awaitGrid(RecyclerView rv, String category) throws InterruptedException {
        List<String> want = new ArrayList<>();
        for (DataModel m : BookRepository.getImages(category).subList(20, 80)) want.add(m.getContent());
        await(() -> {
            List<String> have = new ArrayList<>();
            for (DataModel m : ((ImageAdapter2) rv.getAdapter()).getData()) have.add(m.getImg());
            return have.equals(want);
        });
    }

    @Test
    public void bannerAndGridShowTheirItemsAndTapsOpenThePreview() throws Exception {
        Activity main = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView rv = main.findViewById(R.id.rv);
        awaitGrid(rv, "风景");
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        Banner banner = main.findViewById(R.id.banner);
        List<DataModel> anime = BookRepository.getImages("二次元");
        // The banner holds 10 items, and its first page is 二次元 image index 5.
        assertEquals(10, banner.getRealCount());
        assertEquals(anime.get(5).getContent(), ((DataModel) banner.getAdapter().getData(0)).getContent());
        assertEquals(10, banner.getIndicatorConfig().getIndicatorSize());
        // After 4 s of autoplay the indicator is at position 1, so the current page is the second
        // item, which is repository index 6. Clicking it must therefore open anime.get(6).
        TestSupport.idleFor(4000);
        assertEquals(1, banner.getIndicatorConfig().getCurrentPosition());
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child; the
        // current page's view is looked up there so that it can be clicked.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        TestSupport.idle();
        Intent preview = TestSupport.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(anime.get(6).getContent(), preview.getDataString());

        // Grid position 1 maps to repository index 21, because the grid starts at index 20.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.idle();
        assertEquals(BookRepository.getImages("风景").get(21).getContent(), TestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void tappedCategoryIsSelectedAndLoadedAndRecommendLoadsScenery() throws Exception {
        View root = TestSupport.tab(0, ImageFragment.class).requireView();
        RecyclerView rv = root.findViewById(R.id.rv);
        // Tapping 星空 loads that category and marks only its label as selected.
        TestSupport.clickText(root, "星空");
        awaitGrid(rv, "星空");
        TestSupport.idleFor(100);
        assertTrue(TestSupport.findText(root, "星空").isSelected());
        assertFalse(TestSupport.findText(root, "推荐").isSelected());

        // 推荐 has no list of its own; it loads the 风景 slice, and selection moves back to its label.
        TestSupport.clickText(root, "推荐");
        awaitGrid(rv, "风景");
        TestSupport.idleFor(100);
        assertTrue(TestSupport.findText(root, "推荐").isSelected());
        assertFalse(TestSupport.findText(root, "星空").isSelected());
    }

    @Test
    public void firstOpenSeedsTypesAndHolidaysOnce() {
        // The tab is opened twice; any second seeding would duplicate rows and break the exact
        // list comparisons below.
        TestSupport.tab(0, ImageFragment.class);
        TestSupport.tab(0, ImageFragment.class);
        assertTrue(AppSettings.getInstance().getBoolean("isInitDaysMatter", false));
        List<String> types = new ArrayList<>();
        // There are exactly four types, in insertion order, each paired with its icon path.
        for (TypeBean t : LitePal.findAll(TypeBean.class)) types.add(t.getName() + " " + t.getImageRes());
        assertEquals(List.of("生活 book_icon/ico_0@3x.png", "学习 book_icon/ico_32@3x.png",
                "纪念日 book_icon/ico_6@3x.png", "节日 book_icon/ico_1@3x.png"), types);
        long holiday = LitePal.where("name=?", "节日").find(TypeBean.class).get(0).getId();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        List<String> matters = new ArrayList<>();
        // Every seeded matter belongs to the 节日 type. 元旦 uses next year's first day, so all three
        // seeded targets lie ahead of the current year's spring.
        for (Matter m : LitePal.findAll(Matter.class)) {
            assertEquals(holiday, m.getTypeId());
            matters.add(m.getMatterContent() + " " + f.format(m.getTargetDate()));
        }
        assertEquals(List.of("劳动节 " + year + "-05-01", "国庆节 " + year + "-10-01", "元旦 " + (year + 1) + "-01-01"), matters);
    }
}
