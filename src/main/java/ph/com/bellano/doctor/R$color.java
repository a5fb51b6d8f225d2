package ph.com.bellano.doctor;

public final class R$color {

    /**
     * The article_status_ IDs run in sequence from 0x7f06001d to 0x7f060021, but code should pick
     * among them by field name rather than by adding an offset to one of them.
     */
    public static int article_status_approved = 0x7f06001d;

    public static int article_status_declined = 0x7f06001e;

    public static int article_status_draft = 0x7f06001f;

    public static int article_status_for_review = 0x7f060020;

    public static int article_status_resubmit = 0x7f060021;

    public static int background = 0x7f060022;

    public static int bg_toast_message_error = 0x7f060027;

    public static int bg_toast_message_success = 0x7f060028;

    public static int black = 0x7f060029;

    /**
     * The index jumps from 0x7f060029 for black to 0x7f06007a here, so entries are not contiguous
     * and no ID can be derived from a neighbor.
     */
    public static int divider = 0x7f06007a;

    public static int emerald_500 = 0x7f06007b;

    public static int emerald_6A2 = 0x7f06007c;

    public static int emerald_6D2 = 0x7f06007d;

    public static int emerald_9C5 = 0x7f06007e;

    public static int emerald_9D3 = 0x7f06007f;

    public static int emerald_CC6 = 0x7f060080;

    /**
     * getColor with this ID returns one finished int with the alpha channel already included; the
     * caller does not apply any transparency itself.
     */
    public static int emerald_CC6_20 = 0x7f060081;

    public static int gray_09A = 0x7f060087;

    public static int gray_3D3 = 0x7f060088;

    public static int gray_3E3 = 0x7f060089;

    public static int gray_4BE = 0x7f06008a;

    public static int gray_4BF = 0x7f06008b;

    public static int gray_4E9 = 0x7f06008c;

    public static int gray_5EB = 0x7f06008d;

    public static int gray_6E6 = 0x7f06008e;

    public static int gray_7E7 = 0x7f06008f;

    public static int gray_95E = 0x7f060090;

    public static int gray_9D9 = 0x7f060091;

    public static int gray_9F0 = 0x7f060092;

    public static int gray_A89 = 0x7f060093;

    public static int gray_AFA = 0x7f060094;

    public static int gray_AFC = 0x7f060095;

    public static int gray_BBB = 0x7f060096;

    public static int gray_D7D = 0x7f060097;

    public static int gray_D7D_50 = 0x7f060098;

    public static int gray_D8A = 0x7f060099;

    public static int gray_FDB = 0x7f06009a;

    public static int gray_FDF = 0x7f06009b;

    public static int green_51A = 0x7f06009c;

    public static int green_635 = 0x7f06009d;

    public static int green_f62 = 0x7f06009e;

    public static int ic_launcher_background = 0x7f0600a2;

    /**
     * Another leap, from 0x7f0600a2 to 0x7f06031d; a lookup matches only the exact value.
     */
    public static int orange_0EA = 0x7f06031d;

    public static int orange_B22 = 0x7f06031e;

    public static int orange_C00 = 0x7f06031f;

    public static int orange_E3F = 0x7f060320;

    public static int primary_1E1 = 0x7f060325;

    public static int primary_27E = 0x7f060326;

    public static int primary_27E_20 = 0x7f060327;

    public static int primary_2E1 = 0x7f060328;

    public static int primary_2F8 = 0x7f060329;

    public static int primary_3A3 = 0x7f06032a;

    public static int primary_3DD = 0x7f06032b;

    public static int primary_3EF = 0x7f06032c;

    public static int primary_3FE = 0x7f06032d;

    public static int primary_49F = 0x7f06032e;

    public static int primary_5EA = 0x7f06032f;

    public static int primary_5FB = 0x7f060330;

    public static int primary_7F9 = 0x7f060331;

    public static int primary_7FF = 0x7f060332;

    public static int primary_8B2 = 0x7f060333;

    public static int primary_8ff = 0x7f060334;

    public static int primary_9CD = 0x7f060335;

    public static int primary_9FE = 0x7f060336;

    public static int primary_9FF = 0x7f060337;

    public static int primary_AC5 = 0x7f060338;

    public static int primary_ADD = 0x7f060339;

    public static int primary_AFA = 0x7f06033a;

    public static int primary_BFA_45 = 0x7f06033b;

    public static int primary_BFF = 0x7f06033c;

    public static int primary_CD1 = 0x7f06033d;

    public static int primary_CDD = 0x7f06033e;

    public static int primary_CDD_20 = 0x7f06033f;

    public static int primary_D94 = 0x7f060340;

    public static int primary_EDA = 0x7f060341;

    public static int primary_EFF = 0x7f060342;

    public static int primary_FBD = 0x7f060343;

    public static int primary_FD3 = 0x7f060344;

    public static int red_000 = 0x7f06034e;

    public static int red_141 = 0x7f06034f;

    public static int red_1E1 = 0x7f060350;

    public static int red_404 = 0x7f060351;

    public static int red_500 = 0x7f060352;

    public static int red_555 = 0x7f060353;

    public static int red_731 = 0x7f060354;

    public static int red_737 = 0x7f060355;

    public static int red_81C = 0x7f060356;

    public static int red_82F = 0x7f060357;

    public static int red_BAB = 0x7f060358;

    public static int red_C0C = 0x7f060359;

    public static int red_E1E = 0x7f06035a;

    public static int red_E1E_20 = 0x7f06035b;

    /**
     * A color ID and a resolved color are both int, so passing this ID straight to
     * setBackgroundColor compiles but paints the ID's own bits as a color; resolve it through
     * getColor first.
     */
    public static int snackbar_action_color = 0x7f060366;

    public static int snackbar_background_color = 0x7f060367;

    public static int snackbar_text_color = 0x7f060368;

    public static int status_green = 0x7f060369;

    public static int status_offline = 0x7f06036a;

    public static int status_online = 0x7f06036b;

    public static int status_orange = 0x7f06036c;

    public static int status_red = 0x7f06036d;

    /**
     * getColor throws Resources.NotFoundException if the packaged resource table has no entry with
     * this exact value, so editing the number by hand breaks the lookup.
     */
    public static int white = 0x7f0603c2;

    /**
     * The private constructor blocks instantiation, leaving the class as a holder of static IDs
     * only.
     */
    private R$color() {
    }
}
