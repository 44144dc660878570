// Stand-in for React Native's JavaOnlyMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JavaOnlyMap implements ReadableMap {
    private final Map<String, Object> map = new HashMap<>();

    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap result = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            result.map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return result;
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = map.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            public boolean hasNextKey() { return keys.hasNext(); }

            public String nextKey() { return keys.next(); }
        };
    }

    @Override
    public ReadableType getType(String name) {
        Object value = map.get(name);
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        // In this stub any other value type reports Array, whereas React Native's JavaOnlyMap
        // throws IllegalArgumentException.
        return value instanceof ReadableMap ? ReadableType.Map : ReadableType.Array;
    }

    public boolean getBoolean(String name) { return (Boolean) map.get(name); }

    public double getDouble(String name) { return ((Number) map.get(name)).doubleValue(); }

    public String getString(String name) { return (String) map.get(name); }

    public ReadableMap getMap(String name) { return (ReadableMap) map.get(name); }
}
