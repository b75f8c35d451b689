package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Latest message of one message module; type 1 shop, 2 task, 3 provider, 4 project.
 */
public class MessageIsRead implements Serializable {
    /**
     * Stays 0 when unset, which matches none of the four module types.
     */
    private int type;
    private int is_read;
    /**
     * These two are public, so they can be read or written directly as well as through their
     * getters.
     */
    public String content;
    public String created_at;

    public int getType() {
        return type;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
