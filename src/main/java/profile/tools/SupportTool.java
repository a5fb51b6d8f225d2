/*
 * Profile tool pairing the support drawable icon with its title string, exposed as the shared
 * constant SUPPORT.
 */
package profile.tools;

import ph.com.bellano.doctor.R;

public final class SupportTool extends ProfileTool {
    public static final SupportTool SUPPORT = new SupportTool(
            R.drawable.ic_profile_tool_support,
            R.string.profile_tool_support
    );

    public SupportTool(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }
}
