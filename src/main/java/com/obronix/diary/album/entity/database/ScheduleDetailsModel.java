/*
 * Holds the course for one schedule entry, read through getCourseModel.
 */
package com.obronix.diary.album.entity.database;

public class ScheduleDetailsModel {
    private CourseModel courseModel;

    public CourseModel getCourseModel() {
        return courseModel;
    }
}
