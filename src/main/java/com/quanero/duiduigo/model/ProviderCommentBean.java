/*
 * Holds one comment as three read-only strings: the author's username, the creation time and the
 * text, each returned unchanged by its getter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * A comment on a provider.
 */
public class ProviderCommentBean implements Serializable {
    private String username;
    private String created_at;
    private String content;

    public String getUsername() {
        return username;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }
}
