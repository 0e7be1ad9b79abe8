// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * The extra data of an item: display name, lore lines and enchantments. An ItemStack hands out
 * copies; a change only reaches the stack through setItemMeta.
 */
public interface ItemMeta {

    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasLore();

    /** A copy of the lore lines, or null when there is no lore. */
    List<String> getLore();

    void setLore(List<String> lore);

    /** True when the enchantment or its level changed. */
    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    boolean hasEnchants();

    Map<Enchantment, Integer> getEnchants();

    ItemMeta clone();
}
