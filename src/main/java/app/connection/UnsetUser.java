/*
 * Singleton AppointmentCountCollector subtype whose toString returns "UnsetUser".
 */
package app.connection;

public final class UnsetUser extends AppointmentCountCollector {

    public static final UnsetUser INSTANCE = new UnsetUser();

    @Override
    public String toString() {
        return "UnsetUser";
    }

}
