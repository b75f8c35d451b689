/*
 * Holds one video list entry whose fields callers can rewrite through setters. This lets a list
 * row record a downloaded file path or a changed like state after it was first built.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * One video of a list; path is the local file once downloaded, dianzan whether the user liked it.
 */
public class MovieListBean implements Serializable {
    private int id;
    private String name;
    private String url;
    private String cover;
    private String thumb_img;
    /**
     * Null until setPath is called, which lets a caller tell an entry with no local file from one
     * that has it.
     */
    private String path;
    /**
     * Defaults to false until setDianzan is called.
     */
    private boolean dianzan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDianzan() {
        return dianzan;
    }

    public void setDianzan(boolean dianzan) {
        this.dianzan = dianzan;
    }
}
