/*
 * Owns chests.yml in the plugin data folder and exposes its contents through the static call
 * field, which InventoryClose and CreateChest read and write. The constructor sets the static
 * file, then creates or loads it and fills in default GUI titles and sample chest layouts when
 * those sections are missing. reload and save work on that same file, so the constructor has to
 * run before either is used. Each chest is stored as chests.<name>.<slot>, mapping a slot index to
 * a serialized ItemStack.
 */
package me.SelsaNex.PvPBuilder.files;

import java.io.File;
import java.io.IOException;

import me.SelsaNex.PvPBuilder.PvPBuilder;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Chests {

    /**
     * Replaced by a new configuration object on every load or reload, so callers must read call
     * each time rather than keep an old reference.
     */
    public static FileConfiguration call;
    /**
     * Set only by the constructor; save and reload both need it, which is why a Chests instance
     * must be built first.
     */
    private static File file;

    public Chests() {
        file = new File(PvPBuilder.call.getDataFolder(), "chests.yml");
        // A missing file is created empty and loaded with create set to true, which makes update
        // write every default and log a creation message. If createNewFile throws, the stack trace
        // is printed and call stays unset.
        if (!file.exists()) {
            try {
                file.createNewFile();
                load(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            load(false);
        }
    }

    private void load(boolean create) {
        // loadConfiguration gives an empty configuration for an empty file, so a fresh file
        // reaches update with neither gui nor chests present.
        call = YamlConfiguration.loadConfiguration(file);
        update(create);
    }

    /**
     * Rereads the file from disk, dropping any unsaved changes to call; InventoryClose saves first
     * and reloads after.
     */
    public static void reload() {
        call = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * An IOException here is printed and not rethrown.
     */
    public static void save() {
        try {
            call.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void update(boolean create) {
        // change records whether any default was added. It decides below between saving with a
        // created or changed log line and only logging a load.
        boolean change = false;
        FileConfigurationOptions options = call.options();
        // The header is set on every load, but it reaches disk only when a later save happens,
        // which here is only when a default was added.
        options.header("                                        #\n              PvPBuilder                #\n                  by                    #\n               PluginDev                #\n Any ideas for the plugin or need help? #\n          contact me on spigot          #\n                                        #");
        options.copyHeader(true);
        // Defaults are added per top-level section, so an existing gui section, even a partial
        // one, is left as it is and missing title keys are not refilled.
        if (!call.contains("gui")) {
            call.set("gui.create.name", "&bPvPBuilder &7: &5Create Chest");
            call.set("gui.edit.name", "&bPvPBuilder &7: &5Edit Chest");
            call.set("gui.view.name", "&bPvPBuilder &7: &5View Chest");
            change = true;
        }
        if (!call.contains("chests")) {
            ItemStack iron = new ItemStack(Material.IRON_INGOT);
            // Slot keys are inventory indexes; iron_ingot puts one ingot at 12 and one at 14,
            // using the same serialize format that InventoryClose writes.
            call.set("chests.iron_ingot.12", iron.serialize());
            call.set("chests.iron_ingot.14", iron.serialize());
            ItemStack diamond = new ItemStack(Material.DIAMOND);
            call.set("chests.diamond.12", diamond.serialize());
            call.set("chests.diamond.14", diamond.serialize());
            ItemStack apple = new ItemStack(Material.APPLE);
            // The apple layout fills eighteen slots, indexes 0 to 8 and 18 to 26.
            call.set("chests.apple.0", apple.serialize());
            call.set("chests.apple.1", apple.serialize());
            call.set("chests.apple.2", apple.serialize());
            call.set("chests.apple.3", apple.serialize());
            call.set("chests.apple.4", apple.serialize());
            call.set("chests.apple.5", apple.serialize());
            call.set("chests.apple.6", apple.serialize());
            call.set("chests.apple.7", apple.serialize());
            call.set("chests.apple.8", apple.serialize());
            call.set("chests.apple.18", apple.serialize());
            call.set("chests.apple.19", apple.serialize());
            call.set("chests.apple.20", apple.serialize());
            call.set("chests.apple.21", apple.serialize());
            call.set("chests.apple.22", apple.serialize());
            call.set("chests.apple.23", apple.serialize());
            call.set("chests.apple.24", apple.serialize());
            call.set("chests.apple.25", apple.serialize());
            call.set("chests.apple.26", apple.serialize());
            ItemStack leatherHelmet = new ItemStack(Material.LEATHER_HELMET);
            ItemMeta leatherHelmetMeta = leatherHelmet.getItemMeta();
            // Each leather piece gets DURABILITY at level 3, and the true argument lets addEnchant
            // ignore the enchantment's level restriction.
            leatherHelmetMeta.addEnchant(Enchantment.DURABILITY, 3, true);
            leatherHelmet.setItemMeta(leatherHelmetMeta);
            ItemStack leatherChestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
            ItemMeta leatherChestplateMeta = leatherChestplate.getItemMeta();
            leatherChestplateMeta.addEnchant(Enchantment.DURABILITY, 3, true);
            leatherChestplate.setItemMeta(leatherChestplateMeta);
            ItemStack leatherLeggings = new ItemStack(Material.LEATHER_LEGGINGS);
            ItemMeta leatherLeggingsMeta = leatherLeggings.getItemMeta();
            leatherLeggingsMeta.addEnchant(Enchantment.DURABILITY, 3, true);
            leatherLeggings.setItemMeta(leatherLeggingsMeta);
            ItemStack leatherBoots = new ItemStack(Material.LEATHER_BOOTS);
            ItemMeta leatherBootsMeta = leatherBoots.getItemMeta();
            leatherBootsMeta.addEnchant(Enchantment.DURABILITY, 3, true);
            leatherBoots.setItemMeta(leatherBootsMeta);
            call.set("chests.leather_armor.4", leatherHelmet.serialize());
            call.set("chests.leather_armor.12", leatherChestplate.serialize());
            call.set("chests.leather_armor.14", leatherLeggings.serialize());
            call.set("chests.leather_armor.22", leatherBoots.serialize());
            ItemStack woodSword = new ItemStack(Material.WOOD_SWORD);
            ItemStack woodPickaxe = new ItemStack(Material.WOOD_PICKAXE);
            ItemStack woodAxe = new ItemStack(Material.WOOD_AXE);
            ItemStack woodSpade = new ItemStack(Material.WOOD_SPADE);
            ItemStack stoneSword = new ItemStack(Material.STONE_SWORD);
            ItemStack stonePickaxe = new ItemStack(Material.STONE_PICKAXE);
            ItemStack stoneAxe = new ItemStack(Material.STONE_AXE);
            ItemStack stoneSpade = new ItemStack(Material.STONE_SPADE);
            ItemStack ironSword = new ItemStack(Material.IRON_SWORD);
            ItemStack ironPickaxe = new ItemStack(Material.IRON_PICKAXE);
            ItemStack ironAxe = new ItemStack(Material.IRON_AXE);
            ItemStack ironSpade = new ItemStack(Material.IRON_SPADE);
            ItemStack bow = new ItemStack(Material.BOW);
            ItemStack arrow = new ItemStack(Material.ARROW, 16);
            // The double_chest layouts use indexes up to 49, past the 27 slots of a single chest.
            // All three tool sets reuse the same bow and 16-arrow stack objects.
            call.set("chests.double_chest_wood_tools.4", woodSword.serialize());
            call.set("chests.double_chest_wood_tools.13", woodPickaxe.serialize());
            call.set("chests.double_chest_wood_tools.22", woodAxe.serialize());
            call.set("chests.double_chest_wood_tools.31", woodSpade.serialize());
            call.set("chests.double_chest_wood_tools.40", bow.serialize());
            call.set("chests.double_chest_wood_tools.49", arrow.serialize());
            call.set("chests.double_chest_stone_tools.4", stoneSword.serialize());
            call.set("chests.double_chest_stone_tools.13", stonePickaxe.serialize());
            call.set("chests.double_chest_stone_tools.22", stoneAxe.serialize());
            call.set("chests.double_chest_stone_tools.31", stoneSpade.serialize());
            call.set("chests.double_chest_stone_tools.40", bow.serialize());
            call.set("chests.double_chest_stone_tools.49", arrow.serialize());
            call.set("chests.double_chest_iron_tools.4", ironSword.serialize());
            call.set("chests.double_chest_iron_tools.13", ironPickaxe.serialize());
            call.set("chests.double_chest_iron_tools.22", ironAxe.serialize());
            call.set("chests.double_chest_iron_tools.31", ironSpade.serialize());
            call.set("chests.double_chest_iron_tools.40", bow.serialize());
            call.set("chests.double_chest_iron_tools.49", arrow.serialize());
            change = true;
        }
        // A newly created file always arrives here with change true and so gets the creation
        // message. An existing file logs a warning only when a section had to be added.
        if (change) {
            save();
            if (create) {
                PvPBuilder.call.info("Created default chests.yml");
            } else {
                PvPBuilder.call.warning("A change was made to chests.yml");
            }
        } else {
            PvPBuilder.call.info("Loaded chests.yml");
        }
    }
}
