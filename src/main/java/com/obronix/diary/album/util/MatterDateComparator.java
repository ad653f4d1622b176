package com.obronix.diary.album.util;

import com.obronix.diary.album.entity.Matter;

import java.util.Comparator;

/**
 * Orders countdowns by target date, earliest first.
 */
public class MatterDateComparator implements Comparator<Matter> {

    @Override
    public int compare(Matter o1, Matter o2) {
        // List.sort is stable, so countdowns with equal dates keep their order.
        return o1.getTargetDate().compareTo(o2.getTargetDate());
    }
}
