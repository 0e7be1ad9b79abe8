// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

import standin.ItemMetaImpl;
import standin.Plain;

/**
 * A stack of items: material, amount, durability (the data value) and meta. Two stacks are equal
 * when all four are, an empty meta counting as none, so stacks can key maps.
 *
 * serialize() gives plain values only:
 *   type: WOOD            material name
 *   damage: 3             only when the durability is not 0
 *   amount: 2             only when the amount is not 1
 *   meta:                 only when the meta is not empty
 *     display-name: ...
 *     lore: [...]
 *     enchants: {DURABILITY: 3}
 *     firework-effects / power   (fireworks only)
 */
public class ItemStack {

    private Material type;
    private int amount;
    private short durability;
    private ItemMetaImpl meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        if (type == null) {
            throw new IllegalArgumentException("The material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    /** A copy of stack, its meta included. */
    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("The material cannot be null");
        }
        this.type = type;
        if (meta != null) {
            meta = ItemMetaImpl.copyFor(type, meta);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** The material data of this stack's material, its data byte being the durability. */
    public MaterialData getData() {
        return type.getNewData((byte) durability);
    }

    /** A copy of the meta (a fresh one when there is none); null for AIR. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : ItemMetaImpl.forMaterial(type);
    }

    /** Stores a copy of itemMeta; null clears it. False when the material takes no meta (AIR). */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ItemMetaImpl.copyFor(type, itemMeta);
        return itemMeta == null || meta != null;
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("type", type.name());
        if (durability != 0) {
            map.put("damage", (int) durability);
        }
        if (amount != 1) {
            map.put("amount", amount);
        }
        if (hasItemMeta()) {
            // The meta is stored here as a plain map; Bukkit stores the ItemMeta object itself.
            map.put("meta", meta.serialize());
        }
        return map;
    }

    /**
     * Rebuilds a stack from a serialize() map. Any nested part may also be a ConfigurationSection,
     * which is what a YAML file gives back after a reload.
     */
    public static ItemStack deserialize(Map<String, Object> args) {
        Map<?, ?> map = (Map<?, ?>) Plain.of(args);
        Object name = map.get("type");
        // A numeric material id is accepted here as well; Bukkit reads the type only as a name.
        Material type = name instanceof Number ? Material.getMaterial(((Number) name).intValue()) : Material.getMaterial(String.valueOf(name));
        if (type == null) {
            throw new IllegalArgumentException("Unknown material: " + name);
        }
        int amount = map.get("amount") == null ? 1 : toInt(map.get("amount"));
        short damage = (short) (map.get("damage") == null ? 0 : toInt(map.get("damage")));
        ItemStack stack = new ItemStack(type, amount, damage);
        // The meta is read here from a map; Bukkit takes only an ItemMeta object under "meta".
        if (map.get("meta") instanceof Map) {
            ItemMetaImpl meta = ItemMetaImpl.fromMap(type, (Map<?, ?>) map.get("meta"));
            if (meta != null && !meta.isEmpty()) {
                stack.meta = meta;
            }
        }
        return stack;
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(value.toString().trim());
    }

    private ItemMetaImpl metaOrNull() {
        return hasItemMeta() ? meta : null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack that = (ItemStack) other;
        ItemMetaImpl mine = metaOrNull();
        ItemMetaImpl theirs = that.metaOrNull();
        return type == that.type && amount == that.amount && durability == that.durability
                && (mine == null ? theirs == null : mine.equals(theirs));
    }

    @Override
    public int hashCode() {
        ItemMetaImpl mine = metaOrNull();
        int hash = type.hashCode();
        hash = hash * 31 + amount;
        hash = hash * 31 + durability;
        return hash * 31 + (mine == null ? 0 : mine.hashCode());
    }

    /** For example "WOOD x2", "STAINED_GLASS:14 x1 name="Glass" lore=[a, b]". */
    @Override
    public String toString() {
        return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (hasItemMeta() ? " " + meta : "");
    }
}
