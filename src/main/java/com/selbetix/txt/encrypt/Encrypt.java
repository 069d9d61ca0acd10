/*
 * Builds request signatures. buildSign sorts parameters by key, concatenates each key and value,
 * appends a fixed salt and passes the text to the native getSign, which comes from the encrypt
 * library loaded when the class initializes.
 */
package com.selbetix.txt.encrypt;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Encrypt {

	static {
		// A load failure is only printed; any later native call then throws UnsatisfiedLinkError.
		try {
			System.loadLibrary("encrypt");
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	public static native String getRand(Object context, String var);

	public static native String getSign(Object context, String var);


	public static String buildSign(Context context, Map<String, Object> paramsMap) {

		StringBuilder paramSb = new StringBuilder();
		// TreeMap orders keys by natural String order, so the signed text does not depend on the
		// caller's map order.
		Map<String, Object> sortedParams = new TreeMap<String, Object>(paramsMap);

		Set<String> keySet = sortedParams.keySet();
		Iterator<String> iterator = keySet.iterator();
		while (iterator != null && iterator.hasNext()) {
			String key = iterator.next();

			// List values are skipped, key included; {b=2, a=1, c=[x]} becomes a1b2 before the
			// salt, and a null value appends the text null.
			if (sortedParams.get(key) instanceof List) {
				continue;
			}
			paramSb.append(key + "");
			paramSb.append(sortedParams.get(key) + "");
		}

		paramSb.append("YOUR_SIGN_SALT");
		String sbStr = paramSb.toString();

		return getSign(context, sbStr);
	}
}
