/*
 * Holds one timetable slot: its item position and its start and end times as strings, all
 * read-only.
 */
package com.obronix.diary.album.entity.database;

public class ScheduleTimeModel {
    private int itemPosition;
    private String startTime;
    private String endTime;

    public int getItemPosition() {
        return itemPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
