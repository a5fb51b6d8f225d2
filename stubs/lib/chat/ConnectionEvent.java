// Stands for Stream Chat client's socket-connection event type (kept by the first commit's chat package under this name).
package chat;

public interface ConnectionEvent {
}
