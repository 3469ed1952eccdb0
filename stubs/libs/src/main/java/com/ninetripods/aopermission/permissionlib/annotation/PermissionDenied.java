// Stand-in for aop-permission (com.ninetripods.aopermission) written for this project.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that receives a DenyBean. No weaving here: nothing calls it by itself. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionDenied {
}
