/*
 * Exposes one eagerly created static instance of this AppointmentPagerLazyInitializer subclass.
 */
package app.article;

public final class SecondSingleton extends AppointmentPagerLazyInitializer {
    public static final SecondSingleton instance = new SecondSingleton();
}
