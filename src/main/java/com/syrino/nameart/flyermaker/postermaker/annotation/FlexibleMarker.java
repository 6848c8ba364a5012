/*
 * Marker annotation with no elements for fields, local variables and parameters, recorded in class
 * files but not visible through runtime reflection.
 */
package com.syrino.nameart.flyermaker.postermaker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface FlexibleMarker {}
