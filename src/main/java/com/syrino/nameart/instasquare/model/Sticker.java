/*
 * Holds a sticker's id and size as two public, mutable int fields.
 */
package com.syrino.nameart.instasquare.model;

public class Sticker {

    public int stickerId;
    public int size;

    public Sticker(int id, int size) {
        this.stickerId = id;
        this.size = size;
    }
}
