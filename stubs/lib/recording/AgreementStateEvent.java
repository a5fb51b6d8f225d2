// Stands for Stream Chat UI's recording state (kept by the first commit's recording package under this name): the parent of the recorder's states.
package recording;

public abstract class AgreementStateEvent {
}
