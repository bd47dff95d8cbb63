/*
 * Checked base exception for outer API calls, optionally wrapping the underlying cause.
 */
package com.dangdang.mina.outer.downgrade;

public class APIException extends Exception {
    private static final long serialVersionUID = 1L;
    public APIException() {
    }

    public APIException(Throwable cause) {
        super(cause);
    }
}
