package com.syrino.nameart.flyermaker.postermaker.editor;

/**
 * Type of PosterMakerActivity's editorController field. The editor keeps its state in its own
 * fields, so no member of this class is called.
 */
public class EditorController {
}
