package com.syrino.nameart.photocollagemaker.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaStore bucket: its photos (ids and orientations, index-aligned), the id shown as its
 * thumbnail and the grid items built for it.
 */
public class Album {
    public int ID;
    public String name;
    public int imageIdForThumb;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<GridViewItem> gridItems = new ArrayList<>();
}
