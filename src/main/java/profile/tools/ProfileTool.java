/*
 * Base for profile tools, holding an icon drawable id and a title string id, both fixed at
 * construction.
 */
package profile.tools;

public abstract class ProfileTool {
    public final int iconResId;
    public final int titleResId;

    public ProfileTool(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }
}
