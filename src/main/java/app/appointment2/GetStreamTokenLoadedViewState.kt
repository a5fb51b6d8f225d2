/*
 * Pairs a chat token with the user whose chat identity it connects.
 */
package app.appointment2

import ph.com.bellano.doctor.data.model.User

data class GetStreamTokenLoadedViewState(
    val getStreamToken: String,
    val user: User,
) : ClockInViewState()
