/*
 * Holds one comment as four read-only strings: the commenter's avatar and name, the text, and the
 * creation time, each returned unchanged by its getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A comment on a video.
 */
public class MovieComment implements Serializable {
    private String u_avatar;
    private String u_name;
    private String content;
    /**
     * Kept as a string, so any date parsing or formatting is left to the caller.
     */
    private String created_at;

    public String getU_avatar() {
        return u_avatar;
    }

    public String getU_name() {
        return u_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
