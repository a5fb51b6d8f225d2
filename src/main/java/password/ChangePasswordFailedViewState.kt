/*
 * Failure state with a message, though toString reports another class name.
 */
package password

data class ChangePasswordFailedViewState(val message: String): ChangePasswordViewState() {

    override fun toString() = "ChangePasswordFailedForgottenViewState(message=$message)"

}
