/*
 * Supplies ViewPager2 with one LeaveHistoryFragment per leaveMainData entry and passes that
 * entry's type as the "type" argument. The page count equals the list size.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import leavehistory.LeaveMainData

class LeaveHistoryMainAdapter(
    fragment: Fragment,
    val leaveMainData: ArrayList<LeaveMainData>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return leaveMainData.size
    }

    override fun createFragment(position: Int): Fragment {
        val type = leaveMainData[position].type
        val fragment = LeaveHistoryFragment()
        fragment.arguments = bundleOf("type" to type)
        return fragment
    }
}
