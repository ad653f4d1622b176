/*
 * A password row stored by LitePal and tagged by a type string. type has a setter but no getter.
 */
package com.obronix.diary.album.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A stored password; type "1" guards the notes.
 */
public class PassWordModel extends LitePalSupport {
    /**
     * Filled in by LitePal when the row is saved or loaded.
     */
    private long id;
    private String type;
    private String passWord;

    public long getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
