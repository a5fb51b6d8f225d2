package ph.com.bellano.doctor;

public final class R$raw {

    /**
     * Raw files are neither parsed nor compiled, so the stream returns the file exactly as stored.
     * openRawResourceFd also requires the entry to be stored uncompressed in the package and
     * throws Resources.NotFoundException otherwise.
     */
    public static int incoming_call = 0x7f130003;

    /**
     * The src_assets_icons_ entries run without gaps from 0x7f130004 to 0x7f13004f, yet lookups
     * should name the field instead of adding to a base ID, since each ID is valid only as the
     * exact value in the packaged table.
     */
    public static int src_assets_icons_addprimary = 0x7f130004;

    public static int src_assets_icons_addusergroup = 0x7f130005;

    public static int src_assets_icons_allergieshand = 0x7f130006;

    public static int src_assets_icons_arrow_down = 0x7f130007;

    public static int src_assets_icons_arrowback = 0x7f130008;

    public static int src_assets_icons_arrowdownprimary = 0x7f130009;

    public static int src_assets_icons_arrowrightprimary = 0x7f13000a;

    public static int src_assets_icons_arrowup = 0x7f13000b;

    public static int src_assets_icons_arrowupprimary = 0x7f13000c;

    public static int src_assets_icons_billing = 0x7f13000d;

    public static int src_assets_icons_calendar = 0x7f13000e;

    public static int src_assets_icons_calendarplus = 0x7f13000f;

    public static int src_assets_icons_check = 0x7f130010;

    public static int src_assets_icons_checkprimary = 0x7f130011;

    public static int src_assets_icons_checksquare = 0x7f130012;

    public static int src_assets_icons_checksuccess = 0x7f130013;

    public static int src_assets_icons_chevronleft = 0x7f130014;

    public static int src_assets_icons_chevronright = 0x7f130015;

    public static int src_assets_icons_chevronrightprimary = 0x7f130016;

    public static int src_assets_icons_clockprimary = 0x7f130017;

    public static int src_assets_icons_close = 0x7f130018;

    public static int src_assets_icons_collapseall = 0x7f130019;

    public static int src_assets_icons_crown = 0x7f13001a;

    public static int src_assets_icons_documentplus = 0x7f13001b;

    public static int src_assets_icons_doorblue = 0x7f13001c;

    public static int src_assets_icons_doorwhite = 0x7f13001d;

    /**
     * openRawResource does not interpret the bytes, so the caller must decode whatever format the
     * file holds. The resource system only picks the best-matching qualified folder and applies no
     * scaling.
     */
    public static int src_assets_icons_ellipsishorizontal = 0x7f13001e;

    public static int src_assets_icons_exclamationdanger = 0x7f13001f;

    public static int src_assets_icons_eye = 0x7f130020;

    public static int src_assets_icons_eyeoff = 0x7f130021;

    public static int src_assets_icons_filter = 0x7f130022;

    public static int src_assets_icons_folderempty = 0x7f130023;

    public static int src_assets_icons_fullscreen = 0x7f130024;

    public static int src_assets_icons_handwave = 0x7f130025;

    public static int src_assets_icons_homeactive = 0x7f130026;

    public static int src_assets_icons_homeinactive = 0x7f130027;

    public static int src_assets_icons_hospital = 0x7f130028;

    public static int src_assets_icons_info = 0x7f130029;

    public static int src_assets_icons_infogray = 0x7f13002a;

    public static int src_assets_icons_jcb = 0x7f13002b;

    public static int src_assets_icons_logout = 0x7f13002c;

    public static int src_assets_icons_magnifyingglass = 0x7f13002d;

    public static int src_assets_icons_mastercard = 0x7f13002e;

    public static int src_assets_icons_menuactive = 0x7f13002f;

    public static int src_assets_icons_menuinactive = 0x7f130030;

    public static int src_assets_icons_noappointments = 0x7f130031;

    public static int src_assets_icons_noclinicaldocuments = 0x7f130032;

    public static int src_assets_icons_notes = 0x7f130033;

    public static int src_assets_icons_onboardingcalendar = 0x7f130034;

    public static int src_assets_icons_party = 0x7f130035;

    public static int src_assets_icons_patientsactive = 0x7f130036;

    public static int src_assets_icons_patientsinactive = 0x7f130037;

    public static int src_assets_icons_play = 0x7f130038;

    /**
     * Opening the same ID twice yields two independent streams, each starting at the beginning, so
     * separate readers do not share a read offset.
     */
    public static int src_assets_icons_plus = 0x7f130039;

    public static int src_assets_icons_plusthin = 0x7f13003a;

    public static int src_assets_icons_profile = 0x7f13003b;

    public static int src_assets_icons_pulseheart = 0x7f13003c;

    public static int src_assets_icons_question = 0x7f13003d;

    public static int src_assets_icons_radioactive = 0x7f13003e;

    public static int src_assets_icons_radioactiveprimary = 0x7f13003f;

    public static int src_assets_icons_radioinactive = 0x7f130040;

    public static int src_assets_icons_sademoticon = 0x7f130041;

    public static int src_assets_icons_searchactive = 0x7f130042;

    public static int src_assets_icons_searchinactive = 0x7f130043;

    public static int src_assets_icons_settings = 0x7f130044;

    public static int src_assets_icons_settingsactive = 0x7f130045;

    public static int src_assets_icons_showall = 0x7f130046;

    public static int src_assets_icons_stars = 0x7f130047;

    /**
     * Like every field here, this int is read at run time because it is not final, which also
     * rules it out as a switch case constant.
     */
    public static int src_assets_icons_stars2 = 0x7f130048;

    public static int src_assets_icons_stars3 = 0x7f130049;

    public static int src_assets_icons_stop = 0x7f13004a;

    public static int src_assets_icons_switchtobasic = 0x7f13004b;

    public static int src_assets_icons_trash = 0x7f13004c;

    public static int src_assets_icons_unchecked = 0x7f13004d;

    public static int src_assets_icons_visa = 0x7f13004e;

    public static int src_assets_icons_warningtertiary = 0x7f13004f;

    /**
     * The private constructor prevents instantiation.
     */
    private R$raw() {
    }
}
