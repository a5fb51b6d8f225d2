// Stands for React Native's ReactRootView: the view a JS component is mounted in (empty here: no JS engine).
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private String jsModuleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactNativeHost host, String moduleName) {
        this.jsModuleName = moduleName;
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public void unmountReactApplication() {
        removeAllViews();
        jsModuleName = null;
    }
}
