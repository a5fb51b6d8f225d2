package ph.com.bellano.doctor;

/**
 * Mipmap IDs, type byte 0x10, so 0x7f100002 is entry 2.
 */
public final class R$mipmap {

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;

    private R$mipmap() {
    }
}
