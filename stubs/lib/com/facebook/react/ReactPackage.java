// Stands for React Native's ReactPackage: a set of native modules and view managers given to the engine.
package com.facebook.react;

public interface ReactPackage {
}
