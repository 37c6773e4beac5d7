/*
 * Stands in for AndPermission 1.0's PermissionNo (com.yanzhenjie.permission): marks the method
 * that gets the denied permissions of a request code, as a List<String>.
 */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
