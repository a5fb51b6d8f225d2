package ph.com.bellano.doctor;

/**
 * Dimension IDs. Resources.getDimensionPixelSize turns the stored value into pixels for the
 * current display density.
 */
public final class R$dimen {

    public static int calendar_monthly_day_view = 0x7f070055;

    public static int call_ripple_view_radius = 0x7f070056;

    public static int call_ripple_view_stroke = 0x7f070057;

    public static int default_button_radius = 0x7f07006d;

    public static int default_horizontal_margin = 0x7f07006e;

    public static int default_horizontal_padding = 0x7f07006f;

    public static int default_image_radius = 0x7f070070;

    public static int default_input_field_radius = 0x7f070071;

    public static int fab_margin = 0x7f0700b2;

    private R$dimen() {
    }
}
