/*
 * Stand-in for NIM UIKit's OnMPermissionNeverAskAgain (NIM UIKit not served; the IM cloud can't be had):
 * marks the public activity method MPermission calls for the request code in value().
 */
package com.netease.nim.uikit.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
