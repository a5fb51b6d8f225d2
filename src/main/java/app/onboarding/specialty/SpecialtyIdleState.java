/*
 * One shared instance of a navigation state without fields, created at class load.
 */
package app.onboarding.specialty;

public final class SpecialtyIdleState extends BaseNavigationState { public static final SpecialtyIdleState INSTANCE = new SpecialtyIdleState(); }
