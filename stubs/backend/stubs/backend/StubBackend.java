// Stand-in for the app's backend server, written for tests and the README's start: an HTTP server that answers every endpoint of the app's Retrofit interfaces.
package stubs.backend;

import static stubs.backend.Json.arr;
import static stubs.backend.Json.arrAt;
import static stubs.backend.Json.has;
import static stubs.backend.Json.iso;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.objAt;
import static stubs.backend.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement of the app's backend. The app reaches it by replacing the scheme and
 * host of its base URLs with {@link #baseUrl()}; paths keep their suffixes:
 * {@code /api/v2/app/medapp/...}, {@code /api/v2/app/bellano/auth/token/refresh},
 * {@code /api/v2/web/doctors_onboarding/...}, {@code /formrecognizer/...} (form recognizer at the root),
 * {@code .../public/files/image/retrieve?container=..&path=..} (images) and {@code /b2c/...} (the sign-in page
 * that {@code auth/authorize} points to).
 *
 * <p>Success bodies use the app's envelopes: {@code {"d":..}} (BaseResponse), {@code {"c","m","d"}}
 * (DetailedBaseResponse / PaginatedBaseResponse); add-timelogs answers {@code {"attendanceReport":..}}.
 * Errors answer {@code {"c":status,"m":message,"d":""}} with the HTTP status (400, 401, 404).
 */
public final class StubBackend {

    public static final String DOCTOR_EMAIL = "doctor@example.com";
    public static final String DOCTOR_PASSWORD = "Passw0rd!";
    public static final String DOCTOR_PHONE_PREFIX = "+63";
    public static final String DOCTOR_PHONE = "9171234567";
    public static final String DOCTOR_USER_ID = "user-0001";
    public static final String DOCTOR_ID = "doc-0001";
    /** A Google id token the stub accepts for the seeded doctor; any "google-&lt;email&gt;" works. */
    public static final String GOOGLE_TOKEN = "google-" + DOCTOR_EMAIL;

    /** One received request. path has no query; query is the raw query or "". */
    public record Recorded(String method, String path, String query, String body, String authorization) { }

    /** An error answered with the app's error envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final transient JsonElement data;
        ApiError(int status, String message) { this(status, message, null); }
        ApiError(int status, String message, JsonElement data) { super(message); this.status = status; this.data = data; }
    }

    private record Res(int status, String contentType, byte[] body, Map<String, String> headers) { }

    private static final class Req {
        String method, path, token, contentType;
        byte[] body;
        Map<String, String> query;
        Matcher m;
        Store.Account user;
        private JsonObject json;
        String p(int group) { return m.group(group); }
        String q(String k) { return Json.blankToNull(query.get(k)); }
        int qi(String k, int def) { try { return Integer.parseInt(query.get(k)); } catch (RuntimeException e) { return def; } }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() {
            if (json == null) { json = Json.parseObject(text()); if (json == null) json = new JsonObject(); }
            return json;
        }
    }

    private interface Handler { Res handle(Req r) throws Exception; }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) { }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final List<Recorded> recorded = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubBackend() {
        store.seed();
        routes();
    }

    // ================================================================ lifecycle

    /** Starts a fresh backend (seeded state) on a free port of 127.0.0.1. */
    public static StubBackend start() { return start(0); }

    public static StubBackend start(int port) {
        StubBackend b = new StubBackend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        b.executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        synchronized (b.store) {
            b.store.issuer = b.baseUrl() + "stub-backend";
            // The doctor's BIR files are given by their full address: the app hands it to the DownloadManager as it is.
            String retrieve = b.baseUrl() + "api/v2/app/portal/public/files/image/retrieve?container=doctors-onboarding&path=";
            b.store.doctor(b.store.byEmail(DOCTOR_EMAIL)).getAsJsonArray("files").forEach(f -> f.getAsJsonObject().addProperty("path", retrieve + str(f.getAsJsonObject(), "path")));
            // So are the CMS banners' pictures: the app hands them to the image loader as they are.
            String banner = b.baseUrl() + "api/v2/app/portal/public/files/image/retrieve?container=cms&path=";
            b.store.banners.forEach(x -> x.getAsJsonObject().addProperty("imageUrl", banner + str(x.getAsJsonObject(), "imageUrl")));
        }
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/": what replaces the scheme and host of the app's URLs. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The app's "app" base URL on this stub. */
    public String appBaseUrl() { return baseUrl() + "api/v2/app/"; }

    /** The app's "web" base URL on this stub. */
    public String webBaseUrl() { return baseUrl() + "api/v2/web/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts on the port given as argument, env STUB_PORT, or 8089, and blocks. */
    public static void main(String[] args) throws InterruptedException {
        String p = args.length > 0 ? args[0] : System.getenv().getOrDefault("STUB_PORT", "8089");
        StubBackend b = start(Integer.parseInt(p.trim()));
        System.out.println("Stub backend listening on " + b.baseUrl() + " (doctor " + DOCTOR_EMAIL + " / " + DOCTOR_PASSWORD + ")");
        Thread.currentThread().join();
    }

    // ================================================================ test controls

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() { return List.copyOf(recorded); }

    /** Requests whose path ends with the suffix (e.g. "medapp/auth/me"). */
    public List<Recorded> requests(String pathSuffix) {
        return recorded.stream().filter(r -> r.path().endsWith(pathSuffix)).toList();
    }

    public void clearRequests() { recorded.clear(); }

    public void setMaintenance(boolean on) { synchronized (store) { store.maintenance = on; } }

    public void setMaintenance(boolean on, String message) { synchronized (store) { store.maintenance = on; store.maintenanceMessage = message; } }

    /** Forced update: the configuration's major build number goes above the app's 248. */
    public void setForceUpdate(boolean on) { synchronized (store) { store.majorBuild = on ? 249 : 248; } }

    /** Optional update: the minor build number goes above the app's 248. */
    public void setOptionalUpdate(boolean on) { synchronized (store) { store.minorBuild = on ? 249 : 248; } }

    public void setAppVersion(int majorBuild, int minorBuild, String versionName) {
        synchronized (store) { store.majorBuild = majorBuild; store.minorBuild = minorBuild; store.versionName = versionName; }
    }

    /** Every access token issued so far answers 401 from now on; refresh tokens still work. */
    public void expireAccessTokens() { synchronized (store) { store.expireAccessTokens(); } }

    /** Lifetime (the JWT's exp) of access tokens issued from now on; default 3600 s. */
    public void setAccessTokenLifetimeSeconds(long seconds) { synchronized (store) { store.accessTokenSeconds = seconds; } }

    /** The verification code the backend sent last (by SMS or e-mail), as its log shows it. */
    public String lastCode() { synchronized (store) { return store.lastCode; } }

    /** Signs an account in without HTTP: [0] access token (JWT), [1] refresh token. */
    public String[] issueTokens(String email) {
        synchronized (store) {
            Store.Account a = require(store.byEmail(email), email);
            JsonObject t = store.issueTokens(a);
            return new String[] {str(t, "token"), str(t, "refreshToken")};
        }
    }

    /** A one-time code that medapp/auth/web/token exchanges for tokens, as B2C would give the app. */
    public String b2cCode(String email) { synchronized (store) { return store.newB2cCode(require(store.byEmail(email), email)); } }

    public void setDeactivated(String email, boolean deactivated) {
        synchronized (store) { require(store.byEmail(email), email).deactivated = deactivated; }
    }

    /** Adds an account as a finished sign-up leaves it (e-mail verified, no doctor profile yet). */
    public void addAccount(String email, String password) {
        synchronized (store) { store.newAccount(email, password).emailVerified = true; }
    }

    /** Opens a password reset of an account, as forgot-password step 1 does. */
    public void requestPasswordReset(String email) { synchronized (store) { require(store.byEmail(email), email).resetRequested = true; } }

    /** Sets the onboarding approval ("Approved", "Pending" or null). */
    public void setApproval(String email, String approval) { synchronized (store) { require(store.byEmail(email), email).approval = approval; } }

    /** Whether the doctor has accepted the Doctor Speak memorandum of agreement. */
    public void setSignedDoctorSpeakMoa(String email, boolean signed) {
        synchronized (store) { store.doctor(require(store.byEmail(email), email)).addProperty("hasSignedDoctorSpeakMOA", signed); }
    }

    /** UserInfoResponse JSON of an account, or null when there is none. */
    public String userJson(String email) {
        synchronized (store) { Store.Account a = store.byEmail(email); return a == null ? null : Json.GSON.toJson(store.userInfo(a)); }
    }

    /** Ids of the seeded patients (PatientItemResponse _id). */
    public List<String> patientIds() { synchronized (store) { return List.copyOf(store.patients.keySet()); } }

    /** Appointment ids of an account, by start time. */
    public List<String> appointmentIds(String email) {
        synchronized (store) {
            Store.Account a = require(store.byEmail(email), email);
            return store.appointments.values().stream().filter(ap -> a.id.equals(store.appointmentOwner.get(str(ap, "_id"))))
                    .sorted(Comparator.comparing(ap -> str(ap, "start"))).map(ap -> str(ap, "_id")).toList();
        }
    }

    /** Adds an appointment of the seeded doctor. status as the server sends it: "Booked", "Completed", "Patient_cancelled"... */
    public String addAppointment(String patientId, Instant start, String status) {
        return addAppointment(DOCTOR_EMAIL, patientId, start, status);
    }

    public String addAppointment(String email, String patientId, Instant start, String status) {
        synchronized (store) { return store.addAppointment(require(store.byEmail(email), email), patientId, start, status); }
    }

    /** The appointment as GET appointments/{id} returns it (AppointmentDetailsResponse JSON), or null. */
    public String appointmentJson(String id) {
        synchronized (store) { JsonObject a = store.appointments.get(id); return a == null ? null : Json.GSON.toJson(store.appointmentView(a)); }
    }

    /** Marks the appointment as the one the doctor is on a call for (appointments/doctor/oncall/patient). */
    public void setOnCall(String appointmentId) {
        synchronized (store) {
            store.appointments.values().forEach(a -> a.add("oncallStatus", null));
            JsonObject a = store.appointments.get(appointmentId);
            if (a != null) a.addProperty("oncallStatus", "ongoing");
        }
    }

    /** Reviews an article as the CMS would: status "Approved" or "Declined" (with a reason). */
    public void setArticleStatus(String articleId, String status, String declinedReason) {
        synchronized (store) {
            store.articles.values().stream().flatMap(List::stream).filter(a -> articleId.equals(str(a, "id"))).forEach(a -> {
                a.add("articleStatus", obj("status", status));
                a.addProperty("declinedReason", declinedReason);
                a.addProperty("updatedAt", Json.now());
            });
        }
    }

    /** Sets a leave's status ("Approved", "Declined"...), as an administrator would. */
    public void setLeaveStatus(String leaveId, String status) {
        synchronized (store) { store.leaves.stream().filter(l -> leaveId.equals(str(l, "_id"))).forEach(l -> l.addProperty("status", status)); }
    }

    private static Store.Account require(Store.Account a, String email) {
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return a;
    }

    // ================================================================ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.body = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String rawQuery = ex.getRequestURI().getRawQuery();
            r.query = Json.form(rawQuery);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            String fullPath = ex.getRequestURI().getPath();
            recorded.add(new Recorded(r.method, fullPath, rawQuery == null ? "" : rawQuery, r.text(), auth));
            res = dispatch(r, fullPath, ex.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"));
        } catch (ApiError e) {
            res = error(e);
        } catch (Exception e) {
            e.printStackTrace();
            res = error(new ApiError(500, "Internal server error: " + e));
        }
        res.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (res.contentType() != null) ex.getResponseHeaders().set("Content-Type", res.contentType());
        boolean empty = res.body() == null || res.body().length == 0;
        ex.sendResponseHeaders(res.status(), empty ? -1 : res.body().length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(res.body()); }
        ex.close();
    }

    private Res dispatch(Req r, String fullPath, String subscriptionKey) throws Exception {
        if (fullPath.endsWith("/public/files/image/retrieve")) return image(r);
        String path = fullPath;
        for (String prefix : new String[] {"/api/v2/app/", "/api/v2/web/"}) {
            if (path.startsWith(prefix)) { path = path.substring(prefix.length()); break; }
        }
        path = path.replaceAll("^/+", "").replaceAll("/+$", "");
        // Only the presence of a non-blank Ocp-Apim-Subscription-Key header is checked here, and
        // any value passes, whereas the Azure Form Recognizer service also answers 401 to a key
        // that is not valid for the resource.
        if (path.startsWith("formrecognizer/") && (subscriptionKey == null || subscriptionKey.isBlank())) {
            throw new ApiError(401, "Access denied due to missing subscription key.");
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(r.method)) continue;
            r.m = m;
            r.path = path;
            synchronized (store) {
                if (route.auth()) {
                    r.user = store.authenticate(r.token);
                    if (r.user == null) throw new ApiError(401, "Unauthorized. Access token is missing, invalid or expired.");
                }
                return route.handler().handle(r);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + r.method + " " + fullPath);
    }

    private void on(String method, String regex, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), auth, h));
    }

    private static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /** BaseResponse: {"d": data}. */
    private static Res ok(Object data) { return json(200, obj("d", data)); }

    /** DetailedBaseResponse: {"c": 200, "m": message, "d": data}. */
    private static Res detailed(String message, Object data) { return json(200, obj("c", 200, "m", message, "d", data)); }

    private static Res error(ApiError e) {
        return json(e.status, obj("c", e.status, "m", e.getMessage(), "d", e.data == null ? "" : e.data));
    }

    private static Res html(int status, String body) {
        return new Res(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static ApiError bad(String message) { return new ApiError(400, message); }

    private static ApiError notFound(String message) { return new ApiError(404, message); }

    private static String need(JsonObject o, String key, String label) {
        String v = Json.blankToNull(str(o, key));
        if (v == null) throw bad(label + " is required.");
        return v;
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private static void checkPassword(String password, String confirm) {
        if (password == null || password.length() < 8) throw bad("Password must be at least 8 characters.");
        if (confirm != null && !password.equals(confirm)) throw bad("Passwords do not match.");
    }

    /** A page of a list: page starts at 1. */
    private static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
    }

    private static boolean inRange(String timestamp, String startDate, String endDate) {
        LocalDate d = Json.localDate(timestamp);
        if (d == null) return true;
        LocalDate from = Json.localDate(startDate), to = Json.localDate(endDate);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static JsonArray copies(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(o.deepCopy()));
        return a;
    }

    // ================================================================ routes

    private void routes() {
        authRoutes();
        appointmentRoutes();
        doctorRoutes();
        cmsRoutes();
        articleRoutes();
        patientRoutes();
        otherRoutes();
    }

    // ---------------------------------------------------------------- AuthApi, RefreshTokenApi (base .../api/v2/app/)

    private void authRoutes() {
        on("POST", "medapp/auth/web/token", false, r -> {
            String code = r.json().has("code") ? str(r.json(), "code") : null;
            String userId = code == null ? null : store.b2cCodes.remove(code);
            Store.Account a = store.byId(userId);
            if (a != null) return ok(store.issueTokens(a));
            JsonObject rotated = store.refresh(code); // the app also sends a refresh token as the code
            if (rotated != null) return ok(rotated);
            throw new ApiError(401, "Invalid or expired authorization code.");
        });
        on("GET", "medapp/auth/me", true, r -> ok(store.userInfo(r.user)));
        on("GET", "medapp/auth/authorize", false, r -> ok(obj("url", baseUrl() + "b2c/authorize?policy_name="
                + URLEncoder.encode(r.query.getOrDefault("policy_name", Store.POLICY), StandardCharsets.UTF_8)
                + "&platform=" + URLEncoder.encode(r.query.getOrDefault("platform", ""), StandardCharsets.UTF_8))));
        on("GET", "medapp/cms/configuration", false, r -> ok(store.configuration()));

        on("POST", "medapp/auth/sign/login", false, r -> {
            String email = need(r.json(), "email", "Email"), password = need(r.json(), "password", "Password");
            Store.Account a = store.byEmail(email);
            if (a == null || a.password == null || !a.password.equals(password)) throw bad("Invalid email or password.");
            return ok(store.issueTokens(a));
        });
        on("POST", "medapp/auth/sign/signup", false, r -> {
            String email = need(r.json(), "email", "Email").trim();
            if (!EMAIL.matcher(email).matches()) throw bad("Please enter a valid email address.");
            checkPassword(str(r.json(), "password"), str(r.json(), "cpassword"));
            if (store.byEmail(email) != null) throw bad("Email is already registered.");
            Store.Account a = store.newAccount(email, str(r.json(), "password"));
            store.issueCode("email:" + a.id);
            return ok(store.verificationSent(a));
        });
        on("POST", "medapp/auth/sign/otp-verify-email", false, r -> {
            Store.Account a = store.byIdOrEmail(need(r.json(), "userId", "User"));
            if (a == null) throw notFound("Account not found.");
            store.checkCode("email:" + a.id, str(r.json(), "otpNumber"));
            a.emailVerified = true;
            return ok(store.issueTokens(a));
        });
        on("POST", "medapp/auth/sign/google", false, r -> {
            String token = Json.blankToNull(str(r.json(), "accessToken"));
            if (token == null || !token.startsWith("google-") || token.length() <= 7) throw new ApiError(401, "Invalid Google token.");
            String rest = token.substring(7);
            String email = rest.contains("@") ? rest : rest + "@gmail.example";
            Store.Account a = store.byEmail(email);
            if (a == null) {
                a = store.newAccount(email, null);
                a.firstName = email.substring(0, email.indexOf('@'));
            }
            a.emailVerified = true;
            return ok(store.issueTokens(a));
        });
        on("POST", "medapp/auth/sign/mobile-number", false, r -> {
            String prefix = Json.blankToNull(str(r.json(), "phoneNumberPrefix"));
            String number = Store.digits(need(r.json(), "phoneNumber", "Mobile number"));
            if (number.startsWith("0")) number = number.substring(1);
            if (number.length() < 10) throw bad("Please enter a valid mobile number.");
            Store.Account a = store.byPhone(prefix, number);
            if (a == null) {
                a = store.newAccount(null, null);
                a.phonePrefix = prefix == null ? "+63" : prefix;
                a.phone = number;
            }
            store.issueCode("sms:" + a.id);
            return ok(store.verificationSent(a));
        });
        on("POST", "medapp/auth/sign/verify-otp", false, r -> {
            Store.Account a = store.byIdOrEmail(need(r.json(), "userId", "User"));
            if (a == null) throw notFound("Account not found.");
            store.checkCode("sms:" + a.id, str(r.json(), "otpNumber"));
            a.phoneVerified = true;
            return ok(store.issueTokens(a));
        });
        on("POST", "medapp/auth/sign/forgot-password-step-1", false, r -> {
            Store.Account a = store.byEmail(need(r.json(), "email", "Email"));
            if (a == null) throw bad("No account is registered with this email.");
            a.resetRequested = true;
            store.issueCode("email:" + a.id);
            return ok(store.verificationSent(a));
        });
        on("POST", "medapp/auth/sign/forgot-password-step-2", false, r -> {
            // Either the reset that step 1 opened (userId = account id or e-mail) or a signed-in password change.
            Store.Account signedIn = store.authenticate(r.token);
            Store.Account a = store.byIdOrEmail(str(r.json(), "userId"));
            if (a == null) a = signedIn;
            if (a == null) throw notFound("Account not found.");
            if (!a.resetRequested && a != signedIn) throw bad("No password reset was requested for this account.");
            checkPassword(str(r.json(), "password"), str(r.json(), "cpassword"));
            a.password = str(r.json(), "password");
            a.resetRequested = false;
            store.codes.remove("email:" + a.id);
            store.revokeAll(a);
            return ok(store.issueTokens(a));
        });
        on("POST", "medapp/auth/logout", true, r -> {
            store.revoke(r.token);
            return ok(store.userInfo(r.user));
        });
        on("PUT", "medapp/users/send-verify-email", true, r -> {
            String email = need(r.json(), "email", "Email").trim();
            if (!EMAIL.matcher(email).matches()) throw bad("Please enter a valid email address.");
            Store.Account other = store.byEmail(email);
            if (other != null && other != r.user) throw bad("Email is already registered.");
            r.user.pendingEmail = email;
            store.issueCode("email-change:" + r.user.id);
            return ok(store.verificationSent(r.user));
        });
        on("PUT", "medapp/users/otp-verify-email", true, r -> {
            store.checkCode("email-change:" + r.user.id, str(r.json(), "otpNumber"));
            if (r.user.pendingEmail != null) r.user.email = r.user.pendingEmail;
            r.user.pendingEmail = null;
            r.user.emailVerified = true;
            return ok(store.userInfo(r.user));
        });
        on("PUT", "medapp/users/send-verify-number", true, r -> {
            String number = Store.digits(need(r.json(), "phoneNumber", "Mobile number"));
            if (number.startsWith("0")) number = number.substring(1);
            if (number.length() < 10) throw bad("Please enter a valid mobile number.");
            String prefix = Json.blankToNull(str(r.json(), "phoneNumberPrefix"));
            Store.Account other = store.byPhone(prefix, number);
            if (other != null && other != r.user) throw bad("Mobile number is already registered.");
            r.user.pendingPhonePrefix = prefix == null ? "+63" : prefix;
            r.user.pendingPhone = number;
            store.issueCode("sms-change:" + r.user.id);
            return ok(store.verificationSent(r.user));
        });
        on("PUT", "medapp/users/otp-verify-number", true, r -> {
            store.checkCode("sms-change:" + r.user.id, str(r.json(), "otpNumber"));
            if (r.user.pendingPhone != null) { r.user.phonePrefix = r.user.pendingPhonePrefix; r.user.phone = r.user.pendingPhone; }
            r.user.pendingPhone = r.user.pendingPhonePrefix = null;
            r.user.phoneVerified = true;
            return ok(store.userInfo(r.user));
        });
        on("DELETE", "medapp/users/me", true, r -> {
            Instant now = Instant.now();
            JsonArray upcoming = new JsonArray();
            store.appointments.values().stream()
                    .filter(ap -> r.user.id.equals(store.appointmentOwner.get(str(ap, "_id"))) && "Booked".equals(str(ap, "status")))
                    .filter(ap -> Json.parseInstant(str(ap, "start")).isAfter(now))
                    .forEach(ap -> upcoming.add(obj("patient", Store.patientName(ap.getAsJsonObject("patient")), "start", str(ap, "start"), "status", str(ap, "status"))));
            if (!upcoming.isEmpty()) {
                throw new ApiError(400, "You still have upcoming appointments. Cancel them before deleting your account.",
                        obj("withUpcomingAppointments", upcoming));
            }
            JsonObject info = store.userInfo(r.user);
            store.deleteAccount(r.user);
            return detailed("Account deleted.", info);
        });
        on("GET", "medapp/get-stream/token", true, r -> {
            if (r.user.streamToken == null) r.user.streamToken = "stream-" + r.user.id + "-" + UUID.randomUUID();
            return ok(obj("token", r.user.streamToken, "userId", r.user.id));
        });
        on("POST", "bellano/auth/token/refresh", false, r -> {
            JsonObject t = store.refresh(str(r.json(), "refresh_token"));
            if (t == null) throw new ApiError(401, "Invalid or expired refresh token.");
            return ok(t);
        });
    }

    // ---------------------------------------------------------------- AppointmentApi (base .../api/v2/web/)

    private JsonObject ownAppointment(Req r, String id) {
        JsonObject a = store.appointments.get(id);
        if (a == null || !r.user.id.equals(store.appointmentOwner.get(id))) throw notFound("Appointment not found.");
        return a;
    }

    private void appointmentRoutes() {
        String w = "doctors_onboarding/";
        on("GET", w + "appointments", true, r -> {
            // startDate/endDate as the API declares; status (comma list), page and limit are honoured when sent.
            String status = r.q("status");
            List<String> statuses = status == null ? null : List.of(status.split(","));
            List<JsonObject> list = store.appointments.values().stream()
                    .filter(a -> r.user.id.equals(store.appointmentOwner.get(str(a, "_id"))))
                    .filter(a -> inRange(str(a, "start"), r.q("startDate"), r.q("endDate")))
                    .filter(a -> statuses == null || statuses.stream().anyMatch(s -> s.trim().equalsIgnoreCase(str(a, "status"))))
                    .sorted(Comparator.comparing(a -> str(a, "start")))
                    .map(store::appointmentView).toList();
            return ok(obj("data", Json.arrOf(page(list, r.qi("page", 1), r.qi("limit", 0)))));
        });
        on("GET", w + "appointments/icd", true, r -> {
            String name = r.q("name") == null ? "" : r.q("name").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            store.icd.forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "code").toLowerCase().contains(name) || str(o, "description").toLowerCase().contains(name)) all.add(o);
            });
            int limit = Math.max(1, r.qi("limit", 10)), pageNo = Math.max(1, r.qi("page", 1));
            int pages = Math.max(1, (all.size() + limit - 1) / limit);
            return ok(obj("list", copies(page(all, pageNo, limit)), "totalDocs", all.size(), "limit", limit, "totalPages", pages,
                    "page", pageNo, "pagingCounter", (pageNo - 1) * limit + 1, "hasPrevPage", pageNo > 1, "hasNextPage", pageNo < pages,
                    "prevPage", pageNo > 1 ? pageNo - 1 : null, "nextPage", pageNo < pages ? pageNo + 1 : null));
        });
        on("GET", w + "appointments/doctor/oncall/patient", true, r -> {
            JsonObject on = store.appointments.values().stream()
                    .filter(a -> r.user.id.equals(store.appointmentOwner.get(str(a, "_id"))) && "ongoing".equals(str(a, "oncallStatus")))
                    .findFirst().orElse(null);
            return ok(obj("appointment", on == null ? null : obj("id", str(on, "_id"))));
        });
        on("GET", w + "appointments/patient/teleconsult-records", true, r -> {
            String first = r.q("firstName"), last = r.q("lastName");
            JsonArray data = new JsonArray();
            store.appointments.values().stream()
                    .filter(a -> r.user.id.equals(store.appointmentOwner.get(str(a, "_id"))) && "Completed".equals(str(a, "status")))
                    .filter(a -> {
                        JsonObject n = a.getAsJsonObject("patient").getAsJsonArray("name").get(0).getAsJsonObject();
                        return (first == null || first.equalsIgnoreCase(n.getAsJsonArray("given").get(0).getAsString()))
                                && (last == null || last.equalsIgnoreCase(str(n, "family")));
                    })
                    .sorted(Comparator.comparing((JsonObject a) -> str(a, "start")).reversed())
                    .forEach(a -> {
                        String id = str(a, "_id");
                        JsonObject p = a.getAsJsonObject("patient");
                        JsonObject n = p.getAsJsonArray("name").get(0).getAsJsonObject();
                        JsonObject doc = store.doctor(r.user);
                        JsonObject dn = doc.getAsJsonArray("name").get(0).getAsJsonObject();
                        data.add(obj("appointmentId", id, "appointmentDate", str(a, "start"),
                                "patient", obj("id", str(p, "_id"), "firstName", n.getAsJsonArray("given").get(0).getAsString(), "middleName", str(n, "middle"),
                                        "lastName", str(n, "family"), "gender", str(p, "gender"), "birthDate", str(p, "birthDate"), "prcLicenseNumber", null),
                                "practitioner", obj("id", str(doc, "_id"), "prefix", "Dr.", "firstName", dn.getAsJsonArray("given").get(0).getAsString(),
                                        "middleName", null, "lastName", str(dn, "family"), "gender", str(doc, "gender"), "birthDate", str(doc, "birthDate")),
                                "medicalCertificate", obj("filePath", "records/" + id + "/medical-certificate.pdf"),
                                "clinicalNotes", obj("filePath", "records/" + id + "/clinical-notes.pdf"),
                                "prescriptions", obj("filePath", "records/" + id + "/prescription.pdf"),
                                "order", obj("filePath", "records/" + id + "/order.pdf")));
                    });
            return ok(obj("data", data));
        });
        // The documents a teleconsult record points at (records/<appointment>/<type>.pdf), for the doctor's own appointments.
        on("GET", "records/([^/]+)/([a-z-]+)\\.pdf", true, r -> {
            JsonObject a = ownAppointment(r, r.p(1));
            String text = "%PDF-1.4\n% " + r.p(2) + " of appointment " + str(a, "_id") + "\n";
            return new Res(200, "application/pdf", text.getBytes(StandardCharsets.UTF_8), Map.of());
        });
        on("GET", w + "appointments/([^/]+)", true, r -> ok(obj("appointment", store.appointmentView(ownAppointment(r, r.p(1))))));
        on("PUT", w + "appointments/doctor/save-caller-id/([^/]+)", true, r -> {
            JsonObject a = ownAppointment(r, r.p(1));
            String caller = need(r.json(), "callerID", "callerID");
            a.addProperty("callerID", caller);
            return ok(obj("_id", str(a, "_id"), "callerID", caller));
        });
        on("PUT", w + "appointments/doctor/arrived/([^/]+)", true, r -> {
            JsonObject a = ownAppointment(r, r.p(1));
            String st = str(a, "status");
            if (st != null && st.endsWith("cancelled")) throw bad("This appointment was cancelled.");
            if ("Completed".equals(st)) throw bad("This appointment is already completed.");
            // The app sends {action, reason}; action "cancel" is the doctor cancelling with that reason.
            if ("cancel".equalsIgnoreCase(str(r.json(), "action"))) {
                a.addProperty("status", "Practitioner_cancelled");
                a.addProperty("practitionerCancelledDate", Json.now());
                a.add("oncallStatus", null); // no longer the request on call
                a.addProperty("updatedAt", Json.now());
                if (Json.blankToNull(str(r.json(), "reason")) != null) a.add("cancelationReason", obj("text", str(r.json(), "reason")));
                return ok(obj("encounter", store.doctor(r.user).get("encounter").deepCopy()));
            }
            a.getAsJsonArray("practitionerLogged").add(obj("in", Json.now(), "out", null));
            a.addProperty("oncallStatus", "ongoing");
            a.addProperty("doctorStatus", "arrived");
            a.addProperty("status", "Started");
            a.addProperty("updatedAt", Json.now());
            return ok(obj("encounter", store.doctor(r.user).get("encounter").deepCopy()));
        });
        on("PUT", w + "appointments/doctor/leave/([^/]+)", true, r -> {
            JsonObject a = ownAppointment(r, r.p(1));
            JsonArray logged = a.getAsJsonArray("practitionerLogged");
            if (logged.isEmpty()) throw bad("The doctor has not joined this appointment.");
            logged.get(logged.size() - 1).getAsJsonObject().addProperty("out", Json.now());
            a.addProperty("oncallStatus", "ended");
            a.addProperty("doctorStatus", "left");
            a.addProperty("updatedAt", Json.now());
            return ok(obj("encounter", store.doctor(r.user).get("encounter").deepCopy()));
        });
        on("PUT", w + "appointments/clinical-notes/([^/]+)", true, r -> {
            JsonObject a = ownAppointment(r, r.p(1));
            JsonObject note = Json.jwtClaims(str(r.json(), "encode"));
            if (note == null) throw bad("Invalid clinical note payload.");
            String st = str(a, "status");
            if (st != null && st.endsWith("cancelled")) throw bad("This appointment was cancelled.");
            JsonObject old = objAt(a, "notes");
            if (old != null && Boolean.TRUE.equals(Json.bool(old, "isFinal"))) throw bad("The clinical notes of this appointment are already signed.");
            return ok(obj("_id", saveNotes(a, note)));
        });
        on("PUT", w + "doctors/update-status", true, r -> {
            String status = need(r.json(), "status", "Status").toLowerCase();
            if (!status.equals("online") && !status.equals("offline")) throw bad("Status must be online or offline.");
            JsonObject comm = store.doctor(r.user).getAsJsonObject("encounter").getAsJsonObject("communication");
            comm.addProperty("status", status);
            if (comm.get("token").isJsonNull()) comm.addProperty("token", "acs-token-" + r.user.id);
            return detailed("You are now " + status + ".", obj("encounter", store.doctor(r.user).get("encounter").deepCopy()));
        });
        on("PUT", w + "doctors/([^/]+)/cancel-appointments", true, r -> {
            // Cancels the listed appointments (matched on patient and start). An optional "reason"
            // (top level or per item) is kept as cancelationReason.text.
            JsonArray items = arrAt(r.json(), "appointments");
            if (items.isEmpty()) throw bad("No appointments to cancel.");
            String reason = str(r.json(), "reason");
            int count = 0;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                Instant start = Json.parseInstant(str(it, "start"));
                String pat = str(it, "patient");
                for (JsonObject a : store.appointments.values()) {
                    if (!r.user.id.equals(store.appointmentOwner.get(str(a, "_id"))) || !"Booked".equals(str(a, "status"))) continue;
                    JsonObject p = a.getAsJsonObject("patient");
                    boolean samePatient = pat == null || pat.equals(str(p, "_id")) || pat.equals(str(p, "user")) || pat.equalsIgnoreCase(Store.patientName(p));
                    boolean sameStart = start == null || start.equals(Json.parseInstant(str(a, "start")));
                    if (samePatient && sameStart) {
                        a.addProperty("status", "Practitioner_cancelled");
                        a.addProperty("practitionerCancelledDate", Json.now());
                        a.addProperty("updatedAt", Json.now());
                        String why = Json.blankToNull(str(it, "reason")) != null ? str(it, "reason") : reason;
                        if (why != null) a.add("cancelationReason", obj("text", why));
                        count++;
                    }
                }
            }
            if (count == 0) throw bad("No matching upcoming appointment was found.");
            return detailed(count + " appointment(s) cancelled.", obj("cancelled", count));
        });
    }

    /** Stores a MedicalNoteRequest (decoded from the JWT) as the appointment's notes; finalises when the note is signed. */
    private String saveNotes(JsonObject appt, JsonObject note) {
        JsonObject old = objAt(appt, "notes");
        String noteId = old != null && has(old, "_id") ? str(old, "_id") : store.nextId("note");
        String now = Json.now();
        JsonArray consultations = new JsonArray();
        for (JsonElement e : arrAt(note, "consultations")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject cov = objAt(c, "covidAssessment");
            JsonObject doh = objAt(c, "dohCovidReferral");
            JsonArray icds = new JsonArray();
            arrAt(c, "icd").forEach(i -> icds.add(obj("_id", str(i.getAsJsonObject(), "_id"), "code", str(i.getAsJsonObject(), "code"),
                    "description", str(i.getAsJsonObject(), "description"))));
            consultations.add(obj("notes", str(c, "notes"), "assessment", str(c, "assessment"), "patientInstruction", str(c, "patientInstruction"),
                    "followupSchedule", str(c, "followupSchedule"), "icd", icds,
                    "covidAssessment", cov == null ? null : obj("isCovidRelated", Json.bool(cov, "isCovidRelated"),
                            "isIquireCovidConsultation", Json.bool(cov, "isIquireCovidConsultation"), "patientInstruction", str(c, "patientInstruction"),
                            "paitentsCovidAssessment", str(cov, "paitentsCovidAssessment")),
                    "dohCovidReferral", doh == null ? null : obj("isPatientForErReferral", Json.bool(doh, "isPatientForErReferral"),
                            "isPatientForSpecialistReferral", Json.bool(doh, "isPatientForSpecialistReferral"))));
        }
        JsonArray certificates = new JsonArray();
        arrAt(note, "medicalcertificates").forEach(e -> {
            JsonObject c = e.getAsJsonObject();
            certificates.add(obj("consultationFindings", str(c, "consultationFindings"), "recommendation", str(c, "recommendation"),
                    "fitToWorkStatus", str(c, "fitToWorkStatus"), "fitToWorkOthers", str(c, "fitToWorkOthers")));
        });
        JsonArray orders = new JsonArray();
        arrAt(note, "orders").forEach(e -> orders.add(obj("_id", store.nextId("order"), "diagnosticsItem", str(e.getAsJsonObject(), "diagnosticsItem"))));
        JsonArray prescriptions = new JsonArray();
        arrAt(note, "prescriptions").forEach(e -> {
            JsonObject p = e.getAsJsonObject();
            prescriptions.add(obj("_id", store.nextId("rx"), "medication", str(p, "medication"), "number", str(p, "number"),
                    "notes", str(p, "notes"), "brandname", str(p, "brandname")));
        });
        boolean finalize = Json.blankToNull(str(note, "signature")) != null;
        appt.add("notes", obj("_id", noteId, "consultations", consultations, "medicalCertificates", certificates, "orders", orders,
                "prescriptions", prescriptions, "isIssueOrder", Json.bool(note, "isIssueOrder"),
                "isIssuePrescription", Json.bool(note, "isIssuePrescription"), "isIssueMedicalCertificate", Json.bool(note, "isIssueMedicalCertificate"),
                "signature", str(note, "signature"), "isSendEdocs", Json.bool(note, "isSendEdocs"), "isFinal", finalize,
                "createdAt", old != null && has(old, "createdAt") ? str(old, "createdAt") : now, "updatedAt", now));
        if (has(note, "endReason")) appt.addProperty("endReason", str(note, "endReason"));
        if (has(note, "endNotes")) appt.addProperty("endNotes", str(note, "endNotes"));
        appt.addProperty("updatedAt", now);
        if (finalize) {
            appt.addProperty("status", "Completed");
            appt.addProperty("encounterCompleted", now);
            appt.addProperty("oncallStatus", "ended");
        }
        return noteId;
    }

    // ---------------------------------------------------------------- DoctorApi (base .../api/v2/web/)

    private void doctorRoutes() {
        String w = "doctors_onboarding/";
        on("GET", w + "referrals/doctors", true, r -> {
            String spec = r.q("fieldSpecialties");
            JsonArray out = new JsonArray();
            store.referralDoctors.forEach(e -> {
                JsonObject d = e.getAsJsonObject();
                boolean match = spec == null;
                for (JsonElement s : d.getAsJsonArray("fieldSpecialties")) {
                    for (String want : spec == null ? new String[0] : spec.split(",")) match |= s.getAsString().equalsIgnoreCase(specialtyLabel(want.trim()));
                }
                if (match) out.add(d.deepCopy());
            });
            return ok(out);
        });
        on("GET", w + "referrals/list", true, r -> {
            String type = r.q("referral_type"), date = r.q("date");
            List<JsonObject> list = new ArrayList<>(store.referrals.getOrDefault(r.user.id, List.of()));
            list.removeIf(x -> (type != null && !type.equalsIgnoreCase(str(x, "type")))
                    || (date != null && !java.util.Objects.equals(Json.localDate(date), Json.localDate(str(x, "createdAt")))));
            list.sort(Comparator.comparing((JsonObject x) -> str(x, "createdAt")).reversed());
            return ok(obj("data", copies(page(list, r.qi("page", 1), r.qi("limit", 0)))));
        });
        on("POST", w + "referrals/refer", true, r -> {
            JsonObject ref = Json.jwtClaims(str(r.json(), "encode"));
            if (ref == null) throw bad("Invalid referral payload.");
            JsonObject to = objAt(ref, "referredDoctor");
            if (to == null || (Json.blankToNull(str(to, "email")) == null && Json.blankToNull(str(to, "name")) == null)) {
                throw bad("Please choose the doctor to refer to.");
            }
            JsonObject appt = store.appointments.get(str(ref, "appointmentId"));
            String patientId = appt == null ? null : str(appt.getAsJsonObject("patient"), "_id");
            String now = Json.now();
            JsonObject item = obj("_id", store.nextId("ref"), "patient", patientId,
                    "patientInfo", patientId == null ? arr() : arr(store.referralPatient(patientId)),
                    "type", str(ref, "referralType", "Specialist"), "referredDoctorName", str(to, "name"), "referredDoctor", str(to, "email"),
                    "referredBy", r.user.id, "referredToSpecialty", str(to, "specialization"),
                    "pertinentInformation", str(ref, "pertinentInformation"), "reasonForReferral", str(ref, "reasonForReferral"),
                    "chiefComplaint", str(ref, "chiefComplaint"), "status", "Pending", "isRead", false, "createdAt", now, "updatedAt", now);
            store.referrals.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(item);
            return ok(item.deepCopy());
        });
        on("GET", w + "doctors/leave-statistics", true, r -> {
            YearMonth month = YearMonth.now();
            List<JsonObject> mine = store.leaves.stream().filter(l -> r.user.id.equals(str(l, "doctorID"))
                    && !"Declined".equalsIgnoreCase(str(l, "status")) && !"Cancelled".equalsIgnoreCase(str(l, "status"))).toList();
            long thisMonth = mine.stream().filter(l -> {
                LocalDate d = Json.localDate(str(l, "startDate"));
                return d != null && YearMonth.from(d).equals(month);
            }).count();
            return ok(obj("totalLeaveCount", mine.size(), "leaveCountThisMonth", (int) thisMonth));
        });
        on("GET", w + "dashboards/stats", true, r -> {
            Instant now = Instant.now();
            YearMonth month = YearMonth.now();
            double total = 0, monthTotal = 0;
            int all = 0, scheduled = 0, completed = 0;
            for (JsonObject a : store.appointments.values()) {
                if (!r.user.id.equals(store.appointmentOwner.get(str(a, "_id"))) || !inRange(str(a, "start"), r.q("startDate"), r.q("endDate"))) continue;
                all++;
                String st = str(a, "status");
                if ("Booked".equals(st) && Json.parseInstant(str(a, "start")).isAfter(now)) scheduled++;
                if ("Completed".equals(st)) {
                    completed++;
                    double fee = a.getAsJsonObject("payment").getAsJsonObject("price").get("consultationFee").getAsDouble();
                    total += fee;
                    if (YearMonth.from(Json.localDate(str(a, "start"))).equals(month)) monthTotal += fee;
                }
            }
            return ok(obj("totalEarnings", total, "totalEarningMonth", monthTotal, "totalConsultations", all,
                    "totalScheduledConsultations", scheduled, "totalCompletedConsultations", completed,
                    "totalPendingNutritionPlans", 0, "totalCompletedNutritionPlans", 0));
        });
        on("GET", w + "doctors/examplehealth-subscription", true, r -> {
            boolean plus = Boolean.TRUE.equals(Json.bool(store.doctor(r.user), "isBellanoPlus"));
            return ok(obj("hasActiveSubscription", plus, "subscriptionConsumed", false, "subscriptionDays", plus ? 30 : 0));
        });
        on("GET", w + "doctors/leave-request", true, r -> {
            List<JsonObject> list = store.leaves.stream().filter(l -> r.user.id.equals(str(l, "doctorID")))
                    .filter(l -> inRange(str(l, "startDate"), r.q("startDate"), r.q("endDate")))
                    .sorted(Comparator.comparing((JsonObject l) -> str(l, "startDate")).reversed()).toList();
            return ok(obj("data", copies(page(list, r.qi("page", 1), r.qi("limit", 0)))));
        });
        on("POST", w + "doctors/leave-request", true, r -> {
            JsonObject b = r.json();
            String type = need(b, "leaveType", "Leave type");
            LocalDate start = Json.localDate(need(b, "startDate", "Start date")), end = Json.localDate(need(b, "endDate", "End date"));
            if (start == null || end == null) throw bad("Invalid leave dates.");
            if (end.isBefore(start)) throw bad("End date must not be before the start date.");
            for (JsonObject l : store.leaves) {
                if (!r.user.id.equals(str(l, "doctorID")) || "Declined".equalsIgnoreCase(str(l, "status"))) continue;
                LocalDate s2 = Json.localDate(str(l, "startDate")), e2 = Json.localDate(str(l, "endDate"));
                if (s2 != null && e2 != null && !start.isAfter(e2) && !end.isBefore(s2)) throw bad("You already have a leave request on these dates.");
            }
            JsonArray files = new JsonArray();
            arrAt(b, "attachment").forEach(e -> files.add(obj("filename", str(e.getAsJsonObject(), "filename"),
                    "path", str(e.getAsJsonObject(), "path"), "originalFilename", str(e.getAsJsonObject(), "originalFilename"))));
            JsonObject leave = obj("_id", store.nextId("leave"), "doctorID", r.user.id, "startDate", str(b, "startDate"), "endDate", str(b, "endDate"),
                    "leaveType", type, "duration", str(b, "duration", "wholeday"), "status", "Pending", "reason", str(b, "reason", ""),
                    "declinedReason", null, "createdAt", Json.now(), "attachment", files);
            store.leaves.add(leave);
            return ok(leave.deepCopy());
        });
        on("POST", w + "doctors/add-timelogs", true, r -> {
            String type = r.q("type") == null ? "" : r.q("type").toLowerCase();
            List<JsonObject> logs = store.attendance.computeIfAbsent(r.user.id, k -> new ArrayList<>());
            JsonObject open = logs.stream().filter(l -> l.get("logout").isJsonNull()).findFirst().orElse(null);
            JsonObject doc = store.doctor(r.user);
            JsonObject report;
            if (type.equals("in")) {
                if (open != null) throw bad("You are already clocked in.");
                String now = Json.now();
                report = obj("_id", store.nextId("att"), "shiftDate", now, "login", now, "logout", null);
                logs.add(report);
                doc.addProperty("isClockIn", true);
            } else if (type.equals("out")) {
                if (open == null) throw bad("You are not clocked in.");
                open.addProperty("logout", Json.now());
                report = open;
                doc.addProperty("isClockIn", false);
            } else {
                throw bad("type must be in or out.");
            }
            return json(200, obj("attendanceReport", report.deepCopy()));
        });
        on("GET", w + "doctors/attendance-reports", true, r -> {
            List<JsonObject> logs = store.attendance.getOrDefault(r.user.id, List.of());
            String last = logs.stream().map(l -> str(l, "login")).max(Comparator.naturalOrder()).orElse(null);
            List<JsonObject> list = logs.stream().filter(l -> inRange(str(l, "shiftDate"), r.q("startDate"), r.q("endDate")))
                    .sorted(Comparator.comparing((JsonObject l) -> str(l, "shiftDate")).reversed()).toList();
            return ok(obj("lastClockIn", last, "data", copies(page(list, r.qi("page", 1), r.qi("limit", 0)))));
        });
        on("POST", w + "doctors/slots", true, r -> {
            JsonArray slots = new JsonArray();
            for (JsonElement e : arrAt(r.json(), "slots")) {
                JsonObject s = e.getAsJsonObject();
                String day = need(s, "day", "Slot day"), start = need(s, "startTime", "Slot start"), end = need(s, "endTime", "Slot end");
                if (end.compareTo(start) <= 0) throw bad("Slot end time must be after its start time.");
                slots.add(obj("day", day, "startTime", start, "gmtStartTime", str(s, "gmtStartTime", Store.gmt(start)),
                        "gmtEndTime", str(s, "gmtEndTime", Store.gmt(end)), "endTime", end));
            }
            store.doctor(r.user).add("slots", slots);
            return ok(slots.deepCopy());
        });
        on("POST", w + "doctors/upload/multiple", true, r -> {
            List<Json.Part> parts = Json.multipart(r.contentType, r.body);
            String container = parts.stream().filter(p -> "container".equals(p.name()) && p.filename() == null).map(Json.Part::text)
                    .findFirst().orElse("doctors-onboarding");
            JsonArray out = new JsonArray();
            parts.stream().filter(p -> p.filename() != null).forEach(p -> out.add(saveUpload(container, p)));
            if (out.isEmpty()) throw bad("No files were uploaded.");
            return ok(out);
        });
        on("POST", w + "doctors/upload", true, r -> {
            Json.Part part = Json.multipart(r.contentType, r.body).stream().filter(p -> p.filename() != null).findFirst()
                    .orElseThrow(() -> bad("No file was uploaded."));
            return ok(saveUpload("doctors-onboarding", part));
        });
        on("PUT", w + "doctors/tagged-doctor/([^/]+)", true, r -> {
            switch (r.p(1)) {
                case "deactivate" -> r.user.deactivated = true;
                case "reactivate" -> r.user.deactivated = false;
                default -> throw bad("Unknown status " + r.p(1) + ".");
            }
            return ok(obj("status", r.user.deactivated ? "Deactivated" : "Active"));
        });
        on("POST", w + "doctors/save-draft", true, r -> ok(applyUserInfo(r.user, r.json(), true)));
        on("POST", w + "doctors", true, r -> ok(applyUserInfo(r.user, r.json(), false)));
        on("PUT", w + "doctors/([^/]+)", true, r -> {
            JsonObject doc = store.doctor(r.user);
            if (!r.p(1).equals(str(doc, "_id")) && !r.p(1).equals(r.user.id)) throw notFound("Doctor not found.");
            Boolean draft = Json.bool(r.json(), "isDraft");
            return ok(applyUserInfo(r.user, r.json(), draft != null ? draft : Boolean.TRUE.equals(Json.bool(doc, "isDraft"))));
        });
    }

    /** The app sends a specialization's id or code where the doctors list its label. */
    private String specialtyLabel(String idCodeOrLabel) {
        for (JsonElement e : store.specializations) {
            JsonObject o = e.getAsJsonObject();
            if (idCodeOrLabel.equalsIgnoreCase(str(o, "_id")) || idCodeOrLabel.equalsIgnoreCase(str(o, "code"))) return str(o, "label");
        }
        return idCodeOrLabel;
    }

    private JsonObject saveUpload(String container, Json.Part p) {
        String name = p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + UUID.randomUUID() + "-" + name;
        store.files.put(container + "/" + path, p.data());
        store.files.put(path, p.data());
        return obj("filename", name, "path", path, "originalFilename", p.filename());
    }

    /** Applies a UserInfoRequest to the doctor profile (only keys that are present) and returns the UserDoctorResponse. */
    private JsonObject applyUserInfo(Store.Account a, JsonObject req, boolean draft) {
        JsonObject doc = store.doctor(a);
        for (String k : new String[] {"gender", "birthDate", "picture", "prcLicenseNumber", "qualificationDate", "prcLicenseStartDate",
                "prcLicenseEndDate", "signature", "pricePerConsultation", "pricePerChatConsultation", "prcLicensePhoto", "moaPath",
                "hasSignedDoctorSpeakMOA", "fieldSpecialties", "yearsExperience", "isBellanoPlus", "isChatOnly", "hmoAffiliations",
                "medicalAssociations", "certificateOfRegistration", "officalReceipt", "mpc", "marketingConsent", "marketingConsentPath", "rating"}) {
            if (has(req, k)) doc.add(k, req.get(k).deepCopy());
        }
        if (has(req, "professionalType")) {
            JsonElement pt = req.get("professionalType");
            doc.addProperty("professionalType", pt.getAsJsonPrimitive().isBoolean() ? pt.getAsBoolean() : "medical".equalsIgnoreCase(pt.getAsString()));
        }
        if (has(req, "languange")) doc.add("languange", req.get("languange").deepCopy());
        else if (has(req, "languanges")) doc.add("languange", req.get("languanges").deepCopy());
        if (has(req, "name") && req.get("name").isJsonArray() && !req.getAsJsonArray("name").isEmpty()) {
            JsonArray names = new JsonArray();
            for (JsonElement e : req.getAsJsonArray("name")) {
                JsonObject n = e.getAsJsonObject();
                JsonElement prefix = n.get("prefix");
                names.add(obj("prefix", prefix == null || prefix.isJsonNull() ? arr() : prefix.isJsonArray() ? prefix : arr(prefix.getAsString()),
                        "family", str(n, "family"), "given", has(n, "given") ? n.get("given") : arr(), "nameSuffix", str(n, "nameSuffix"),
                        "titleSuffix", str(n, "titleSuffix")));
            }
            doc.add("name", names);
            JsonObject first = names.get(0).getAsJsonObject();
            if (first.getAsJsonArray("given").size() > 0 && !first.getAsJsonArray("given").get(0).isJsonNull()) {
                a.firstName = first.getAsJsonArray("given").get(0).getAsString();
            }
            if (str(first, "family") != null) a.lastName = str(first, "family");
        }
        if (has(req, "address") && req.get("address").isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : req.getAsJsonArray("address")) {
                JsonObject ad = e.getAsJsonObject();
                out.add(obj("floorNumber", str(ad, "floorNumber"), "houseNumber", str(ad, "houseNumber"), "streetName", str(ad, "streetName"),
                        "barangay", str(ad, "barangay"), "city", str(ad, "city"), "state", str(ad, "state"), "postalCode", str(ad, "postalCode")));
            }
            doc.add("address", out);
        }
        if (has(req, "telecom") && req.get("telecom").isJsonArray()) {
            JsonArray out = new JsonArray();
            req.getAsJsonArray("telecom").forEach(e -> out.add(obj("system", str(e.getAsJsonObject(), "system"), "value", str(e.getAsJsonObject(), "value"))));
            doc.add("telecom", out);
        }
        if (has(req, "hospital") && req.get("hospital").isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : req.getAsJsonArray("hospital")) {
                String id = e.getAsString();
                JsonObject known = null;
                for (JsonElement h : store.hospitals) if (id.equals(str(h.getAsJsonObject(), "_id"))) known = h.getAsJsonObject();
                out.add(known != null ? obj("_id", id, "name", str(known, "name")) : obj("_id", id, "name", id));
            }
            doc.add("hospitals", out);
        }
        JsonObject fin = objAt(doc, "financialInformation") == null ? new JsonObject() : doc.getAsJsonObject("financialInformation");
        boolean finChanged = false;
        for (String[] k : new String[][] {{"bankName", "bankName"}, {"bankBranch", "bankBranch"}, {"bankAccountName", "bankAccountName"},
                {"bankAccountNumber", "bankAccountNumber"}, {"paymayaAccountNumber", "mayaAccountNumber"}}) {
            if (has(req, k[0])) { fin.add(k[1], req.get(k[0]).deepCopy()); finChanged = true; }
        }
        if (finChanged) doc.add("financialInformation", fin);
        if (has(req, "isPhilHealthAccredited")) {
            doc.add("philHealthAccreditation", obj("isAccredited", Boolean.TRUE.equals(Json.bool(req, "isPhilHealthAccredited")), "updatedAt", Json.now()));
        }
        doc.addProperty("isDraft", draft);
        if (!draft && a.approval == null) a.approval = "Pending";
        return doc.deepCopy();
    }

    // ---------------------------------------------------------------- OnboardingApi (CMS, base .../api/v2/web/)

    private void cmsRoutes() {
        String w = "doctors_onboarding/";
        on("GET", w + "chat/configuration", true, r -> ok(obj("_id", "chat-config-1", "category", "doctor", "resource",
                obj("bookingFee", 50.0, "transactionFee", 20.0, "minimumFee", 150.0, "maximumFee", 3000.0, "chatHistory", 30.0))));
        on("GET", w + "doctors/specializations", true, r -> ok(store.specializations.deepCopy()));
        on("GET", w + "hospitals", true, r -> ok(obj("data", store.hospitals.deepCopy())));
        on("GET", w + "medical-associations", true, r -> ok(store.associations.deepCopy()));
        on("GET", w + "cms/banners", true, r -> {
            String section = r.q("section");
            JsonArray out = new JsonArray();
            store.banners.forEach(b -> { if (section == null || section.equalsIgnoreCase(str(b.getAsJsonObject(), "section"))) out.add(b.deepCopy()); });
            return ok(out);
        });
        on("GET", w + "cms-articles/article-categories", true, r -> ok(store.categories.deepCopy()));
    }

    // ---------------------------------------------------------------- ArticleApi (Doctor Speak, base .../api/v2/web/)

    private JsonObject ownArticle(Req r, String id) {
        return store.articles.getOrDefault(r.user.id, List.of()).stream().filter(a -> id.equals(str(a, "id"))).findFirst()
                .orElseThrow(() -> notFound("Article not found."));
    }

    /** Reads the article form (multipart as the app sends it, or JSON) into the article. */
    private void fillArticle(JsonObject art, Req r) {
        List<Json.Part> parts = Json.multipart(r.contentType, r.body);
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> cats = new ArrayList<>();
        Json.Part image = null;
        if (!parts.isEmpty()) {
            for (Json.Part p : parts) {
                if (p.filename() != null) image = p;
                else if ("categories".equals(p.name())) cats.add(p.text());
                else fields.put(p.name(), p.text());
            }
        } else {
            JsonObject b = r.json();
            b.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString()); });
            arrAt(b, "categories").forEach(e -> cats.add(e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "_id")));
        }
        if (fields.containsKey("articleTitle")) art.addProperty("articleTitle", fields.get("articleTitle"));
        if (fields.containsKey("articleContent")) art.addProperty("articleContent", fields.get("articleContent"));
        if (Json.blankToNull(str(art, "articleTitle")) == null) throw bad("Article title is required.");
        String publish = fields.getOrDefault("publishStatus", str(art, "publishStatus", "Draft"));
        art.addProperty("publishStatus", publish);
        art.add("articleStatus", obj("status", "Submitted".equalsIgnoreCase(publish) ? "Pending" : "Draft"));
        art.add("declinedReason", null);
        if (!cats.isEmpty() || fields.containsKey("categories")) {
            JsonArray out = new JsonArray();
            for (String c : cats) {
                JsonObject known = null;
                for (JsonElement k : store.categories) {
                    JsonObject ko = k.getAsJsonObject();
                    if (c.equals(str(ko, "_id")) || c.equalsIgnoreCase(str(ko, "name"))) known = ko;
                }
                out.add(known != null ? known.deepCopy() : obj("_id", "cat-" + c.toLowerCase().replaceAll("[^a-z0-9]+", "-"), "name", c));
            }
            art.add("categories", out);
        }
        if (image != null) {
            JsonObject up = saveUpload("doctor-speak", image);
            art.add("attachments", arr(obj("id", store.nextId("img"), "imageFileName", str(up, "originalFilename"),
                    "imageUrl", baseUrl() + "api/v2/app/portal/public/files/image/retrieve?container=doctor-speak&path=" + str(up, "path"))));
        }
        art.addProperty("updatedAt", Json.now());
    }

    private void articleRoutes() {
        String w = "doctors_onboarding/";
        on("GET", w + "doctor-speak", true, r -> {
            // page and limit as declared; status (publishStatus or review status) and search are honoured when sent.
            String status = r.q("status"), search = r.q("search") == null ? null : r.q("search").toLowerCase();
            List<JsonObject> list = store.articles.getOrDefault(r.user.id, List.of()).stream()
                    .filter(a -> status == null || status.equalsIgnoreCase(str(a, "publishStatus"))
                            || status.equalsIgnoreCase(str(a.getAsJsonObject("articleStatus"), "status")))
                    .filter(a -> search == null || str(a, "articleTitle", "").toLowerCase().contains(search)
                            || str(a, "articleContent", "").toLowerCase().contains(search))
                    .sorted(Comparator.comparing((JsonObject a) -> str(a, "updatedAt")).reversed()).toList();
            int limit = Math.max(1, r.qi("limit", 10)), pageNo = Math.max(1, r.qi("page", 1));
            int pages = Math.max(1, (list.size() + limit - 1) / limit);
            JsonObject next = pageNo < pages ? obj("next", obj("page", pageNo + 1, "limit", limit, "totalPages", pages)) : obj("next", null);
            return json(200, obj("c", 200, "m", "Success", "d", obj("count", list.size(), "data", copies(page(list, pageNo, limit)), "pagination", next)));
        });
        on("POST", w + "doctor-speak", true, r -> {
            if (!Boolean.TRUE.equals(Json.bool(store.doctor(r.user), "hasSignedDoctorSpeakMOA"))) {
                throw bad("Please accept the Doctor Speak memorandum of agreement first.");
            }
            String now = Json.now();
            JsonObject art = store.article(store.nextId("art"), null, null, arr(), "Draft", "Draft", Instant.now());
            art.addProperty("createdAt", now);
            fillArticle(art, r);
            store.articles.computeIfAbsent(r.user.id, k -> new ArrayList<>()).add(art);
            return detailed("Article created.", art.deepCopy());
        });
        on("PUT", w + "doctor-speak/([^/]+)", true, r -> {
            JsonObject art = ownArticle(r, r.p(1));
            JsonObject edited = art.deepCopy();
            fillArticle(edited, r);
            edited.entrySet().forEach(e -> art.add(e.getKey(), e.getValue()));
            return detailed("Article updated.", art.deepCopy());
        });
        on("DELETE", w + "doctor-speak/([^/]+)", true, r -> {
            JsonObject art = ownArticle(r, r.p(1));
            store.articles.get(r.user.id).remove(art);
            return detailed("Article deleted.", obj("id", r.p(1)));
        });
    }

    // ---------------------------------------------------------------- PatientApi (base .../api/v2/web/)

    private JsonObject patient(String idOrUser) {
        JsonObject p = store.patients.get(idOrUser);
        if (p == null) p = store.patients.values().stream().filter(x -> idOrUser.equals(str(x, "user"))).findFirst().orElse(null);
        if (p == null) throw notFound("Patient not found.");
        return p;
    }

    private JsonObject visiblePatient(Req r, String idOrUser) {
        JsonObject p = patient(idOrUser);
        if (!store.canSeePatient(r.user, str(p, "_id"))) throw notFound("Patient not found.");
        return p;
    }

    private void patientRoutes() {
        String w = "doctors_onboarding/";
        // A patient's basic details answer any doctor who has their code: the consent screen names the patient before the grant.
        on("GET", w + "patients/([^/]+)", true, r -> ok(patient(r.p(1)).deepCopy()));
        on("PUT", w + "patients/([^/]+)", true, r -> {
            JsonObject p = visiblePatient(r, r.p(1));
            JsonObject b = r.json();
            JsonObject name = p.getAsJsonArray("name").get(0).getAsJsonObject();
            JsonObject n = objAt(b, "name") == null ? b : b.getAsJsonObject("name");
            // PatientInfoRequest(name = {first: [..], middle, last}, suffix, dob); the FHIR-like names are read too.
            JsonElement first = n.has("first") ? n.get("first") : n.get("given");
            if (first != null && !first.isJsonNull()) {
                String f = first.isJsonArray() ? (first.getAsJsonArray().isEmpty() ? "" : first.getAsJsonArray().get(0).getAsString()) : first.getAsString();
                if (f.isBlank()) throw bad("First name is required.");
                name.add("given", arr(f));
            }
            if (has(n, "middle")) name.addProperty("middle", str(n, "middle"));
            String last = has(n, "last") ? str(n, "last") : str(n, "family");
            if (last != null) {
                if (last.isBlank()) throw bad("Last name is required.");
                name.addProperty("family", last);
            }
            if (has(b, "suffix")) name.addProperty("suffix", str(b, "suffix"));
            String dob = has(b, "dob") ? str(b, "dob") : str(b, "birthDate");
            if (dob != null) {
                try { LocalDate.parse(dob); } catch (RuntimeException e) { throw bad("Invalid date of birth."); }
                p.addProperty("birthDate", dob);
            }
            store.appointments.values().forEach(a -> {
                if (str(p, "_id").equals(str(a.getAsJsonObject("patient"), "_id"))) a.add("patient", p.deepCopy());
            });
            return ok(p.deepCopy());
        });
        on("GET", w + "bellano-md/patient-medical-records", true, r -> {
            String first = r.q("first_name"), last = r.q("last_name");
            JsonObject p = store.patients.values().stream().filter(x -> store.canSeePatient(r.user, str(x, "_id"))).filter(x -> {
                JsonObject n = x.getAsJsonArray("name").get(0).getAsJsonObject();
                return (first == null || first.equalsIgnoreCase(n.getAsJsonArray("given").get(0).getAsString()))
                        && (last == null || last.equalsIgnoreCase(str(n, "family")));
            }).findFirst().orElseThrow(() -> notFound("No medical records found for this patient."));
            return ok(medicalRecord(p));
        });
        // The doctor asks (again and again while waiting): true once the patient has granted it (grantQrAccess).
        on("POST", w + "qr_access/request/([^/]+)", true, r -> {
            String key = r.user.id + ":" + str(patient(r.p(1)), "_id");
            store.qrRequests.add(key);
            return ok(store.qrGrants.contains(key));
        });
        on("POST", w + "qr_access/cancel/([^/]+)", true, r -> {
            String key = r.user.id + ":" + str(patient(r.p(1)), "_id");
            return ok(store.qrRequests.remove(key) | store.qrGrants.remove(key));
        });
    }

    /** PatientAdvanceDetailResponse ("patient_pofile" is the app's spelling). */
    private JsonObject medicalRecord(JsonObject p) {
        String id = str(p, "_id");
        JsonObject n = p.getAsJsonArray("name").get(0).getAsJsonObject();
        JsonObject u = store.patientUsers.get(id);
        String ts = Json.SQL.format(Instant.now().minus(30, ChronoUnit.DAYS));
        JsonObject personal = obj("first_name", n.getAsJsonArray("given").get(0).getAsString(), "middle_name", str(n, "middle"),
                "last_name", str(n, "family"), "suffix", str(n, "suffix"), "nick_name", null,
                "sex", "female".equalsIgnoreCase(str(p, "gender")) ? "F" : "M", "dob", str(p, "birthDate"), "nationality", "Filipino",
                "religion", "Roman Catholic", "civil_status", "Single", "profile_picture", "patients/" + id + "/avatar.png",
                "patient_identifiers", arr(obj("id", id + "-idn", "patient_id", id, "type_code", "PHILHEALTH", "id_number", "12-345678901-2",
                        "registration_date", "2020-01-01", "valid_until", null, "file", null, "file_url", null, "type_name", "PhilHealth ID",
                        "is_active", "1", "created_by", null, "modified_by", null, "created_at", ts, "updated_at", ts)),
                "patient_contacts", arr(obj("id", id + "-c1", "patient_id", id, "type_code", "M", "contact_details", "+63" + str(u, "phoneNumber"),
                        "description", "Mobile", "is_primary", "1", "is_active", "1", "created_by", null, "modified_by", null, "created_at", ts, "updated_at", ts),
                        obj("id", id + "-c2", "patient_id", id, "type_code", "E", "contact_details", str(u, "email"),
                        "description", "Email", "is_primary", "1", "is_active", "1", "created_by", null, "modified_by", null, "created_at", ts, "updated_at", ts)),
                "occupations", arr(obj("id", id + "-o1", "patient_id", id, "occupation", "Teacher", "industry_name", "Education",
                        "employer", "Quezon City Public School", "created_at", ts, "updated_at", ts)),
                "emergency_contacts", arr(obj("id", id + "-e1", "patient_id", id, "relationship_uid", "SPOUSE", "relationship_uid_name", "Spouse",
                        "prefix", null, "first", "Rosa", "middle", null, "last", str(n, "family"), "suffix", null, "purpose_uid", "EMERGENCY",
                        "purpose_uid_name", "Emergency", "contact_number", "+639189998888", "contact_patient_id", null, "created_at", ts, "updated_at", ts)));
        JsonObject address = obj("type_code", "permanent", "country_code", "PH", "country_name", "Philippines", "state_province_code", "NCR",
                "state_province_description", "Metro Manila", "region", "NCR", "city_code", "QC", "city_description", "Quezon City",
                "barangay_code", "BPA", "barangay_description", "Bagong Pag-asa", "zip_code", "1105", "is_same_present", "1", "is_active", "1");
        JsonObject present = address.deepCopy();
        present.addProperty("type_code", "present");
        JsonObject history = obj(
                "allergies", arr(obj("id", id + "-a1", "allergy_category_name", "MEDICATION", "substance", "Penicillin", "created_at", ts, "updated_at", ts)),
                "medical_history", arr(obj("id", id + "-m1", "condition", "Asthma", "confinement_date", "2015-08-01", "hospital", "Quezon City General Hospital",
                        "remarks", "Mild, controlled", "created_at", ts, "updated_at", ts)),
                "surgical_history", arr(obj("id", id + "-s1", "operation_illness", "Appendectomy", "date", "2010-02-14", "indication", "Acute appendicitis",
                        "hospital", "East Avenue Medical Center", "location_remarks", "No complications", "created_at", ts, "updated_at", ts)),
                "medication_history", arr(obj("id", id + "-md1", "generic_name", "Salbutamol", "str_form", "2mg/5mL syrup", "signa", "5 mL three times a day as needed",
                        "date_prescribed", "2024-01-10", "brand_name", "Ventolin", "quantity", 1, "created_at", ts, "updated_at", ts)),
                "immunization_history", arr(obj("id", id + "-i1", "vaccine", "Influenza", "brand_name", "Vaxigrip", "series", "Annual", "site_given", "Left deltoid",
                        "route", "IM", "next_dose_on", "2025-04-01", "created_at", ts, "updated_at", ts)),
                "family_history", arr(obj("id", id + "-f1", "relationship_uid_name", "Father", "condition", "Hypertension", "remarks", "Diagnosed at 50",
                        "created_at", ts, "updated_at", ts)),
                "personal-social_history", arr(obj("id", id + "-p1", "smoking", 0, "sticks_day", 0, "years_of_smoking", 0, "alcohol", "Occasional",
                        "drugs", "None", "diet", "Balanced", "physical_activity", "Walks 3x a week", "remarks", null, "created_at", ts, "updated_at", ts)));
        return obj("patient_pofile", obj("demographics", obj("personal_info", personal, "patient_address", arr(address, present)), "medical_history", history));
    }

    // ---------------------------------------------------------------- images, form recognizer, B2C sign-in page

    private Res image(Req r) {
        String path = r.query.get("path"), container = r.query.get("container");
        byte[] data = path == null ? null : store.files.getOrDefault(container + "/" + path, store.files.get(path));
        String type = data == null || path.toLowerCase().endsWith(".png") ? "image/png"
                : path.toLowerCase().matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
        return new Res(200, type, data == null ? Json.PNG : data, Map.of());
    }

    private void otherRoutes() {
        // The analyze call ignores the posted document and stores a result that is already
        // "succeeded", with fixed name fields and the current licenceNumber, whereas the Azure
        // service reads the sent image and may report "notStarted" or "running" on the first polls
        // before "succeeded".
        on("POST", "formrecognizer/documentModels/([^/:]+):analyze", false, r -> {
            String id = UUID.randomUUID().toString();
            store.analyses.put(id, obj("status", "succeeded", "createdDateTime", Json.now(), "lastUpdatedDateTime", Json.now(),
                    "analyzeResult", obj("apiVersion", r.query.getOrDefault("api-version", "2022-08-31"), "modelId", r.p(1),
                            "documents", arr(obj("docType", r.p(1), "fields", obj(
                                    "FirstName", obj("valueString", "MARIA"), "MiddleName", obj("valueString", "REYES"),
                                    "LastName", obj("valueString", "SANTOS"), "RegistrationNumber", obj("valueString", licenceNumber),
                                    "Profession", obj("valueString", "PHYSICIAN"), "ValidUntil", obj("valueString", "04/12/2027"),
                                    "RegistrationDate", obj("valueString", "06/01/2012")))))));
            String location = baseUrl() + "formrecognizer/documentModels/" + r.p(1) + "/analyzeResults/" + id
                    + "?api-version=" + r.query.getOrDefault("api-version", "2022-08-31");
            return new Res(202, null, new byte[0], Map.of("apim-request-id", id, "Operation-Location", location));
        });
        on("GET", "formrecognizer/documentModels/([^/]+)/analyzeResults/([^/]+)", false, r -> {
            JsonObject result = store.analyses.get(r.p(2));
            if (result == null) throw notFound("Analyze result not found.");
            return json(200, result.deepCopy());
        });
        on("GET", "b2c/authorize", false, r -> html(200, signInPage(r.query.getOrDefault("policy_name", Store.POLICY), null)));
        on("POST", "b2c/login", false, r -> {
            Map<String, String> form = Json.form(r.text());
            String policy = form.getOrDefault("policy_name", Store.POLICY);
            String email = form.getOrDefault("email", "").trim(), password = form.getOrDefault("password", "");
            Store.Account a = store.byEmail(email);
            if (policy.toLowerCase().contains("registration") && a == null && EMAIL.matcher(email).matches() && password.length() >= 8) {
                a = store.newAccount(email, password);
                a.emailVerified = true;
            }
            if (a == null || a.password == null || !a.password.equals(password)) return html(200, signInPage(policy, "Invalid email or password."));
            String location = "msauth://ph.com.bellano.doctor/auth?code=" + store.newB2cCode(a);
            return new Res(302, "text/html; charset=utf-8", ("<a href=\"" + location + "\">Continue</a>").getBytes(StandardCharsets.UTF_8),
                    Map.of("Location", location));
        });
    }

    private static String signInPage(String policy, String error) {
        String p = policy.replace("\"", "&quot;").replace("<", "&lt;");
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>" + (error == null ? "" : "<p id=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"login\"><input type=\"hidden\" name=\"policy_name\" value=\"" + p + "\">"
                + "<label>Email <input id=\"email\" name=\"email\" type=\"email\"></label>"
                + "<label>Password <input id=\"password\" name=\"password\" type=\"password\"></label>"
                + "<button id=\"next\" type=\"submit\">Sign in</button></form></body></html>";
    }

    /** Makes the account's doctor a Bellano Plus doctor (or not), as an administrator would; the app shows clock in/out for these. */
    public void setBellanoPlus(String email, boolean on) {
        synchronized (store) { store.doctor(require(store.byEmail(email), email)).addProperty("isBellanoPlus", on); }
    }

    /** Sets an appointment's consultationType ("video", "chat"...; seeded ones are "Teleconsultation"). */
    public void setConsultationType(String appointmentId, String type) {
        synchronized (store) { JsonObject a = store.appointments.get(appointmentId); if (a != null) a.addProperty("consultationType", type); }
    }

    /** The patient grants, in their own app, every doctor's pending request to see their records. */
    public void grantQrAccess(String patientId) {
        synchronized (store) { store.qrRequests.stream().filter(k -> k.endsWith(":" + patientId)).forEach(store.qrGrants::add); }
    }

    /** Puts a doctor's profile back to a draft (onboarding not yet submitted), as a saved draft leaves it. */
    public void setDraft(String email) {
        synchronized (store) { store.doctor(require(store.byEmail(email), email)).addProperty("isDraft", true); }
    }

    /** A patient as the backend holds it (PatientItemResponse JSON). */
    public String patientJson(String id) { synchronized (store) { return String.valueOf(store.patients.get(id)); } }

    /** Drops fields of the account's doctor profile, as a draft saved before they were filled in. */
    public void dropDoctorFields(String email, String... fields) {
        synchronized (store) { JsonObject d = store.doctor(require(store.byEmail(email), email)); for (String f : fields) d.remove(f); }
    }

    private volatile String licenceNumber = "0123456";

    /** The registration number the licence reading (form recognizer) finds on the next photo. */
    public void setLicenceNumber(String number) { licenceNumber = number; }
}
