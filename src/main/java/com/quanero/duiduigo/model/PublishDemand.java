package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Result of publishing a demand.
 */
public class PublishDemand implements Serializable {
}
