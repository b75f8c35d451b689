/*
 * Holds read-only details of one video: its author's uid, name, avatar and group, the video's name
 * and url, and its comment and like counters. Every field is read through a getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Details of a video and its author.
 */
public class MovieInfo implements Serializable {
    private int uid;
    private String name;
    private String url;
    private String avatar;
    private String u_name;
    private String group_name;
    /**
     * Counts are stored as received and are not updated here when the user comments or likes.
     */
    private int comment_total;
    private int like_total;
    /**
     * is_like and mov_u_like are plain ints; this class gives their values no meaning and does not
     * tie them to like_total.
     */
    private int is_like;
    private int mov_u_like;

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getU_name() {
        return u_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getComment_total() {
        return comment_total;
    }

    public int getLike_total() {
        return like_total;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getMov_u_like() {
        return mov_u_like;
    }
}
