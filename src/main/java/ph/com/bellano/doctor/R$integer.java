package ph.com.bellano.doctor;

public final class R$integer {

    /**
     * This is the resource ID, not the port. Read the port with Resources.getInteger.
     */
    public static int react_native_dev_server_port = 0x7f0b0045;

    private R$integer() {
    }
}
