/*
 * Null-safe string checks.
 */
package com.dormevio.zhiyue.android.utils;

public class StringUtils {
    public static boolean isNotBlank(String s) {
        // Null, "" and "  " count as blank.
        return s != null && s.trim().length() > 0;
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal.
        return a == null ? b == null : a.equals(b);
    }
}
