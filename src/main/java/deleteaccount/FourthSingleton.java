package deleteaccount;

public final class FourthSingleton extends AppointmentRepository2 {
    /**
     * One shared instance; this class creates no other.
     */
    public static final FourthSingleton instance = new FourthSingleton();
}
