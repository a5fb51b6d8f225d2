/*
 * Single shared view state for showing loading; compared by reference, so use INSTANCE.
 */
package app.leave.create;

public final class ShowLoadingEvent extends CreateLeaveViewState {
    public static final ShowLoadingEvent INSTANCE = new ShowLoadingEvent();
}
