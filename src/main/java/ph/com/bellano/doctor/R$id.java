/*
 * Holds a table of named int constants and nothing more: no method computes anything, and the only
 * shared state is the static fields, all set when the class is first initialized. Other code reads
 * a constant by plain static access, such as R$id.saveButton, and can compare it with an int it
 * got from elsewhere. Each field's value is larger than the one declared before it, so no two
 * fields share a value, though many numbers in between are skipped. The fields are static but not
 * final, so they are not compile-time constants: each use reads the field at run time, and none
 * can be a case label in a switch.
 */
package ph.com.bellano.doctor;

/**
 * Static members and a private constructor make the class a pure namespace: nothing here needs an
 * instance or can create one, and because the class is final no other class can extend it. All
 * fields get their values together, in declaration order, when the class is first initialized,
 * before any read of them returns.
 */
public final class R$id {
  /**
   * Smallest value in the table. Every later field holds a strictly larger value, so a value such
   * as 0x7f0a001e maps back to exactly one name here, and a search from an int to its field name
   * can stop at the first match without skipping a duplicate.
   */
  public static int acceptButton = 0x7f0a001e;

  /**
   * Exactly one above acceptButton: 0x7f0a001e + 1 = 0x7f0a001f. Neighbouring declarations often
   * differ by one like this, but the class does not keep that as a rule, as the very next field
   * shows.
   */
  public static int acceptCheckBox = 0x7f0a001f;

  /**
   * Jumps from 0x7f0a001f to 0x7f0a004b, so no field in this class holds any of the 43 values
   * 0x7f0a0020 through 0x7f0a004a. One id therefore cannot be derived by adding an offset to
   * another; each has to be read from its own field.
   */
  public static int accountConstraintLayout = 0x7f0a004b;

  public static int accountFragment = 0x7f0a004c;

  public static int accountHintTextView = 0x7f0a004d;

  public static int accountImageView = 0x7f0a004e;

  /**
   * Closes a run of consecutive values shared by the five account fields, 0x7f0a004b through
   * 0x7f0a004f; the count checks out as 0x4f - 0x4b + 1 = 5.
   */
  public static int accountTextView = 0x7f0a004f;

  /**
   * Rises by 0x68 - 0x4f = 0x19, that is 25, over accountTextView, so the 24 values in between
   * belong to no field here.
   */
  public static int activateDeactivateSwitch = 0x7f0a0068;

  public static int activityLabelTextView = 0x7f0a0069;

  public static int activityTextView = 0x7f0a006a;

  public static int addButton = 0x7f0a0070;

  public static int addLeaveButton = 0x7f0a0071;

  public static int addOrderButton = 0x7f0a0073;

  public static int addPrescriptionButton = 0x7f0a0074;

  public static int addProfileImageView = 0x7f0a0075;

  public static int advanceConstraintLayout = 0x7f0a0079;

  public static int advanceHintTextView = 0x7f0a007a;

  public static int advanceImageView = 0x7f0a007b;

  public static int advanceTextView = 0x7f0a007c;

  public static int ageGenderTextView = 0x7f0a007d;

  public static int ageHeaderTextView = 0x7f0a007e;

  public static int ageImageView = 0x7f0a007f;

  public static int ageLabelTextView = 0x7f0a0080;

  public static int ageTextView = 0x7f0a0081;

  public static int agreeCheckBox = 0x7f0a0082;

  public static int agreeTextView = 0x7f0a0083;

  public static int agreementTextView = 0x7f0a0084;

  public static int alcoholLabelTextView = 0x7f0a0085;

  public static int alcoholTextView = 0x7f0a0086;

  /**
   * Rises by 0x95 - 0x86 = 15 over alcoholTextView, leaving 14 values unheld. Gaps of this size
   * recur all through the table, so nothing may assume it is dense.
   */
  public static int appBarLayout = 0x7f0a0095;

  /**
   * Differs from appBarLayout only by the trailing digit in its name and by one in value
   * (0x7f0a0095 versus 0x7f0a0096). The two are separate constants, so a comparison against one
   * never matches the other.
   */
  public static int appBarLayout2 = 0x7f0a0096;

  public static int appointmentButton = 0x7f0a0098;

  public static int appointmentConstraintLayout = 0x7f0a0099;

  public static int appointmentDateTextView = 0x7f0a009a;

  public static int appointmentDetailFragment = 0x7f0a009b;

  public static int appointmentDetailItem = 0x7f0a009c;

  public static int appointmentFileFragment = 0x7f0a009d;

  public static int appointmentMainFragment = 0x7f0a009e;

  public static int appointmentPlaceholderTextView = 0x7f0a009f;

  public static int appointmentRecyclerView = 0x7f0a00a0;

  public static int appointmentStatusTextView = 0x7f0a00a1;

  public static int appointmentTextView = 0x7f0a00a2;

  public static int appointmentTimeTextView = 0x7f0a00a3;

  public static int arrowImageView = 0x7f0a00a5;

  public static int articleAddFragment = 0x7f0a00a6;

  public static int articleEditFragment = 0x7f0a00a7;

  public static int assessmentEditText = 0x7f0a00a9;

  public static int assessmentTextView = 0x7f0a00aa;

  public static int attachedFilesButton = 0x7f0a00ad;

  public static int attachmentLabelTextView = 0x7f0a00b2;

  public static int attachmentTextView = 0x7f0a00b5;

  public static int attendanceButton = 0x7f0a00b9;

  public static int attendanceHistoryFragment = 0x7f0a00ba;

  /**
   * Rises by 0xcf - 0xba = 0x15, that is 21, over attendanceHistoryFragment, so 20 values lie
   * between the two fields.
   */
  public static int backButton = 0x7f0a00cf;

  /**
   * Written in snake_case, unlike most neighbouring fields. Java field names are case- and
   * underscore-sensitive, so other code must use exactly this spelling; backArrow would not
   * compile against this class.
   */
  public static int back_arrow = 0x7f0a00d2;

  public static int bankAccountNameEditText = 0x7f0a00d4;

  /**
   * Pairs with bankAccountNameEditText one value below it, 0x7f0a00d4 and 0x7f0a00d5. Many
   * EditText and InputFieldLayout fields with a shared prefix sit side by side like this, but each
   * pair still has two independent values.
   */
  public static int bankAccountNameInputFieldLayout = 0x7f0a00d5;

  public static int bankAccountNumberEditText = 0x7f0a00d6;

  public static int bankAccountNumberInputFieldLayout = 0x7f0a00d7;

  public static int bankDetailsLinearLayout = 0x7f0a00d8;

  public static int bankNameEditText = 0x7f0a00d9;

  public static int bankNameInputFieldLayout = 0x7f0a00da;

  public static int bannerImageView = 0x7f0a00db;

  public static int bannerInputFieldLayout = 0x7f0a00dc;

  public static int bannerLinearLayout = 0x7f0a00dd;

  public static int bannerRecyclerView = 0x7f0a00de;

  public static int bannerTextView = 0x7f0a00df;

  public static int bannerView = 0x7f0a00e0;

  public static int barangayEditText = 0x7f0a00e1;

  public static int barangayInputFieldLayout = 0x7f0a00e2;

  public static int barcodeScannerView = 0x7f0a00e3;

  public static int basicTextView = 0x7f0a00e6;

  public static int bigCameraPlaceholderImageView = 0x7f0a00ea;

  public static int bigVideoContainerFrameLayout = 0x7f0a00eb;

  public static int birthdateHeaderTextView = 0x7f0a00ec;

  public static int birthdateInputFieldLayout = 0x7f0a00ed;

  public static int birthdateTextView = 0x7f0a00ee;

  public static int birthdayImageView = 0x7f0a00ef;

  public static int birthdayLabelTextView = 0x7f0a00f0;

  public static int birthdayTextView = 0x7f0a00f1;

  public static int bottomNavigationView = 0x7f0a00f9;

  public static int branchNameEditText = 0x7f0a00ff;

  public static int branchNameInputFieldLayout = 0x7f0a0100;

  public static int brandLabelTextView = 0x7f0a0101;

  public static int brandNameEditText = 0x7f0a0102;

  public static int brandNameLabelTextView = 0x7f0a0103;

  public static int brandNameTextView = 0x7f0a0104;

  public static int brandTextView = 0x7f0a0105;

  /**
   * The four numbered bullet fields hold the consecutive values 0x7f0a010c through 0x7f0a010f, so
   * here bullet1ImageView + n happens to equal the field for bullet n+1 for n from 0 to 3. The
   * line group further down shows that numbered names do not promise consecutive values.
   */
  public static int bullet1ImageView = 0x7f0a010c;

  public static int bullet2ImageView = 0x7f0a010d;

  public static int bullet3ImageView = 0x7f0a010e;

  public static int bullet4ImageView = 0x7f0a010f;

  public static int calendarFragment = 0x7f0a011d;

  public static int calendarHeaderTextView = 0x7f0a011e;

  public static int calendarImageView = 0x7f0a011f;

  public static int calendarLoadingTextView = 0x7f0a0120;

  public static int calendarView = 0x7f0a0121;

  public static int callLinearLayout = 0x7f0a0122;

  public static int cameraControlImageView = 0x7f0a0124;

  public static int cancelButton = 0x7f0a0125;

  public static int cancelConsultationButton = 0x7f0a0126;

  public static int cancellationItem = 0x7f0a0129;

  public static int cancelledTabVisibilitySwitch = 0x7f0a012a;

  public static int categoryInputFieldLayout = 0x7f0a013e;

  public static int categoryLinearLayout = 0x7f0a013f;

  public static int categoryRecyclerView = 0x7f0a0140;

  public static int categoryTextView = 0x7f0a0141;

  public static int centerView = 0x7f0a0148;

  public static int certificateDownloadImageView = 0x7f0a014b;

  public static int certificateEditImageView = 0x7f0a014c;

  public static int certificateFragment = 0x7f0a014d;

  public static int certificateTextView = 0x7f0a014e;

  public static int certifyTextView = 0x7f0a014f;

  public static int changePasswordConstraintLayout = 0x7f0a0153;

  public static int changePasswordForgottenDeepLink = 0x7f0a0154;

  public static int changePasswordForgottenFragment = 0x7f0a0155;

  public static int changePasswordHintTextView = 0x7f0a0156;

  public static int changePasswordImageView = 0x7f0a0157;

  public static int changePasswordTextView = 0x7f0a0158;

  public static int changePasswordVerifyEmailFragment = 0x7f0a0159;

  public static int chatRecyclerView = 0x7f0a0164;

  /**
   * Starts a snake_case group of three, chat_history, chat_history_text and chat_history_time,
   * holding 0x7f0a0165 through 0x7f0a0167. They sit right after the camel-case chatRecyclerView at
   * 0x7f0a0164, because declaration order follows the values.
   */
  public static int chat_history = 0x7f0a0165;

  public static int chat_history_text = 0x7f0a0166;

  public static int chat_history_time = 0x7f0a0167;

  public static int chevronImageView = 0x7f0a016c;

  public static int chiefComplaintImageView = 0x7f0a016d;

  public static int chiefComplaintLabelTextView = 0x7f0a016e;

  public static int chiefComplaintTextView = 0x7f0a016f;

  /**
   * Spelled chiefCompliant here and in chiefCompliantInputFieldLayout, while the three fields
   * above use chiefComplaint. These are five distinct identifiers with distinct values, 0x7f0a016d
   * through 0x7f0a0171, so code must use the exact spelling each one declares.
   */
  public static int chiefCompliantEditText = 0x7f0a0170;

  public static int chiefCompliantInputFieldLayout = 0x7f0a0171;

  public static int cityEditText = 0x7f0a0175;

  public static int cityInputFieldLayout = 0x7f0a0176;

  public static int civilStatusImageView = 0x7f0a0177;

  public static int civilStatusLabelTextView = 0x7f0a0178;

  public static int civilStatusTextView = 0x7f0a0179;

  public static int clearButton = 0x7f0a017a;

  public static int clinicalDocumentButton = 0x7f0a017d;

  public static int clinicalNoteDownloadImageView = 0x7f0a017e;

  public static int clinicalNoteEditImageView = 0x7f0a017f;

  public static int clinicalNoteTextView = 0x7f0a0180;

  public static int clockButton = 0x7f0a0183;

  public static int clockDescriptionTextView = 0x7f0a0184;

  public static int clockInOutSwitch = 0x7f0a0185;

  public static int clockLinearLayout = 0x7f0a0186;

  public static int closeImageView = 0x7f0a0189;

  public static int codeHintTextView = 0x7f0a018b;

  public static int codeTextView = 0x7f0a018c;

  public static int commentsEditText = 0x7f0a0197;

  public static int completedConsultationImageView = 0x7f0a0198;

  public static int completedConsultationLabelTextView = 0x7f0a0199;

  public static int completedConsultationTextView = 0x7f0a019a;

  public static int completedTabVisibilitySwitch = 0x7f0a019b;

  public static int completedTextView = 0x7f0a019c;

  public static int conditionLabelTextView = 0x7f0a019e;

  public static int conditionTextView = 0x7f0a019f;

  public static int confirmPasswordEditText = 0x7f0a01a0;

  public static int confirmPasswordLabelTextView = 0x7f0a01a1;

  public static int confirmPasswordTextInputLayout = 0x7f0a01a2;

  public static int confirmationTextView = 0x7f0a01a5;

  /**
   * Its sibling assessment radio buttons lie far off in value: probableCovidAssessmentRadioButton
   * holds 0x7f0a0581 and suspectedCovidAssessmentRadioButton holds 0x7f0a06e2. From this field's
   * 0x7f0a01a6 to the first of those is 0x581 - 0x1a6 = 987, so fields with a shared suffix need
   * not be near one another.
   */
  public static int confirmedCovidAssessmentRadioButton = 0x7f0a01a6;

  public static int consultationAssessmentHeaderTextView = 0x7f0a01ab;

  public static int consultationAssessmentTextView = 0x7f0a01ac;

  public static int consultationChatHistoryFragment = 0x7f0a01ad;

  public static int consultationDetailItem = 0x7f0a01ae;

  public static int consultationHeaderTextView = 0x7f0a01af;

  public static int consultationHistoryDividerView = 0x7f0a01b0;

  public static int consultationHistoryTextView = 0x7f0a01b1;

  public static int consultationNoteFragment = 0x7f0a01b2;

  public static int consultationNotesBinding = 0x7f0a01b3;

  public static int consultationNotesTextView = 0x7f0a01b4;

  public static int consultationPlaceholderTextView = 0x7f0a01b5;

  public static int consultationRecyclerView = 0x7f0a01b6;

  public static int consultationShowMoreButton = 0x7f0a01b7;

  public static int contactNumberEditText = 0x7f0a01b8;

  public static int contactNumberInputFieldLayout = 0x7f0a01b9;

  public static int contactNumberPrefixTextView = 0x7f0a01ba;

  public static int contactPlaceholderTextView = 0x7f0a01bb;

  public static int contactRecyclerView = 0x7f0a01bc;

  public static int contactTextView = 0x7f0a01bd;

  public static int containerCardView = 0x7f0a01bf;

  /**
   * Another snake_case name among camel-case neighbours. Its value 0x7f0a01c1 is two above
   * containerCardView's 0x7f0a01bf, and no field here holds 0x7f0a01c0.
   */
  public static int container_frame_layout = 0x7f0a01c1;

  public static int contentEditText = 0x7f0a01c5;

  public static int contentFragmentFrameLayout = 0x7f0a01c6;

  public static int contentFrameLayout = 0x7f0a01c7;

  public static int contentInputFieldLayout = 0x7f0a01c8;

  public static int contentLinearLayout = 0x7f0a01c9;

  public static int contentTextView = 0x7f0a01cc;

  public static int continueButton = 0x7f0a01d0;

  public static int controlLinearLayout = 0x7f0a01d3;

  public static int coordinatorLayout = 0x7f0a01d8;

  public static int corUploadTextView = 0x7f0a01d9;

  public static int countDownTextView = 0x7f0a01db;

  public static int countTextView = 0x7f0a01dc;

  public static int countryCodeRecyclerView = 0x7f0a01e0;

  public static int countryCodeTextView = 0x7f0a01e1;

  public static int countryNameTextView = 0x7f0a01e2;

  public static int covidAssessmentHeaderTextView = 0x7f0a01e3;

  public static int covidAssessmentRadioGroup = 0x7f0a01e4;

  public static int covidInquiryLabelTextView = 0x7f0a01e5;

  public static int covidInquiryTextView = 0x7f0a01e6;

  public static int covidRelatedLabelTextView = 0x7f0a01e7;

  public static int covidRelatedTextView = 0x7f0a01e8;

  public static int createLeaveFragment = 0x7f0a01ea;

  public static int dateImageView = 0x7f0a01f4;

  public static int dateLabelTextView = 0x7f0a01f6;

  public static int dateReferredImageView = 0x7f0a01f7;

  public static int dateReferredLabelTextView = 0x7f0a01f8;

  public static int dateReferredTextView = 0x7f0a01f9;

  public static int dateTextView = 0x7f0a01fa;

  public static int dayFrameLayout = 0x7f0a01fd;

  public static int dayTextView = 0x7f0a01fe;

  public static int deactivateAccountFragment = 0x7f0a01ff;

  public static int deactivateConstraintLayout = 0x7f0a0200;

  public static int deactivateHintTextView = 0x7f0a0201;

  public static int deactivateImageView = 0x7f0a0202;

  public static int deactivateTextView = 0x7f0a0203;

  public static int declineButton = 0x7f0a0206;

  public static int declineReasonLabelTextView = 0x7f0a0207;

  public static int declineReasonTextView = 0x7f0a0208;

  public static int decorationView = 0x7f0a020a;

  public static int deleteAccountDialogFragment = 0x7f0a020f;

  public static int deleteAccountV1Switch = 0x7f0a0210;

  public static int deleteAccountV2Switch = 0x7f0a0211;

  public static int deleteConstraintLayout = 0x7f0a0212;

  public static int deleteHintTextView = 0x7f0a0213;

  public static int deleteImageView = 0x7f0a0214;

  public static int deleteTextView = 0x7f0a0217;

  public static int descriptionTextView = 0x7f0a021c;

  public static int detailEditText = 0x7f0a0222;

  public static int detailsTextView = 0x7f0a0223;

  public static int diagnosisTextView = 0x7f0a0224;

  public static int dietLabelTextView = 0x7f0a0227;

  public static int dietTextView = 0x7f0a0228;

  public static int dividerView = 0x7f0a0233;

  public static int doctorImageView = 0x7f0a0234;

  public static int doctorInputFieldLayout = 0x7f0a0235;

  public static int doctorLeaveSwitch = 0x7f0a0236;

  public static int doctorNameTextView = 0x7f0a0237;

  public static int doctorRecyclerView = 0x7f0a0238;

  public static int doctorReferralSwitch = 0x7f0a0239;

  public static int doctorSpeakAddImageView = 0x7f0a023a;

  public static int doctorSpeakMainFragment = 0x7f0a023b;

  public static int doctorSpeakVisibilitySwitch = 0x7f0a023c;

  public static int doctorTextView = 0x7f0a023d;

  public static int dohReferralHeaderTextView = 0x7f0a023e;

  public static int dosageLabelTextView = 0x7f0a023f;

  public static int dosageTextView = 0x7f0a0240;

  public static int downloadImageView = 0x7f0a0242;

  public static int downloadQrCodeButton = 0x7f0a0243;

  public static int downloadableItem = 0x7f0a0244;

  public static int draftButton = 0x7f0a0245;

  public static int draggableContainerConstraintLayout = 0x7f0a024e;

  public static int drawGroup = 0x7f0a024f;

  public static int drugLabelTextView = 0x7f0a0251;

  public static int drugPlaceholderTextView = 0x7f0a0252;

  public static int drugRecyclerView = 0x7f0a0253;

  public static int drugTextView = 0x7f0a0254;

  public static int durationInputFieldLayout = 0x7f0a0256;

  public static int durationLabelTextView = 0x7f0a0257;

  public static int durationTextView = 0x7f0a0258;

  public static int durationTime = 0x7f0a0259;

  /**
   * The name begins with a lowercase e followed by a capital S. It holds 0x7f0a025a, one above
   * durationTime's 0x7f0a0259, and references must match this casing exactly.
   */
  public static int eSignatureSwitch = 0x7f0a025a;

  public static int earningsHeaderDividerView = 0x7f0a025b;

  public static int earningsHeaderTextView = 0x7f0a025c;

  public static int editAccountConstraintLayout = 0x7f0a0262;

  public static int editAccountHintTextView = 0x7f0a0263;

  public static int editAccountImageView = 0x7f0a0264;

  public static int editAccountTextView = 0x7f0a0265;

  public static int editButton = 0x7f0a0266;

  public static int editPatientButton = 0x7f0a0268;

  public static int emailAddressEditText = 0x7f0a026f;

  public static int emailAddressInputFieldLayout = 0x7f0a0270;

  public static int emailEditText = 0x7f0a0271;

  public static int emailLabelTextView = 0x7f0a0272;

  public static int emailLinearLayout = 0x7f0a0273;

  public static int emailTextView = 0x7f0a0274;

  public static int employerLabelTextView = 0x7f0a0276;

  public static int employerTextView = 0x7f0a0277;

  public static int endCallImageView = 0x7f0a0280;

  public static int endChat = 0x7f0a0281;

  public static int endDateInputFieldLayout = 0x7f0a0282;

  public static int endDateLabelTextView = 0x7f0a0283;

  public static int endDateTextView = 0x7f0a0284;

  public static int endTimeTextView = 0x7f0a0287;

  public static int enterButton = 0x7f0a028d;

  public static int enterConsultationButton = 0x7f0a028e;

  public static int erReferralLabelTextView = 0x7f0a028f;

  public static int erReferralTextView = 0x7f0a0290;

  public static int errorMessageTextView = 0x7f0a0291;

  public static int errorTextView = 0x7f0a0292;

  public static int experienceTextView = 0x7f0a0296;

  public static int experimentalConstraintLayout = 0x7f0a0297;

  public static int experimentalFragment = 0x7f0a0298;

  public static int experimentalHintTextView = 0x7f0a0299;

  public static int experimentalImageView = 0x7f0a029a;

  public static int experimentalTextView = 0x7f0a029b;

  /**
   * Digits inside a name are legal in Java after the first character, so f2fReferralSwitch is a
   * plain identifier. Its value 0x7f0a029c directly follows experimentalTextView's 0x7f0a029b.
   */
  public static int f2fReferralSwitch = 0x7f0a029c;

  public static int facebookTextView = 0x7f0a029d;

  public static int fileImageView = 0x7f0a02a1;

  public static int fileUploadInputFieldLayout = 0x7f0a02aa;

  public static int fileUploadTextView = 0x7f0a02ab;

  public static int filenameLabelTextView = 0x7f0a02ac;

  public static int filenameTextView = 0x7f0a02ad;

  public static int fill = 0x7f0a02ae;

  public static int filterSpecialtyChip = 0x7f0a02b2;

  public static int finalizeButton = 0x7f0a02b3;

  public static int financeInputFieldLayout = 0x7f0a02b4;

  public static int financeSpinner = 0x7f0a02b5;

  public static int firstNameEditText = 0x7f0a02b8;

  public static int firstNameInputFieldLayout = 0x7f0a02b9;

  public static int fitToWorkOtherEditText = 0x7f0a02c0;

  public static int fitToWorkRadioButton = 0x7f0a02c1;

  public static int fitToWorkRadioGroup = 0x7f0a02c2;

  public static int fitToWorkStatusHeaderTextView = 0x7f0a02c3;

  public static int fitToWorkStatusTextView = 0x7f0a02c4;

  public static int flagImageView = 0x7f0a02ca;

  public static int followUpHeaderTextView = 0x7f0a02d1;

  public static int followUpTextView = 0x7f0a02d2;

  public static int foodPlaceholderTextView = 0x7f0a02d3;

  public static int foodRecyclerView = 0x7f0a02d4;

  public static int foodTextView = 0x7f0a02d5;

  public static int footerGuideView = 0x7f0a02d7;

  public static int forgotPasswordTextView = 0x7f0a02db;

  public static int forgotPasswordVerifyEmailFragment = 0x7f0a02dc;

  public static int formLinearLayout = 0x7f0a02dd;

  public static int freeTrialBackImageView = 0x7f0a02e0;

  public static int freeTrialTextView = 0x7f0a02e1;

  public static int fullNameTextView = 0x7f0a02e3;

  public static int genderFemaleRadioButton = 0x7f0a02e9;

  public static int genderHeaderTextView = 0x7f0a02ea;

  public static int genderImageView = 0x7f0a02eb;

  public static int genderInputFieldLayout = 0x7f0a02ec;

  public static int genderLabelTextView = 0x7f0a02ed;

  public static int genderMaleRadioButton = 0x7f0a02ee;

  public static int genderRadioGroup = 0x7f0a02ef;

  public static int genderTextView = 0x7f0a02f0;

  public static int genericNameLabelTextView = 0x7f0a02f1;

  public static int genericNameTextView = 0x7f0a02f2;

  /**
   * Rises by 0x300 - 0x2f2 = 14 over genericNameTextView, so 13 values between them belong to no
   * field.
   */
  public static int googleTextView = 0x7f0a0300;

  public static int happeningNowTextView = 0x7f0a030b;

  public static int headerLinearLayout = 0x7f0a030f;

  public static int headerTextView = 0x7f0a0310;

  public static int heightTextView = 0x7f0a0313;

  public static int hintTextView = 0x7f0a0316;

  public static int historyRecyclerView = 0x7f0a0317;

  public static int hitTextView = 0x7f0a0318;

  public static int hmoAffiliationInputFieldLayout = 0x7f0a0319;

  public static int hmoAffiliationLinearLayout = 0x7f0a031a;

  public static int hmoAffiliationRecyclerView = 0x7f0a031b;

  public static int hmoAffiliationTextView = 0x7f0a031c;

  public static int homeAutoUpdateSwitch = 0x7f0a0320;

  public static int hospitalAffiliationInputFieldLayout = 0x7f0a0326;

  public static int hospitalAffiliationLinearLayout = 0x7f0a0327;

  public static int hospitalAffiliationNoRadioButton = 0x7f0a0328;

  public static int hospitalAffiliationRadioGroup = 0x7f0a0329;

  public static int hospitalAffiliationRecyclerView = 0x7f0a032a;

  public static int hospitalAffiliationTextView = 0x7f0a032b;

  public static int hospitalAffiliationYesRadioButton = 0x7f0a032c;

  public static int hospitalLabelTextView = 0x7f0a032d;

  public static int hospitalTextView = 0x7f0a032e;

  public static int hourNumberPicker = 0x7f0a032f;

  public static int icdChipGroup = 0x7f0a0331;

  public static int icdHeaderTextView = 0x7f0a0332;

  public static int icdRecyclerView = 0x7f0a0333;

  public static int icdTextView = 0x7f0a0334;

  public static int iconImageView = 0x7f0a0336;

  public static int idContainerCardView = 0x7f0a033a;

  public static int idFrameLayout = 0x7f0a033b;

  /**
   * Holds 0x7f0a033c, directly after idFrameLayout at 0x7f0a033b. It is followed by idle_time at
   * 0x7f0a033d, which shares the prefix but is a separate constant with its own value.
   */
  public static int idle = 0x7f0a033c;

  public static int idle_time = 0x7f0a033d;

  /**
   * Rises by 0x354 - 0x33d = 0x17, that is 23, over idle_time, so 22 values lie between the two
   * declarations.
   */
  public static int indicationLabelTextView = 0x7f0a0354;

  public static int indicationTextView = 0x7f0a0355;

  public static int industryLabelTextView = 0x7f0a0356;

  public static int industryTextView = 0x7f0a0357;

  /**
   * Like isCovid19ScheduleTextView on the next field, it carries digits mid-name; the pair holds
   * the consecutive values 0x7f0a0362 and 0x7f0a0363.
   */
  public static int isCovid19RelatedTextView = 0x7f0a0362;

  public static int isCovid19ScheduleTextView = 0x7f0a0363;

  public static int isCovidInquiryNoRadioButton = 0x7f0a0364;

  public static int isCovidInquiryYesRadioButton = 0x7f0a0365;

  public static int isCovidNoRadioButton = 0x7f0a0366;

  public static int isCovidRadioGroup = 0x7f0a0367;

  public static int isCovidYesRadioButton = 0x7f0a0368;

  public static int isErReferralNoRadioButton = 0x7f0a0369;

  public static int isErReferralRadioGroup = 0x7f0a036a;

  public static int isErReferralYesRadioButton = 0x7f0a036b;

  public static int isSpecialistReferralNoRadioButton = 0x7f0a036c;

  public static int isSpecialistReferralRadioGroup = 0x7f0a036d;

  public static int isSpecialistReferralYesRadioButton = 0x7f0a036e;

  /**
   * Differs from the camel-case isCovidInquiryNoRadioButton and isCovidInquiryYesRadioButton at
   * 0x7f0a0364 and 0x7f0a0365, and from isCovidRadioGroup at 0x7f0a0367. The snake_case spelling
   * does not alias any of them, so a comparison against one of those never matches 0x7f0a036f.
   */
  public static int is_covid_inquiry_radio_group = 0x7f0a036f;

  public static int issueCheckBox = 0x7f0a0371;

  /**
   * The three issue fields with a document-type prefix hold 0x7f0a0372 through 0x7f0a0374, right
   * after the plainer issueCheckBox at 0x7f0a0371. All four are separate constants even though one
   * name is a shorter form of the others.
   */
  public static int issueMedicalCertificateCheckBox = 0x7f0a0372;

  public static int issueOrderCheckBox = 0x7f0a0373;

  public static int issuePrescriptionCheckBox = 0x7f0a0374;

  public static int issueToPatientSwitch = 0x7f0a0375;

  /**
   * Starts the run of item fields. Most sit one value apart, but itemFamilyHistory at 0x7f0a0379
   * and itemImmunizationHistory at 0x7f0a037b each skip one value, so stepping by one from here
   * does not visit them in turn.
   */
  public static int itemAllergyHistory = 0x7f0a0377;

  public static int itemFamilyHistory = 0x7f0a0379;

  public static int itemImmunizationHistory = 0x7f0a037b;

  public static int itemMedicalHistory = 0x7f0a037c;

  public static int itemMedicationHistory = 0x7f0a037d;

  public static int itemPatientAddress = 0x7f0a037e;

  public static int itemPatientContact = 0x7f0a037f;

  public static int itemPatientDetails = 0x7f0a0380;

  public static int itemPatientEmergencyContact = 0x7f0a0381;

  public static int itemPatientIdentifier = 0x7f0a0382;

  public static int itemPatientOccupation = 0x7f0a0383;

  public static int itemPersonalSocialHistory = 0x7f0a0384;

  public static int itemPlaceholder = 0x7f0a0385;

  public static int itemProfileEarnings = 0x7f0a0386;

  public static int itemProfileLeave = 0x7f0a0387;

  public static int itemProfileMyTools = 0x7f0a0388;

  public static int itemProfileReferral = 0x7f0a0389;

  public static int itemProfileStatistic = 0x7f0a038a;

  public static int itemProfileTax = 0x7f0a038b;

  public static int itemSurgicalHistory = 0x7f0a038c;

  public static int landingImageView = 0x7f0a039a;

  public static int languageDialectInputFieldLayout = 0x7f0a039b;

  public static int languageDialectLinearLayout = 0x7f0a039c;

  public static int languageDialectRecyclerView = 0x7f0a039d;

  public static int languageDialectTextView = 0x7f0a039e;

  public static int lastNameEditText = 0x7f0a03a1;

  public static int lastNameInputFieldLayout = 0x7f0a03a2;

  public static int leaveDetailFragment = 0x7f0a03a8;

  public static int leaveHistoryMainFragment = 0x7f0a03a9;

  public static int leaveRecyclerView = 0x7f0a03aa;

  public static int leaveTypeInputFieldLayout = 0x7f0a03ab;

  public static int leaveTypeLabelTextView = 0x7f0a03ac;

  public static int leaveTypeSpinner = 0x7f0a03ad;

  public static int leaveTypeTextView = 0x7f0a03ae;

  /**
   * The seven legend fields hold the consecutive values 0x7f0a03b3 through 0x7f0a03b9, and
   * legendLinearLayout comes next at 0x7f0a03ba, so in this group the number in a name and its
   * offset from legend1TextView agree.
   */
  public static int legend1TextView = 0x7f0a03b3;

  public static int legend2TextView = 0x7f0a03b4;

  public static int legend3TextView = 0x7f0a03b5;

  public static int legend4TextView = 0x7f0a03b6;

  public static int legend5TextView = 0x7f0a03b7;

  public static int legend6TextView = 0x7f0a03b8;

  public static int legend7TextView = 0x7f0a03b9;

  public static int legendLinearLayout = 0x7f0a03ba;

  public static int line1TextView = 0x7f0a03bd;

  public static int line2TextView = 0x7f0a03be;

  /**
   * Skips 0x7f0a03bf: line2TextView holds 0x7f0a03be and this field 0x7f0a03c0. Adding 1 to
   * line2TextView gives a value no field here holds, so each numbered line field must be read by
   * name.
   */
  public static int line3TextView = 0x7f0a03c0;

  public static int line4TextView = 0x7f0a03c1;

  public static int line5TextView = 0x7f0a03c2;

  /**
   * Holds 0x7f0a03c4, two above line5TextView's 0x7f0a03c2. The 12 is part of the identifier and
   * plays no role in the value.
   */
  public static int linearLayout12 = 0x7f0a03c4;

  public static int loginEmailFragment = 0x7f0a03cf;

  public static int loginFragment = 0x7f0a03d0;

  public static int loginLogoImageView = 0x7f0a03d1;

  public static int loginVerifyFragment = 0x7f0a03d2;

  public static int logoImageView = 0x7f0a03d3;

  public static int logoutConstraintLayout = 0x7f0a03d4;

  public static int logoutHintTextView = 0x7f0a03d5;

  public static int logoutImageView = 0x7f0a03d6;

  public static int logoutTextView = 0x7f0a03d7;

  public static int mainCameraCardView = 0x7f0a03dd;

  public static int mainConstraintLayout = 0x7f0a03de;

  public static int mainFragment = 0x7f0a03df;

  public static int marketingConsentButton = 0x7f0a03e3;

  /**
   * Rises by 0x3fd - 0x3e3 = 0x1a, that is 26, over marketingConsentButton, so 25 values are
   * skipped here.
   */
  public static int mayaAccountNumberEditText = 0x7f0a03fd;

  public static int mayaAccountNumberInputFieldLayout = 0x7f0a03fe;

  public static int medicalAssociationInputFieldLayout = 0x7f0a0409;

  public static int medicalAssociationLinearLayout = 0x7f0a040a;

  public static int medicalAssociationRecyclerView = 0x7f0a040b;

  public static int medicalAssociationTextView = 0x7f0a040c;

  public static int medicalCertificateBinding = 0x7f0a040d;

  public static int medicalCertificateTextView = 0x7f0a040e;

  public static int medicalDocumentUploadTextView = 0x7f0a040f;

  public static int medicalHistoryButton = 0x7f0a0410;

  public static int medicalHistoryDividerView = 0x7f0a0411;

  public static int medicalHistoryTextView = 0x7f0a0412;

  public static int medicalPlaceholderTextView = 0x7f0a0413;

  public static int medicalRecordButton = 0x7f0a0414;

  public static int medicalRecordIndicatorView = 0x7f0a0415;

  public static int medicalRecyclerView = 0x7f0a0416;

  public static int medicationEditText = 0x7f0a0417;

  public static int memorandumOfAgreementInputFieldLayout = 0x7f0a0418;

  public static int meridiemNumberPicker = 0x7f0a041e;

  public static int meridiemSeparatorTextView = 0x7f0a041f;

  public static int messageButton = 0x7f0a0421;

  public static int messageComposerView = 0x7f0a0422;

  public static int messageEditText = 0x7f0a0424;

  public static int messageImageView = 0x7f0a0428;

  public static int messageListHeaderView = 0x7f0a042c;

  public static int messageListView = 0x7f0a042d;

  public static int messageTextView = 0x7f0a0434;

  public static int micControlImageView = 0x7f0a0436;

  public static int middleNameEditText = 0x7f0a0438;

  public static int middleNameInputFieldLayout = 0x7f0a0439;

  public static int minuteNumberPicker = 0x7f0a043b;

  public static int missedTabVisibilitySwitch = 0x7f0a043c;

  public static int mobileLabelTextView = 0x7f0a043d;

  public static int mobileNumberEditText = 0x7f0a043e;

  public static int mobilePrefixImageView = 0x7f0a043f;

  public static int mobilePrefixLinearLayout = 0x7f0a0440;

  public static int mobilePrefixTextView = 0x7f0a0441;

  public static int modalCloseImageView = 0x7f0a0442;

  public static int modalImageView = 0x7f0a0443;

  public static int modalMainConstraintLayout = 0x7f0a0444;

  public static int modalMessageTextView = 0x7f0a0445;

  public static int modalTitleTextView = 0x7f0a0446;

  public static int morButton = 0x7f0a044d;

  /**
   * Rises by 0x46e - 0x44d = 0x21, that is 33, over morButton, one of the wider steps in the
   * middle of the table.
   */
  public static int mwellnessScoreButton = 0x7f0a046e;

  public static int myIdBackgroundImageView = 0x7f0a046f;

  public static int myIdFragment = 0x7f0a0470;

  public static int myIdVisibilitySwitch = 0x7f0a0471;

  public static int myQrFragment = 0x7f0a0472;

  public static int nameCountTextView = 0x7f0a0474;

  public static int nameLabelTextView = 0x7f0a0475;

  public static int nameTextView = 0x7f0a0476;

  public static int nationalityImageView = 0x7f0a0477;

  public static int nationalityLabelTextView = 0x7f0a0478;

  public static int nationalityTextView = 0x7f0a0479;

  /**
   * Starts the snake_case nav_graph group, seven fields holding the consecutive values 0x7f0a047b
   * through 0x7f0a0481. The next field, navigateToAccountFragment at 0x7f0a0483, skips 0x7f0a0482.
   */
  public static int nav_graph_clinical_note = 0x7f0a047b;

  public static int nav_graph_doctor_speak = 0x7f0a047c;

  public static int nav_graph_edit_profile = 0x7f0a047d;

  public static int nav_graph_landing = 0x7f0a047e;

  public static int nav_graph_main = 0x7f0a047f;

  public static int nav_graph_onboarding = 0x7f0a0480;

  public static int nav_graph_settings = 0x7f0a0481;

  /**
   * Starts the longest consecutive block in the table: the navigateTo fields run from 0x7f0a0483
   * to 0x7f0a04af, which is 0x4af - 0x483 + 1 = 45 values held by 45 fields with no gap.
   */
  public static int navigateToAccountFragment = 0x7f0a0483;

  public static int navigateToAppointmentDetailFragment = 0x7f0a0484;

  public static int navigateToAppointmentFileFragment = 0x7f0a0485;

  public static int navigateToAppointmentMainPopUpToInclusive = 0x7f0a0486;

  public static int navigateToArticleAddFragment = 0x7f0a0487;

  public static int navigateToArticleEditFragment = 0x7f0a0488;

  public static int navigateToAttendanceHistoryFragment = 0x7f0a0489;

  public static int navigateToCertificateFragment = 0x7f0a048a;

  public static int navigateToChangePasswordVerifyEmailFragment = 0x7f0a048b;

  public static int navigateToConsultationChatHistoryFragment = 0x7f0a048c;

  public static int navigateToConsultationNoteFragment = 0x7f0a048d;

  public static int navigateToCreateLeaveFragment = 0x7f0a048e;

  public static int navigateToDeactivateAccountFragment = 0x7f0a048f;

  public static int navigateToDeleteAccountDialogFragment = 0x7f0a0490;

  public static int navigateToDoctorSpeakMainFragment = 0x7f0a0491;

  public static int navigateToExperimentalFragment = 0x7f0a0492;

  public static int navigateToForgotPasswordFragment = 0x7f0a0493;

  public static int navigateToLeaveDetailFragment = 0x7f0a0494;

  public static int navigateToLeaveHistoryMainFragment = 0x7f0a0495;

  public static int navigateToLoginEmailFragment = 0x7f0a0496;

  public static int navigateToLoginFragment = 0x7f0a0497;

  public static int navigateToLoginSignupEmailFragment = 0x7f0a0498;

  public static int navigateToLoginVerifyFragment = 0x7f0a0499;

  public static int navigateToMyID = 0x7f0a049a;

  public static int navigateToMyQrFragment = 0x7f0a049b;

  public static int navigateToOnboardingAddressFragment = 0x7f0a049c;

  public static int navigateToOnboardingAgreementFragment = 0x7f0a049d;

  public static int navigateToOnboardingFinancialFragment = 0x7f0a049e;

  public static int navigateToOnboardingSpecialtyFragment = 0x7f0a049f;

  public static int navigateToPatientPermissionFragment = 0x7f0a04a0;

  public static int navigateToPatientRecordDetailsFragment = 0x7f0a04a1;

  public static int navigateToPatientRecordFragment = 0x7f0a04a2;

  public static int navigateToPrescriptionFragment = 0x7f0a04a3;

  public static int navigateToProfileLegacyUnapprovedAccount = 0x7f0a04a4;

  public static int navigateToProfileUnapprovedAccount = 0x7f0a04a5;

  public static int navigateToQrScannerFragment = 0x7f0a04a6;

  public static int navigateToRecordFragment = 0x7f0a04a7;

  /**
   * Breaks alphabetical order: it sits between navigateToRecordFragment (0x7f0a04a7) and
   * navigateToReferralDetailFragment (0x7f0a04aa) because the class is ordered by value, and this
   * field and the next hold 0x7f0a04a8 and 0x7f0a04a9.
   */
  public static int navigateToZendeTraDoctorListFragment = 0x7f0a04a8;

  public static int navigateToZendeTraSpecializationFragment = 0x7f0a04a9;

  public static int navigateToReferralDetailFragment = 0x7f0a04aa;

  public static int navigateToReferralHistoryFragment = 0x7f0a04ab;

  public static int navigateToSettingsFragment = 0x7f0a04ac;

  public static int navigateToSignupVerifyEmailFragment = 0x7f0a04ad;

  public static int navigateToTaxListFragment = 0x7f0a04ae;

  public static int navigateToTermsFragment = 0x7f0a04af;

  /**
   * Rises by 0x4b8 - 0x4af = 9 over navigateToTermsFragment, ending the 45-field run. Its
   * counterpart positiveButton sits 0x562 - 0x4b8 = 170 values higher.
   */
  public static int negativeButton = 0x7f0a04b8;

  public static int nextButton = 0x7f0a04bd;

  public static int nextDoseOnLabelTextView = 0x7f0a04be;

  public static int nextDoseOnTextView = 0x7f0a04bf;

  public static int nextMonthImageView = 0x7f0a04c0;

  public static int nextWeekImageView = 0x7f0a04c1;

  public static int noButton = 0x7f0a04c2;

  public static int noInternetTextView = 0x7f0a04c3;

  public static int notFitToWorkRadioButton = 0x7f0a04c9;

  public static int noteEditText = 0x7f0a04ca;

  public static int noteInputFieldLayout = 0x7f0a04cb;

  public static int noteTextView = 0x7f0a04cc;

  public static int notesHeaderTextView = 0x7f0a04cd;

  public static int notesImageView = 0x7f0a04ce;

  public static int notesTextView = 0x7f0a04cf;

  public static int numberTextView = 0x7f0a04d4;

  /**
   * Holds 0x7f0a04db, and okayButton on the next field holds 0x7f0a04dc. Two similar names give
   * two different constants, so code must pick the one it means.
   */
  public static int okButton = 0x7f0a04db;

  public static int okayButton = 0x7f0a04dc;

  public static int onTheGoTextView = 0x7f0a04e1;

  public static int onboardingAddressFragment = 0x7f0a04e2;

  public static int onboardingAgreementFragment = 0x7f0a04e3;

  public static int onboardingFinancialFragment = 0x7f0a04e4;

  public static int onboardingProfileFragment = 0x7f0a04e5;

  public static int onboardingSpecialtyFragment = 0x7f0a04e6;

  public static int onlineSwitch = 0x7f0a04e7;

  public static int openChatHistory = 0x7f0a04e9;

  public static int operationLabelTextView = 0x7f0a04f8;

  public static int operationTextView = 0x7f0a04f9;

  public static int orUploadTextView = 0x7f0a04ff;

  public static int orderDownloadImageView = 0x7f0a0500;

  public static int orderEditImageView = 0x7f0a0501;

  public static int orderEditText = 0x7f0a0502;

  public static int orderHeaderTextView = 0x7f0a0503;

  public static int orderPrescriptionBinding = 0x7f0a0504;

  public static int orderPrescriptionTextView = 0x7f0a0505;

  public static int orderRecyclerView = 0x7f0a0506;

  public static int orderTextView = 0x7f0a0507;

  public static int otherOptionTextView = 0x7f0a050e;

  public static int otherPlaceholderTextView = 0x7f0a050f;

  public static int otherRecyclerView = 0x7f0a0510;

  public static int otherTextView = 0x7f0a0511;

  public static int pageIndicatorView = 0x7f0a0517;

  public static int passwordEditText = 0x7f0a0525;

  public static int passwordLabelTextView = 0x7f0a0526;

  public static int passwordTextInputLayout = 0x7f0a0527;

  public static int patientAssessmentLabelTextView = 0x7f0a052b;

  public static int patientAssessmentTextView = 0x7f0a052c;

  public static int patientCovid19AssessmentTextView = 0x7f0a052d;

  public static int patientImageView = 0x7f0a052e;

  public static int patientInstructionHeaderTextView = 0x7f0a052f;

  public static int patientInstructionTextView = 0x7f0a0530;

  public static int patientMedicalRecordSwitch = 0x7f0a0531;

  /**
   * Shares its prefix with patientNameTextView, which holds the next value 0x7f0a0533. The shorter
   * name is its own constant, 0x7f0a0532, and does not stand for the longer one.
   */
  public static int patientName = 0x7f0a0532;

  public static int patientNameTextView = 0x7f0a0533;

  public static int patientPermissionFragment = 0x7f0a0534;

  public static int patientProfileButton = 0x7f0a0535;

  public static int patientRecordDetailsFragment = 0x7f0a0536;

  public static int patientRecordFragment = 0x7f0a0537;

  public static int patientRecordVisibilitySwitch = 0x7f0a0538;

  public static int pendingTabVisibilitySwitch = 0x7f0a053c;

  public static int permanentAddressLabelTextView = 0x7f0a053e;

  public static int permanentAddressTextView = 0x7f0a053f;

  public static int pertinentInformationEditText = 0x7f0a0543;

  public static int pertinentInformationImageView = 0x7f0a0544;

  public static int pertinentInformationInputFieldLayout = 0x7f0a0545;

  public static int pertinentInformationLabelTextView = 0x7f0a0546;

  public static int pertinentInformationTextView = 0x7f0a0547;

  public static int philHealthAccreditationNoRadioButton = 0x7f0a0548;

  public static int philHealthAccreditationRadioGroup = 0x7f0a0549;

  public static int philHealthAccreditationYesRadioButton = 0x7f0a054a;

  public static int phoneLabelTextView = 0x7f0a054b;

  public static int phoneTextView = 0x7f0a054c;

  public static int placeholderImageView = 0x7f0a0554;

  public static int placeholderTextView = 0x7f0a0555;

  /**
   * Rises by 0x562 - 0x555 = 13 over placeholderTextView, leaving 12 values between them unheld.
   */
  public static int positiveButton = 0x7f0a0562;

  public static int prcEndDateInputFieldLayout = 0x7f0a0565;

  public static int prcEndDateTextView = 0x7f0a0566;

  public static int prcNumberEditText = 0x7f0a0567;

  public static int prcNumberInputFieldLayout = 0x7f0a0568;

  public static int prcPhotoInputFieldLayout = 0x7f0a0569;

  public static int prcPhotoTextView = 0x7f0a056a;

  public static int prcStartDateInputFieldLayout = 0x7f0a056b;

  public static int prcStartDateTextView = 0x7f0a056c;

  public static int prescriptionDownloadImageView = 0x7f0a056d;

  public static int prescriptionEditImageView = 0x7f0a056e;

  public static int prescriptionFragment = 0x7f0a056f;

  public static int prescriptionHeaderTextView = 0x7f0a0570;

  public static int prescriptionImageView = 0x7f0a0571;

  public static int prescriptionNameTextView = 0x7f0a0572;

  public static int prescriptionRecyclerView = 0x7f0a0573;

  public static int prescriptionTextView = 0x7f0a0574;

  public static int presentAddressLabelTextView = 0x7f0a0575;

  public static int presentAddressTextView = 0x7f0a0576;

  public static int presentJobLabelTextView = 0x7f0a0577;

  public static int presentJobTextView = 0x7f0a0578;

  public static int previousButton = 0x7f0a057a;

  public static int previousMonthImageView = 0x7f0a057b;

  public static int previousWeekImageView = 0x7f0a057c;

  public static int priceChatEditText = 0x7f0a057d;

  public static int priceChatInputFieldLayout = 0x7f0a057e;

  public static int priceEditText = 0x7f0a057f;

  public static int priceInputFieldLayout = 0x7f0a0580;

  public static int probableCovidAssessmentRadioButton = 0x7f0a0581;

  public static int proceedButton = 0x7f0a0582;

  public static int professionTypeInputFieldLayout = 0x7f0a0583;

  public static int professionTypeMedicalRadioButton = 0x7f0a0584;

  public static int professionTypeNonMedicalRadioButton = 0x7f0a0585;

  public static int professionTypeRadioGroup = 0x7f0a0586;

  public static int profileFragment = 0x7f0a0587;

  public static int profileImageView = 0x7f0a0588;

  public static int profileLegacyFragment = 0x7f0a0589;

  public static int profileLegacyVisibilitySwitch = 0x7f0a058a;

  public static int profileMyToolsVisibilitySwitch = 0x7f0a058b;

  public static int profilePictureCardView = 0x7f0a058c;

  public static int profileToolImageView = 0x7f0a058d;

  public static int profileToolTextView = 0x7f0a058e;

  public static int progressBar = 0x7f0a058f;

  public static int provinceEditText = 0x7f0a0595;

  public static int provinceInputFieldLayout = 0x7f0a0596;

  public static int purposeLabelTextView = 0x7f0a0597;

  public static int purposeTextView = 0x7f0a0598;

  public static int qrFrameLayout = 0x7f0a0599;

  public static int qrImageView = 0x7f0a059a;

  public static int qrScannerFragment = 0x7f0a059b;

  public static int qualificationDateTextView = 0x7f0a059c;

  public static int quantityEditText = 0x7f0a059d;

  public static int quantityLabelTextView = 0x7f0a059e;

  public static int quantityTextView = 0x7f0a059f;

  public static int reasonEditText = 0x7f0a05ae;

  public static int reasonForCancellationTextView = 0x7f0a05af;

  public static int reasonHeaderTextView = 0x7f0a05b0;

  public static int reasonImageView = 0x7f0a05b1;

  public static int reasonInputFieldLayout = 0x7f0a05b2;

  public static int reasonLabelTextView = 0x7f0a05b3;

  public static int reasonTextView = 0x7f0a05b4;

  public static int recommendationEditText = 0x7f0a05b7;

  public static int recommendationTextView = 0x7f0a05b8;

  public static int recordFragment = 0x7f0a05ba;

  public static int recordRecyclerView = 0x7f0a05bb;

  /**
   * The generic name sits apart from the many RecyclerView fields with a prefix, such as
   * chatRecyclerView at 0x7f0a0164; each is its own value, so this one matches none of the others.
   * It rises 9 over recordRecyclerView's 0x7f0a05bb.
   */
  public static int recyclerView = 0x7f0a05c4;

  public static int referButton = 0x7f0a05c5;

  /**
   * Breaks alphabetical order: placed between referButton (0x7f0a05c5) and referPatientButton
   * (0x7f0a05c9) because its value, and those of the next two fields, fill 0x7f0a05c6 through
   * 0x7f0a05c8 in that gap.
   */
  public static int zendeTraDetailFragment = 0x7f0a05c6;

  public static int zendeTraDoctorListFragment = 0x7f0a05c7;

  public static int zendeTraSpecializationFragment = 0x7f0a05c8;

  public static int referPatientButton = 0x7f0a05c9;

  public static int referTypeInputFieldLayout = 0x7f0a05ca;

  public static int referTypeSpinner = 0x7f0a05cb;

  public static int referralDetailFragment = 0x7f0a05cc;

  public static int referralHistoryFragment = 0x7f0a05cd;

  public static int referralRecyclerView = 0x7f0a05ce;

  public static int referredToImageView = 0x7f0a05cf;

  public static int referredToLabelTextView = 0x7f0a05d0;

  public static int referredToTextView = 0x7f0a05d1;

  public static int referrerTextView = 0x7f0a05d2;

  public static int relationshipLabelTextView = 0x7f0a05d3;

  public static int relationshipTextView = 0x7f0a05d4;

  public static int religionImageView = 0x7f0a05d5;

  public static int religionLabelTextView = 0x7f0a05d6;

  public static int religionTextView = 0x7f0a05d7;

  /**
   * remarkLabelTextView and remarkTextView at 0x7f0a05d8 and 0x7f0a05d9 are followed by
   * remarksLabelTextView and remarksTextView at 0x7f0a05da and 0x7f0a05db. The trailing s makes
   * four distinct constants, not two aliases.
   */
  public static int remarkLabelTextView = 0x7f0a05d8;

  public static int remarkTextView = 0x7f0a05d9;

  public static int remarksLabelTextView = 0x7f0a05da;

  public static int remarksTextView = 0x7f0a05db;

  public static int removeImageView = 0x7f0a05dd;

  public static int requesterInputFieldLayout = 0x7f0a05e4;

  public static int requesterTextView = 0x7f0a05e5;

  public static int requirementTextView = 0x7f0a05e6;

  public static int reschedule_text_view = 0x7f0a05e7;

  public static int resendCodeTextView = 0x7f0a05e8;

  public static int restoreDefaultButton = 0x7f0a05e9;

  public static int restoreRemoteDefaultButton = 0x7f0a05ea;

  public static int restrictedFitToWorkRadioButton = 0x7f0a05eb;

  public static int rippleView = 0x7f0a05f2;

  public static int routeLabelTextView = 0x7f0a0601;

  public static int routeTextView = 0x7f0a0602;

  public static int saveButton = 0x7f0a0608;

  public static int saveDraftButton = 0x7f0a0609;

  public static int scanQrCodeButton = 0x7f0a0610;

  /**
   * A digit run inside the name is legal in Java after the first character. The value 0x7f0a0611
   * directly follows scanQrCodeButton's 0x7f0a0610.
   */
  public static int schedule24HourFormatSwitch = 0x7f0a0611;

  public static int scheduleFragment = 0x7f0a0612;

  public static int scheduleRecyclerView = 0x7f0a0613;

  public static int scheduleTextView = 0x7f0a0614;

  public static int scheduleTotalWorkHoursSwitch = 0x7f0a0615;

  public static int scheduledConsultationImageView = 0x7f0a0616;

  public static int scheduledConsultationLabelTextView = 0x7f0a0617;

  public static int scheduledConsultationTextView = 0x7f0a0618;

  public static int scrollView = 0x7f0a061f;

  public static int searchEditText = 0x7f0a0622;

  public static int selectSignatureButton = 0x7f0a0634;

  public static int selectedDateTextView = 0x7f0a0637;

  public static int selectedFilesRecyclerView = 0x7f0a0638;

  public static int sendImageView = 0x7f0a063f;

  public static int separatorView = 0x7f0a0644;

  public static int seriesLabelTextView = 0x7f0a0645;

  public static int seriesTextView = 0x7f0a0646;

  public static int settingsFragment = 0x7f0a0647;

  public static int settingsImageView = 0x7f0a0648;

  public static int shareImageView = 0x7f0a0649;

  public static int showMoreTextView = 0x7f0a0651;

  public static int signFinalizeButton = 0x7f0a0654;

  public static int signTextView = 0x7f0a0655;

  public static int signUpTextView = 0x7f0a0656;

  public static int signaLabelTextView = 0x7f0a0657;

  public static int signaTextView = 0x7f0a0658;

  public static int signatureImagePlaceholderLinearLayout = 0x7f0a0659;

  public static int signatureImageView = 0x7f0a065a;

  public static int signatureLineView = 0x7f0a065b;

  public static int signatureMessageGroup = 0x7f0a065c;

  public static int signatureMessageTextView = 0x7f0a065d;

  public static int signaturePad = 0x7f0a065e;

  public static int signupButton = 0x7f0a065f;

  public static int signupEmailFragment = 0x7f0a0660;

  public static int signupVerifyEmailFragment = 0x7f0a0661;

  public static int siteLabelTextView = 0x7f0a0663;

  public static int siteTextView = 0x7f0a0664;

  public static int sizeTextView = 0x7f0a0665;

  public static int smallCameraPlaceholderImageView = 0x7f0a0675;

  public static int smallCardView = 0x7f0a0676;

  public static int smallVideoContainerFrameLayout = 0x7f0a0677;

  public static int smallVideoContainerStatusTextView = 0x7f0a0678;

  public static int smokerLabelTextView = 0x7f0a067a;

  public static int smokerTextView = 0x7f0a067b;

  /**
   * snackbar_icon and snackbar_text hold 0x7f0a068a and 0x7f0a068b, after a rise of 0x68a - 0x67b
   * = 15 over smokerTextView. Both use snake_case, so references must keep the underscore.
   */
  public static int snackbar_icon = 0x7f0a068a;

  public static int snackbar_text = 0x7f0a068b;

  public static int speakerControlImageView = 0x7f0a0693;

  public static int specialistLabelTextView = 0x7f0a0695;

  public static int specialistTextView = 0x7f0a0696;

  public static int specializationInputFieldLayout = 0x7f0a0697;

  public static int specializationTextView = 0x7f0a0698;

  public static int specialtyImageView = 0x7f0a0699;

  public static int specialtyInputFieldLayout = 0x7f0a069a;

  public static int specialtyLabelTextView = 0x7f0a069b;

  public static int specialtyLinearLayout = 0x7f0a069c;

  public static int specialtyRecyclerView = 0x7f0a069d;

  public static int specialtyTextView = 0x7f0a069e;

  public static int spinKitView = 0x7f0a069f;

  public static int splashFragment = 0x7f0a06a0;

  public static int startDateInputFieldLayout = 0x7f0a06ad;

  public static int startDateLabelTextView = 0x7f0a06ae;

  public static int startDateTextView = 0x7f0a06af;

  public static int startTimeTextView = 0x7f0a06b1;

  public static int statisticHeaderDividerView = 0x7f0a06b9;

  public static int statisticHeaderTextView = 0x7f0a06ba;

  public static int statusDescriptionTextView = 0x7f0a06bb;

  public static int statusImageView = 0x7f0a06bc;

  public static int statusLabelTextView = 0x7f0a06bd;

  public static int statusTextView = 0x7f0a06be;

  /**
   * The five step fields hold the consecutive values 0x7f0a06c0 through 0x7f0a06c4, so here
   * step1View + n equals the field for step n+1 for n from 0 to 4.
   */
  public static int step1View = 0x7f0a06c0;

  public static int step2View = 0x7f0a06c1;

  public static int step3View = 0x7f0a06c2;

  public static int step4View = 0x7f0a06c3;

  public static int step5View = 0x7f0a06c4;

  public static int storagePathTextView = 0x7f0a06c6;

  public static int streetNameEditText = 0x7f0a06c8;

  public static int streetNameInputFieldLayout = 0x7f0a06c9;

  public static int stroke = 0x7f0a06cb;

  public static int subHeaderTextView = 0x7f0a06cc;

  public static int subTitleTextView = 0x7f0a06cd;

  public static int submitButton = 0x7f0a06cf;

  public static int suffixImageView = 0x7f0a06d3;

  public static int suffixInputFieldLayout = 0x7f0a06d4;

  public static int suffixLabelTextView = 0x7f0a06d5;

  public static int suffixSpinner = 0x7f0a06d6;

  public static int suffixTextView = 0x7f0a06d7;

  /**
   * The three numbered answer fields hold 0x7f0a06dd through 0x7f0a06df, and surveyRadioGroup
   * follows at 0x7f0a06e0. The group constant is a separate value from any of its answers.
   */
  public static int surveyAnswer1RadioButton = 0x7f0a06dd;

  public static int surveyAnswer2RadioButton = 0x7f0a06de;

  public static int surveyAnswer3RadioButton = 0x7f0a06df;

  public static int surveyRadioGroup = 0x7f0a06e0;

  public static int surveyTextView = 0x7f0a06e1;

  public static int suspectedCovidAssessmentRadioButton = 0x7f0a06e2;

  public static int swipeRefreshLayout = 0x7f0a06e3;

  public static int switchAdvanceButton = 0x7f0a06e4;

  public static int switchCameraImageView = 0x7f0a06e5;

  public static int tabLayout = 0x7f0a06e7;

  public static int taxConstraintLayout = 0x7f0a06f6;

  public static int taxLinearLayout = 0x7f0a06f7;

  public static int taxListFragment = 0x7f0a06f8;

  public static int taxRecyclerView = 0x7f0a06f9;

  public static int taxSwitch = 0x7f0a06fa;

  public static int taxViewMoreTextView = 0x7f0a06fb;

  public static int termsConstraintLayout = 0x7f0a06fc;

  public static int termsFragment = 0x7f0a06fd;

  public static int termsHintTextView = 0x7f0a06fe;

  public static int termsImageView = 0x7f0a06ff;

  public static int termsTextView = 0x7f0a0700;

  /**
   * A bare generic name, rising by 0x709 - 0x700 = 9 over termsTextView. It is distinct from every
   * prefixed TextView field, so it cannot stand in for any of them.
   */
  public static int textView = 0x7f0a0709;

  /**
   * Rises by 0x724 - 0x709 = 0x1b, that is 27, over textView, so 26 values between them belong to
   * no field here.
   */
  public static int timeAllocatedTextView = 0x7f0a0724;

  public static int timeIcon = 0x7f0a0725;

  public static int timeInTextView = 0x7f0a0726;

  public static int timeOutTextView = 0x7f0a0727;

  public static int timePickerLinearLayout = 0x7f0a0728;

  public static int timerTextView = 0x7f0a072a;

  public static int timestampTextView = 0x7f0a072c;

  public static int titleDividerView = 0x7f0a072f;

  public static int titleEditText = 0x7f0a0730;

  public static int titleInputFieldLayout = 0x7f0a0732;

  public static int titleSuffixEditText = 0x7f0a0733;

  public static int titleSuffixInputFieldLayout = 0x7f0a0734;

  public static int titleTextView = 0x7f0a0735;

  public static int todayTextView = 0x7f0a0737;

  /**
   * The generic toolbar constant holds 0x7f0a0739, two above todayTextView's 0x7f0a0737, and is
   * separate from the appBarLayout fields near the top of the table.
   */
  public static int toolbar = 0x7f0a0739;

  public static int toolsHeaderDividerView = 0x7f0a073b;

  public static int toolsHeaderTextView = 0x7f0a073c;

  public static int toolsRecyclerView = 0x7f0a073d;

  public static int totalConsultationImageView = 0x7f0a0742;

  public static int totalConsultationLabelTextView = 0x7f0a0743;

  public static int totalConsultationTextView = 0x7f0a0744;

  public static int totalEarningImageView = 0x7f0a0745;

  public static int totalEarningsLabelTextView = 0x7f0a0746;

  public static int totalEarningsLabelThisMonthTextView = 0x7f0a0747;

  public static int totalEarningsTextView = 0x7f0a0748;

  public static int totalEarningsThisMonthTextView = 0x7f0a0749;

  public static int totalLeaveImageView = 0x7f0a074a;

  public static int totalLeaveLabelTextView = 0x7f0a074b;

  public static int totalLeaveMonthImageView = 0x7f0a074c;

  public static int totalLeaveMonthLabelTextView = 0x7f0a074d;

  public static int totalLeaveMonthTextView = 0x7f0a074e;

  public static int totalLeaveTextView = 0x7f0a074f;

  public static int totalTextView = 0x7f0a0750;

  /**
   * Rises by 0x765 - 0x750 = 0x15, that is 21, over totalTextView, so 20 values lie between the
   * last total field and the first type field.
   */
  public static int typeImageView = 0x7f0a0765;

  public static int typeLabelTextView = 0x7f0a0766;

  public static int typeTextView = 0x7f0a0767;

  public static int unitNumberEditText = 0x7f0a076e;

  public static int unitNumberInputFieldLayout = 0x7f0a076f;

  public static int upcomingTabVisibilitySwitch = 0x7f0a0776;

  public static int updateButton = 0x7f0a0777;

  public static int updateLaterButton = 0x7f0a0778;

  public static int updateNowButton = 0x7f0a0779;

  public static int updatedAtTextView = 0x7f0a077a;

  public static int uploadESignatureImageView = 0x7f0a077b;

  public static int uploadESignatureInputFieldLayout = 0x7f0a077c;

  public static int uploadESignatureLinearLayout = 0x7f0a077d;

  public static int uploadESignatureTextView = 0x7f0a077e;

  public static int uploadGroup = 0x7f0a077f;

  public static int uploadSignatureInputFieldLayout = 0x7f0a0780;

  public static int uploadSignatureTextView = 0x7f0a0781;

  public static int vacantImageView = 0x7f0a078e;

  public static int vaccineLabelTextView = 0x7f0a078f;

  public static int vaccineTextView = 0x7f0a0790;

  public static int verifyEmailTextView = 0x7f0a0791;

  public static int verifyPhoneTextView = 0x7f0a0792;

  public static int viewAllTextView = 0x7f0a079d;

  public static int viewImageView = 0x7f0a079e;

  public static int viewMyIdButton = 0x7f0a079f;

  public static int viewMyQrCodeButton = 0x7f0a07a0;

  public static int viewPager = 0x7f0a07a1;

  public static int warningMessageLayout = 0x7f0a07af;

  public static int warningMessageText = 0x7f0a07b0;

  public static int warningTextView = 0x7f0a07b1;

  public static int webParentLinearLayout = 0x7f0a07b2;

  public static int webView = 0x7f0a07b3;

  public static int weightTextView = 0x7f0a07b4;

  public static int welcomeTextView = 0x7f0a07b5;

  public static int welcomeTitleTextView = 0x7f0a07b6;

  public static int yearsOfExperienceInputFieldLayout = 0x7f0a07c6;

  public static int yearsOfExperienceTextView = 0x7f0a07c7;

  public static int yesButton = 0x7f0a07c8;

  public static int zipCodeEditText = 0x7f0a07c9;

  public static int zipCodeInputFieldLayout = 0x7f0a07ca;

  /**
   * The first of two snake_case fields that close the table. It holds 0x7f0a07cd, three above
   * zipCodeInputFieldLayout's 0x7f0a07ca.
   */
  public static int zxing_barcode_surface = 0x7f0a07cd;

  /**
   * Largest value in the table, 0x7d7 - 0x7cd = 10 above the previous field. From acceptButton's
   * 0x7f0a001e up to here the range spans 0x7b9 + 1 = 1978 values, and the 921 fields declared
   * here hold 921 of them, just under half.
   */
  public static int zxing_viewfinder_view = 0x7f0a07d7;

  /**
   * Private and empty, so no code outside the class can create an instance; with the class final,
   * no subclass constructor can call it either, and nothing inside the class calls it.
   */
  private R$id() {}
}
