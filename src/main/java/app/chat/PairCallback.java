/*
 * Single callback that reports a result as a message id and an error message.
 */
package app.chat;

public interface PairCallback {
    void notifyResult(String messageId, String errorMessage);
}
