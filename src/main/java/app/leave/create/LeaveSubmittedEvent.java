/*
 * Single shared view state marking a leave as submitted; compared by reference, so use INSTANCE.
 */
package app.leave.create;

public final class LeaveSubmittedEvent extends CreateLeaveViewState {
    public static final LeaveSubmittedEvent INSTANCE = new LeaveSubmittedEvent();
}
