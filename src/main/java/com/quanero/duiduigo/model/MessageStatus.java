/*
 * Wraps a single int flag read through one getter; the bean has no setter.
 */
package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Whether unread messages remain.
 */
public class MessageStatus implements Serializable {
    private int has_unread_msg;

    public int getHas_unread_msg() {
        return has_unread_msg;
    }
}
