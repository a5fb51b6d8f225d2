/*
 * Ties the on-call switch's listeners to its view's window attachment. Attaching registers the
 * status broadcast receiver and starts observing the OnCall unique work, and detaching undoes both
 * in the same order. The statusRefresher is added with observeForever, which is not bound to a
 * lifecycle, so the detach step is what removes it from that LiveData.
 */
package app.schedule.ui

import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import ph.com.bellano.doctor.ui.main.schedule.OnCallSwitch

class OnCallSwitchAttachListener(
    val onCallSwitch: OnCallSwitch
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // The receiver is registered as not exported, so other apps cannot deliver broadcasts to
        // it.
        ContextCompat.registerReceiver(
            onCallSwitch.context,
            onCallSwitch.broadcastReceiver,
            IntentFilter("ph.com.bellano.doctor.OnCallStatusIntent"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // A failure while looking up or observing the work info is caught and dropped, and the
        // receiver stays registered.
        try {
            onCallSwitch.workManager.getWorkInfosForUniqueWorkLiveData("OnCall")
                .observeForever(onCallSwitch.statusRefresher)
        } catch (e: Exception) {
            e.message.orEmpty()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // This depends on the registration made on attach, because unregistering a receiver that
        // is not registered throws.
        onCallSwitch.context.unregisterReceiver(onCallSwitch.broadcastReceiver)
        try {
            onCallSwitch.workManager.getWorkInfosForUniqueWorkLiveData("OnCall")
                .removeObserver(onCallSwitch.statusRefresher)
        } catch (e: Exception) {
            e.message.orEmpty()
        }
    }
}
