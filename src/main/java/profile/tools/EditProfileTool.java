/*
 * Profile tool pairing the edit profile drawable icon with its title string, exposed as the shared
 * constant EDIT_PROFILE.
 */
package profile.tools;

import ph.com.bellano.doctor.R;

public final class EditProfileTool extends ProfileTool {
    public static final EditProfileTool EDIT_PROFILE = new EditProfileTool(
            R.drawable.ic_profile_tool_edit_profile,
            R.string.profile_tool_edit_profile
    );

    public EditProfileTool(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }
}
