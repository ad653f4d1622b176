/*
 * A countdown type stored by LitePal. It is Serializable, so it can be passed as an intent extra.
 * name and imageRes are set only through the two-argument constructor.
 */
package com.obronix.diary.album.entity;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * A countdown type; imageRes is an asset path.
 */
public class TypeBean extends LitePalSupport implements Serializable {
    private long id;
    private String name;
    private String imageRes;

    /**
     * LitePal needs this no-argument constructor to build objects from database rows.
     */
    public TypeBean() {
    }

    public TypeBean(String name, String imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageRes() {
        return imageRes;
    }
}
