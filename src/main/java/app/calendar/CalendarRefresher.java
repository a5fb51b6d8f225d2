/*
 * Runnable that calls f() on the object CalendarView.a returns for the held view. Mode 0 and every
 * other mode make the same call, so mode never changes what run does.
 */
package app.calendar;

import com.kizitonwose.calendarview.CalendarView;

public final class CalendarRefresher implements Runnable {

    public final CalendarView calendarView;
    public final int mode;

    public CalendarRefresher(CalendarView calendarView, int mode) {
        this.mode = mode;
        this.calendarView = calendarView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CalendarView.a(calendarView).f();
                break;
            default:
                CalendarView.a(calendarView).f();
        }
    }

}
