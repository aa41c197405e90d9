package com.eldezo.love.secret.diary.app.model;

/**
 * One image row of tbl_image. isNew marks an image not yet stored, which insertimages adds.
 */
public class ImagesBean {
    private String id;
    private String url;
    private boolean isNew;

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
