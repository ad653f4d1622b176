/*
 * A goal stored by LitePal, with a title, date strings and an int status. findComplete and
 * findToBeCompleted select rows by that status, so a row whose type is neither 0 nor 1 appears in
 * neither list.
 */
package com.obronix.diary.album.entity;

import java.util.List;
import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * A goal; type 0 pending, 1 completed. Dates read "y年m月d日".
 */
public class TargetModel extends LitePalSupport {
    private long id;
    private String title;
    private String date;
    private String startDate;
    private String completeDate;
    /**
     * type has a setter but no getter, so it is read only through the two finder queries.
     */
    private int type;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static List<TargetModel> findComplete() {
        // The status is passed as the string "1" because LitePal binds where-arguments as strings.
        return LitePal.where("type=?", "1").find(TargetModel.class);
    }

    public static List<TargetModel> findToBeCompleted() {
        return LitePal.where("type=?", "0").find(TargetModel.class);
    }
}
