/*
 * Hosts the React Native component "bellaNoAdvanced", which the delegate renders, using the Fabric
 * renderer when fabricEnabled is set.
 */
package ph.com.bellano.doctor.ui.advanced

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.fabricEnabled
import com.facebook.react.defaults.DefaultReactActivityDelegate

class RNAdvancedActivity: ReactActivity() {

    override fun getMainComponentName(): String {
        return "bellaNoAdvanced"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved state is restored when the
        // activity is recreated.
        super.onCreate(null)
    }

    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return DefaultReactActivityDelegate(
            this,
            mainComponentName,
            fabricEnabled
        )
    }
}
