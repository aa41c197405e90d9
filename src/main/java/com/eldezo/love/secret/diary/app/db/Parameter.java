/*
 * Table and column names shared by the database helper; DETAIL_TABLE_ID is the image table's
 * column holding the owning note's id.
 */
package com.eldezo.love.secret.diary.app.db;

public interface Parameter {
    String DETAIL_TABLE = "tbl_detail";
    String ID = "id";
    String EMOJI_NAME = "emoji_name";
    String DATE = "date";
    String TITLE = "title";
    String DESCRIPTION = "description";
    String CATEGORY = "category";

    String IMAGE_TABLE = "tbl_image";
    String DETAIL_TABLE_ID = "detail_table_id";
    String IMAGE_URL = "image_url";
}
