/*
 * Persistent reminder record, via LitePalSupport, holding a type id, its text, a target date and a
 * creation date, each through a plain getter and setter.
 */
package com.obronix.diary.album.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Matter extends LitePalSupport implements Serializable {

    /**
     * 提醒类型
     */
    private long typeId;

    /**
     * 事件内容
     */
    private String matterContent;

    /**
     * 目标时间
     */
    private Date targetDate;

    /**
     * 添加的时间
     */
    private Date createDate;

    public long getTypeId() {
        return typeId;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public Date getTargetDate() {
        return targetDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    /**
     * The Date is stored as passed, not copied, so later changes to that object show up here;
     * setCreateDate works the same way.
     */
    public void setTargetDate(Date targetDate) {
        this.targetDate = targetDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
