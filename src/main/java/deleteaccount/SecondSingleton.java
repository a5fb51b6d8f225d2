package deleteaccount;

public final class SecondSingleton extends AppointmentRepository2 {
    /**
     * One shared instance; this class creates no other.
     */
    public static final SecondSingleton instance = new SecondSingleton();
}
