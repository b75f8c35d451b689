/*
 * Holds one notice of a message list: its kind, text, time, read flag and where a tap leads.
 * Unlike the other fields, is_read has a setter, so a caller can mark the notice read in place,
 * for example by setting it to 1 after opening it.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A notice in one of the message lists.
 */
public class FatMessage implements Serializable {
    private int id;
    private int type; //消息分类
    private String content;
    private String created_at;
    private int is_read; //1 已读
    private int location_type; //点击后打开的页面类型
    private String data; //location_type 对应的参数

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getLocation_type() {
        return location_type;
    }

    public String getData() {
        return data;
    }
}
