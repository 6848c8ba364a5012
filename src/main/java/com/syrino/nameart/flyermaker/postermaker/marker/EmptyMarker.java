/*
 * Declares a final class with no members.
 */
package com.syrino.nameart.flyermaker.postermaker.marker;

public final class EmptyMarker {
}
