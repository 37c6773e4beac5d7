/*
 * Stands in for AndPermission 1.0's PermissionYes (com.yanzhenjie.permission): marks the method
 * that gets the granted permissions of a request code, as a List<String>.
 */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
