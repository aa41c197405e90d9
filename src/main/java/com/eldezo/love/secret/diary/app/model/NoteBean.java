/*
 * Plain holder for one note's fields plus its attached images. Only some fields have getters, so
 * emoji name and category can be written but not read through this class.
 */
package com.eldezo.love.secret.diary.app.model;

import java.util.ArrayList;

/**
 * One diary note as DatabaseHelper reads it from tbl_detail, with the images stored for it.
 */
public class NoteBean {
    /**
     * An integer id, unlike ImagesBean, whose id is a String.
     */
    private int id;
    private String emojiName;
    private String date;
    private String title;
    private String description;
    private String category;
    /**
     * Public and created empty, so callers append images directly without a null check.
     */
    public ArrayList<ImagesBean> arrayListImages = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
