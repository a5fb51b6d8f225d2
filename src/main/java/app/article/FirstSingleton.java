/*
 * Exposes one eagerly created static instance of this AppointmentPagerLazyInitializer subclass.
 */
package app.article;

public final class FirstSingleton extends AppointmentPagerLazyInitializer {
    public static final FirstSingleton instance = new FirstSingleton();
}
