/*
 * Carries an action's result code and text, either parsed from a server response or built locally.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * The outcome of an action: code 0 is success.
 */
public class ActionMessage {
    private int code;
    private String message;
    private String extra;

    /**
     * JSON reading goes through this empty constructor.
     */
    public ActionMessage() {
    }

    /**
     * Builds a local result without the server, as ImageUploader does with code -1 for a failed
     * upload.
     */
    public ActionMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
