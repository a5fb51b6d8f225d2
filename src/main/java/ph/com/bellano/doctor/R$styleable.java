/*
 * Maps each custom view's declared attributes to the order used when reading them. Each int[]
 * lists attribute resource ids, and each Name_attr int is that attribute's index in its array, as
 * passed to a TypedArray getter after obtainStyledAttributes.
 */
package ph.com.bellano.doctor;

public final class R$styleable {
    public static int BannerView_bannerDimensionRatio = 0;
    public static int[] BannerView = {2130968697};
    public static int InputFieldLayout_background_default = 0;
    public static int InputFieldLayout_background_error = 1;
    public static int InputFieldLayout_required_indicator_color = 2;
    public static int InputFieldLayout_required_indicator_text = 3;
    public static int InputFieldLayout_title = 4;
    public static int InputFieldLayout_titleVisible = 5;
    /**
     * Indices 0 to 5 above must match the positions here: InputFieldLayout_title = 4 picks the
     * fifth id, 2130970870.
     */
    public static int[] InputFieldLayout = {2130968678, 2130968679, 2130969655, 2130969656, 2130970870, 2130970885};
    public static int RipplePulseLayout_duration = 0;
    public static int RipplePulseLayout_endRadius = 1;
    public static int RipplePulseLayout_rippleColor = 2;
    public static int RipplePulseLayout_rippleType = 3;
    public static int RipplePulseLayout_startRadius = 4;
    public static int RipplePulseLayout_strokeWidth = 5;
    public static int[] RipplePulseLayout = {2130969055, 2130969074, 2130969661, 2130969662, 2130969764, 2130970722};

    private R$styleable() {
    }
}
