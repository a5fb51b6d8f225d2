/*
 * Five shared instances without fields, each created once when the class initialises, for callers
 * to use instead of building new ones.
 */
package app.login.phoneverify;

public final class VerifyPhoneEvent extends BaseViewState { public static final VerifyPhoneEvent FIRST = new VerifyPhoneEvent(); public static final VerifyPhoneEvent SECOND = new VerifyPhoneEvent(); public static final VerifyPhoneEvent THIRD = new VerifyPhoneEvent(); public static final VerifyPhoneEvent FOURTH = new VerifyPhoneEvent(); public static final VerifyPhoneEvent FIFTH = new VerifyPhoneEvent(); }
