// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.material;

import org.bukkit.Material;

/**
 * A material with its data byte, the extra value a block or item carries (facing, colour ...).
 */
public class MaterialData implements Cloneable {

    private final Material type;
    private byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MaterialData)) {
            return false;
        }
        MaterialData that = (MaterialData) other;
        return type == that.type && data == that.data;
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + data;
    }

    @Override
    public MaterialData clone() {
        try {
            return (MaterialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return type + "(" + data + ")";
    }
}
