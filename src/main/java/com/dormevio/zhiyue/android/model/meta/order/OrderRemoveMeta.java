/*
 * Parsed from the order/remove response. An absent result key reads 0, which counts as success.
 */
package com.dormevio.zhiyue.android.model.meta.order;

/**
 * The server's answer to an order removal: result 0 is success, any other code comes with a message.
 */
public class OrderRemoveMeta {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
