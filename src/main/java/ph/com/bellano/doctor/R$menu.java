package ph.com.bellano.doctor;

/**
 * Menu IDs. Inflate one into a Menu with MenuInflater.inflate.
 */
public final class R$menu {

    public static int menu_main = 0x7f0f0001;

    private R$menu() {
    }
}
