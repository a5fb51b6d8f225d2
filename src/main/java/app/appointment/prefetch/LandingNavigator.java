package app.appointment.prefetch;

/**
 * A module of the app's graph, handed to AppComponent when it is built. Its bindings are made in
 * app.di.DependencyFactory.
 */
public final class LandingNavigator {
}
