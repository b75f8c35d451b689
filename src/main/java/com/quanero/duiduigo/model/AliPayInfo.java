package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Payload of aliorder; no screen reads it.
 */
public class AliPayInfo implements Serializable {
}
