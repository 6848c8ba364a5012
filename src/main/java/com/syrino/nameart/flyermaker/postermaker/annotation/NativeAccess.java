/*
 * Annotation for types and packages, recorded in class files but not kept at runtime, that
 * requires one of two AccessLevel constants as its value.
 */
package com.syrino.nameart.flyermaker.postermaker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface NativeAccess {
    AccessLevel value();

    enum AccessLevel {
        NATIVE_ONLY,

        FULL;
    }
}
