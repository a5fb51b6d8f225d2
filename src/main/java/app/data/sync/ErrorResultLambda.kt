/*
 * Turns a message into a failed result: false paired with that message.
 */
package app.data.sync

class ErrorResultLambda (

) {
    suspend operator fun invoke(message: String): Pair<Boolean, String> =
        Pair(false, message)
}
