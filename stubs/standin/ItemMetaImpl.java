// Stand-in (stubs/): the implementation behind the Bukkit ItemMeta interface, for PvPBuilder's runs.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Display name, lore and enchantments of an item. Equality is over those three, with an empty
 * name or lore counting as none. serialize() gives a plain map for YAML and fromMap reads it back.
 */
public class ItemMetaImpl implements ItemMeta, Cloneable {

    private String displayName;
    private List<String> lore;
    private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

    public ItemMetaImpl() {
    }

    /** A fresh meta of the kind that material carries, or null for AIR. */
    public static ItemMetaImpl forMaterial(Material type) {
        if (type == null || type == Material.AIR) {
            return null;
        }
        // Only FIREWORK gets a kind of its own here, and every other material gets this plain
        // meta. Bukkit's item factory, by contrast, hands out special metas for items such as
        // potions, skulls, books and leather armour.
        return type == Material.FIREWORK ? new FireworkMetaImpl() : new ItemMetaImpl();
    }

    /** A deep copy of meta as the kind that material carries, or null for AIR. */
    public static ItemMetaImpl copyFor(Material type, ItemMeta meta) {
        ItemMetaImpl copy = forMaterial(type);
        if (copy != null) {
            copy.copyFrom(meta);
        }
        return copy;
    }

    /** Rebuilds a meta from a map made by serialize(), holding only plain maps and lists. */
    public static ItemMetaImpl fromMap(Material type, Map<?, ?> map) {
        ItemMetaImpl meta = forMaterial(type);
        if (meta != null) {
            meta.read(map);
        }
        return meta;
    }

    protected void copyFrom(ItemMeta source) {
        displayName = source.hasDisplayName() ? source.getDisplayName() : null;
        lore = source.hasLore() ? new ArrayList<String>(source.getLore()) : null;
        enchants = new LinkedHashMap<Enchantment, Integer>(source.getEnchants());
    }

    protected void read(Map<?, ?> map) {
        Object name = map.get("display-name");
        if (name != null) {
            setDisplayName(name.toString());
        }
        Object lines = map.get("lore");
        if (lines instanceof List) {
            List<String> list = new ArrayList<String>();
            for (Object line : (List<?>) lines) {
                list.add(String.valueOf(line));
            }
            setLore(list);
        }
        Object levels = map.get("enchants");
        if (levels instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) levels).entrySet()) {
                Enchantment enchantment = Enchantment.getByName(String.valueOf(entry.getKey()));
                if (enchantment == null) {
                    System.err.println("Unknown enchantment ignored: " + entry.getKey());
                } else {
                    addEnchant(enchantment, toInt(entry.getValue()), true);
                }
            }
        }
    }

    /** The meta as a plain map: display-name, lore and enchants (name to level), each if set. */
    public Map<String, Object> serialize() {
        // Unlike Bukkit's item meta, this map has no meta-type entry. Reading it back depends on
        // fromMap being given the material.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (hasDisplayName()) {
            map.put("display-name", displayName);
        }
        if (hasLore()) {
            map.put("lore", new ArrayList<String>(lore));
        }
        if (hasEnchants()) {
            Map<String, Object> levels = new LinkedHashMap<String, Object>();
            for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
                levels.put(entry.getKey().getName(), entry.getValue());
            }
            map.put("enchants", levels);
        }
        return map;
    }

    public boolean isEmpty() {
        return !hasDisplayName() && !hasLore() && !hasEnchants();
    }

    protected static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? 0 : Integer.parseInt(value.toString().trim());
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    /** The level restriction is not checked: the stand-in knows no maximum levels. */
    @Override
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // A level outside the enchantment's range is still stored and reported as a change here.
        // Bukkit, unless ignoreLevelRestriction is set, stores nothing and returns false.
        Integer old = enchants.put(enchantment, level);
        return old == null || old != level;
    }

    @Override
    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchants));
    }

    @Override
    public ItemMetaImpl clone() {
        try {
            ItemMetaImpl copy = (ItemMetaImpl) super.clone();
            copy.lore = lore == null ? null : new ArrayList<String>(lore);
            copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        ItemMetaImpl that = (ItemMetaImpl) other;
        return Objects.equals(nameOrNull(), that.nameOrNull()) && Objects.equals(loreOrNull(), that.loreOrNull())
                && enchants.equals(that.enchants);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nameOrNull(), loreOrNull(), enchants);
    }

    private String nameOrNull() {
        return hasDisplayName() ? displayName : null;
    }

    private List<String> loreOrNull() {
        return hasLore() ? lore : null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (hasDisplayName()) {
            text.append("name=\"").append(displayName).append('"');
        }
        if (hasLore()) {
            text.append(text.length() > 0 ? " " : "").append("lore=").append(lore);
        }
        if (hasEnchants()) {
            text.append(text.length() > 0 ? " " : "").append("enchants=").append(enchants);
        }
        return text.toString();
    }
}
