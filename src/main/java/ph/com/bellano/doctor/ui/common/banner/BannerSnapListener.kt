/*
 * Tracks which page a SnapHelper has snapped to. It calls onSnapPositionChangeListener only when
 * that adapter position changes. Depending on behavior, it checks on every scroll step or once
 * scrolling goes idle. snapPosition keeps the last reported value between calls.
 */
package ph.com.bellano.doctor.ui.common.banner

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import banner.SnapNotifyMode

internal class BannerSnapListener(
    private val snapHelper: SnapHelper,
    private val behavior: SnapNotifyMode = SnapNotifyMode.NOTIFY_ON_SCROLL,
    private val onSnapPositionChangeListener: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    private var snapPosition = RecyclerView.NO_POSITION

    fun dispatchSnapPosition(view: RecyclerView) {
        // No layout manager or no snapped view yields NO_POSITION, which is itself reported once
        // if the previous value differed.
        val snapPosition = view.layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(layoutManager)?.let { snappedView ->
                layoutManager.getPosition(snappedView)
            }
        } ?: RecyclerView.NO_POSITION
        // The field starts at NO_POSITION, so the first snap to page 0 counts as a change and is
        // reported.
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        if (behavior == SnapNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchSnapPosition(recyclerView)
            }
        }
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (behavior == SnapNotifyMode.NOTIFY_ON_SCROLL) {
            dispatchSnapPosition(recyclerView)
        }
    }
}
