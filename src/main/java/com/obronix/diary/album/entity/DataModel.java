/*
 * Persistent content record, via LitePalSupport, with text fields and an id. It is also
 * Serializable and a MultiItemEntity, so a multi-type adapter can pick a layout per item. Every
 * setter except setId returns this for chaining.
 */
package com.obronix.diary.album.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
    private String content;
    private long id;

    private String name;
    private String title;
    private String des;
    private String img;
    private String type;

    public String getContent() {
        return content;
    }

    public String getDes() {
        return des;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * The type is chosen by id parity alone. Id 4 gives 2 and id 7 gives 1; negative odd ids also
     * give 1, since -3 % 2 is -1 and not 0.
     */
    @Override
    public int getItemType() {
        if (id % 2 == 0){
            return 2;
        }else {
            return 1;
        }
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public DataModel setContent(String content) {
        this.content = content;
        return this;
    }

    public DataModel setDes(String des) {
        this.des = des;
        return this;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public DataModel setName(String name) {
        this.name = name;
        return this;
    }

    public DataModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public DataModel setType(String type) {
        this.type = type;
        return this;
    }
}
