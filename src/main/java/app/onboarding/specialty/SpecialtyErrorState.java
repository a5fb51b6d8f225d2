/*
 * One shared instance of a navigation state without fields, created at class load.
 */
package app.onboarding.specialty;

public final class SpecialtyErrorState extends BaseNavigationState { public static final SpecialtyErrorState INSTANCE = new SpecialtyErrorState(); }
