package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Answer of projectAdd: the id of the new project.
 */
public class CreateProgramm implements Serializable {
    /**
     * An int, so a missing value reads as 0, never null.
     */
    private int pid;

    public int getPid() {
        return pid;
    }
}
