package com.quanero.duiduigo.model;

/**
 * What the home goods list shows: services or requirements.
 */
public enum LabelType {
    /**
     * Only two values; none stands for all or nothing.
     */
    SERVICE, REQUIRE
}
