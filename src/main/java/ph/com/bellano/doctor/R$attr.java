package ph.com.bellano.doctor;

public final class R$attr {

    /**
     * Every value begins with 0x7f04, and only the last four hex digits differ between entries.
     */
    public static int background_default = 0x7f040066;

    public static int background_error = 0x7f040067;

    public static int bannerDimensionRatio = 0x7f040079;

    public static int duration = 0x7f0401df;

    public static int endRadius = 0x7f0401f2;

    public static int required_indicator_color = 0x7f040437;

    public static int required_indicator_text = 0x7f040438;

    public static int rippleColor = 0x7f04043d;

    public static int rippleType = 0x7f04043e;

    public static int startRadius = 0x7f0404a4;

    public static int strokeWidth = 0x7f040862;

    public static int title = 0x7f0408f6;

    public static int titleVisible = 0x7f040905;

    private R$attr() {
    }
}
