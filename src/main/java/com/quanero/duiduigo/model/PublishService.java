package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Result of publishing a service.
 */
public class PublishService implements Serializable {
}
