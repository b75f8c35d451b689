package com.quanero.duiduigo.utils;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * Eight random digits, used to keep upload file names made in the same millisecond apart.
     */
    public static String getRandomEight() {
        StringBuilder builder = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            // Each digit is 0..9, so leading zeros stay and the result is always eight characters,
            // one of 10^8 values.
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
