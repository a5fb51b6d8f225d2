// Stands for React Native's ReactApplication: an Application that holds the ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
