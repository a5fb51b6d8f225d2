package ph.com.bellano.doctor;

/**
 * Navigation graph IDs with type byte 0x11, the form NavController.setGraph takes.
 */
public final class R$navigation {

    public static int nav_graph_clinical_note = 0x7f110000;

    public static int nav_graph_doctor_speak = 0x7f110001;

    public static int nav_graph_edit_profile = 0x7f110002;

    public static int nav_graph_landing = 0x7f110003;

    public static int nav_graph_main = 0x7f110004;

    public static int nav_graph_onboarding = 0x7f110005;

    public static int nav_graph_refer_consultation = 0x7f110006;

    public static int nav_graph_settings = 0x7f110007;

    private R$navigation() {
    }
}
