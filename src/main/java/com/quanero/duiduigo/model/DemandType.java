package com.quanero.duiduigo.model;

/**
 * Kind of a demand in the my-requirement list: the tab value ALL, or what a demand's status makes
 * it. A status of -1 marks a canceled demand; every other status is an active one.
 */
public enum DemandType {
    ALL(0),         //全部
    ACTIVE(1),      //未取消
    CANCELED(-1);   //已取消

    private final int value;

    DemandType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Never returns ALL, which is only a tab value: any status except -1, zero included, counts as
     * ACTIVE.
     */
    public static DemandType parseDemandType(int status) {
        return status == CANCELED.value ? CANCELED : ACTIVE;
    }
}
