// Stand-in (stubs/): the implementation behind the Bukkit FireworkMeta interface, for PvPBuilder's runs.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The meta of a firework rocket: the item meta plus effects and power. In the serialized map the
 * effects are a list under "firework-effects" (type, colors and fade-colors as 0xRRGGBB numbers,
 * flicker, trail) and the power is under "power".
 */
public class FireworkMetaImpl extends ItemMetaImpl implements FireworkMeta {

    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    public FireworkMetaImpl() {
    }

    @Override
    public void addEffect(FireworkEffect effect) {
        if (effect == null) {
            throw new IllegalArgumentException("The effect cannot be null");
        }
        effects.add(effect);
    }

    @Override
    public List<FireworkEffect> getEffects() {
        return Collections.unmodifiableList(new ArrayList<FireworkEffect>(effects));
    }

    @Override
    public void setPower(int power) {
        if (power < 0 || power > 128) {
            throw new IllegalArgumentException("The power must be 0-128, not " + power);
        }
        this.power = power;
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    protected void copyFrom(ItemMeta source) {
        super.copyFrom(source);
        if (source instanceof FireworkMeta) {
            effects = new ArrayList<FireworkEffect>(((FireworkMeta) source).getEffects());
            power = ((FireworkMeta) source).getPower();
        }
    }

    @Override
    protected void read(Map<?, ?> map) {
        super.read(map);
        if (map.get("power") != null) {
            setPower(toInt(map.get("power")));
        }
        Object list = map.get("firework-effects");
        if (list instanceof List) {
            for (Object element : (List<?>) list) {
                if (element instanceof Map) {
                    addEffect(readEffect((Map<?, ?>) element));
                }
            }
        }
    }

    private static FireworkEffect readEffect(Map<?, ?> map) {
        FireworkEffect.Builder builder = FireworkEffect.builder()
                .with(FireworkEffect.Type.valueOf(String.valueOf(map.get("type"))))
                .flicker(Boolean.TRUE.equals(map.get("flicker")))
                .trail(Boolean.TRUE.equals(map.get("trail")));
        for (Object rgb : asList(map.get("colors"))) {
            builder.withColor(Color.fromRGB(toInt(rgb)));
        }
        for (Object rgb : asList(map.get("fade-colors"))) {
            builder.withFade(Color.fromRGB(toInt(rgb)));
        }
        return builder.build();
    }

    private static List<?> asList(Object value) {
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = super.serialize();
        if (!effects.isEmpty()) {
            // Bukkit stores the FireworkEffect objects themselves under this key. This stub writes
            // plain maps with each colour as an RGB int, which read() turns back into effects.
            List<Object> list = new ArrayList<Object>();
            for (FireworkEffect effect : effects) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("type", effect.getType().name());
                entry.put("colors", rgbList(effect.getColors()));
                entry.put("fade-colors", rgbList(effect.getFadeColors()));
                entry.put("flicker", effect.hasFlicker());
                entry.put("trail", effect.hasTrail());
                list.add(entry);
            }
            map.put("firework-effects", list);
        }
        if (power != 0) {
            map.put("power", power);
        }
        return map;
    }

    private static List<Object> rgbList(List<Color> colors) {
        List<Object> list = new ArrayList<Object>();
        for (Color color : colors) {
            list.add(color.asRGB());
        }
        return list;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && effects.isEmpty() && power == 0;
    }

    @Override
    public FireworkMetaImpl clone() {
        FireworkMetaImpl copy = (FireworkMetaImpl) super.clone();
        copy.effects = new ArrayList<FireworkEffect>(effects);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && effects.equals(((FireworkMetaImpl) other).effects)
                && power == ((FireworkMetaImpl) other).power;
    }

    @Override
    public int hashCode() {
        return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
    }

    @Override
    public String toString() {
        String base = super.toString();
        return base + (base.isEmpty() ? "" : " ") + "effects=" + effects + " power=" + power;
    }
}
