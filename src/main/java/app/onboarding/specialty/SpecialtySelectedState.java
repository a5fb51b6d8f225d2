/*
 * One shared instance of a navigation state without fields, created at class load.
 */
package app.onboarding.specialty;

public final class SpecialtySelectedState extends BaseNavigationState { public static final SpecialtySelectedState INSTANCE = new SpecialtySelectedState(); }
