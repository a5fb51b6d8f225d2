/*
 * Profile tool pairing the doctor speak drawable icon with its title string, exposed as the shared
 * constant DOCTOR_SPEAK.
 */
package profile.tools;

import ph.com.bellano.doctor.R;

public final class DoctorSpeakTool extends ProfileTool {
    public static final DoctorSpeakTool DOCTOR_SPEAK = new DoctorSpeakTool(
            R.drawable.ic_profile_tool_doctor_speak,
            R.string.profile_tool_doctor_speak
    );

    public DoctorSpeakTool(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }
}
