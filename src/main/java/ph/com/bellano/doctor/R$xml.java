/*
 * Resource ids of the app's XML configuration files, such as its backup and file-provider rules.
 */
package ph.com.bellano.doctor;

public final class R$xml {
    public static int data_extraction_rules = 2132213760;
    public static int full_backup_content_config = 2132213761;
    public static int provider_paths = 2132213766;

    private R$xml() {
    }
}
