/*
 * Two shared string constants; interface fields are implicitly public static final.
 */
package com.dangdang.mina.common;

public interface CommonConstants {

    public static final String CONST_MINA_EXAMPLE_VALUE = "mina_value";

    public static final String OUTER_SERVICE_NEED_RECORD_RESULT_KEY = "needRecordOuterResult";
}
