// Stands for Stream Chat client's socket state-machine event parent (kept by the first commit's chat package under this name): network available or lost, resume, stop, required disconnection.
package chat;

public abstract class NetworkState {
}
