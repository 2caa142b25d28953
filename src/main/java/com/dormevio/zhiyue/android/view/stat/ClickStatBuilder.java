/*
 * Formats a click stat as one space-separated line: build(MESSAGE_NOTICE, "42", NORMAL) gives
 * "click MESSAGE_NOTICE 42 NORMAL", and a null id prints as null.
 */
package com.dormevio.zhiyue.android.view.stat;

public class ClickStatBuilder {
    public enum Source { MESSAGE_NOTICE }

    public enum ItemType { UNKNOW, NORMAL, PRODUCT }

    /** The stat of a click on an item: where it was, the item's id and type. */
    public static String build(Source source, String itemId, ItemType type) {
        return "click " + source + " " + itemId + " " + type;
    }
}
