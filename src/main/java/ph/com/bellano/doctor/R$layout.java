package ph.com.bellano.doctor;

public final class R$layout {

    /**
     * setContentView and inflate resolve this ID against the current configuration, so a qualified
     * variant of the layout, for example one for landscape, wins over the default when it matches.
     */
    public static int activity_b2c_web = 0x7f0d001c;

    public static int activity_chat = 0x7f0d001d;

    public static int activity_clinical_note = 0x7f0d001e;

    public static int activity_consultation_call = 0x7f0d001f;

    public static int activity_consultation_call_completed = 0x7f0d0020;

    public static int activity_consultation_chat = 0x7f0d0021;

    public static int activity_edit_profile = 0x7f0d0022;

    public static int activity_feature_option = 0x7f0d0023;

    public static int activity_history = 0x7f0d0024;

    public static int activity_icd = 0x7f0d0025;

    public static int activity_landing = 0x7f0d0026;

    public static int activity_main = 0x7f0d0027;

    public static int activity_on_call_patient_file = 0x7f0d0028;

    public static int activity_onboarding = 0x7f0d0029;

    public static int activity_patient_edit = 0x7f0d002a;

    /**
     * activity_refer_consultation is 0x7f0d002c while activity_patient_edit is 0x7f0d002a, so
     * 0x7f0d002b belongs to no field here; stepping through the range by increments would hit an
     * ID this class does not name.
     */
    public static int activity_refer_consultation = 0x7f0d002c;

    public static int activity_rooted = 0x7f0d002d;

    public static int activity_system_update = 0x7f0d002e;

    /**
     * An ID from this class only selects which XML tree is inflated. When inflating into a
     * RecyclerView parent, pass attachToRoot false: the parent's LayoutParams are applied, and the
     * RecyclerView adds the view itself later.
     */
    public static int adapter_appointment_default = 0x7f0d002f;

    public static int adapter_appointment_happening_now = 0x7f0d0030;

    public static int adapter_appointment_happening_now_pending_result = 0x7f0d0031;

    public static int adapter_appointment_happening_soon = 0x7f0d0032;

    public static int adapter_article = 0x7f0d0033;

    public static int adapter_attendance_history = 0x7f0d0034;

    public static int adapter_banner = 0x7f0d0035;

    public static int adapter_calendar_appointment = 0x7f0d0036;

    public static int adapter_consultation_chat_incoming_text = 0x7f0d0037;

    public static int adapter_consultation_chat_outgoing_text = 0x7f0d0038;

    public static int adapter_country_code = 0x7f0d0039;

    public static int adapter_dropdown_item_multiline = 0x7f0d003a;

    public static int adapter_history_order = 0x7f0d003b;

    public static int adapter_history_prescription = 0x7f0d003c;

    public static int adapter_icd = 0x7f0d003d;

    public static int adapter_leave_history = 0x7f0d003e;

    public static int adapter_medical_file = 0x7f0d003f;

    public static int adapter_multi_file = 0x7f0d0040;

    public static int adapter_on_call_patient_file = 0x7f0d0041;

    public static int adapter_order = 0x7f0d0042;

    public static int adapter_patient_history_allergy = 0x7f0d0043;

    public static int adapter_patient_history_family = 0x7f0d0044;

    public static int adapter_patient_history_immunization = 0x7f0d0045;

    public static int adapter_patient_history_medical = 0x7f0d0046;

    public static int adapter_patient_history_medication = 0x7f0d0047;

    public static int adapter_patient_history_personal_social = 0x7f0d0048;

    public static int adapter_patient_history_surgical = 0x7f0d0049;

    public static int adapter_patient_order = 0x7f0d004a;

    public static int adapter_patient_prescription = 0x7f0d004b;

    public static int adapter_patient_profile_emergency_contact = 0x7f0d004c;

    public static int adapter_patient_profile_identifier = 0x7f0d004d;

    public static int adapter_patient_profile_occupation = 0x7f0d004e;

    public static int adapter_patient_record = 0x7f0d004f;

    public static int adapter_prescription = 0x7f0d0050;

    public static int adapter_profile_tool = 0x7f0d0051;

    public static int adapter_record_consultation_history = 0x7f0d0052;

    public static int adapter_refer_doctor = 0x7f0d0053;

    public static int adapter_refer_doctor_specialization = 0x7f0d0054;

    public static int adapter_referral_history = 0x7f0d0055;

    public static int adapter_schedule_content = 0x7f0d0056;

    public static int adapter_schedule_footer = 0x7f0d0057;

    public static int adapter_schedule_header = 0x7f0d0058;

    public static int adapter_tax_2307 = 0x7f0d0059;

    /**
     * After adapter_tax_2307 at 0x7f0d0059 the next value is 0x7f0d005e, so entry indexes 0x5a to
     * 0x5d are not named by this class.
     */
    public static int custom_snackbar = 0x7f0d005e;

    /**
     * The dialog_ IDs start at 0x7f0d006f, another jump. They also skip 0x7f0d0072 between
     * dialog_cancel_consultation and dialog_common.
     */
    public static int dialog_article_moa = 0x7f0d006f;

    public static int dialog_b2c_terms = 0x7f0d0070;

    public static int dialog_cancel_consultation = 0x7f0d0071;

    public static int dialog_common = 0x7f0d0073;

    /**
     * A layout inflated with a null parent loses its root view's layout_width and layout_height,
     * because LayoutParams are generated only when a parent is supplied; this matters for dialog
     * content.
     */
    public static int dialog_common_loading = 0x7f0d0074;

    public static int dialog_common_web = 0x7f0d0075;

    public static int dialog_confirmation = 0x7f0d0076;

    public static int dialog_consultation_incoming_call = 0x7f0d0077;

    /**
     * Under Android's package-type-entry layout, 0x7f0d0078 splits into package 0x7f, type 0x0d
     * and entry 0x0078; across this class only the entry part changes.
     */
    public static int dialog_country_code = 0x7f0d0078;

    public static int dialog_delete_account = 0x7f0d0079;

    public static int dialog_delete_account_appointment_warning = 0x7f0d007a;

    public static int dialog_edit_profile_verify_email = 0x7f0d007b;

    public static int dialog_edit_profile_verify_phone = 0x7f0d007c;

    public static int dialog_edocs_confirmation = 0x7f0d007d;

    public static int dialog_edocs_warning = 0x7f0d007e;

    public static int dialog_finalize_consultation = 0x7f0d007f;

    public static int dialog_form_error = 0x7f0d0080;

    public static int dialog_history_consultation_note = 0x7f0d0081;

    public static int dialog_history_medical_certificate = 0x7f0d0082;

    public static int dialog_history_order = 0x7f0d0083;

    public static int dialog_history_prescription = 0x7f0d0084;

    public static int dialog_marketing_terms = 0x7f0d0085;

    public static int dialog_moa_terms = 0x7f0d0086;

    public static int dialog_onboarding_success = 0x7f0d0087;

    public static int dialog_onboarding_verify_email = 0x7f0d0088;

    public static int dialog_onboarding_verify_phone = 0x7f0d0089;

    public static int dialog_reactivate_account = 0x7f0d008a;

    public static int dialog_scan_type = 0x7f0d008b;

    public static int dialog_schedule_time_picker = 0x7f0d008c;

    public static int dialog_signature_pad = 0x7f0d008d;

    /**
     * fragment_appointment_detail is 0x7f0d008f while dialog_signature_pad is 0x7f0d008d, leaving
     * 0x7f0d008e unnamed.
     */
    public static int fragment_appointment_detail = 0x7f0d008f;

    public static int fragment_appointment_list = 0x7f0d0090;

    /**
     * A Fragment's onCreateView should inflate with its container and attachToRoot false. With
     * true, inflate returns the container itself, and adding that view again throws
     * IllegalStateException because it already has a parent.
     */
    public static int fragment_appointment_main = 0x7f0d0091;

    public static int fragment_appointment_medical_file = 0x7f0d0092;

    public static int fragment_article = 0x7f0d0093;

    public static int fragment_article_add = 0x7f0d0094;

    public static int fragment_article_edit = 0x7f0d0095;

    public static int fragment_article_main = 0x7f0d0096;

    public static int fragment_attendance_history = 0x7f0d0097;

    public static int fragment_calendar = 0x7f0d0098;

    public static int fragment_change_password_forgotten = 0x7f0d0099;

    public static int fragment_clinical_note_certificate = 0x7f0d009a;

    public static int fragment_clinical_note_consultation = 0x7f0d009b;

    public static int fragment_clinical_note_prescription = 0x7f0d009c;

    public static int fragment_clinical_note_record = 0x7f0d009d;

    public static int fragment_consultation_chat_history = 0x7f0d009e;

    public static int fragment_consultation_history = 0x7f0d009f;

    public static int fragment_create_leave = 0x7f0d00a0;

    public static int fragment_edit_profile_address = 0x7f0d00a1;

    public static int fragment_edit_profile_financial = 0x7f0d00a2;

    public static int fragment_edit_profile_info = 0x7f0d00a3;

    public static int fragment_edit_profile_specialty = 0x7f0d00a4;

    public static int fragment_forgot_password_verify_email = 0x7f0d00a5;

    public static int fragment_leave_details = 0x7f0d00a6;

    public static int fragment_leave_history = 0x7f0d00a7;

    public static int fragment_leave_history_main = 0x7f0d00a8;

    public static int fragment_login = 0x7f0d00a9;

    public static int fragment_login_email = 0x7f0d00aa;

    public static int fragment_login_verify_phone = 0x7f0d00ab;

    public static int fragment_medical_history = 0x7f0d00ac;

    /**
     * An ID matches its layout only within one packaged resource table. A value stored across app
     * updates, for example in saved preferences, can later resolve to a different layout or to
     * none.
     */
    public static int fragment_my_id = 0x7f0d00ad;

    public static int fragment_my_qr = 0x7f0d00ae;

    public static int fragment_my_qr_scanner = 0x7f0d00af;

    public static int fragment_onboarding_address = 0x7f0d00b0;

    public static int fragment_onboarding_agreement = 0x7f0d00b1;

    public static int fragment_onboarding_financial = 0x7f0d00b2;

    public static int fragment_onboarding_profile = 0x7f0d00b3;

    public static int fragment_onboarding_specialty = 0x7f0d00b4;

    public static int fragment_patient_permission = 0x7f0d00b5;

    public static int fragment_patient_profile_history = 0x7f0d00b6;

    public static int fragment_patient_record_details = 0x7f0d00b7;

    public static int fragment_patient_record_list = 0x7f0d00b8;

    public static int fragment_profile = 0x7f0d00b9;

    public static int fragment_profile_legacy = 0x7f0d00ba;

    public static int fragment_refer_doctor_detail = 0x7f0d00bb;

    public static int fragment_refer_doctor_list = 0x7f0d00bc;

    public static int fragment_refer_doctor_specialization = 0x7f0d00bd;

    public static int fragment_referral_details = 0x7f0d00be;

    public static int fragment_referral_history = 0x7f0d00bf;

    public static int fragment_schedule = 0x7f0d00c0;

    public static int fragment_settings = 0x7f0d00c1;

    public static int fragment_settings_account = 0x7f0d00c2;

    public static int fragment_settings_deactivate_account = 0x7f0d00c3;

    public static int fragment_settings_delete_account = 0x7f0d00c4;

    public static int fragment_settings_experimental = 0x7f0d00c5;

    public static int fragment_settings_terms = 0x7f0d00c6;

    public static int fragment_signup_email = 0x7f0d00c7;

    public static int fragment_signup_verify_email = 0x7f0d00c8;

    public static int fragment_splash = 0x7f0d00c9;

    public static int fragment_tax_list = 0x7f0d00ca;

    /**
     * item_ IDs start at 0x7f0d00ce after fragment_tax_list at 0x7f0d00ca, so the three entry
     * indexes in between are unnamed here.
     */
    public static int item_appointment_detail = 0x7f0d00ce;

    public static int item_appointment_detail_cancellation = 0x7f0d00cf;

    public static int item_appointment_detail_consultation = 0x7f0d00d0;

    public static int item_appointment_detail_downloadable = 0x7f0d00d1;

    public static int item_banner_view = 0x7f0d00d2;

    public static int item_calendar_day = 0x7f0d00d3;

    public static int item_calendar_day_legend = 0x7f0d00d4;

    public static int item_chat_history = 0x7f0d00d5;

    public static int item_chip_icd = 0x7f0d00d6;

    public static int item_custom_chip = 0x7f0d00d7;

    public static int item_input_field_layout = 0x7f0d00d8;

    public static int item_medical_history_allergy_history = 0x7f0d00d9;

    public static int item_medical_history_family_history = 0x7f0d00da;

    public static int item_medical_history_immunization_history = 0x7f0d00db;

    public static int item_medical_history_medical_history = 0x7f0d00dc;

    public static int item_medical_history_medication_history = 0x7f0d00dd;

    public static int item_medical_history_personal_society_history = 0x7f0d00de;

    public static int item_medical_history_surgical_history = 0x7f0d00df;

    public static int item_patient_history_address = 0x7f0d00e0;

    public static int item_patient_history_contact = 0x7f0d00e1;

    public static int item_patient_history_detail = 0x7f0d00e2;

    public static int item_patient_history_emergency = 0x7f0d00e3;

    public static int item_patient_history_identity_document = 0x7f0d00e4;

    public static int item_patient_history_occupation = 0x7f0d00e5;

    public static int item_patient_record_details_consultation_notes = 0x7f0d00e6;

    public static int item_patient_record_details_medical_certificate = 0x7f0d00e7;

    public static int item_patient_record_details_order_prescription = 0x7f0d00e8;

    public static int item_profile_earning = 0x7f0d00e9;

    public static int item_profile_leave = 0x7f0d00ea;

    public static int item_profile_my_tools = 0x7f0d00eb;

    public static int item_profile_referral = 0x7f0d00ec;

    public static int item_profile_statistic = 0x7f0d00ed;

    public static int item_profile_tax = 0x7f0d00ee;

    public static int item_qr_scanner = 0x7f0d00ef;

    /**
     * warning_message_layout jumps to 0x7f0d01d5 from 0x7f0d00ef for item_qr_scanner, the largest
     * gap in this class; only its exact value is meaningful.
     */
    public static int warning_message_layout = 0x7f0d01d5;

    /**
     * The private constructor prevents instances, so the class is reached only through its static
     * fields.
     */
    private R$layout() {
    }
}
