/*
 * Shows or hides one of a MedicalHistoryFragment's seven sections on click, picking that section's
 * subtitle and content views by the index fixed at construction.
 */
package app.history.paging

import android.view.View
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

/**
 * As a (View) -> Unit, an instance works wherever a click lambda is expected.
 */
class SectionClickListener(
    private val fragment: MedicalHistoryFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Each branch dereferences binding with !!, so a click must not arrive while it is null.
        // Index 3 toggles fourthSection; any value outside 0 to 5, such as 6 or -1, toggles
        // seventhSection.
        when (index) {
            // Only index 0 passes contentLinearLayout; every other branch passes
            // contentFrameLayout.
            0 -> fragment.toggleSectionVisibility(
                fragment.binding!!.firstSection.subTitleTextView,
                fragment.binding!!.firstSection.contentLinearLayout
            )
            1 -> fragment.toggleSectionVisibility(
                fragment.binding!!.secondSection.subTitleTextView,
                fragment.binding!!.secondSection.contentFrameLayout
            )
            2 -> fragment.toggleSectionVisibility(
                fragment.binding!!.thirdSection.subTitleTextView,
                fragment.binding!!.thirdSection.contentFrameLayout
            )
            3 -> fragment.toggleSectionVisibility(
                fragment.binding!!.fourthSection.subTitleTextView,
                fragment.binding!!.fourthSection.contentFrameLayout
            )
            4 -> fragment.toggleSectionVisibility(
                fragment.binding!!.fifthSection.subTitleTextView,
                fragment.binding!!.fifthSection.contentFrameLayout
            )
            5 -> fragment.toggleSectionVisibility(
                fragment.binding!!.sixthSection.subTitleTextView,
                fragment.binding!!.sixthSection.contentFrameLayout
            )
            else -> fragment.toggleSectionVisibility(
                fragment.binding!!.seventhSection.subTitleTextView,
                fragment.binding!!.seventhSection.contentFrameLayout
            )
        }
    }
}
