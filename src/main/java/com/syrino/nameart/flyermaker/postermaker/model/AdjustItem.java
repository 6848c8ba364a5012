/*
 * Holds one slider's fixed setup plus a mutable current value that starts at the default. The
 * three constructors differ only in the centered and inverted flags they pass, and both flags are
 * false unless given.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

/**
 * One adjustment slider: the CGE config format (also its key), label, icon, the scale the slider
 * value is divided by, and its default and current slider values. A centered slider is signed
 * around the middle; an inverted one counts down from 100.
 */
public class AdjustItem {

    private final String configFormat;
    private final String label;
    private final int iconRes;
    private final double scale;
    private final int defaultValue;
    private final boolean centered;
    private final boolean inverted;
    /**
     * The only mutable field. setValue stores any int without clamping, and the mapping through
     * scale, centered and inverted is not done in this class.
     */
    private int value;

    public AdjustItem(String configFormat, String label, int iconRes, double scale, int defaultValue) {
        this(configFormat, label, iconRes, scale, defaultValue, false, false);
    }

    public AdjustItem(String configFormat, String label, int iconRes, double scale, int defaultValue, boolean centered) {
        this(configFormat, label, iconRes, scale, defaultValue, centered, false);
    }

    public AdjustItem(String configFormat, String label, int iconRes, double scale, int defaultValue, boolean centered, boolean inverted) {
        this.configFormat = configFormat;
        this.label = label;
        this.iconRes = iconRes;
        this.scale = scale;
        this.defaultValue = defaultValue;
        this.centered = centered;
        this.inverted = inverted;
        // A new item starts at its default: one built with default 50 reports getValue() 50 until
        // setValue is called.
        this.value = defaultValue;
    }

    public String getConfigFormat() {
        return configFormat;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public double getScale() {
        return scale;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public boolean isCentered() {
        return centered;
    }

    public boolean isInverted() {
        return inverted;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
