/*
 * Data for one course card: a background colour int, a title, a teacher and a classroom. The class
 * has getters only, and none of its fields is assigned within it.
 */
package com.obronix.diary.album.entity.database;

public class CourseModel {
    private int bgColor;
    private String courseTitle;
    private String teacher;
    private String classroom;

    public int getBgColor() {
        return bgColor;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getClassroom() {
        return classroom;
    }
}
