// Stands for React Native's generated PackageList: the packages of the native modules linked into the app (none are linked here).
package com.facebook.react;

import android.app.Application;
import java.util.ArrayList;

public class PackageList {

    private final ReactNativeHost reactNativeHost;
    private final Application application;

    public PackageList(ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
        this.application = reactNativeHost.getApplication();
    }

    public PackageList(Application application) {
        this.reactNativeHost = null;
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
