/*
 * Single shared view state for navigating back; compared by reference, so use INSTANCE.
 */
package app.leave.create;

public final class NavigateBackEvent extends CreateLeaveViewState {
    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
