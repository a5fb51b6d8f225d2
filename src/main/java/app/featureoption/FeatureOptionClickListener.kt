/*
 * Handles clicks on the feature option screen according to the mode given at construction. Mode 0
 * only closes the activity. Any other mode opens the advanced activity and then closes the current
 * one.
 */
package app.featureoption

import android.content.Intent
import android.view.View
import ph.com.bellano.doctor.ui.advanced.RNAdvancedActivity
import ph.com.bellano.doctor.ui.feature.FeatureOptionActivity

class FeatureOptionClickListener(private val activity: FeatureOptionActivity, private val mode: Int) :
    (View) -> Unit  {
    override fun invoke(v: View) =
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.startActivity(Intent(activity, RNAdvancedActivity::class.java))
                activity.finish()
            }
        }
}
