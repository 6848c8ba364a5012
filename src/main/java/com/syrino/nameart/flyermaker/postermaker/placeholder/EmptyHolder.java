/*
 * Final class with no members of its own; it carries no state.
 */
package com.syrino.nameart.flyermaker.postermaker.placeholder;

public final class EmptyHolder {
}
