package com.syrino.nameart.photocollagemaker.collageview;

/**
 * Per-photo edit settings, kept index-aligned with the collage's photos.
 */
public class Parameter {
}
