/*
 * Auto-scrolls a BannerView's list: waits one interval, then steps to the next snapped item each
 * interval until autoScroll is off.
 */
package app.banner

import kotlinx.coroutines.delay
import ph.com.bellano.doctor.ui.common.banner.BannerView

class BannerAutoScroll(
    val view: BannerView
) {

    suspend fun run() {
        if(view.autoScroll) {
            view.started = true
            delay(view.autoScrollIntervalMs)
        } else return
        while(true) {
            val currentPosition = BannerView.getSnapPositionOf(view)
            val nextPosition = currentPosition.plus(1)
            // With 5 items, from position 4 the next is 5, so it jumps back to 0 without
            // animation.
            if(nextPosition < view.adapter.itemCount)
                view.binding.recyclerView.smoothScrollToPosition(nextPosition)
            else view.binding.recyclerView.scrollToPosition(0)
            if(!view.autoScroll) break
            view.started = true
            delay(view.autoScrollIntervalMs)
        }
    }

}
