/*
 * Declares a final class with no members.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

public final class EmptyStub {
}
