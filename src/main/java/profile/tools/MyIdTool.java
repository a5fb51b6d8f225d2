/*
 * Profile tool pairing the my ID icon and title resources, shared as the constant MY_ID.
 */
package profile.tools;

import ph.com.bellano.doctor.R;

public final class MyIdTool extends ProfileTool {
    public static final MyIdTool MY_ID = new MyIdTool(
            R.drawable.ic_profile_tool_my_id,
            R.string.profile_tool_my_id
    );

    public MyIdTool(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }
}
