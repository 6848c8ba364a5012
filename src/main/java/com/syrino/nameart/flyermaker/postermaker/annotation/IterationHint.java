/*
 * Source-only annotation for local variables that requires one of two IterationKind constants as
 * its value, since value has no default.
 */
package com.syrino.nameart.flyermaker.postermaker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.LOCAL_VARIABLE)
public @interface IterationHint {
    enum IterationKind {
        JAVA_ITERATOR,

        FAST_ENUMERATION;
    }

    IterationKind value();
}
