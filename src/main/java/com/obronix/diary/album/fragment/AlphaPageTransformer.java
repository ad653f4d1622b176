/*
 * Fades each calendar page by the square root of its distance from centre: at position 0.75, alpha
 * is sqrt(0.25) = 0.5.
 */
package com.obronix.diary.album.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class AlphaPageTransformer implements ViewPager.PageTransformer {
    public static final AlphaPageTransformer INSTANCE = new AlphaPageTransformer();

    @Override
    public final void transformPage(View page, float position) {
        page.setAlpha((float)Math.sqrt(1 - Math.abs(position)));
    }

    private AlphaPageTransformer() {
    }
}
