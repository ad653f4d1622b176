/*
 * A diary entry stored by LitePal. It is Serializable, so it can travel as an intent extra. The
 * date, month and day are all kept as strings, and the type string selects one of the three diary
 * sections listed.
 */
package com.obronix.diary.album.entity;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * A diary entry; type "0" notes, "1" pour-out, "2" whispers.
 */
public class LogModel extends LitePalSupport implements Serializable {
    /**
     * LitePal fills in the id when the row is saved or loaded. There is no setter for it.
     */
    private long id;
    private String title;
    private String content;
    private String weather;
    private String img;
    private String date;
    /**
     * month and day have setters but no getters in this class.
     */
    private String month;
    private String day;
    private String type;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setType(String type) {
        this.type = type;
    }
}
