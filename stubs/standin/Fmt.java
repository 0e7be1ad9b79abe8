// Stand-in server (stubs/): how the host writes things in its printed lines.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

final class Fmt {

    private Fmt() {
    }

    /** Colour codes shown with '&' so a line can be read. */
    static String text(String text) {
        return text == null ? "null" : text.replace(ChatColor.COLOR_CHAR, '&');
    }

    /** 64 for 64.0, 1.5 for 1.5, at most two decimals. */
    static String num(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        String text = String.format(java.util.Locale.ROOT, "%.2f", value);
        while (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    static String block(World world, int x, int y, int z) {
        return (world == null ? "?" : world.getName()) + " " + x + " " + y + " " + z;
    }

    static String loc(Location location) {
        return (location.getWorld() == null ? "?" : location.getWorld().getName()) + " " + num(location.getX()) + " "
                + num(location.getY()) + " " + num(location.getZ());
    }

    static String item(ItemStack item) {
        return item == null ? "empty" : text(item.toString());
    }

    /** "3 IRON_GOLEM", or "1 PLAYER Steve" for a player. */
    static String entity(Entity entity) {
        if (entity == null) {
            return "nothing";
        }
        String text = entity.getEntityId() + " " + entity.getType();
        return entity instanceof Player ? text + " " + ((Player) entity).getName() : text;
    }

    static String effect(PotionEffect effect) {
        return effect.getType().getName() + " " + effect.getDuration() + " " + effect.getAmplifier();
    }

    static String rgb(List<Color> colors) {
        List<String> parts = new ArrayList<String>();
        for (Color color : colors) {
            parts.add(color.getRed() + "," + color.getGreen() + "," + color.getBlue());
        }
        return parts.isEmpty() ? "none" : String.join(" ", parts);
    }

    static String firework(FireworkEffect effect) {
        return effect.getType() + " colors " + rgb(effect.getColors()) + " fades " + rgb(effect.getFadeColors())
                + (effect.hasFlicker() ? " flicker" : "") + (effect.hasTrail() ? " trail" : "");
    }

    /** One line for a Throwable: its deepest cause and the first frame of the plugin (or any). */
    static String error(Throwable thrown, String pluginPrefix) {
        Throwable root = thrown;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StackTraceElement where = null;
        for (StackTraceElement frame : root.getStackTrace()) {
            if (pluginPrefix != null && frame.getClassName().startsWith(pluginPrefix)) {
                where = frame;
                break;
            }
        }
        if (where == null && root.getStackTrace().length > 0) {
            where = root.getStackTrace()[0];
        }
        return root + (where == null ? "" : " at " + where);
    }
}
