// Stands for React Native's ReactActivityDelegate: mounts the activity's main component in a root view.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {

    private final Activity activity;
    private final String mainComponentName;
    private ReactRootView reactRootView;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected ReactNativeHost getReactNativeHost() {
        if (activity.getApplication() instanceof ReactApplication) {
            return ((ReactApplication) activity.getApplication()).getReactNativeHost();
        }
        // Gives null for other applications; React Native's delegate casts and would throw.
        return null;
    }

    protected boolean isFabricEnabled() {
        return false;
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            reactRootView = new ReactRootView(activity);
            // The stub root view only keeps the name.
            reactRootView.startReactApplication(getReactNativeHost(), mainComponentName);
            activity.setContentView(reactRootView);
        }
    }

    public void onDestroy() {
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
    }
}
