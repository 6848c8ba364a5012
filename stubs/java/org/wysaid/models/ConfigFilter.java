// Stand-in for org.wysaid.models.ConfigFilter of the CGE (android-gpuimage-plus) fork: one named
// filter config (CGE script) kept under a key, with the history row's name, icon and selection.
package org.wysaid.models;

public class ConfigFilter {
    private String nameGroup;
    private String key;
    private String config;
    private int idResource;
    private boolean select = true;

    public ConfigFilter(String key, String config) {
        this.key = key;
        this.config = config;
    }

    public ConfigFilter(String nameGroup, String key, String config, int idResource) {
        this(key, config);
        this.nameGroup = nameGroup;
        this.idResource = idResource;
    }

    public String getNameGroup() {
        return nameGroup;
    }

    public String getKey() {
        return key;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getIdResource() {
        return idResource;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
