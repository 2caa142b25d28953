/*
 * Holds one share target's display name; only code in this package can create one, as
 * SharePlatformLoader does.
 */
package com.dormevio.zhiyue.android.utils.share;

/**
 * A place to share to, by its shown name.
 */
public class SharePlatform {
    private final String name;

    SharePlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
