/*
 * Packs many unrelated one-argument callbacks into one class: the constructor's kind number picks
 * the behavior, and target and value carry whatever that behavior needs. invoke is the entry
 * point. For most kinds it casts its argument to a View and hands it to onClick. onClick uses the
 * same kind to cast target and value to an adapter, holder, activity or callback and pass on the
 * clicked item. Kinds 1, 3, 5, 10 and 11 are handled inside invoke itself, and every branch casts
 * unchecked, so a kind paired with the wrong target or value type fails with ClassCastException
 * when it runs.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.chat.bridge.h_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import kotlin.jvm.internal.Lambda
import mi.o_2
import mi.p_2
import mi.q_2
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.adapter.BaseViewHolder
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment
import ph.com.bellano.doctor.common.widget.InputFieldLayout
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroDialogFragment
import ph.com.bellano.doctor.ui.common.banner.BannerAdapter
import ph.com.bellano.doctor.ui.common.banner.BannerViewHolder
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeAdapter
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeViewHolder
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallViewModel
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileAdapter
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileViewHolder
import ph.com.bellano.doctor.ui.history.profile.identifier.PatientIdentifierAdapter
import ph.com.bellano.doctor.ui.history.profile.identifier.PatientIdentifierViewHolder
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileAdapter
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileViewHolder
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryAdapter
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryViewHolder
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListViewHolder
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolAdapter
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolViewHolder
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryAdapter
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryViewHolder
import ph.com.bellano.doctor.ui.main.tax.TaxListAdapter
import ph.com.bellano.doctor.ui.main.tax.TaxListViewHolder
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraAdapter
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraViewHolder
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationAdapter
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationViewHolder

/**
 * Shared one-argument callback; [kind] selects which handler runs.
 * View-click handlers are in [onClick].
 */
class ActionLambda(kind: Int, target: Any?, value: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Branch selector read by both onClick and invoke; any number without its own branch falls
     * into their else branches, which treat it as a specialization-list click.
     */
    val kind = kind

    /**
     * Its meaning depends on kind: an adapter, activity, callback, Lazy, list or function. It is
     * nullable because kinds 1 and 5 treat a null target as having no custom handler.
     */
    val target = target

    /**
     * Second per-kind operand: usually the view holder whose position is read, otherwise a
     * patient, a list, a Lazy, an input field, a dialog fragment, or the String passed to endCall.
     */
    val value = value

    /**
     * Builds a kind-13 instance, so a click delivers the holder's appointment to the callback;
     * note the holder goes into value and the callback into target.
     */
    constructor(value: PatientRecordListViewHolder, target: ValueCallback<Appointment>) : this(
        13,
        target,
        value
    )

    /**
     * The clicked item is found through the holder or activity captured in target and value at
     * construction, not through the view argument.
     */
    fun onClick(view: View) {
        val target = this.target
        val value = this.value
        when (this.kind) {
            0 -> {
                val callback = target as ValueCallback<Any>
                val holder = value as BaseViewHolder<*>
                holder.bindingAdapterPosition
                // The !! throws NullPointerException if the holder has no item when it is clicked,
                // so this kind never delivers null.
                val item = holder.item!!
                callback.deliver(item)
            }
            2 -> {
                val context: Context = target as ClinicalNoteActivity
                val patientId = (value as Patient).patientId
                val intent = Intent(context, PatientEditActivity::class.java)
                // The edit screen receives the patient id under the EXTRA_PATIENT_ID key.
                intent.putExtra("EXTRA_PATIENT_ID", patientId)
                context.startActivity(intent)
            }
            4 -> {
                val listener = (target as BannerAdapter).onBannerClick
                // A null listener turns the click into a no-op; the position is passed without a
                // range check, so RecyclerView.NO_POSITION (-1) can reach the listener.
                if (listener != null) {
                    listener.invoke((value as BannerViewHolder).bindingAdapterPosition)
                }
            }
            6 -> {
                val adapter = target as CountryCodeAdapter
                val listener = adapter.clickListener
                val holder = value as CountryCodeViewHolder
                holder.bindingAdapterPosition
                // getOrNull turns an out-of-range position, -1 included, into null, so such a
                // click is ignored.
                val position = holder.bindingAdapterPosition
                val country = adapter.countries.getOrNull(position)
                if (country != null) {
                    listener.deliver(country)
                }
            }
            7 -> {
                val adapter = target as OnCallPatientFileAdapter
                val holder = value as OnCallPatientFileViewHolder
                // Only a non-null item from getItem is delivered. Kinds 8, 9, 12, 15, 16 and the
                // else branch follow the same pattern with their own adapters and listeners.
                val fileInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (fileInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(fileInstance)
                }
            }
            8 -> {
                val adapter = target as PatientIdentifierAdapter
                val holder = value as PatientIdentifierViewHolder
                val patientInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (patientInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(patientInstance)
                }
            }
            9 -> {
                val adapter = target as AppointmentFileAdapter
                val holder = value as AppointmentFileViewHolder
                val fileInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (fileInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(fileInstance)
                }
            }
            12 -> {
                val adapter = target as LeaveHistoryAdapter
                val holder = value as LeaveHistoryViewHolder
                val leaveInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (leaveInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(leaveInstance)
                }
            }
            13 -> {
                // Unlike the adapter-based kinds, the item comes from the holder's own appointment
                // property, and target is itself the callback rather than an adapter.
                val holder = value as PatientRecordListViewHolder
                val appointment = holder.appointment
                if (appointment != null) {
                    val callback = target as ValueCallback<Appointment>
                    holder.bindingAdapterPosition
                    callback.deliver(appointment)
                }
            }
            14 -> {
                val adapter = target as ProfileToolAdapter
                val listener = adapter.listener
                val holder = value as ProfileToolViewHolder
                holder.bindingAdapterPosition
                // An out-of-range position, -1 included, gives null from getOrNull and the click is ignored.
                val tool = adapter.items.getOrNull(holder.bindingAdapterPosition)
                if (tool != null) {
                    listener.deliver(tool)
                }
            }
            15 -> {
                val adapter = target as ReferralHistoryAdapter
                val holder = value as ReferralHistoryViewHolder
                val referralInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (referralInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(referralInstance)
                }
            }
            16 -> {
                val adapter = target as TaxListAdapter
                val holder = value as TaxListViewHolder
                val fileInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (fileInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.itemClickListener.deliver(fileInstance)
                }
            }
            17 -> {
                val adapter = target as ZendeTraAdapter
                val holder = value as ZendeTraViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // As in kinds 6 and 14, getOrNull keeps a stale or -1 position from throwing, and
                // such a click delivers nothing.
                val doctorInstance = adapter.items.getOrNull(bindingAdapterPosition)
                if (doctorInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.listener.deliver(doctorInstance)
                }
            }
            else -> {
                // Any kind without its own branch lands here and is handled as a click on the
                // specialization list.
                val adapter = target as ZendeTraSpecializationAdapter
                val holder = value as ZendeTraSpecializationViewHolder
                val itemInstance = adapter.getItem(holder.bindingAdapterPosition)
                if (itemInstance != null) {
                    holder.bindingAdapterPosition
                    adapter.clickListener.deliver(itemInstance)
                }
            }
        }
    }

    /**
     * Returns a Boolean for kind 1, a String for kind 3 and Unit for every other kind. A caller
     * that expects a typed result must build the instance with the matching kind.
     */
    override fun invoke(p1: Any?): Any? {
        val target = this.target
        val value = this.value
        return when (this.kind) {
            0 -> {
                onClick(p1 as View)
                Unit
            }
            1 -> {
                var z = false
                // A null target means there is no custom check. A non-null one must return a
                // Boolean, or the cast on its result throws.
                val function = target as Function0<*>?
                if (function == null) {
                    // Without a custom check, the field counts as filled when its input has text.
                    val view = InputFieldLayout.getFirstInputChild(value as InputFieldLayout)
                    // A first child that is missing or is not a TextView leaves the result false,
                    // so the field counts as empty.
                    if (view is TextView) {
                        val text = view.text
                        if (text.length > 0) {
                            z = true
                        }
                    }
                } else {
                    z = function.invoke() as Boolean
                }
                z
            }
            2 -> {
                onClick(p1 as View)
                Unit
            }
            3 -> {
                var message = p1 as String
                val list = target as List<*>
                // Example: with list ["A", "B"] and message "B", both checks pass and the message
                // is formatted through R.string.edocs_warning_and. Message "A", or any list
                // shorter than two, returns the message unchanged.
                if (list.size >= 2 && list.lastOrNull() == message) {
                    message = (value as JaltaTroDialogFragment).getString(R.string.edocs_warning_and, message)
                }
                message
            }
            4 -> {
                onClick(p1 as View)
                Unit
            }
            5 -> {
                // p1 is an index into the value list. The lookup happens only when target is
                // non-null, and an index outside the list throws IndexOutOfBoundsException.
                val intValue = (p1 as Number).toInt()
                val function = target as Function1<Any?, Any?>?
                if (function != null) {
                    function.invoke((value as List<*>)[intValue])
                }
                Unit
            }
            6 -> {
                onClick(p1 as View)
                Unit
            }
            7 -> {
                onClick(p1 as View)
                Unit
            }
            8 -> {
                onClick(p1 as View)
                Unit
            }
            9 -> {
                onClick(p1 as View)
                Unit
            }
            10 -> {
                // Only the o_2 and p_2 cases act; any other q_2 returns Unit with no effect.
                val mode = p1 as q_2
                if (mode is o_2) {
                    // Reading value on each Lazy creates its view model on first access, so the
                    // header and composer models are resolved only when a mode arrives.
                    val lazy = target as Lazy<*>
                    val headerViewModel = lazy.value as MessageListHeaderViewModel
                    val message = mode.a
                    headerViewModel.f.postValue(message)
                    val composerViewModel = (value as Lazy<*>).value as MessageComposerViewModel
                    // The composer receives a new o_2 built from the same a, with null as its
                    // second argument, rather than the incoming mode object.
                    val threadMode = o_2(mode.a, null)
                    val controller = composerViewModel.a
                    controller.B.value = threadMode
                } else if (mode is p_2) {
                    val lazy = target as Lazy<*>
                    (lazy.value as MessageListHeaderViewModel).f.postValue(null)
                    val composerViewModel = (value as Lazy<*>).value as MessageComposerViewModel
                    val normalMode = p_2.a
                    val controller = composerViewModel.a
                    controller.B.value = normalMode
                    // b() is called only in this branch, after B has been set.
                    controller.b()
                }
                Unit
            }
            11 -> {
                // p1 is the confirmation dialog that triggered this callback; it is dismissed only
                // after the call has been ended.
                val fragment: DialogFragment = p1 as ConfirmationDialogFragment
                val activity = target as ChatActivity
                val client = h_2.j0()
                val channelId = activity.getChannelId()
                // The channel type "messaging" and the activity's channel id go to both xd.a_2 and
                // client.C. The result of xd.a_2 is wrapped into the callback given to enqueue.
                val channelClient = xd.a_2(client, "messaging", channelId)
                val message = Message(
                    text = "Thank you for your time today. If you have any questions, feel free to reach out. Take care!"
                )
                // enqueue does not block, so ending the call, dismissing the dialog and finishing
                // the activity go ahead without waiting for the send result.
                client.C("messaging", channelId, message, false)
                    .enqueue(androidx.core.view.inputmethod.a_2(channelClient, 4))
                (activity.callViewModelLazy.value as ConsultationCallViewModel).endCall(value as String, false)
                fragment.dismiss()
                // finish() only schedules the activity's teardown, so stopTimer on the next line
                // still runs on the same instance.
                activity.finish()
                activity.stopTimer()
                Unit
            }
            12 -> {
                onClick(p1 as View)
                Unit
            }
            13 -> {
                onClick(p1 as View)
                Unit
            }
            14 -> {
                onClick(p1 as View)
                Unit
            }
            15 -> {
                onClick(p1 as View)
                Unit
            }
            16 -> {
                onClick(p1 as View)
                Unit
            }
            17 -> {
                onClick(p1 as View)
                Unit
            }
            else -> {
                // Kind 18 and any unmatched kind are forwarded to onClick, whose else branch
                // handles the specialization list.
                onClick(p1 as View)
                Unit
            }
        }
    }
}
