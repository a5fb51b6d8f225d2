package database;

/**
 * The database module of the app's graph, handed to AppComponent when it is built. The database
 * itself is made in app.di.DependencyFactory.
 */
public final class DatabaseModule {
}
