/*
 * Gson target whose "data" array fills items; a new instance starts with an empty list rather than
 * null.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import com.google.gson.annotations.SerializedName;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;

/**
 * The cached "getCustomCreateData" reply: the featured layouts, as posters.
 */
public class CustomData2 {

    @SerializedName("data")
    public ArrayList<PosterImage> items = new ArrayList<>();
}
