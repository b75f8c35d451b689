package com.quanero.duiduigo.utils;

public class SHA1 {

    /**
     * SHA-1 of the UTF-8 bytes of the text, as 40 lower-case hex digits.
     */
    public static String encode(String text) {
        // This shares MD5Utils.digest, so the UTF-8 input and the lower-case hex output match
        // MD5Utils.encode.
        return MD5Utils.digest("SHA-1", text);
    }
}
