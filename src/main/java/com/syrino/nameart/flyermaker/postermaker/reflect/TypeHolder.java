/*
 * Recovers a generic type argument at run time from an anonymous subclass.
 */
package com.syrino.nameart.flyermaker.postermaker.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures a generic type: new TypeHolder<List<X>>() {}.getType() gives List<X>. */
public abstract class TypeHolder<T> {
    public Type getType() {
        // This works only on a direct anonymous subclass that names the type argument; otherwise
        // the superclass is not a ParameterizedType and the cast throws ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
