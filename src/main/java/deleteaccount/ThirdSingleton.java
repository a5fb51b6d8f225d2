package deleteaccount;

public final class ThirdSingleton extends AppointmentRepository2 {
    /**
     * One shared instance; this class creates no other.
     */
    public static final ThirdSingleton instance = new ThirdSingleton();
}
