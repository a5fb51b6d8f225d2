package app.feature

/**
 * The feature-flag manager the graph builds once (DependencyFactory) and hands to AuthRepository,
 * the splash and the appointment list.
 */
class FeatureManager
