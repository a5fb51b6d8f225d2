/*
 * One shared instance of a navigation state without fields, created at class load.
 */
package app.onboarding.specialty;

public final class SpecialtyLoadingState extends BaseNavigationState { public static final SpecialtyLoadingState INSTANCE = new SpecialtyLoadingState(); }
