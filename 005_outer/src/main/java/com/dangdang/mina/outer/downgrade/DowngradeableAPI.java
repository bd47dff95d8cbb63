/*
 * Method annotation naming one EAPIDowngradeable constant; runtime retention lets reflection read
 * that constant from the method.
 */
package com.dangdang.mina.outer.downgrade;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DowngradeableAPI {

    EAPIDowngradeable value();
}
