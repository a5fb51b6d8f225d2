/*
 * Configures the React Native host with a fixed setup: module src/main, autolinked packages,
 * developer support off, new architecture off and Hermes on.
 */
package app.setup

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost

class AppReactNativeHost(application: Application) : DefaultReactNativeHost(application) {
    private val hermesEnabled: Boolean = true

    override fun getJSMainModuleName(): String = "src/main"

    /**
     * PackageList returns the packages found by autolinking.
     */
    override fun getPackages(): MutableList<ReactPackage> = PackageList(this).packages

    override fun getUseDeveloperSupport(): Boolean = false

    override val isNewArchEnabled: Boolean
        get() = false

    override val isHermesEnabled: Boolean
        get() = hermesEnabled
}
