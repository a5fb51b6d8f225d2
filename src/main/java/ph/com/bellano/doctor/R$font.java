package ph.com.bellano.doctor;

/**
 * Font IDs. Load the typeface with ResourcesCompat.getFont.
 */
public final class R$font {

    public static int avenir_lt_pro_medium = 0x7f090000;

    public static int avenir_lt_pro_roman = 0x7f090001;

    private R$font() {
    }
}
