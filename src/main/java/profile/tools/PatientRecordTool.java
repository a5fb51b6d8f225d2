/*
 * Profile tool pairing the patient record drawable icon with its title string, exposed as the
 * shared constant PATIENT_RECORD.
 */
package profile.tools;

import ph.com.bellano.doctor.R;

public final class PatientRecordTool extends ProfileTool {
    public static final PatientRecordTool PATIENT_RECORD = new PatientRecordTool(
            R.drawable.ic_profile_tool_patient_record,
            R.string.profile_tool_patient_record
    );

    public PatientRecordTool(int iconResId, int titleResId) {
        super(iconResId, titleResId);
    }
}
