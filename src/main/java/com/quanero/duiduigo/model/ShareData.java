package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Share content of a demand or a good; its presence shows the share button.
 */
public class ShareData implements Serializable {
    /**
     * desc stays null when absent; nothing here supplies a default.
     */
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
