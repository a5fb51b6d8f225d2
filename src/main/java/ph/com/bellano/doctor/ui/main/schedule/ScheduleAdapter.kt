/*
 * Backs a weekly schedule editor list. For each day from Sunday to Saturday it keeps a header row,
 * one or more time-slot rows and a footer row in a single SortedList that drives the RecyclerView.
 * Slots come in through submitList or addContentItem and go out through getSlots. After each
 * change to a day's rows, updateDayLayout renumbers them, marks overlaps, totals their minutes
 * into the header and decides whether the footer's add button is enabled. Times are minutes from
 * the start of the day, and 1440 is shown as the following midnight.
 */
package ph.com.bellano.doctor.ui.main.schedule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import app.schedule.ui.DayViewTypePredicate
import app.schedule.ui.SameItemPredicate
import app.schedule.ui.ScheduleActionListener
import app.schedule.ui.ScheduleAdapterData
import app.schedule.ui.ScheduleItemPredicate
import scheduling.ScheduleItemType

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.TimeUnit

import sortedlist.filter
import sortedlist.update

import comparators.ScheduleItemComparator

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.databinding.AdapterScheduleContentBinding
import ph.com.bellano.doctor.databinding.AdapterScheduleFooterBinding
import ph.com.bellano.doctor.databinding.AdapterScheduleHeaderBinding
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleContentViewHolder
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleFooterViewHolder
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleHeaderViewHolder

import app.view.ViewUtils

/**
 * Takes the listener handed to content and footer holders, and two flags passed to holders when
 * they are created; how each holder uses them is decided in the holder classes.
 */
class ScheduleAdapter(
    private val scheduleAdapterListener: ScheduleActionListener,
    private val showTimeAllocated: Boolean,
    private val use24HourFormat: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Running counter for row ids. Every header, footer and content row takes the next value, so
     * ids stay unique for this adapter's lifetime even after rows are removed.
     */
    private var id: Int = 0

    /**
     * Fixes the day order with Sunday first. A day's position here plus one is the day number
     * stored on its rows, so Sunday is 1 and Saturday is 7.
     */
    private val daysOfWeek = listOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )

    /**
     * Keeps rows ordered by the callback below. Because the callback is built with this adapter,
     * each add, remove or update on the list notifies the adapter, which is why this class makes
     * no notify calls of its own.
     */
    val sortedData = SortedList(
        ScheduleAdapterData::class.java,
        object : SortedListAdapterCallback<ScheduleAdapterData>(this) {

            // Treats a row's content as unchanged whenever its id matches.
            override fun areContentsTheSame(
                oldItem: ScheduleAdapterData,
                newItem: ScheduleAdapterData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun compare(o1: ScheduleAdapterData, o2: ScheduleAdapterData): Int {
                // Orders rows by the sort key each row computes. A negative, zero or positive
                // difference places the first row before, level with or after the second.
                return o1.getSortKey() - o2.getSortKey()
            }

            override fun areItemsTheSame(
                item1: ScheduleAdapterData,
                item2: ScheduleAdapterData
            ): Boolean {
                // Row identity uses ScheduleAdapterData's own equals rather than the id.
                return item1 == item2
            }
        }
    )

    init {
        // The header and footer are added before the day's first content row because
        // addDefaultContentItem triggers updateDayLayout, which looks both of them up.
        daysOfWeek.forEachIndexed { index, it ->

            val headerData = ScheduleAdapterData(
                id++,
                it,
                index + 1,
                ScheduleItemType.HEADER,
            )

            sortedData.add(headerData)

            val footerData = ScheduleAdapterData(
                id++,
                it,
                index + 1,
                ScheduleItemType.FOOTER,
            )

            sortedData.add(footerData)

            addDefaultContentItem(this, it)
        }
    }

    /**
     * Adds an empty row with no start or end for the day and lays the day out again at once. It
     * runs at startup and whenever a day would otherwise have no content rows.
     */
    private fun addDefaultContentItem(
        adapter: ScheduleAdapter,
        dayOfWeek: DayOfWeek
    ): ScheduleAdapterData {

        val data = adapter.addContentItem(dayOfWeek, null, null, true)

        return data
    }

    /**
     * Creates a content row for the day with optional start and end minutes. Callers that add many
     * rows pass updateLayout false and lay each day out afterwards, as submitList does.
     */
    fun addContentItem(
        dayOfWeek: DayOfWeek,
        startPosition: Int?,
        endPosition: Int?,
        updateLayout: Boolean
    ): ScheduleAdapterData {

        // Always 1 to 7, since every DayOfWeek value is in daysOfWeek.
        val day = daysOfWeek.indexOf(dayOfWeek) + 1
        val data = ScheduleAdapterData(
            id++, dayOfWeek, day, ScheduleItemType.CONTENT,
        )

        data.startPosition = startPosition
        data.endPosition = endPosition

        sortedData.add(data)

        if (updateLayout) {
            updateDayLayout(dayOfWeek)
        }

        return data
    }

    /**
     * Replaces every day's rows with the given slots (a list of Slot); a day without slots keeps
     * one empty row. Other values are not slot lists and leave the rows as they are.
     */
    fun submitList(items: Any?) {
        // A null, or anything other than a list, returns before any row is touched. Inside a list,
        // elements that are not Slot are dropped.
        val slots = (items as? List<*>)?.filterIsInstance<Slot>() ?: return
        // Every content row of every day is removed first, so the result mirrors the slots alone.
        sortedData.filter(ScheduleItemPredicate.CONTENT).forEach { sortedData.remove(it) }
        slots.forEach { addContentItem(it.dayOfWeek, it.startTimeInMinutes, it.endTimeInMinutes, false) }
        // Lays out all seven days again. A day that received no slot gets an empty default row
        // here.
        daysOfWeek.forEach { updateDayLayout(it) }
    }

    fun getSlots(): ArrayList<Slot> {

        val temp = sortedData.filter(ScheduleItemPredicate.ASSIGNED_CONTENT)
        val newData = ArrayList<Slot>()

        temp.forEach {

            val start = it.startPosition
            val end = it.endPosition
            // A row with neither time set is an unfilled row and yields no slot. Otherwise both
            // times are taken as set.
            val slot = if (start == null && end == null) {
                null
            }
            else {
                Slot(
                    dayOfWeek = it.dayOfWeek,
                    startTimeInMinutes = start!!,
                    endTimeInMinutes = end!!
                )
            }

            if (slot != null) {
                newData.add(slot)
            }
        }

        return newData
    }

    fun getItemAt(position: Int): ScheduleAdapterData {
        return sortedData.get(position)
    }

    fun updateDayLayout(dayOfWeek: DayOfWeek) {

        // Selector 0 picks the day's content items, 1 its footer and 2 its header.
        val dayContents = sortedData
            .filter(DayViewTypePredicate(dayOfWeek, 0))
            .ifEmpty {
                // Adding the default row calls back into updateDayLayout for this day. That nested
                // call finds the new row, so it does not recurse further, and this call goes on
                // with the single new row.
                listOf(addDefaultContentItem(this@ScheduleAdapter, dayOfWeek))
            }

        // With two or more rows, each is numbered from 1 in comparator order and checked for
        // overlap with the others. A lone row is numbered 1 and can never conflict.
        val dayContentSorted = if (dayContents.size > 1) {
            dayContents
                .sortedWith(ScheduleItemComparator(6))
                .mapIndexed { index, data ->
                    data.index = index + 1
                    // Every row of a multi-row day is flagged, and binding uses the flag to show
                    // the remove icon.
                    data.isPast = true
                    data
                }
                .map { data ->
                    // Another schedule of the same day whose time span overlaps this one.
                    val conflict = dayContents.find {
                        // Each span becomes a minute range that drops its first minute, so rows
                        // that only touch do not clash. For example, 540..600 gives 541 until 600
                        // and 570..630 gives 571 until 630; they share minute 571 and conflict. By
                        // contrast, 540..600 against 600..660 gives 541-599 and 601-659, so there
                        // is no clash. A row with missing times gets an empty range and never
                        // conflicts.
                        val dataStart = (data.startPosition ?: 0) + 1
                        val dataEnd = data.endPosition ?: 0
                        val itemStart = (it.startPosition ?: 0) + 1
                        val itemEnd = it.endPosition ?: 0

                        it.id != data.id &&
                                (dataStart until dataEnd).any { minute -> minute in (itemStart until itemEnd) }
                    }

                    data.hasConflict = conflict != null

                    if (data.hasConflict) {
                        // The other row's index is already set, because mapIndexed runs over the
                        // whole list before this map starts and both lists hold the same row
                        // objects. The label names the first overlapping row found.
                        data.label = "Conflict: Time overlap with Schedule ${conflict?.index}"
                    }
                    else {
                        data.label = ""
                    }

                    sortedData.update(data, SameItemPredicate(0, data))
                    data
                }
        }
        else {
            dayContents.map {
                it.index = 1
                // A lone row counts as past only once both times are set, so an empty default row
                // shows no remove icon.
                it.isPast = it.startPosition != null && it.endPosition != null
                it.hasConflict = false
                it.label = ""
                sortedData.update(it, SameItemPredicate(1, it))
                it
            }
        }

        // Conflicting rows add nothing to the total. For example, rows of 60 and 30 minutes with
        // no overlap give 90. Overlap is symmetric, so two overlapping rows are both skipped, and
        // if they were the only rows the total would be 0.
        val totalLength = dayContentSorted.fold(0) { sum, element ->
            if (element.hasConflict) {
                sum
            }
            else {
                sum + element.getLength()
            }
        }

        val dayHeader = sortedData
            .filter(DayViewTypePredicate(dayOfWeek, 2))
            .firstOrNull()

        // The header's order field carries the day's total minutes for binding. The list is
        // updated only when that value changes.
        if (dayHeader?.order != totalLength) {
            dayHeader?.order = totalLength
            sortedData.update(dayHeader, SameItemPredicate(2, dayHeader))
        }

        val dayFooter = sortedData
            .filter(DayViewTypePredicate(dayOfWeek, 1))
            .firstOrNull()

        // The add button is enabled only when every row has a start time (or there are no rows)
        // and the total is under 1439 minutes. For example, a total of 1438 allows more rows,
        // while 1439 does not.
        val isEditable = (dayContentSorted.all { it.startPosition != null } || dayContentSorted.isEmpty()) &&
                (totalLength < (TimeUnit.HOURS.toMinutes(24) - 1))

        // Written back only when the value changes, as with the header.
        if (dayFooter?.isEditable != isEditable) {
            dayFooter?.isEditable = isEditable
            sortedData.update(dayFooter, SameItemPredicate(3, dayFooter))
        }
    }

    override fun getItemCount(): Int {
        return sortedData.size()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal of the row's item type doubles as the RecyclerView view type, and
        // onCreateViewHolder matches it back.
        return sortedData[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sortedData[position] ?: return

        when (holder) {
            is ScheduleHeaderViewHolder -> {
                holder.binding.run {

                    headerTextView.text = item.dayOfWeek.name.lowercase().replaceFirstChar { it.titlecase() }
                    if (holder.isEditable) {
                        // Splits the day's total minutes: 150 gives 2 hours and 30 minutes, 45
                        // shows only minutes and 120 only hours. A total of 0 falls through to the
                        // hours text with a count of 0.
                        val hours = item.order / 60
                        val minutes = item.order % 60

                        val hourText = when {
                            hours > 0 && minutes > 0 -> {
                                holder.context.getString(
                                    R.string.schedule_header_total_time,
                                    holder.context.resources.getQuantityString(R.plurals.schedule_header_time_hour, hours, hours),
                                    holder.context.resources.getQuantityString(R.plurals.schedule_header_time_minute, minutes, minutes)
                                )
                            }
                            minutes > 0 -> { with(holder.context) {
                                resources.getQuantityString(R.plurals.schedule_header_time_minute, minutes, minutes)
                            } }
                            else -> { with(holder.context) {
                                resources.getQuantityString(R.plurals.schedule_header_time_hour, hours, hours)
                            } }
                        }

                        timeAllocatedTextView.text = holder.context
                            .getString(R.string.schedule_header_time_placeholder, hourText)
                    }

                    timeAllocatedTextView.isVisible = holder.isEditable
                }
            }

            is ScheduleContentViewHolder -> {
                holder.binding.run {

                    if (holder.isEditable) {

                        // Same hour and minute split as the header, applied to this row's own
                        // length.
                        val length = item.getLength()

                        val hours = length / 60
                        val minutes = length % 60

                        val hourText = when {
                            hours > 0 && minutes > 0 -> {
                                holder.context.getString(
                                    R.string.schedule_content_total_time,
                                    holder.context.resources.getQuantityString(R.plurals.schedule_content_time_hour, hours, hours),
                                    holder.context.resources.getQuantityString(R.plurals.schedule_content_time_minute, minutes, minutes)
                                )
                            }
                            minutes > 0 -> {
                                with(holder.context) {
                                    resources.getQuantityString(R.plurals.schedule_content_time_minute, minutes, minutes)
                                }
                            }
                            else -> {
                                with(holder.context) {
                                    resources.getQuantityString(R.plurals.schedule_content_time_hour, hours, hours)
                                }
                            }
                        }

                        timeAllocatedTextView.text = holder.context
                            .getString(R.string.schedule_content_time_placeholder, hourText)
                    }

                    timeAllocatedTextView.isVisible = holder.isEditable

                    val header = holder.context.getString(
                        R.string.schedule_content_header,
                        item.index // The UI is 1 based index
                    )
                    headerTextView.text = header
                    dayTextView.text = item.dayOfWeek.name

                    // Shown for rows that updateDayLayout marked as past.
                    removeImageView.isVisible = item.isPast

                    // Uses the 24-hour pattern when the holder is removable, and the 12-hour
                    // pattern with an AM/PM marker otherwise.
                    val pattern = if (holder.isRemovable) {
                        "HH:mm"
                    }
                    else {
                        "hh:mm a"
                    }

                    val startTime = item.startPosition?.let {
                        // 1440 cannot go through atTime, which rejects hour 24, so it becomes the
                        // start of the next day. Any other value is split normally; for example,
                        // 870 becomes 14:30 today.
                        if (it == TimeUnit.HOURS.toMinutes(24).toInt()) {
                            // Start time specially the next midnight.
                            val date = LocalDate.now().plusDays(1) // Move day forward
                            date.atStartOfDay() // Set to 12 AM
                        }
                        else {
                            val date = LocalDate.now()

                            val hour = it / 60
                            val minute = it % 60

                            date.atTime(hour, minute)
                        }
                    }
                    startTimeTextView.text = startTime?.let { ViewUtils.formatTime(it, pattern) }

                    val endTime = item.endPosition?.let {
                        // Same conversion as for the start time.
                        if (it == TimeUnit.HOURS.toMinutes(24).toInt()) {
                            // End time specially the next midnight.
                            val date = LocalDate.now().plusDays(1) // Move day forward
                            date.atStartOfDay() // Set to 12 AM
                        }
                        else {
                            val date = LocalDate.now()

                            val hour = it / 60
                            val minute = it % 60

                            date.atTime(hour, minute)
                        }
                    }
                    endTimeTextView.text = endTime?.let { ViewUtils.formatTime(it, pattern) }

                    // The label was set by updateDayLayout and is empty unless the row conflicts.
                    errorMessageTextView.isVisible = item.hasConflict
                    errorMessageTextView.text = item.label
                }
            }

            is ScheduleFooterViewHolder -> {
                holder.binding.run {
                    // Follows the flag computed in updateDayLayout.
                    addButton.isEnabled = item.isEditable
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            ScheduleItemType.HEADER.ordinal -> {
                return ScheduleHeaderViewHolder(
                    AdapterScheduleHeaderBinding.inflate(inflater, parent,
                        false),
                    showTimeAllocated
                )
            }

            ScheduleItemType.CONTENT.ordinal -> {
                return ScheduleContentViewHolder(
                    AdapterScheduleContentBinding.inflate(inflater, parent,
                        false),
                    showTimeAllocated,
                    use24HourFormat,
                    scheduleAdapterListener
                )
            }

            ScheduleItemType.FOOTER.ordinal -> {
                return ScheduleFooterViewHolder(
                    AdapterScheduleFooterBinding.inflate(inflater, parent,
                        false),
                    scheduleAdapterListener
                )
            }
        }

        // Reached only by a view type that matches none of the HEADER, CONTENT or FOOTER ordinals.
        throw Exception("Unknown view type for schedule adapter")
    }
}
