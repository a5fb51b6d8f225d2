/*
 * Hosts a paging banner strip. After inflation it builds a RecyclerView with BannerAdapter, a
 * PagerSnapHelper, and a BannerSnapListener that moves the page indicator to the snapped page. The
 * card's aspect ratio comes from the bannerDimensionRatio attribute, falling back to 2:1. While
 * the view is visible, a main-thread coroutine advances one page every three seconds. Hiding or
 * detaching the view cancels that scope and clears started, so the next show begins a fresh loop.
 */
package ph.com.bellano.doctor.ui.common.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ItemBannerViewBinding

class BannerView : FrameLayout {
    private val defaultRatio = "2:1"
    private val autoScroll = true
    private val autoScrollIntervalMs = 3000L
    private val snapHelper = PagerSnapHelper()

    /**
     * Set in onFinishInflate, together with adapter; reading either before that throws.
     */
    lateinit var binding : ItemBannerViewBinding
    internal lateinit var adapter: BannerAdapter
    val items = mutableListOf<Any>()
    private var dimensionRatio = defaultRatio
    private var scope: CoroutineScope? = null
    private var started: Boolean = false

    // Adapter position of the currently snapped banner, or NO_POSITION
    private val snapPosition: Int
        get() {
            val layoutManager = binding.bannerRecyclerView.layoutManager ?: return RecyclerView.NO_POSITION
            val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            return layoutManager.getPosition(snapView)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Skipped in the layout editor, which leaves the 2:1 default in place.
        if (isInEditMode) return

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
        dimensionRatio = ta.getString(R.styleable.BannerView_bannerDimensionRatio) ?: defaultRatio
        ta.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Drops any children declared in XML so only the inflated banner layout remains.
        removeAllViews()
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_banner_view, this, false)
            .also {
                addView(it)
            }

        binding = ItemBannerViewBinding.bind(view)
        adapter = BannerAdapter()
        binding.bannerRecyclerView.adapter = adapter
        // Must be attached before snapPosition or BannerSnapListener can find a snapped view.
        snapHelper.attachToRecyclerView(binding.bannerRecyclerView)
        binding.bannerRecyclerView.addOnScrollListener(BannerSnapListener(snapHelper) { position ->
            binding.pageIndicatorView.setSelection(position)
        })

        binding.containerCardView.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Applied only here, so the ratio must be read before inflation finishes. The cast
                // requires the card to sit directly inside a ConstraintLayout.
                dimensionRatio = this@BannerView.dimensionRatio
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (autoScroll && !started) {
                if (scope == null) {
                    scope = CoroutineScope(Dispatchers.Main + Job())
                }
                // Periodically scrolls to the next banner, wrapping around at the end
                scope?.launch {
                    started = true
                    while (true) {
                        delay(autoScrollIntervalMs)
                        val itemCount = adapter.itemCount
                        // An empty list makes the loop wait another interval instead of scrolling.
                        if (itemCount == 0) continue
                        // Wraps past the end. With 3 items and page 2 snapped, 3 is out of range,
                        // so it goes to 0. With nothing snapped, NO_POSITION plus one also gives
                        // 0.
                        val nextPosition = (snapPosition + 1).takeIf { it in 0 until itemCount } ?: 0
                        binding.bannerRecyclerView.smoothScrollToPosition(nextPosition)
                    }
                }
            }
        } else {
            scope?.cancel()
            started = false
            scope = null
        }
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        started = false
        scope = null
        super.onDetachedFromWindow()
    }
}
