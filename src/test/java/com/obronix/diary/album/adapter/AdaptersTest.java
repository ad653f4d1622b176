/*
 * Lays each adapter out in a real RecyclerView inside a bare activity and checks the first row.
 * Image rows become a PhotoView, an icon row shows its drawable, a tap on a schedule slot reaches
 * only onBlankClick, and a long press on a type row reports only the long click.
 */
package com.obronix.diary.album.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.TypeBean;
import com.obronix.diary.album.entity.database.ScheduleDetailsModel;

import io.getstream.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A field initializer, so each test gets its own new activity, because JUnit builds a new test
     * instance per method.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Attaches the list to the window, then measures and lays it out at exactly 300×900, so rows
     * are created and bound at once without waiting for a frame.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 900);
        return list;
    }

    @Test
    public void imageRowsAreCreatedAndShowTheirImage() {
        // "a.jpg" need not exist; only the row's view type is checked.
        assertTrue(show(new ImageDetailsAdapter(activity, List.of("a.jpg"))).getChildAt(0) instanceof PhotoView);
        MineAdapter mine = new MineAdapter();
        // A mipmap resource id, so the row's drawable is loaded from resources.
        mine.setList(List.of(R.mipmap.add));
        assertNotNull(((ImageView) show(mine).getChildAt(0)).getDrawable());
    }

    @Test
    public void aTapOnAnEmptyScheduleSlotReachesTheListener() {
        ScheduleDetailsAdapter adapter = new ScheduleDetailsAdapter();
        // A default-built model is used, and the slot it fills is expected to count as blank.
        adapter.setList(List.of(new ScheduleDetailsModel()));
        List<Integer> blank = new ArrayList<>();
        adapter.setListener(new ScheduleDetailsAdapter.ScheduleDetailsClickListener() {
            @Override
            public void onCourseClick(int position, ScheduleDetailsModel model) {
                // Any course callback means the blank slot was misread, so the test fails here.
                fail();
            }

            @Override
            public void onBlankClick(int position, ScheduleDetailsModel model) {
                blank.add(position);
            }
        });
        // The list must end up holding exactly one entry, position 0.
        show(adapter).getChildAt(0).performClick();
        assertEquals(List.of(0), blank);
    }

    @Test
    public void aLongPressOnAManagedTypeIsNotAlsoAClick() {
        TypeManagerAdapter adapter = new TypeManagerAdapter();
        adapter.setTypes(List.of(new TypeBean("生活", "book_icon/ico_0@3x.png")));
        List<String> calls = new ArrayList<>();
        adapter.setListener(new TypeManagerAdapter.TypeManagerClickListener() {
            @Override
            public void onTypeClick(int position) {
                calls.add("click");
            }

            @Override
            public void onTypeLongClick(int position) {
                calls.add("long");
            }
        });
        // The recorded order proves that no "click" follows the "long" entry.
        TestSupport.longPress(show(adapter).getChildAt(0));
        assertEquals(List.of("long"), calls);
    }
}
