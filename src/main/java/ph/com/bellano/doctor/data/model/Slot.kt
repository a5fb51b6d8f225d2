/*
 * Parcelable weekly time window: a day of the week with start and end minute values.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek

@Parcelize
data class Slot(
    val dayOfWeek: DayOfWeek,
    val startTimeInMinutes: Int,
    val endTimeInMinutes: Int,
) : Parcelable
