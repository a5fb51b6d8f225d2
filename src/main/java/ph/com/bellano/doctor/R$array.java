/*
 * Holds integer IDs of array resources; each is passed to a Resources lookup such as
 * getStringArray to fetch the packaged list of options.
 */
package ph.com.bellano.doctor;

public final class R$array {

    public static int create_leave_type_option = 0x7f030000;

    public static int edit_profile_financial_finance_option = 0x7f030001;

    public static int edit_profile_info_last_suffix_option = 0x7f030002;

    public static int onboarding_financial_finance_option = 0x7f030003;

    public static int onboarding_profile_suffix_option = 0x7f030004;

    private R$array() {
    }
}
