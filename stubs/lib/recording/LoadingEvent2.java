// Stands for Stream Chat UI's composer validation error (kept by the first commit's recording package under this name): the parent of the message checks that fail.
package recording;

public abstract class LoadingEvent2 {
}
