/*
 * Parses text to float, double or int and returns the caller's default for null, empty or
 * unparsable input instead of throwing.
 */
package com.quanero.duiduigo.utils;

import android.text.TextUtils;

public class ConvertUtil {
	
	public static float convertToFloat(String str, float defValue) {
		if (TextUtils.isEmpty(str)) {
			return defValue;
		}

		float f;
		try {
			f = Float.parseFloat(str);
		} catch (Exception e) {
			f = defValue;
		}
		return f;
	}

	public static double convertToDouble(String str, double defValue) {
		if (TextUtils.isEmpty(str)) {
			return defValue;
		}

		double d;
		try {
			d = Double.parseDouble(str);
		} catch (Exception e) {
			d = defValue;
		}
		return d;
	}
	
	public static int convertToInt(String str, int defValue) {
		if (TextUtils.isEmpty(str)) {
			return defValue;
		}

		int d;
		try {
			// Decimals or out-of-range values such as "1.5" or "3000000000" fail here and yield
			// defValue.
			d = Integer.parseInt(str);
		} catch (Exception e) {
			d = defValue;
		}
		return d;
	}

}
