package com.syrino.nameart.flyermaker.postermaker.fj;

public enum r {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    public static final r[] a() {
        return new r[]{
                SUCCESSFUL,
                REREGISTER,
                CANCELLED,
                ALREADY_SELECTED
        };
    }
}
