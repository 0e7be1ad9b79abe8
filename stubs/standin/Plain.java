// Stand-in server (stubs/): turns configuration values into plain YAML values.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public final class Plain {

    private Plain() {
    }

    /** Sections to maps, all the way down, and odd values to text, so SnakeYAML writes no tags. */
    public static Object of(Object value) {
        if (value instanceof ConfigurationSection) {
            return of(((ConfigurationSection) value).getValues(false));
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), of(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<Object>();
            for (Object element : (List<?>) value) {
                list.add(of(element));
            }
            return list;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value.toString();
    }
}
