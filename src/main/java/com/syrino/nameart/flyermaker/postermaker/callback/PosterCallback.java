/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.syrino.nameart.flyermaker.postermaker.callback;

public interface PosterCallback {
}
