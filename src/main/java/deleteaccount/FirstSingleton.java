package deleteaccount;

public final class FirstSingleton extends AppointmentRepository2 {
    /**
     * One shared instance; this class creates no other.
     */
    public static final FirstSingleton instance = new FirstSingleton();
}
