/*
 * One shared instance of a record state without fields, created at class load.
 */
package recorddetails;

public final class RecordErrorState extends BaseRecordState { public static final RecordErrorState INSTANCE = new RecordErrorState(); }
