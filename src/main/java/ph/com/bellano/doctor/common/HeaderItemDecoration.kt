/*
 * Draws a sticky copy of the nearest section header over the top of a RecyclerView and forwards
 * taps on it. onDrawOver walks back from the first visible position to the closest position that
 * isHeader accepts. It reuses the cached holder when both position and view type match, and
 * otherwise creates, binds, measures and caches a new one through updateHeader. Adapter changes
 * and layout changes call updateHeader(null), which drops the cache so the next draw rebuilds it.
 * The touch listener reads the same cached currentHeader and headerChildren to hit-test taps.
 */
package ph.com.bellano.doctor.common

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.hilt.store.ClickableViewPredicate

class HeaderItemDecoration(
    parent: RecyclerView,
    isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val headerCheck: (Int) -> Boolean = isHeader
    private val onHeaderClickListener: ((adapterPosition: Int, view: View) -> Unit)? = null

    init {
        // parent.adapter is read once, at construction; if it is null then, no data observer is
        // registered.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateHeader(null)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                updateHeader(null)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateHeader(null)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateHeader(null)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                updateHeader(null)
            }
        })
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateHeader(null)
        }
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Taps inside the sticky header area are consumed and forwarded to the tapped child
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return when(e.action) {
                    MotionEvent.ACTION_UP -> {
                        // Elvis binds tighter than <=, so this is e.y <= (bottom ?: 0). With a
                        // 120px header, a tap at y=80 is intercepted and one at y=200 passes to
                        // the list; with no cached header only y <= 0 qualifies.
                        val headerBoundary = e.y <= currentHeader?.second?.itemView?.bottom ?: 0
                        if (headerBoundary) {
                            val adapterPosition = currentHeader?.first ?: NO_POSITION
                            val ex = e.x
                            val ey = e.y
                            val clickedView = headerChildren?.find {
                                // The child bounds are relative to the header item view, which was
                                // laid out at (0,0). So they are compared directly with the list's
                                // touch coordinates, shifted by each child's translation.
                                val xRange = ex.let { x -> x >= it.left + it.translationX && x <= it.right + it.translationX}
                                val yRange = ey.let { y -> y >= it.top + it.translationY && y <= it.bottom + it.translationY}
                                xRange && yRange
                            }
                            // Without a header listener the tapped child gets the click itself,
                            // running the handler its holder's bind gave it.
                            clickedView?.let { onHeaderClickListener?.invoke(adapterPosition, it) ?: it.performClick() }
                        }
                        // Returning true for any up event inside the area keeps it from the list's
                        // own children, even when no header child was hit.
                        headerBoundary
                    }
                    else -> false
                }
            }
        })
    }

    /**
     * Only the direct children of the header item view that ClickableViewPredicate accepts; null
     * while no header is cached.
     */
    private var headerChildren: List<View>? = null
    /**
     * Adapter position paired with the holder drawn as the sticky header; null until the next draw
     * rebuilds it.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? =
        null

    fun updateHeader(header: Pair<Int, RecyclerView.ViewHolder>?) {
        // The header item view must be a ViewGroup, or this cast throws.
        headerChildren = header?.second?.itemView?.let {viewGroup ->
            val it = viewGroup as ViewGroup
            it.children.filter(ClickableViewPredicate).toList()
        }
        currentHeader = header
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list has no child 0, so nothing is drawn.
        val topChildPosition = parent.getChildAdapterPosition(parent.getChildAt(0)?: return)
        if (topChildPosition == NO_POSITION) return

        // Example: first visible position 7 with headers at 0 and 4 gives header position 4. With
        // no header at or above 7, the result is null and nothing is drawn.
        val currentHeader: View? = (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.let { adapter ->
            val headerPosition = (topChildPosition downTo 0).firstOrNull { headerCheck(it) } ?: NO_POSITION
            if (headerPosition == NO_POSITION) return@let null
            val headerType = adapter.getItemViewType(headerPosition)
            val headerViewHolder = if (this.currentHeader?.first == headerPosition && this.currentHeader?.second?.itemViewType == headerType) {
                this.currentHeader?.second
            } else {
                // This holder is bound outside the adapter's recycling, so it is never one of the
                // list's children and exists only to be drawn.
                adapter.createViewHolder(parent, headerType)?.also {
                    adapter.onBindViewHolder(it, headerPosition)
                    val headerLayoutParams = it.itemView.layoutParams
                    // Width is forced to the list width and height left unspecified, then padding
                    // and the item's layout params narrow both. Layout at (0,0) puts the header at
                    // the list's top edge when drawn.
                    val widthSpec =
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                    val heightSpec =
                        View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
                    val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, headerLayoutParams.width)
                    val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, headerLayoutParams.height)
                    it.itemView.measure(childWidthSpec, childHeightSpec)
                    it.itemView.layout(0, 0, it.itemView.measuredWidth, it.itemView.measuredHeight)
                    updateHeader(headerPosition to it)
                }
            }
            headerViewHolder?.itemView
        }

        val headerBottom = currentHeader?.bottom ?: return
        // Finds the visible child whose decorated bounds span the header's bottom edge (top <=
        // headerBottom < bottom); if there is none, nothing is drawn.
        val transitionHeaderChild = parent.children.find {
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(it, bounds)
            bounds.bottom > headerBottom && bounds.top <= headerBottom
        }
        val isTransitionItemHeader = headerCheck(parent.getChildAdapterPosition(transitionHeaderChild ?: return))
        // The next header pushes the sticky header up as it reaches it
        if (isTransitionItemHeader) {
            // Example: with a 100px header and the next header's top at 60, the offset is -40. The
            // sticky header is drawn 40px higher, sliding out as the next one arrives.
            val offSetY = transitionHeaderChild.top - currentHeader.height
            canvas.save()
            canvas.translate(0f, offSetY.toFloat())
            currentHeader.draw(canvas)
            canvas.restore()
        } else {
            canvas.save()
            // A zero translation draws the header flush with the list's top edge.
            canvas.translate(0f, 0f)
            currentHeader.draw(canvas)
            canvas.restore()
        }
    }
}
