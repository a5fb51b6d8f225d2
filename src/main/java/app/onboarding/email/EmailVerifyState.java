/*
 * Four fixed email verification states, told apart only by reference since equals is not
 * overridden.
 */
package app.onboarding.email;

public final class EmailVerifyState extends ViewState {

    public static final EmailVerifyState idle = new EmailVerifyState();

    public static final EmailVerifyState loading = new EmailVerifyState();

    public static final EmailVerifyState success = new EmailVerifyState();

    public static final EmailVerifyState failure = new EmailVerifyState();
}
