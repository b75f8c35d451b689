package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * Payload of balance; no screen reads it.
 */
public class BalanceDetailResponse implements Serializable {
}
