// Stand-in for the app's backend server, written for tests and the README's start: the server's state (accounts, tokens, codes, appointments, CMS lists...).
package stubs.backend;

import static stubs.backend.Json.arr;
import static stubs.backend.Json.iso;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** All state of the stub backend. Every access happens while holding this object's monitor. */
final class Store {

    static final String ROLE = "provider";
    static final String POLICY = "B2C_1_Login_Doctors_AND";
    private static final String SECRET = "stub-backend-signing-key";

    /** One account: a user and, once onboarding starts, its doctor profile (UserDoctorResponse shape). */
    static final class Account {
        String id, email, password, phonePrefix = "", phone = "", firstName = "", lastName = "";
        boolean emailVerified, phoneVerified, deactivated, resetRequested;
        String approval;             // "Approved", "Pending" or null (not yet submitted)
        JsonObject doctor;           // null until the doctor saves a draft or registers
        String pendingEmail, pendingPhonePrefix, pendingPhone;
        String streamToken;
    }

    /** An issued access token. */
    static final class Session {
        final String userId, refreshToken;
        long expiresAt; // epoch seconds
        boolean revoked;
        Session(String userId, String refreshToken, long expiresAt) {
            this.userId = userId; this.refreshToken = refreshToken; this.expiresAt = expiresAt;
        }
    }

    // configuration
    boolean maintenance;
    String maintenanceMessage = "The app is under maintenance. Please try again later.";
    int majorBuild = 248, minorBuild = 248;
    String versionName = "1.0.248";
    static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    String lastCode;
    long accessTokenSeconds = 3600;
    String issuer = "http://127.0.0.1/stub-backend";

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();        // access token -> session
    final Map<String, String> refreshTokens = new HashMap<>();    // refresh token -> access token
    final Map<String, String> codes = new HashMap<>();            // "email:<id>" / "sms:<id>" / ... -> code
    final Map<String, String> b2cCodes = new HashMap<>();         // one-time B2C code -> user id

    final Map<String, JsonObject> patients = new LinkedHashMap<>();      // PatientItemResponse
    final Map<String, JsonObject> patientUsers = new HashMap<>();        // patient id -> PatientAsUserResponse
    final Map<String, JsonObject> appointments = new LinkedHashMap<>();  // AppointmentDetailsResponse minus practitioner
    final Map<String, String> appointmentOwner = new HashMap<>();        // appointment id -> account id
    final List<JsonObject> leaves = new ArrayList<>();                   // LeaveItemResponse, doctorID = account id
    final Map<String, List<JsonObject>> attendance = new HashMap<>();    // account id -> AttendanceItemResponse
    final Map<String, List<JsonObject>> referrals = new HashMap<>();     // account id -> ReferralItemResponse
    final Map<String, List<JsonObject>> articles = new HashMap<>();      // account id -> ArticleResponse
    final Set<String> qrGrants = new HashSet<>();                        // "<account id>:<patient id>"
    final Set<String> qrRequests = new HashSet<>();                      // asked for, granted or not
    final Map<String, byte[]> files = new HashMap<>();                   // uploaded path -> bytes
    final Map<String, JsonObject> analyses = new HashMap<>();            // form recognizer request id -> result

    final JsonArray specializations = new JsonArray(), hospitals = new JsonArray(), associations = new JsonArray(),
            banners = new JsonArray(), categories = new JsonArray(), icd = new JsonArray(), referralDoctors = new JsonArray();

    private int seq = 1000;

    String nextId(String prefix) { return prefix + "-" + (++seq); }

    // ---------------------------------------------------------------- accounts

    Account byId(String id) { return id == null ? null : accounts.get(id); }

    Account byEmail(String email) {
        if (email == null) return null;
        return accounts.values().stream().filter(a -> email.trim().equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    /** Matches "+63"/"9171234567", "+63 9171234567", "09171234567" and the like. */
    Account byPhone(String prefix, String number) {
        String want = digits(number);
        if (want.startsWith("0")) want = want.substring(1);
        String p = digits(prefix);
        if (!p.isEmpty() && want.startsWith(p) && want.length() > 10) want = want.substring(p.length());
        for (Account a : accounts.values()) {
            if (!a.phone.isEmpty() && digits(a.phone).equals(want) && (p.isEmpty() || digits(a.phonePrefix).equals(p))) return a;
        }
        return null;
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    /** Accepts an account id or an e-mail address (callers send either). */
    Account byIdOrEmail(String key) { Account a = byId(key); return a != null ? a : byEmail(key); }

    Account newAccount(String email, String password) {
        Account a = new Account();
        a.id = nextId("user");
        a.email = email;
        a.password = password;
        accounts.put(a.id, a);
        return a;
    }

    void deleteAccount(Account a) {
        accounts.remove(a.id);
        sessions.values().stream().filter(s -> s.userId.equals(a.id)).forEach(s -> s.revoked = true);
    }

    /** UserInfoResponse. isDoctorsOnboardingApproved carries "Deactivated" while the account is deactivated. */
    JsonObject userInfo(Account a) {
        return obj("id", a.id, "firstName", a.firstName, "lastName", a.lastName, "email", a.email,
                "isEmailVerified", a.emailVerified, "phone", a.phone.isEmpty() ? null : a.phone,
                "isPhoneNumberVerified", a.phoneVerified,
                "isDoctorsOnboardingApproved", a.deactivated ? "Deactivated" : a.approval,
                "doctor", a.doctor == null ? null : a.doctor.deepCopy());
    }

    /** The doctor profile, created as an empty draft when the account has none yet. */
    JsonObject doctor(Account a) {
        if (a.doctor == null) {
            a.doctor = obj("_id", a.id.replace("user-", "doc-"), "name",
                    arr(obj("prefix", arr("Dr."), "family", a.lastName, "given", arr(a.firstName), "nameSuffix", null, "titleSuffix", null)),
                    "telecom", arr(obj("system", "email", "value", a.email)), "fieldSpecialties", arr(), "hospitals", arr(),
                    "medicalAssociations", arr(), "languange", arr(), "hmoAffiliations", arr(), "slots", arr(), "files", arr(),
                    "address", arr(), "isDraft", true, "isClockIn", false, "hasSignedDoctorSpeakMOA", false,
                    "isBellanoPlus", false, "isChatOnly", false, "isCounselor", false,
                    "encounter", obj("communication", obj("status", "offline", "token", null, "identityID", "acs-" + a.id)),
                    "philHealthAccreditation", obj("isAccredited", false, "updatedAt", null));
        }
        return a.doctor;
    }

    // ---------------------------------------------------------------- tokens

    /** Issues a JWT access token (claims tfp, sub, exp, aud, iss, iat as the app checks) and a refresh token. */
    JsonObject issueTokens(Account a) {
        long now = Instant.now().getEpochSecond();
        long exp = now + accessTokenSeconds;
        JsonObject claims = obj("iss", issuer, "sub", a.id, "aud", "bellano-doctor-app", "tfp", POLICY,
                "exp", exp, "iat", Math.min(now, exp - 1), "nbf", Math.min(now, exp - 1), "email", a.email, "jti", UUID.randomUUID().toString());
        String token = Json.jwt(claims, SECRET);
        String refresh = "rt-" + UUID.randomUUID();
        sessions.put(token, new Session(a.id, refresh, exp));
        refreshTokens.put(refresh, token);
        return obj("token", token, "refreshToken", refresh, "role", ROLE);
    }

    /** The account of a live access token, or null (unknown, revoked, expired, or the account is gone). */
    Account authenticate(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.revoked || s.expiresAt <= Instant.now().getEpochSecond()) return null;
        return byId(s.userId);
    }

    /** Exchanges a refresh token once: the old access and refresh tokens stop working. Null when unknown. */
    JsonObject refresh(String refreshToken) {
        String oldAccess = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (oldAccess == null) return null;
        Session old = sessions.get(oldAccess);
        if (old != null) old.revoked = true;
        Account a = old == null ? null : byId(old.userId);
        return a == null ? null : issueTokens(a);
    }

    void revoke(String accessToken) {
        Session s = sessions.get(accessToken);
        if (s == null) return;
        s.revoked = true;
        refreshTokens.remove(s.refreshToken);
    }

    void revokeAll(Account a) {
        sessions.forEach((t, s) -> { if (s.userId.equals(a.id)) { s.revoked = true; refreshTokens.remove(s.refreshToken); } });
    }

    void expireAccessTokens() {
        long past = Instant.now().getEpochSecond() - 1;
        sessions.values().forEach(s -> s.expiresAt = Math.min(s.expiresAt, past));
    }

    String newB2cCode(Account a) {
        String code = "b2c-" + UUID.randomUUID();
        b2cCodes.put(code, a.id);
        return code;
    }

    // ---------------------------------------------------------------- verification codes

    /** Makes a new six-digit code for the key; the stub's log shows it, as a text message or e-mail would. */
    String issueCode(String key) {
        lastCode = String.valueOf(100_000 + RANDOM.nextInt(900_000));
        codes.put(key, lastCode);
        System.out.println("stub backend: verification code for " + key + " is " + lastCode);
        return lastCode;
    }

    /** Checks and consumes a code; throws the 400 the app shows when it is missing or wrong. */
    void checkCode(String key, String given) {
        String want = codes.get(key);
        if (want == null) throw new StubBackend.ApiError(400, "No verification code was requested. Please request a new code.");
        if (given == null || !want.equals(given.trim())) throw new StubBackend.ApiError(400, "Invalid verification code.");
        codes.remove(key);
    }

    JsonObject verificationSent(Account a) {
        return obj("user", a.id, "resendAt", iso(Instant.now().plusSeconds(60)), "timer", 60);
    }

    // ---------------------------------------------------------------- configuration

    JsonObject configuration() {
        return obj("isMaintenance", maintenance, "message", maintenance ? maintenanceMessage : "",
                "minorbuildNumber", minorBuild, "majorbuildNumber", majorBuild, "versionName", versionName,
                "isShowDeleteAccountButton", true, "isDeleteAccountV2Enable", true, "isActivateDeactivateAccountEnable", true);
    }

    // ---------------------------------------------------------------- appointments and patients

    /** The appointment as the app reads it, with the owner's doctor profile as "practitioner". */
    JsonObject appointmentView(JsonObject appt) {
        JsonObject v = appt.deepCopy();
        Account owner = byId(appointmentOwner.get(str(appt, "_id")));
        v.add("practitioner", owner == null || owner.doctor == null ? null : owner.doctor.deepCopy());
        return v;
    }

    boolean canSeePatient(Account a, String patientId) {
        if (qrGrants.contains(a.id + ":" + patientId)) return true;
        return appointments.values().stream().anyMatch(ap -> a.id.equals(appointmentOwner.get(str(ap, "_id")))
                && ap.has("patient") && patientId.equals(str(ap.getAsJsonObject("patient"), "_id")));
    }

    static String patientName(JsonObject patient) {
        JsonObject n = patient.getAsJsonArray("name").get(0).getAsJsonObject();
        return n.getAsJsonArray("given").get(0).getAsString() + " " + str(n, "family");
    }

    JsonObject addPatient(String first, String middle, String last, String gender, String birthDate, String email, String phone) {
        String id = nextId("patient");
        JsonObject p = obj("_id", id, "user", id.replace("patient", "puser"),
                "name", arr(obj("family", last, "middle", middle, "given", arr(first))), "gender", gender,
                "birthDate", birthDate, "isPregnant", false, "createdAt", iso(Instant.now().minus(200, ChronoUnit.DAYS)),
                "relationshipToUser", "Myself");
        patients.put(id, p);
        patientUsers.put(id, obj("_id", str(p, "user"), "firstName", first, "lastName", last, "height", 165.0, "weight", 60.0,
                "phoneNumberPrefix", "+63", "phoneNumber", phone, "email", email));
        return p;
    }

    /** Adds an appointment (AppointmentDetailsResponse shape) for the account; returns its id. */
    String addAppointment(Account owner, String patientId, Instant start, String status) {
        JsonObject patient = patients.get(patientId);
        if (patient == null) throw new IllegalArgumentException("unknown patient " + patientId);
        String id = nextId("appt");
        Instant created = start.isBefore(Instant.now()) ? start.minus(3, ChronoUnit.DAYS) : Instant.now().minus(1, ChronoUnit.DAYS);
        JsonObject a = obj("_id", id, "comment", "Follow-up consultation", "patient", patient.deepCopy(),
                "user", patientUsers.get(patientId).deepCopy(),
                "start", iso(start), "end", iso(start.plus(30, ChronoUnit.MINUTES)), "status", status,
                "orderStatus", null, "appointmentType", "teleconsultation", "conferenceMode", "video",
                "patientCancelledDate", null, "practitionerCancelledDate", null,
                "encounterCompleted", "Completed".equals(status) ? iso(start.plus(25, ChronoUnit.MINUTES)) : null,
                "createdAt", iso(created), "updatedAt", iso(created), "oncallStatus", null, "doctorStatus", null,
                "communication", obj("user", obj("token", acsToken("acs-patient-" + patientId), "identityID", "acs-patient-" + patientId),
                        "practitioner", obj("token", acsToken("acs-" + owner.id), "identityID", "acs-" + owner.id)),
                "patientLogged", arr(), "practitionerLogged", arr(),
                // Every appointment carries its (empty) notes, which the app fills in and saves back.
                "notes", obj("_id", "note-" + id, "consultations", arr(), "medicalCertificates", arr(), "orders", arr(), "prescriptions", arr(),
                        "isIssueOrder", false, "isIssuePrescription", false, "isIssueMedicalCertificate", false,
                        "createdAt", iso(created), "updatedAt", iso(created)),
                "payment", obj("_id", "pay-" + id, "amount", 500.0, "price", obj("consultationFee", 500.0), "penalty", obj("deductions", arr())),
                "endReason", null, "endNotes", null, "consultationType", "Teleconsultation", "cancelationReason", null, "files", arr());
        if ("Patient_cancelled".equals(status)) {
            a.addProperty("patientCancelledDate", iso(start.minus(2, ChronoUnit.HOURS)));
            a.add("cancelationReason", obj("text", "Patient has a schedule conflict"));
            a.getAsJsonObject("payment").add("penalty", obj("deductions", arr(obj("percent", 50, "netDeduction", 250.0))));
        }
        appointments.put(id, a);
        appointmentOwner.put(id, owner.id);
        return id;
    }

    // ---------------------------------------------------------------- seed

    Account seed() {
        Account d = newAccount(StubBackend.DOCTOR_EMAIL, StubBackend.DOCTOR_PASSWORD);
        accounts.remove(d.id);
        d.id = StubBackend.DOCTOR_USER_ID;
        accounts.put(d.id, d);
        d.firstName = "Maria";
        d.lastName = "Santos";
        d.phonePrefix = StubBackend.DOCTOR_PHONE_PREFIX;
        d.phone = StubBackend.DOCTOR_PHONE;
        d.emailVerified = d.phoneVerified = true;
        d.approval = "Approved";

        specializations.add(obj("_id", "spec-im", "id", "spec-im", "code", "IM", "label", "Internal Medicine", "name", "Internal Medicine", "imagePath", "specializations/im.png"));
        specializations.add(obj("_id", "spec-ped", "id", "spec-ped", "code", "PED", "label", "Pediatrics", "name", "Pediatrics", "imagePath", "specializations/ped.png"));
        specializations.add(obj("_id", "spec-fm", "id", "spec-fm", "code", "FM", "label", "Family Medicine", "name", "Family Medicine", "imagePath", "specializations/fm.png"));
        specializations.add(obj("_id", "spec-card", "id", "spec-card", "code", "CARD", "label", "Cardiology", "name", "Cardiology", "imagePath", "specializations/card.png"));
        specializations.add(obj("_id", "spec-derm", "id", "spec-derm", "code", "DERM", "label", "Dermatology", "name", "Dermatology", "imagePath", "specializations/derm.png"));
        specializations.add(obj("_id", "spec-psy", "id", "spec-psy", "code", "PSY", "label", "Clinical Psychology", "name", "Clinical Psychology", "imagePath", "specializations/psy.png"));
        hospitals.add(obj("_id", "hosp-1", "name", "St. Luke's Medical Center", "address", "Quezon City"));
        hospitals.add(obj("_id", "hosp-2", "name", "Makati Medical Center", "address", "Makati City"));
        hospitals.add(obj("_id", "hosp-3", "name", "Philippine General Hospital", "address", "Manila"));
        hospitals.add(obj("_id", "hosp-4", "name", "The Medical City", "address", "Pasig City"));
        associations.add(obj("_id", "assoc-1", "name", "Philippine Medical Association"));
        associations.add(obj("_id", "assoc-2", "name", "Philippine College of Physicians"));
        associations.add(obj("_id", "assoc-3", "name", "Philippine Pediatric Society"));
        banners.add(obj("imageUrl", "banners/welcome.png", "section", "home", "appType", "doctor", "action", obj("link", "https://example.com/welcome", "type", "url")));
        banners.add(obj("imageUrl", "banners/doctor-speak.png", "section", "home", "appType", "doctor", "action", obj("link", "doctor-speak", "type", "deeplink")));
        banners.add(obj("imageUrl", "banners/dashboard.png", "section", "dashboard", "appType", "doctor", "action", obj("link", "https://example.com/news", "type", "url")));
        categories.add(obj("_id", "cat-1", "name", "Health Tips"));
        categories.add(obj("_id", "cat-2", "name", "Nutrition"));
        categories.add(obj("_id", "cat-3", "name", "Mental Health"));
        categories.add(obj("_id", "cat-4", "name", "Heart Health"));
        String[][] icds = {{"A09", "Infectious gastroenteritis and colitis, unspecified"}, {"E11.9", "Type 2 diabetes mellitus without complications"},
                {"I10", "Essential (primary) hypertension"}, {"J00", "Acute nasopharyngitis [common cold]"}, {"J02.9", "Acute pharyngitis, unspecified"},
                {"J06.9", "Acute upper respiratory infection, unspecified"}, {"J11.1", "Influenza with other respiratory manifestations"},
                {"J18.9", "Pneumonia, unspecified organism"}, {"J45.909", "Unspecified asthma, uncomplicated"}, {"K21.9", "Gastro-esophageal reflux disease without esophagitis"},
                {"K29.7", "Gastritis, unspecified"}, {"L20.9", "Atopic dermatitis, unspecified"}, {"M54.5", "Low back pain"},
                {"N39.0", "Urinary tract infection, site not specified"}, {"R05", "Cough"}, {"R50.9", "Fever, unspecified"},
                {"R51", "Headache"}, {"U07.1", "COVID-19, virus identified"}, {"F41.1", "Generalized anxiety disorder"}, {"Z00.00", "General adult medical examination"}};
        String icdDate = iso(Instant.parse("2023-01-15T00:00:00Z"));
        for (String[] c : icds) icd.add(obj("_id", "icd-" + c[0], "code", c[0], "description", c[1], "createdAt", icdDate, "updatedAt", icdDate));
        referralDoctors.add(referralDoctor("doc-2001", "Jose", "Reyes", "Cardiology", 15, 900.0, "jose.reyes@example.com"));
        referralDoctors.add(referralDoctor("doc-2002", "Ana", "Cruz", "Pediatrics", 8, 600.0, "ana.cruz@example.com"));
        referralDoctors.add(referralDoctor("doc-2003", "Paolo", "Garcia", "Dermatology", 12, 750.0, "paolo.garcia@example.com"));
        referralDoctors.add(referralDoctor("doc-2004", "Liza", "Mendoza", "Internal Medicine", 20, 800.0, "liza.mendoza@example.com"));

        JsonObject doc = doctor(d);
        doc.addProperty("_id", StubBackend.DOCTOR_ID);
        doc.add("name", arr(obj("prefix", arr("Dr."), "family", "Santos", "given", arr("Maria"), "nameSuffix", null, "titleSuffix", "MD")));
        doc.add("telecom", arr(obj("system", "phone", "value", d.phonePrefix + d.phone), obj("system", "email", "value", d.email)));
        doc.addProperty("picture", "doctors/doc-0001/profile.png");
        doc.addProperty("signature", "doctors/doc-0001/signature.png");
        doc.addProperty("moaPath", "doctors/doc-0001/moa.pdf");
        doc.addProperty("mpc", "doctors/doc-0001/mpc.pdf");
        doc.addProperty("gender", "female");
        doc.addProperty("birthDate", "1985-04-12");
        doc.addProperty("qualificationDate", "2012-06-01T00:00:00.000Z");
        doc.addProperty("professionalType", true);
        doc.addProperty("prcLicensePhoto", "doctors/doc-0001/prc.png");
        doc.addProperty("prcLicenseNumber", "0123456");
        doc.addProperty("prcLicenseStartDate", "2012-06-01T00:00:00.000Z");
        doc.addProperty("prcLicenseEndDate", "2027-04-12T00:00:00.000Z");
        doc.addProperty("pricePerConsultation", 500.0);
        doc.addProperty("pricePerChatConsultation", 300.0);
        doc.add("financialInformation", obj("bankName", "BDO", "bankBranch", "Makati Ayala", "bankAccountName", "Maria Santos",
                "bankAccountNumber", "001234567890", "mayaAccountNumber", "09171234567"));
        doc.addProperty("officalReceipt", "doctors/doc-0001/or.pdf");
        doc.addProperty("certificateOfRegistration", "doctors/doc-0001/cor.pdf");
        doc.add("fieldSpecialties", arr("Internal Medicine"));
        doc.add("hospitals", arr(hospitals.get(0).deepCopy(), hospitals.get(1).deepCopy()));
        doc.add("medicalAssociations", arr("assoc-1", "assoc-2"));
        doc.add("languange", arr("English", "Filipino"));
        doc.add("hmoAffiliations", arr("Maxicare", "Intellicare"));
        doc.addProperty("yearsExperience", 12);
        doc.add("address", arr(obj("floorNumber", "5F", "houseNumber", "Unit 502", "streetName", "Ayala Avenue", "barangay", "San Lorenzo",
                "city", "Makati City", "state", "Metro Manila", "postalCode", "1223")));
        doc.add("slots", arr(slot("Monday", "09:00", "12:00"), slot("Wednesday", "13:00", "17:00"), slot("Friday", "09:00", "12:00")));
        doc.addProperty("isDraft", false);
        doc.addProperty("hasSignedDoctorSpeakMOA", true);
        doc.add("files", arr(obj("_id", "file-tax-1", "type", "tax", "path", "doctors/doc-0001/bir-2307-q1.pdf", "originalFilename", "BIR 2307 Q1.pdf",
                        "filename", "bir-2307-q1.pdf", "createdAt", "2024-04-10T02:00:00.000Z"),
                obj("_id", "file-tax-2", "type", "tax", "path", "doctors/doc-0001/bir-2307-q2.pdf", "originalFilename", "BIR 2307 Q2.pdf",
                        "filename", "bir-2307-q2.pdf", "createdAt", "2024-07-10T02:00:00.000Z")));
        doc.add("philHealthAccreditation", obj("isAccredited", true, "updatedAt", "2024-01-05T00:00:00.000Z"));

        JsonObject p1 = addPatient("Juan", "Santos", "Dela Cruz", "male", "1990-03-07", "juan.delacruz@example.com", "9181112222");
        JsonObject p2 = addPatient("Maria", "Lopez", "Clara", "female", "1995-11-20", "maria.clara@example.com", "9182223333");
        JsonObject p3 = addPatient("Pedro", null, "Penduko", "male", "1978-06-15", "pedro.penduko@example.com", "9183334444");
        String id1 = str(p1, "_id"), id2 = str(p2, "_id"), id3 = str(p3, "_id");

        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        String done = addAppointment(d, id1, today.minusDays(1).atTime(10, 0).atZone(zone).toInstant(), "Completed");
        JsonObject doneAppt = appointments.get(done);
        doneAppt.add("notes", obj("_id", "note-" + done, "consultations", arr(obj("notes", "Cough and colds for 3 days", "assessment", "Acute upper respiratory infection",
                        "patientInstruction", "Rest and drink plenty of fluids", "followupSchedule", null,
                        "icd", arr(obj("_id", "icd-J06.9", "code", "J06.9", "description", "Acute upper respiratory infection, unspecified")),
                        "covidAssessment", obj("isCovidRelated", false, "isIquireCovidConsultation", false, "patientInstruction", null, "paitentsCovidAssessment", null),
                        "dohCovidReferral", obj("isPatientForErReferral", false, "isPatientForSpecialistReferral", false))),
                "medicalCertificates", arr(obj("consultationFindings", "URTI", "recommendation", "Rest for 2 days", "fitToWorkStatus", "unfit", "fitToWorkOthers", null)),
                "orders", arr(), "prescriptions", arr(obj("_id", "rx-1", "medication", "Paracetamol 500mg tablet", "number", "10", "notes", "1 tablet every 6 hours as needed for fever", "brandname", "Biogesic")),
                "isIssueOrder", false, "isIssuePrescription", true, "isIssueMedicalCertificate", true,
                "createdAt", doneAppt.get("start").getAsString(), "updatedAt", doneAppt.get("encounterCompleted").getAsString()));
        doneAppt.addProperty("endReason", "Consultation completed");
        addAppointment(d, id3, today.minusDays(2).atTime(15, 0).atZone(zone).toInstant(), "Patient_cancelled");
        addAppointment(d, id2, now.minus(3, ChronoUnit.HOURS), "Completed");
        String next = addAppointment(d, id1, now.plus(1, ChronoUnit.HOURS), "Booked");
        // A result the patient attached to the next appointment, served by the image host.
        appointments.get(next).getAsJsonArray("files").add(obj("_id", "file-" + next, "filename", "cbc-result.pdf",
                "path", "patients/" + id1 + "/cbc-result.pdf", "container", "patient-files"));
        files.put("patient-files/patients/" + id1 + "/cbc-result.pdf", "%PDF-1.4 CBC result".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        addAppointment(d, id2, now.plus(3, ChronoUnit.HOURS), "Booked");
        addAppointment(d, id3, today.plusDays(1).atTime(9, 30).atZone(zone).toInstant(), "Booked");
        addAppointment(d, id1, today.plusDays(1).atTime(14, 0).atZone(zone).toInstant(), "Booked");
        addAppointment(d, id2, today.plusDays(2).atTime(11, 0).atZone(zone).toInstant(), "Booked");

        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(10);
        leaves.add(obj("_id", nextId("leave"), "doctorID", d.id, "startDate", iso(lastMonth.atStartOfDay(java.time.ZoneOffset.UTC).toInstant()),
                "endDate", iso(lastMonth.plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()), "leaveType", "vacationLeave",
                "duration", "wholeday", "status", "Approved", "reason", "Family trip", "declinedReason", null,
                "createdAt", iso(lastMonth.minusDays(14).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()), "attachment", arr()));

        List<JsonObject> logs = new ArrayList<>();
        for (int back = 3; back >= 1; back--) {
            LocalDate day = today.minusDays(back);
            Instant in = day.atTime(LocalTime.of(8, 0)).atZone(zone).toInstant();
            logs.add(obj("_id", nextId("att"), "shiftDate", iso(in), "login", iso(in), "logout", iso(in.plus(9, ChronoUnit.HOURS))));
        }
        attendance.put(d.id, logs);

        List<JsonObject> refs = new ArrayList<>();
        refs.add(obj("_id", nextId("ref"), "patient", id1, "patientInfo", arr(referralPatient(id1)), "type", "Specialist",
                "referredDoctorName", "Dr. Jose Reyes", "referredDoctor", "jose.reyes@example.com", "referredBy", d.id,
                "referredToSpecialty", "Cardiology", "pertinentInformation", "BP 150/95 on two visits", "reasonForReferral", "Hypertension work-up",
                "chiefComplaint", "Occasional chest tightness", "status", "Pending", "isRead", false,
                "createdAt", iso(now.minus(5, ChronoUnit.DAYS)), "updatedAt", iso(now.minus(5, ChronoUnit.DAYS))));
        referrals.put(d.id, refs);

        List<JsonObject> arts = new ArrayList<>();
        arts.add(article("art-1", "Five ways to keep your heart healthy", "Eat well, move daily, sleep enough, avoid smoking and know your numbers.",
                arr(categories.get(3).deepCopy()), "Submitted", "Approved", now.minus(20, ChronoUnit.DAYS)));
        arts.add(article("art-2", "Managing stress at work", "Draft: breathing exercises, short walks and boundaries.",
                arr(categories.get(2).deepCopy()), "Draft", "Draft", now.minus(2, ChronoUnit.DAYS)));
        articles.put(d.id, arts);
        return d;
    }

    JsonObject article(String id, String title, String content, JsonArray cats, String publish, String status, Instant at) {
        return obj("id", id, "attachments", arr(), "articleTitle", title, "articleContent", content, "categories", cats,
                "publishStatus", publish, "isFeaturedArticle", false, "articleStatus", obj("status", status),
                "declinedReason", null, "createdAt", iso(at), "updatedAt", iso(at));
    }

    JsonObject referralPatient(String patientId) {
        JsonObject p = patients.get(patientId);
        JsonObject u = patientUsers.get(patientId);
        String dob = str(p, "birthDate");
        int age = dob == null ? 0 : java.time.Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
        return obj("id", patientId, "avatarLink", "patients/" + patientId + "/avatar.png", "fullname", patientName(p),
                "email", str(u, "email"), "birthday", dob, "age", String.valueOf(age), "gender", str(p, "gender"),
                "height", "165", "weight", "60", "bmi", "22.0", "bloodType", "O+", "street", "Rizal Street", "city", "Quezon City",
                "barangay", "Bagong Pag-asa", "province", "Metro Manila", "zipCode", "1105", "phoneNumber", "+63" + str(u, "phoneNumber"));
    }

    static JsonObject slot(String day, String start, String end) {
        return obj("day", day, "startTime", start, "gmtStartTime", gmt(start), "gmtEndTime", gmt(end), "endTime", end);
    }

    /** Manila (UTC+8) "HH:mm" to UTC "HH:mm". */
    static String gmt(String hhmm) {
        try { return LocalTime.parse(hhmm).minusHours(8).toString(); } catch (RuntimeException e) { return hhmm; }
    }

    static JsonObject referralDoctor(String id, String first, String last, String specialty, int years, double price, String email) {
        return obj("id", id, "status", "online", "name", arr(obj("family", last, "given", arr(first), "prefix", arr("Dr."))),
                "fieldSpecialties", arr(specialty), "picture", "doctors/" + id + "/profile.png", "yearsExperience", (double) years,
                "price", price, "isBellanoPlus", false, "provider", obj("email", email));
    }

    /** A communication access token as the calling service issues it: a JWT whose payload names the identity and its expiry. */
    static String acsToken(String identity) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"skypeid\":\"" + identity + "\",\"exp\":" + Instant.now().plus(1, ChronoUnit.DAYS).getEpochSecond() + "}";
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes()) + "." + b64.encodeToString(payload.getBytes()) + ".c2ln";
    }
}
