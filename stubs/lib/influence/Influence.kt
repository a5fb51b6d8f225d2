// Stands for OneSignal's Influence (kept by the first commit's influence package): what influenced a session.
package influence

class Influence
