/*
 * Groups the app's own exception types under one holder class.
 */
package com.dormevio.zhiyue.android.api.error;

public class ApiErrors {
    /**
     * The server answered with data the app can't read.
     */
    public static class DataException extends Exception {
        /**
         * Keeps the cause, so the parser's original error stays reachable for logging.
         */
        public DataException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
