/*
 * Sends the referral fields, plus the view model's stored email, name and specialty label, to the
 * remote source, emitting Loading, then Completed, then Success or a failure message.
 */
package cyvelio

import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailViewModel

suspend fun ZendeTraDetailViewModel.submitReferral(
    appointmentId: String,
    referralType: String,
    reasonForReferral: String,
    chiefComplaint: String,
    pertinentInformation: String,
) {
    events.emit(CyveLioStatus.Loading)
    doctorRepository.remoteDataSource.zendeTra(
        appointmentId,
        referralType,
        reasonForReferral,
        chiefComplaint,
        pertinentInformation,
        email,
        name,
        state?.label ?: ""
    ).let {
        events.emit(CyveLioStatus.Completed)
        // The call returns a pair: first is the success flag, and second is the message carried by
        // the failure event.
        if (it.first) events.emit(CyveLioStatus.Success)
        else events.emit(FailedReferralViewState(it.second))
    }
}
