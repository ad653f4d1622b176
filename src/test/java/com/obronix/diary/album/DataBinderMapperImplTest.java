/*
 * Checks this app's data binding mapper, which maps no layouts itself. Unknown or null layout tags
 * give id 0, every getDataBinder overload gives null, and only BR id 0 has a name. Two dependency
 * mappers are collected, base adapters first and then the chad library.
 */
package com.obronix.diary.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void mapsNoLayoutNamesBrIdZeroAndCollectsBothDependencyMappers() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A layout tag this mapper does not know maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_book_0"));
        assertEquals(0, mapper.getLayoutId(null));
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_book));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_book));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_book));
        // The cast selects the array overload, so a null array is covered as well.
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.activity_book));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        List<DataBinderMapper> deps = mapper.collectDependencies();
        assertEquals(2, deps.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, deps.get(0).getClass());
        assertEquals(com.chad.library.DataBinderMapperImpl.class, deps.get(1).getClass());
    }
}
