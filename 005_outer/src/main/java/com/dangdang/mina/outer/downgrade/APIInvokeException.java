/*
 * Subtype of APIException that can wrap a cause, so catching APIException also catches it.
 */
package com.dangdang.mina.outer.downgrade;

public class APIInvokeException extends APIException {
    private static final long serialVersionUID = 1L;
    public APIInvokeException() {
    }

    public APIInvokeException(Throwable cause) {
        super(cause);
    }
}
