// Stands for React Native's Arguments: makes the maps handed to JS (a plain map here).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        // A HashMap-backed map without native code; React Native returns a WritableNativeMap.
        return new WritableMap() {
            private final Map<String, Object> values = new HashMap<>();

            @Override
            public void putDouble(String key, double value) {
                values.put(key, value);
            }

            @Override
            public void putString(String key, String value) {
                values.put(key, value);
            }

            @Override
            public double getDouble(String key) {
                return (Double) values.get(key);
            }

            @Override
            public String getString(String key) {
                return (String) values.get(key);
            }

            @Override
            public boolean hasKey(String key) {
                return values.containsKey(key);
            }
        };
    }
}
