/*
 * Creates the page change listener from the optional callbacks, registers it on the pager and
 * returns it so the caller can later remove it.
 */
package ui.listeners

import androidx.viewpager.widget.ViewPager
import io.getstream.photoview.dialog.common.extensions.`ViewPagerKt$addOnPageChangeListener$1`
import paging.PageChangeCallbacks
import app.util2.ViewerCallbacks

fun ViewPager.addOnPageChangeListener(viewerCallbacks: ViewerCallbacks? = null, pageChangeCallbacks: PageChangeCallbacks? = null): `ViewPagerKt$addOnPageChangeListener$1` {
    val listener = `ViewPagerKt$addOnPageChangeListener$1`(null, viewerCallbacks, pageChangeCallbacks)
    addOnPageChangeListener(listener)
    return listener
}
