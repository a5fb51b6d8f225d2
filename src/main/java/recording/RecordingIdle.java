/*
 * Single shared idle-state event whose text form is Recording.Idle.
 */
package recording;

public final class RecordingIdle extends AgreementStateEvent {
    public static final RecordingIdle INSTANCE = new RecordingIdle();

    @Override
    public final String toString() {
        return "Recording.Idle";
    }
}
