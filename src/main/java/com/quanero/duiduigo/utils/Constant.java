/*
 * Shared intent extra key and distinct request codes for camera, storage permission and QR
 * results.
 */
package com.quanero.duiduigo.utils;

public class Constant {

  public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
  public static final int REQ_PERM_CAMERA = 11003;
  public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
  public static final int REQ_QR_CODE = 11002;
}
