/*
 * APIException subtype with only a default constructor, so it carries no cause.
 */
package com.dangdang.mina.outer.downgrade;

public class ApiDowngradeException extends APIException {
    private static final long serialVersionUID = 1L;
}
