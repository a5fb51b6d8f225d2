// Stands for React Native's DefaultNewArchitectureEntryPoint: whether the new architecture (Fabric, TurboModules) was loaded.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {

    var fabricEnabled: Boolean = false
        private set

    var turboModulesEnabled: Boolean = false
        private set

    @JvmStatic
    @JvmOverloads
    fun load(turboModulesEnabled: Boolean = true, fabricEnabled: Boolean = true) {
        this.turboModulesEnabled = turboModulesEnabled
        this.fabricEnabled = fabricEnabled
    }
}
