/*
 * Holds one mutable center value: setCurrentCenter overwrites it and getCurrentCenter reads it
 * back, null until the first set.
 */
package com.dormevio.zhiyue.android.view.stat;

/**
 * The app's statistics state: the center (area of the app) that later click stats belong to.
 */
public class DataStatistic {
    private String currentCenter;

    /** detail is not kept here. */
    public void setCurrentCenter(String center, String detail) {
        currentCenter = center;
    }

    public String getCurrentCenter() {
        return currentCenter;
    }
}
