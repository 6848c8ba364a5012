/*
 * Holds a gradient's angle, color list and type as strings, each read and written through plain
 * getters and setters with no checking or conversion.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

public class Gradient {
    private String angle;
    private String[] colors;
    private String type;

    public String getAngle() {
        return this.angle;
    }

    public String[] getColors() {
        return this.colors;
    }

    public String getType() {
        return this.type;
    }

    public void setAngle(String value) {
        this.angle = value;
    }

    public void setColors(String[] value) {
        this.colors = value;
    }

    public void setType(String value) {
        this.type = value;
    }
}
