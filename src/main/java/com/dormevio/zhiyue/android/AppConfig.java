/*
 * Holds the share image URL that the application reads once at start. The value is fixed after
 * construction, and the constructor is package-private, so only code in this package builds it.
 */
package com.dormevio.zhiyue.android;

/**
 * The app's settings from its resources.
 */
public class AppConfig {
    private final String shareImageUrl;

    AppConfig(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }
}
