/*
 * Event that carries a message length together with its maximum. Equality, hashing and the text
 * form are all built from both values.
 */
package recording;

public final class MessageLengthExceeded extends LoadingEvent2 {
    public final int messageLength;
    public final int maxMessageLength;

    public MessageLengthExceeded(int messageLength, int maxMessageLength) {
        this.messageLength = messageLength;
        this.maxMessageLength = maxMessageLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null, so comparing with null gives false.
        if (!(other instanceof MessageLengthExceeded)) {
            return false;
        }
        MessageLengthExceeded that = (MessageLengthExceeded) other;
        if (this.messageLength != that.messageLength) {
            return false;
        }
        return this.maxMessageLength == that.maxMessageLength;
    }

    @Override
    public final int hashCode() {
        // Computed as max + 31 × length, so a length of 120 and a maximum of 100 give 3820.
        return this.maxMessageLength + Integer.hashCode(this.messageLength) * 31;
    }

    @Override
    public final String toString() {
        return "MessageLengthExceeded(messageLength=" + this.messageLength + ", maxMessageLength=" + this.maxMessageLength + ")";
    }
}
