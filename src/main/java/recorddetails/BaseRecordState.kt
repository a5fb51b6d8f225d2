package recorddetails

/**
 * A state of the patient record details screen: loading, loaded, failed, or the record to show.
 */
abstract class BaseRecordState
