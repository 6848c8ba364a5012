/*
 * Marker annotation with no elements for types and local variables, dropped by the compiler and
 * not recorded in class files.
 */
package com.syrino.nameart.flyermaker.postermaker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.LOCAL_VARIABLE})
public @interface TypeOrLocalMarker {}
