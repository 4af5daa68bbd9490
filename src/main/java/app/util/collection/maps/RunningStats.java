/*
 * Builds a new HashMap from one or two key-value pairs. mapOfTwo starts from mapOf's map, so if
 * key2 equals key1, the second value replaces the first.
 */
package app.util.collection.maps;

import java.util.HashMap;

/**
 * Builds the parameter maps of server requests from key-value pairs.
 */
public class RunningStats {
    public static HashMap<String, Object> mapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, Object> mapOfTwo(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
