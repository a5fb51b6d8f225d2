/*
 * A ViewState with no fields for the cancelled appointments, used through its static instance.
 */
package deleteaccount;

public final class AppointmentsCancelledViewState extends ViewState {
    public static final AppointmentsCancelledViewState instance = new AppointmentsCancelledViewState();
}
