/*
 * Declares an empty final class with no fields or methods.
 */
package com.syrino.nameart.flyermaker.postermaker.common;

public final class Placeholder {
}
