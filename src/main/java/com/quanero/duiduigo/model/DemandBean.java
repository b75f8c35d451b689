package com.quanero.duiduigo.model;

import java.io.Serializable;

/**
 * UserInfo.demand; no screen reads it.
 */
public class DemandBean implements Serializable {
}
