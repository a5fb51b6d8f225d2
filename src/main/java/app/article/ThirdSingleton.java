/*
 * Exposes two separate eagerly created static instances, first and second, of this
 * AppointmentPagerLazyInitializer subclass.
 */
package app.article;

public final class ThirdSingleton extends AppointmentPagerLazyInitializer {
    public static final ThirdSingleton first = new ThirdSingleton();
    
    public static final ThirdSingleton second = new ThirdSingleton();
}
