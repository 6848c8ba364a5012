/*
 * A read-only holder filled by deserialization. name and files stay null if the JSON lacks them,
 * and files holds the entries in the order the JSON lists them.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import java.util.List;

/**
 * One effect group of an effect list: its name and the file names of its layers on the server.
 */
public class EffectSource {

    private String name;
    private List<String> files;

    public String getName() {
        return name;
    }

    public List<String> getFiles() {
        return files;
    }
}
