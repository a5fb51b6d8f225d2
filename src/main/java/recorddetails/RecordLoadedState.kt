package recorddetails

/**
 * The record arrived; its details follow. Carries no data.
 */
object RecordLoadedState : BaseRecordState()
