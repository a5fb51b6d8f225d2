/*
 * Holds the int resource ids of the app's styles and themes, with one public static field per
 * style. Code passes these ids where a style or theme is applied by id, such as setTheme or a
 * view's default style argument. Field names use underscores where the style name has dots, so
 * AppTheme_NoActionBar_FullScreen names a style that, by the Android naming rule, inherits from
 * AppTheme.NoActionBar. The class only exposes values; nothing in it computes or links them.
 */
package ph.com.bellano.doctor;

public final class R$style {
    /**
     * The fields are not final, so they are not compile-time constants. They cannot serve as
     * switch case labels, and any code can reassign them at run time.
     */
    public static int AppModalStyle = 2132082701;
    public static int AppTheme = 2132082702;
    public static int AppTheme_NoActionBar = 2132082703;
    public static int AppTheme_NoActionBar_FullScreen = 2132082704;
    public static int AppTheme_NoActionBar_FullScreen_Transparent = 2132082705;
    public static int AppTheme_NoActionBar_Landing = 2132082706;
    public static int AppTheme_Starting = 2132082707;
    public static int AppTheme_Starting_Landing = 2132082708;
    public static int AppTheme_Starting_NoActionBar = 2132082709;
    public static int AppTheme_Transparent = 2132082710;
    public static int BaseToolbarStyle = 2132082995;
    public static int BaseToolbarStyle_Light = 2132082996;
    public static int BaseToolbarStyle_Transparent = 2132082997;
    public static int BaseToolbarTextStyle = 2132082998;
    /**
     * The values do not follow field order: this one is lower than the BaseToolbarStyle entries
     * above it, so code must not work out one id from a neighbour's.
     */
    public static int Base_AppTheme_Starting = 2132082716;
    public static int Body = 2132082999;
    public static int Body1TextStyle = 2132083000;
    public static int Body2TextStyle = 2132083001;
    public static int BottomSheetStyle = 2132083002;
    public static int Caption2TextStyle = 2132083005;
    public static int CaptionTextStyle = 2132083006;
    public static int CommonAlertDialogTheme = 2132083010;
    public static int DefaultButtonStyle = 2132083011;
    public static int DefaultOutlineSlimButtonStyle = 2132083012;
    public static int DefaultSlimButtonStyle = 2132083013;
    public static int DefaultTextViewStyle = 2132083014;
    public static int DoctorFilter = 2132083017;
    public static int Header1TextStyle = 2132083018;
    public static int Header2TextStyle = 2132083019;
    public static int Header3TextStyle = 2132083020;
    public static int Header4TextStyle = 2132083021;
    public static int Header5TextStyle = 2132083022;
    public static int Header6TextStyle = 2132083023;
    public static int HeaderTextStyle = 2132083024;
    public static int InputField = 2132083028;
    public static int InputField_Container = 2132083029;
    public static int InputField_Container_EditText = 2132083030;
    public static int InputField_Container_TextView = 2132083031;
    public static int InputField_EditText = 2132083032;
    public static int InputField_InputFieldLayout = 2132083033;
    public static int InputField_TextView = 2132083034;
    public static int LightButtonStyle = 2132083035;
    public static int OnlineSwitchStyle = 2132083057;
    public static int PrimaryLightButtonStyle = 2132083073;
    public static int RadioButton = 2132083074;
    public static int RadioButton_CheckBoxStyle = 2132083075;
    public static int RedSlimButtonStyle = 2132083076;
    public static int ShapeAppearanceOverlay_RoundCorner12ImageView = 2132083156;
    public static int ShapeAppearanceOverlay_RoundCorner9ImageView = 2132083157;
    public static int ShapeAppearanceOverlay_RoundImageView = 2132083158;
    public static int SlimHeightButtonStyle = 2132083159;
    public static int Subtitle = 2132083293;
    public static int Subtitle1TextStyle = 2132083294;
    public static int Subtitle2TextStyle = 2132083295;
    public static int TabLayout_Text = 2132083296;
    public static int Theme_PdfView_SelectedTheme = 2132083534;
    public static int ToastMessageStyle_NoMargin = 2132083659;

    /**
     * The constructor is private so the holder is never instantiated; every member is static.
     */
    private R$style() {
    }
}
