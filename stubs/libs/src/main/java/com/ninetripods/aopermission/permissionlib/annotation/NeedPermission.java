// Stand-in for aop-permission (com.ninetripods.aopermission) written for this project.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The permissions a method needs. The library asks for them through AspectJ weaving, which is not
 * available here, so the annotated method runs directly.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedPermission {
    String[] value();

    int requestCode() default 0;
}
