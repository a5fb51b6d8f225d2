// Stands for React Native's WritableMap: values handed to JS by key.
package com.facebook.react.bridge;

public interface WritableMap {
    void putDouble(String key, double value);

    void putString(String key, String value);

    double getDouble(String key);

    String getString(String key);

    boolean hasKey(String key);
}
