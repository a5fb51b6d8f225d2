package ph.com.bellano.doctor;

public final class R$plurals {

    /**
     * In an English locale a quantity of 1 selects the one form and 3 selects other. The quantity
     * is not put into the text unless it is also passed among the format arguments.
     */
    public static int appointment_happening_soon_in_days = 0x7f120000;

    public static int appointment_happening_soon_in_hour = 0x7f120001;

    public static int appointment_happening_soon_in_minute = 0x7f120002;

    public static int appointment_happening_soon_in_months = 0x7f120003;

    public static int appointment_happening_soon_in_weeks = 0x7f120004;

    public static int appointment_happening_soon_in_years = 0x7f120005;

    public static int appointment_missed_in_days = 0x7f120006;

    public static int appointment_missed_in_hour = 0x7f120007;

    public static int appointment_missed_in_minute = 0x7f120008;

    public static int appointment_missed_in_months = 0x7f120009;

    public static int appointment_missed_in_weeks = 0x7f12000a;

    public static int appointment_missed_in_years = 0x7f12000b;

    public static int attendance_history_total_time_hour = 0x7f12000c;

    public static int attendance_history_total_time_minute = 0x7f12000d;

    public static int refer_doctor_experience = 0x7f12000f;

    public static int schedule_content_time_hour = 0x7f120010;

    public static int schedule_content_time_minute = 0x7f120011;

    public static int schedule_header_time_hour = 0x7f120012;

    public static int schedule_header_time_minute = 0x7f120013;

    private R$plurals() {
    }
}
