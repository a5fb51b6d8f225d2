package zendetra

/**
 * Events of the referral doctor list sent by the zendetra pieces: the doctors to show and the
 * chosen specialization.
 */
abstract class ReferListUiEvent

/**
 * Loading status of the doctor list: Loading before a load or filter, Done after it.
 */
enum class ReferListStatus {
    Loading,
    Done
}
