/*
 * Holds one note as read-only data: a type string, a creation time, the text and an int status
 * read through getStatus.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A note left to the platform; status 0 waiting, 1 replied, 2 closed.
 */
public class NoteListBean implements Serializable {
    private String type;
    private String created_at;
    private String content;
    /**
     * Any value other than the three listed ones has no meaning assigned in this class.
     */
    private int status;

    public String getType() {
        return type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
