// Stands for Stream Chat client's socket state parent (kept by the first commit's chat package under this name).
package chat;

public abstract class LoadingEvent2 {
}
