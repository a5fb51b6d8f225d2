/*
 * Supplies ViewPager2 pages, one AppointmentFragment per AppointmentMainData entry, each given its
 * tab type as a bundle argument.
 */
package ph.com.bellano.doctor.ui.main.appointment.main

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.appointment2.AppointmentMainData
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment

class AppointmentMainAdapter(fragment: Fragment, appointmentMainData: List<AppointmentMainData>) :
    FragmentStateAdapter(fragment) {
    val appointmentMainData: List<AppointmentMainData> = appointmentMainData
    override fun createFragment(position: Int): Fragment {
        return AppointmentFragment().apply {
            // The tab type travels as its enum ordinal, so reordering the enum constants changes
            // which tab type each page receives.
            arguments = bundleOf(
                "EXTRA_APPOINTMENT_TAB_TYPE" to
                        appointmentMainData[position].appointmentTabType.ordinal
            )
        }
    }

    override fun getItemCount(): Int {
        // The page count equals the list size, so an empty list shows no pages.
        return appointmentMainData.size
    }
}
