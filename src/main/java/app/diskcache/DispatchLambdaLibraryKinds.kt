// Library internals R8 merged into DispatchLambda: kind 1 is the kizitonwose CalendarView month adapter's own layout
// step (CalendarAdapter's obfuscated calendar-view field f) and kind 2 react-native-screens' SearchBarView search-view
// setup (CustomSearchView, SearchViewStyler, obfuscated members t, j, d, x); kind 3's page-change branch is
// photoview-dialog's internal ImageViewerDialog (the app's copy is out of the build). No served package or stand-in has these
// internals and no app code creates the lambda with these kinds, so they stay out of the build (tools/unbuilt.txt);
// the branch bodies are kept here as they stood in DispatchLambda.
package app.diskcache

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.imageviewer.dialog.ImageViewerDialog
import com.kizitonwose.calendarview.ui.CalendarAdapter
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.SearchBarView
import searchbar.SearchViewStyler

internal fun DispatchLambda.invokeLibraryKinds(p0: Any?): Any? {
    when (this.kind) {
      1 -> applyMonthLayout(p0 as ViewGroup)
      2 -> {
        val newSearchView = p0 as CustomSearchView
        val searchBar = target as SearchBarView
        // The styler is created only once. Later search views are not attached to the existing
        // styler.
        if (searchBar.t == null) {
          val styler = SearchViewStyler()
          styler.searchView = newSearchView
          searchBar.t = styler
        }
        // Runs on every call, whether or not a styler was just created.
        searchBar.j()
        if (searchBar.autoFocus) {
          val fragment = SearchBarView.d(searchBar)
          if (fragment != null) {
            val searchView = fragment.x
            if (searchView != null) {
              searchView.isIconified = false
              searchView.requestFocusFromTouch()
            }
          }
        }
      }
    }
    return Unit
}

internal fun DispatchLambda.applyMonthLayout(root: ViewGroup) {
    val calendarAdapter = target as CalendarAdapter
    // Relative padding, so start and end swap in right-to-left layouts.
    ViewCompat.setPaddingRelative(
      root,
      calendarAdapter.f.monthPaddingStart,
      calendarAdapter.f.monthPaddingTop,
      calendarAdapter.f.monthPaddingEnd,
      calendarAdapter.f.monthPaddingBottom,
    )
    // Replaces any existing layout params with fresh WRAP_CONTENT ones, so earlier width, height
    // or margins are dropped.
    val params = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    params.bottomMargin = calendarAdapter.f.monthMarginBottom
    params.topMargin = calendarAdapter.f.monthMarginTop
    params.marginStart = calendarAdapter.f.monthMarginStart
    params.marginEnd = calendarAdapter.f.monthMarginEnd
    root.layoutParams = params
  }

internal fun DispatchLambda.invokePositionLibraryKinds(position: Int) {
    when (this.kind) {
      3 -> {
        // The page index is not used; only a set delegate is required.
        (target as ImageViewerDialog).builderData.javaClass
      }
    }
}
