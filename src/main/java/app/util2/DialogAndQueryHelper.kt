/*
 * Bundles three unrelated jobs behind one integer kind: a logger factory whose getLogger returns
 * the no-op SLF4J logger, a family of ThreeTen temporal queries, and companion factories that
 * build and set up dialogs. Both queryFrom and queryZone switch on kind, so one instance answers
 * exactly one kind of query, and the zone kinds go through both switches. The dialog factories do
 * not use kind; they set starting values and, given a lifecycle owner, register a parent observer
 * on that owner's lifecycle.
 */
package app.util2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.model.Specialization
import dialog.CommonDialog
import dialog.FormErrorDialog
import org.slf4j.ILoggerFactory as LoggerProvider
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Year
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.common.dialog.`CommonDialog$ParentObserver`
import ph.com.bellano.doctor.common.dialog.`FormErrorDialog$ParentObserver`
import converters.UploadFileParser

/**
 * kind is mutable, and queryFrom, queryZone and getSupportedTypes all read it on every call, so
 * changing it changes which query an existing instance answers.
 */
class DialogAndQueryHelper(var kind: Int) : org.apache.log4j.spi.d, LoggerProvider, TemporalQuery<Any?> {
    /**
     * Keeps kind only inside 15..29 and maps anything else to 0; for example (20, v) stores 20,
     * while (3, v) stores 0, so queryFrom then takes the epoch-day branch instead of the Instant
     * one.
     */
    constructor(kind: Int, variant: Int) : this(if (kind in 15..29) kind else 0)

    /**
     * Every name gets the same NOP logger, so anything logged through this factory is discarded.
     */
    override fun getLogger(name: String): org.slf4j.Logger = org.slf4j.helpers.NOPLogger.NOP_LOGGER

    /**
     * Builds a new f_2 bound to this helper on each call; h below does the same under the fixed
     * name "root".
     */
    override fun a(name: String): org.apache.log4j.h_2 {
        return org.apache.log4j.spi.f_2(this, name)
    }

    override fun b(value: org.apache.log4j.b_2) {
    }

    override fun c(): org.apache.log4j.f_2 = org.apache.log4j.f_2.d

    override fun d() {}
    /**
     * Reports true for every level value.
     */
    override fun e(level: Int): Boolean = true
    override fun f(value: org.apache.log4j.f_2) {
    }

    override fun g(name: String, value: org.apache.log4j.d): org.apache.log4j.h_2 {
        return org.apache.log4j.spi.f_2(this, name)
    }

    override fun h(): org.apache.log4j.h_2 {
        return org.apache.log4j.spi.f_2(this, "root")
    }

    // Each kind answers a different query on the given accessor.
    override fun queryFrom(temporalAccessor: TemporalAccessor): Any? {
        // A var because kinds 5 and 7 swap a non-ISO accessor for its ISO LocalDate before reading
        // fields.
        var accessor = temporalAccessor
        return when (kind) {
            3 -> Instant.from(accessor)
            4 -> LocalDateTime.from(accessor)
            5 -> {
                if (accessor is Month) accessor
                else {
                    try {
                        // Non-ISO dates first become an ISO LocalDate so that MONTH_OF_YEAR is
                        // read in ISO terms; an ISO accessor is read directly.
                        if (IsoChronology.INSTANCE != Chronology.from(accessor)) {
                            accessor = LocalDate.from(accessor)
                        }
                        Month.of(accessor.get(ChronoField.MONTH_OF_YEAR))
                    } catch (e: DateTimeException) {
                        // Unlike kinds 6, 7 and 9, this rethrow attaches the original exception as
                        // the cause.
                        throw DateTimeException("Unable to obtain Month from TemporalAccessor: " + accessor
                                + ", type " + accessor.javaClass.name, e)
                    }
                }
            }

            6 -> {
                if (accessor is OffsetDateTime) accessor
                else {
                    try {
                        // The offset is needed first; without one, no OffsetDateTime can be built
                        // at all.
                        val offset = ZoneOffset.from(accessor)
                        try {
                            val dateTime = LocalDateTime.from(accessor)
                            OffsetDateTime.of(dateTime, offset)
                        } catch (e: DateTimeException) {
                            // When no local date-time can be read, the instant plus the offset is
                            // used instead, for example an accessor that holds only epoch seconds
                            // and an offset.
                            OffsetDateTime.ofInstant(Instant.from(accessor), offset)
                        }
                    } catch (e: DateTimeException) {
                        // The outer catch also catches a failure of the Instant fallback, so
                        // either missing part ends in this single message.
                        throw DateTimeException("Unable to obtain OffsetDateTime from TemporalAccessor: " + accessor
                                + ", type " + accessor.javaClass.name)
                    }
                }
            }

            7 -> {
                if (accessor is Year) accessor
                else {
                    try {
                        if (IsoChronology.INSTANCE != Chronology.from(accessor)) {
                            accessor = LocalDate.from(accessor)
                        }
                        // Same ISO conversion as kind 5; YEAR is the proleptic year, so 1 BC reads
                        // as 0.
                        Year.of(accessor.get(ChronoField.YEAR))
                    } catch (e: DateTimeException) {
                        throw DateTimeException("Unable to obtain Year from TemporalAccessor: " + accessor
                                + ", type " + accessor.javaClass.name)
                    }
                }
            }

            // Kinds 8, 11 and 13 all hand over to queryZone, which switches on kind again to
            // choose how strict to be.
            8 -> queryZone(accessor)
            9 -> {
                if (accessor is ZonedDateTime) accessor
                else {
                    try {
                        val zone = ZoneId.from(accessor)
                        val field = ChronoField.INSTANT_SECONDS
                        // Epoch seconds are tried first because they pin an exact instant; only
                        // their failure drops to the local date-time path.
                        if (accessor.isSupported(field)) {
                            try {
                                // This return leaves queryFrom directly instead of producing a
                                // when result.
                                return ZonedDateTime.ofInstant(Instant.ofEpochSecond(
                                    accessor.getLong(field),
                                    accessor.get(ChronoField.NANO_OF_SECOND).toLong()),
                                    zone
                                )
                            } catch (e: DateTimeException) {
                                // falls back to the local date-time below
                            }
                        }
                        // Passing null as the preferred offset lets the zone rules choose the
                        // offset when the local time falls in a gap or an overlap.
                        ZonedDateTime.ofLocal(LocalDateTime.from(accessor), zone, null)
                    } catch (e: DateTimeException) {
                        throw DateTimeException("Unable to obtain ZonedDateTime from TemporalAccessor: " + accessor
                                + ", type " + accessor.javaClass.name)
                    }
                }
            }

            // Any accessor other than a parsed one gets Period.ZERO rather than null.
            10 -> accessor.query(DateTimeFormatter.parsedExcessDays())
            11 -> queryZone(accessor)
            // The accessor is queried for its chronology, which may be null.
            12 -> accessor.query(TemporalQueries.chronology()) as Chronology?
            13 -> queryZone(accessor)
            else -> {
                // Kinds 0 to 2 and 14 or more land here; an accessor with EPOCH_DAY 0 gives
                // 1970-01-01, and one without that field gives null rather than an exception.
                val field = ChronoField.EPOCH_DAY
                if (accessor.isSupported(field)) LocalDate.ofEpochDay(accessor.getLong(field)) else null
            }
        }
    }

    /**
     * Only kinds 26, 27 and 28 report no types; every other kind, including 0, reports
     * UploadFileParser.
     */
    fun getSupportedTypes(): List<Class<*>> {
        return when (kind) {
            26 -> emptyList()
            27 -> emptyList()
            28 -> emptyList()
            else -> listOf(UploadFileParser::class.java)
        }
    }

    /**
     * With a +02:00 offset and no region zone, kind 11 returns null, kind 8 returns +02:00 through
     * ZoneId.from, and the other kinds (13, for example) fall back to the offset and return
     * +02:00.
     */
    fun queryZone(accessor: TemporalAccessor): ZoneId? {
        val zoneQuery = TemporalQueries.zoneId()
        return when (kind) {
            // ZoneId.from throws DateTimeException when the accessor has no zone at all, instead
            // of returning null.
            8 -> ZoneId.from(accessor)
            11 -> {
                // Rejects a ZoneOffset, so only region-based zones are returned.
                val zone = accessor.query(zoneQuery) as ZoneId?
                if (zone == null || zone is ZoneOffset) null else zone
            }

            else -> {
                val zone = accessor.query(zoneQuery) as ZoneId?
                zone ?: (accessor.query(TemporalQueries.offset())
                        as ZoneId?)
            }
        }
    }

    companion object {
        // True when the label is not one of the default specializations.
        fun containsLabel(label: String): Boolean {
            // Scans linearly and stops at the first equal element; an empty default list makes the
            // result true.
            val labels = Specialization.defaultSpecializations as Iterable<*>
            var found = false
            for (value in labels) {
                if (value as String == label) {
                    found = true
                    break
                }
            }
            return !found
        }

        fun createWebDialog(loadWithOverviewMode: Boolean?, useWideViewPort: Boolean?, url: String): CommonWebDialogFragment {
            val fragment = CommonWebDialogFragment()
            // Null flags are stored as null entries under their keys, so the fragment can tell an
            // unset flag from false.
            fragment.setArguments(bundleOf("EXTRA_URL" to url,
                "EXTRA_LOAD_WITH_OVERVIEW_MODE" to loadWithOverviewMode,
                "EXTRA_USE_WIDE_VIEW_PORT" to useWideViewPort))
            return fragment
        }

        fun createAlertDialog(context: Context, owner: LifecycleOwner?): CommonDialog {
            // Each dialog starts out dismissible, with empty button, title and message texts and
            // -1 for title color and icon.
            val alertDialog = CommonDialog(
                context,
                R.style.CommonAlertDialogTheme
            )
            alertDialog.dismissible = true
            alertDialog.setButtonText("")
            alertDialog.setTitleText("")
            alertDialog.setMessage("")
            alertDialog.setTitleColor(-1)
            alertDialog.setIcon(-1)
            // The parent observer is registered only when an owner is given; with a null owner the
            // dialog is not tied to any lifecycle.
            owner?.lifecycle?.addObserver(`CommonDialog$ParentObserver`(alertDialog))
            return alertDialog
        }

        fun createAlertDialogForFragment(fragment: Fragment): CommonDialog {
            // requireContext throws if the fragment is not attached, and viewLifecycleOwner throws
            // if its view does not exist, so call this only while the fragment's view is alive.
            val context = fragment.requireContext()
            return createAlertDialog(context, fragment.viewLifecycleOwner)
        }

        fun createFormErrorDialog(fragment: Fragment): FormErrorDialog {
            val context = fragment.requireContext()
            val owner = fragment.viewLifecycleOwner
            // Set up like createAlertDialog, with the same theme and the same view-lifecycle
            // preconditions, but with empty title, message and error list.
            val formErrorDialog = FormErrorDialog(
                context,
                R.style.CommonAlertDialogTheme
            )
            formErrorDialog.title = ""
            formErrorDialog.message = ""
            formErrorDialog.setErrors(emptyList())
            owner?.lifecycle?.addObserver(`FormErrorDialog$ParentObserver`(formErrorDialog))
            return formErrorDialog
        }
    }

}
