package com.syrino.nameart.flyermaker.postermaker.model;

import com.syrino.nameart.flyermaker.postermaker.pd.a;
import com.syrino.nameart.flyermaker.postermaker.pd.c;

import java.util.ArrayList;

/**
 * Wrapper for a list of Color entries. The list is null until populated.
 */
public class Colors {

    @a
    @c("colors")
    public ArrayList<Color> colors = null;

    public ArrayList<Color> getColors() {
        return colors;
    }

}
