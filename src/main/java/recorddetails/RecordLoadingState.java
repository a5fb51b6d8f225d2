/*
 * One shared instance of a record state without fields, created at class load.
 */
package recorddetails;

public final class RecordLoadingState extends BaseRecordState { public static final RecordLoadingState INSTANCE = new RecordLoadingState(); }
