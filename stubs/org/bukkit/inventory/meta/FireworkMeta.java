// Stand-in for the Bukkit API type of this name (stubs/): just enough for PvPBuilder to build and run.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * The meta of a firework rocket: its effects and its power (how high it flies).
 */
public interface FireworkMeta extends ItemMeta {

    void addEffect(FireworkEffect effect);

    List<FireworkEffect> getEffects();

    void setPower(int power);

    int getPower();

    @Override
    FireworkMeta clone();
}
