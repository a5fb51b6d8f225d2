/*
 * Routes one-argument callbacks from many screens to a handler picked by the integer kind. The
 * target is the screen, dialog, view holder or adapter that the handler works on. The Any? entry
 * point casts the argument to the type that kind expects, then passes it to a typed overload:
 * strings for name-suffix matching, paging load states for empty-list placeholders, integers for
 * positions, editables for search text, views for clicks and booleans for permission results. Each
 * overload switches on kind again and casts target. Kind and target must therefore be built as a
 * matching pair.
 */
package app.diskcache

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.article.moa.ArticleMoaLoadTask
import app.articleedit.event.CancelAppointmentFlow
import dialog.CommonDialog
import dialog.FormErrorDialog
import app.util2.DialogAndQueryHelper
import editprofile.EditProfileInfo
import clinicalnote.finalize.coroutines.SignFinalizeConsultationLambda
import app.icd.injector.IcdSearchCollector
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.util.logDebug
import ui.login.coroutines.LoginEmailSubmitCoroutine
import app.onboarding.OnboardingProfileInfo
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonDialogActivity
import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationDialogFragment
import ph.com.bellano.doctor.ui.common.banner.BannerView
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment
import ph.com.bellano.doctor.ui.icd.IcdActivity
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.main.appointment.cancel.CancelConsultationDialogFragment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentHappeningNowPendingResultViewHolder
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentHappeningNowViewHolder
import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment
import ph.com.bellano.doctor.ui.main.article.moa.ArticleMoaDialogFragment
import ph.com.bellano.doctor.ui.main.calendar.CalendarAppointmentAdapter
import ph.com.bellano.doctor.ui.main.calendar.CalendarAppointmentViewHolder
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryFragment
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragment
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleAdapter
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleTimePickerDialogFragment
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleFooterViewHolder
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraListFragment
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationFragment
import zendetra.FilterDoctorsCoroutine
import app.refer.search.SearchKeywordCollector

/**
 * Single-argument callback shared by many screens; [kind] selects which callback runs on [target].
 */
class DispatchLambda(
  val target: Any,
  val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Compares without regard to case by lowercasing both sides with Kotlin's locale-invariant
   * lowercase(), so "JR." matches "Jr.". Kind 26 checks against the onboarding profile, and every
   * other kind checks against the edit-profile info.
   */
  fun invoke(s: String): Boolean {
    when (this.kind) {
      26 -> {
        val info = target as OnboardingProfileInfo
        return s.lowercase() == info.nameSuffix.lowercase()
      }
      else -> {
        val info = target as EditProfileInfo
        return s.lowercase() == info.nameSuffix.lowercase()
      }
    }
  }

  /**
   * While the source refresh is Loading or Error, the placeholder keeps its current visibility.
   * Once refresh is NotLoading, the placeholder is shown only when appending has reached the end
   * and the adapter holds no items. For example, an empty result with endOfPaginationReached gives
   * VISIBLE, while a single loaded item gives GONE. Through the dispatcher, the else branch serves
   * kind 23.
   */
  fun invoke(states: CombinedLoadStates) {
    when (this.kind) {
      9 -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val activity = target as OnCallPatientFileActivity
          val isEmpty = states.append.endOfPaginationReached && activity.fileAdapter.itemCount < 1
          val placeholderTextView = activity.viewBinding.placeholderTextView
          placeholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
      10 -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val fragment = target as ConsultationHistoryFragment
          val isEmpty = states.append.endOfPaginationReached && fragment.consultationAdapter.itemCount < 1
          val medicalPlaceholderTextView = fragment.viewBinding.medicalPlaceholderTextView
          medicalPlaceholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
      14 -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val fragment = target as AppointmentFragment
          val isEmpty = states.append.endOfPaginationReached && fragment.adapter.itemCount < 1
          // binding!! throws NullPointerException if load states arrive after the fragment's view
          // binding has been cleared; the same holds for the other !! bindings below.
          val appointmentPlaceholderTextView = fragment.binding!!.appointmentPlaceholderTextView
          appointmentPlaceholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
      17 -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val fragment = target as ArticleFragment
          val isEmpty = states.append.endOfPaginationReached && fragment.adapter.itemCount < 1
          val placeholderTextView = fragment.binding!!.placeholderTextView
          placeholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
      21 -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val fragment = target as LeaveHistoryFragment
          val isEmpty = states.append.endOfPaginationReached && fragment.adapter.itemCount < 1
          val placeholderTextView = fragment.binding.placeholderTextView
          placeholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
      else -> {
        if (states.source.refresh is LoadState.NotLoading) {
          val fragment = target as ReferralHistoryFragment
          val isEmpty = states.append.endOfPaginationReached && fragment.adapter.itemCount < 1
          val placeholderTextView = fragment._binding!!.placeholderTextView
          placeholderTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
      }
    }
  }

  /**
   * Kind 8 moves the banner's page indicator. Any other kind treats position as an index into the
   * calendar paging adapter.
   */
  fun invoke(position: Int) {
    when (this.kind) {
      8 -> {
        (target as BannerView).binding.pageIndicatorView.setCurrentPage(position)
      }
      else -> {
        val adapter = target as CalendarAppointmentAdapter
        // Paging's peek reads an already loaded item without triggering a page load. It returns
        // null for a placeholder slot, and then nothing is delivered.
        val item = adapter.peek(position)
        if (item != null) {
          adapter.itemClickListener.deliver(item)
        }
      }
    }
  }

  /**
   * Kinds 26 and 27 return the Boolean from the name match. Every other kind returns Unit. Each
   * cast throws ClassCastException if the argument type does not match the kind.
   * Kinds 1 and 2 (calendar month layout, react-native-screens search bar: library internals) and kind 3's page
   * change branch (photoview-dialog's ImageViewerDialog) are in DispatchLambdaLibraryKinds.kt, out of the build.
   */
  override fun invoke(p0: Any?): Any? {
    // The integer kinds accept any Number and truncate it with toInt, so a Long or Double argument
    // also works. For kind 0, the cast only checks that the argument is an IOException: the
    // exception itself is dropped and only the flag is set.
    when (this.kind) {
      0 -> {
        p0 as IOException
        (target as AgreementStateEvent).hasIoErrors = true
      }
      3 -> invoke((p0 as Number).toInt())
      4 -> onClick(p0 as View)
      5 -> onPermissionResult(p0 as Boolean)
      6 -> onClick(p0 as View)
      7 -> onClick(p0 as View)
      8 -> invoke((p0 as Number).toInt())
      9 -> invoke(p0 as CombinedLoadStates)
      10 -> invoke(p0 as CombinedLoadStates)
      11 -> invoke(p0 as Editable?)
      12 -> onClick(p0 as View)
      13 -> onClick(p0 as View)
      14 -> invoke(p0 as CombinedLoadStates)
      15 -> onClick(p0 as View)
      16 -> onClick(p0 as View)
      17 -> invoke(p0 as CombinedLoadStates)
      18 -> onClick(p0 as View)
      19 -> invoke((p0 as Number).toInt())
      20 -> onClick(p0 as View)
      21 -> invoke(p0 as CombinedLoadStates)
      22 -> onPermissionResult(p0 as Boolean)
      23 -> invoke(p0 as CombinedLoadStates)
      24 -> onClick(p0 as View)
      25 -> onClick(p0 as View)
      26 -> return invoke(p0 as String)
      27 -> return invoke(p0 as String)
      // Kind 28, and any kind not listed above, goes to the Editable handler. That handler's else
      // branch casts target as ZendeTraSpecializationFragment.
      28 -> invoke(p0 as Editable?)
      else -> invoke(p0 as Editable?)
    }
    // Reached by every kind except 26 and 27, which return early with their Boolean.
    return Unit
  }

  /**
   * A null editable becomes the literal keyword "null", because toString on a null receiver yields
   * that text. Each call launches a new coroutine, and nothing here cancels an earlier one. Kind
   * 28 runs in the view model's scope, while kind 11 and the else branch run in the activity's or
   * fragment's lifecycle scope and end with it.
   */
  fun invoke(editable: Editable?) {
    when (this.kind) {
      11 -> {
        val activity = target as IcdActivity
        val keyword = editable.toString()
        activity.lifecycleScope.launch { IcdSearchCollector(activity, keyword).collect() }
      }
      28 -> {
        val fragment = target as ZendeTraListFragment
        val viewModel = fragment.viewModel
        val keyword = editable.toString()
        viewModel.viewModelScope.launch { FilterDoctorsCoroutine(viewModel, keyword).filter() }
      }
      else -> {
        val fragment = target as ZendeTraSpecializationFragment
        val keyword = editable.toString()
        fragment.lifecycleScope.launch { SearchKeywordCollector(fragment, keyword).collect() }
      }
    }
  }

  fun onClick(view: View) {
    when (this.kind) {
      4 -> {
        val dialog = target as CommonDialog
        // The flag is set before dismiss() so that it already reads true by the time dismissal
        // runs.
        dialog.isDismissed = true
        dialog.dismiss()
      }
      6 -> (target as FormErrorDialog).dismiss()
      7 -> {
        val fragment = target as FinalizeConsultationDialogFragment
        val viewModel = fragment.viewModel
        // Falls back to an empty id when the fragment has no arguments or the key is absent; kind
        // 13 does the same.
        val appointmentId = fragment.arguments?.getString("EXTRA_APPOINTMENT_ID") ?: ""
        var endReason = ""
        // With no button checked the id matches none of the three, so endReason stays empty. When
        // a button is checked, the stored reason is that button's displayed text, not its id.
        when (fragment.binding!!.surveyRadioGroup.checkedRadioButtonId) {
          R.id.surveyAnswer1RadioButton ->
            endReason = fragment.binding!!.surveyAnswer1RadioButton.text.toString()
          R.id.surveyAnswer2RadioButton ->
            endReason = fragment.binding!!.surveyAnswer2RadioButton.text.toString()
          R.id.surveyAnswer3RadioButton ->
            endReason = fragment.binding!!.surveyAnswer3RadioButton.text.toString()
        }
        val endNotes = fragment.binding!!.endNotesEditText.text.toString()
        viewModel.logDebug("Save - appointmentId: $appointmentId")
        viewModel.logDebug("Save - endReason: $endReason")
        viewModel.logDebug("Save - endNotes: $endNotes")
        // All values are read before launching, so edits made after the click do not reach the
        // finalize call.
        viewModel.viewModelScope.launch {
          SignFinalizeConsultationLambda(viewModel, appointmentId, endReason, endNotes)()
        }
      }
      12 -> {
        val fragment = target as LoginEmailFragment
        val viewModel = fragment.viewModel
        // Email and password are passed exactly as typed, with no trimming or empty check here.
        val email = fragment.binding!!.emailEditText.text.toString()
        val password = fragment.binding!!.passwordEditText.text.toString()
        viewModel.viewModelScope.launch { LoginEmailSubmitCoroutine(viewModel, email, password).submit() }
      }
      13 -> {
        val fragment = target as CancelConsultationDialogFragment
        val viewModel = fragment.viewModel
        val appointmentId = fragment.arguments?.getString("EXTRA_APPOINTMENT_ID") ?: ""
        val reason = fragment.binding!!.reasonEditText.text.toString()
        viewModel.logDebug("Cancel Consultation - appointmentId: $appointmentId")
        viewModel.logDebug("Cancel Consultation - reason: $reason")
        viewModel.viewModelScope.launch { CancelAppointmentFlow(viewModel, appointmentId, reason).run() }
      }
      15 -> {
        // item is null when the holder is not bound to an appointment, and then the click does
        // nothing. The holder's listener must be an AppointmentFragment, or the cast throws.
        val holder = target as AppointmentHappeningNowPendingResultViewHolder
        val appointment = holder.item
        if (appointment != null) {
          (holder.appointmentAdapterClickListener as AppointmentFragment).navigateToAppointmentsOld(appointment)
        }
      }
      16 -> {
        val holder = target as AppointmentHappeningNowViewHolder
        val appointment = holder.item
        if (appointment != null) {
          (holder.appointmentAdapterClickListener as AppointmentFragment).navigateToAppointmentsOld(appointment)
        }
      }
      18 -> {
        val viewModel = (target as ArticleMoaDialogFragment).viewModel
        // The task object itself is the coroutine body given to launch.
        viewModel.viewModelScope.launch(block = ArticleMoaLoadTask(viewModel))
      }
      20 -> {
        val holder = target as CalendarAppointmentViewHolder
        // bindingAdapterPosition is NO_POSITION (-1) while the holder has no adapter position, and
        // it is forwarded without a check.
        holder.onClickListener(holder.bindingAdapterPosition)
      }
      24 -> {
        val fragment = target as ScheduleTimePickerDialogFragment
        val arguments = fragment.arguments
        // A nonzero request type edits the slot's end time. Missing arguments or type 0 edit its
        // start time.
        if (arguments != null && arguments.getInt("EXTRA_REQUEST_TYPE") != 0) {
          // Picking the end time of a slot
          val listener = fragment.timeSelectionListener
          if (listener != null) {
            val requestCode = fragment.arguments?.getInt("EXTRA_REQUEST_CODE") ?: 0
            val hour = fragment._binding!!.hourNumberPicker.value
            // The minute picker value is a half-hour step index: 0 gives 0 minutes and 1 gives 30.
            // For example, hour 9 with index 1 gives 9*60+30 = 570.
            val minutes = fragment._binding!!.minuteNumberPicker.value * 30
            val time = Pair(hour, minutes)
            val totalMinutes = time.first * 60 + time.second
            val scheduleFragment = listener as ScheduleFragment
            val item = scheduleFragment.adapter.getItemAt(requestCode)
            // Totals at or past MINUTES_PER_DAY are clamped to MAX_MINUTE_OF_DAY instead of being
            // stored as is. This branch does not compare the new end with the slot's start.
            if (totalMinutes >= ScheduleFragment.MINUTES_PER_DAY) {
              item.endPosition = ScheduleFragment.MAX_MINUTE_OF_DAY
            } else {
              item.endPosition = totalMinutes
            }
            val adapter = scheduleFragment.adapter
            val day = adapter.getItemAt(requestCode).dayOfWeek
            // The item is changed in place, then written back at the same index before the day is
            // laid out again. The day comes from that same item, whose dayOfWeek is unchanged.
            adapter.sortedData.updateItemAt(requestCode, item)
            adapter.updateDayLayout(day)
          }
        } else {
          // Picking the start time of a slot
          val listener = fragment.timeSelectionListener
          if (listener != null) {
            // requestCode is the adapter index of the slot being edited. It defaults to 0 when the
            // fragment has no arguments.
            val requestCode = fragment.arguments?.getInt("EXTRA_REQUEST_CODE") ?: 0
            val hour = fragment._binding!!.hourNumberPicker.value
            val minutes = fragment._binding!!.minuteNumberPicker.value * 30
            val time = Pair(hour, minutes)
            var totalMinutes = time.first * 60 + time.second
            val scheduleFragment = listener as ScheduleFragment
            val maxTime = ScheduleFragment.MINUTES_PER_DAY
            // A start at or past the end of the day is rejected with a warning dialog. The item is
            // left unchanged, and the picker is still dismissed below.
            if (totalMinutes >= maxTime) {
              val dialog = DialogAndQueryHelper.createAlertDialogForFragment(scheduleFragment)
              dialog.showWarning()
              val message = scheduleFragment.getString(R.string.schedule_error_max_start_time_reached)
              dialog.setMessage(message)
              dialog.show()
            } else {
              val item = scheduleFragment.adapter.getItemAt(requestCode)
              item.startPosition = totalMinutes
              val endTime = item.endPosition
              // Keep the end time after the new start time
              if (totalMinutes >= (endTime ?: 0)) {
                totalMinutes += 30
                item.endPosition = if (totalMinutes >= maxTime) ScheduleFragment.MAX_MINUTE_OF_DAY else totalMinutes
              }
              val adapter = scheduleFragment.adapter
              val day = adapter.getItemAt(requestCode).dayOfWeek
              adapter.sortedData.updateItemAt(requestCode, item)
              adapter.updateDayLayout(day)
            }
          }
        }
        // Runs on every path, including when no listener is set or the start time was rejected.
        fragment.dismiss()
      }
      else -> {
        // Kind 25 and any other unlisted kind land here. The footer adds a slot with null start
        // and end to the day of the item at the footer's own adapter position.
        val holder = target as ScheduleFooterViewHolder
        val listener = holder.scheduleAdapterListener
        val position = holder.bindingAdapterPosition
        val fragment = listener as ScheduleFragment
        val item = fragment.adapter.getItemAt(position)
        fragment.adapter.addContentItem(item.dayOfWeek, null, null, true)
      }
    }
  }

  /**
   * Neither branch reads granted, so both act the same whether permission was given or refused.
   */
  fun onPermissionResult(granted: Boolean) {
    when (this.kind) {
      5 -> (target as CommonDialogActivity).finish()
      else -> {
        // Open the app's settings page and leave the scanner
        val fragment = target as QrScannerFragment
        // Opens this app's system details page by building a package URI from the fragment's
        // context, then pops the scanner off the navigation stack. requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.startActivity(intent)
        fragment.findNavController().navigateUp()
      }
    }
  }
}
