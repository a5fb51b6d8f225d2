/*
 * Holds the state that a suspended hasNoteChanged call needs when it resumes: the note fields it
 * had in hand, the resumed result and a label marking where to continue. The suppressed warnings
 * allow extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consultation.presentation

import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteViewModel

// Continuation of ConsultationNoteViewModel.hasNoteChanged, holding the values kept across suspension
class SaveNoteContinuation(viewModel: ConsultationNoteViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var subjective: String? = null
    var isFinal: Boolean? = null
    var isSigned: Boolean? = null
    var objective: String? = null
    var plan: String? = null
    var icdCodes: List<*>? = null
    var isDraft: Boolean? = null
    var isLocked: Boolean? = null
    var lastEdited: LocalDateTime? = null
    var result: Any? = null
    var label: Int = 0
    val viewModel: ConsultationNoteViewModel = viewModel

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw value, which holds a failure wrapper if the awaited call threw.
        this.result = result.value
        // Setting the top bit marks this call as a resume, e.g. label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return ConsultationNoteViewModel.hasNoteChanged(viewModel, null, null, null, null, null, null, null, null, null, null, this)
    }
}
