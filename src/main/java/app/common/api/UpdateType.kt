/*
 * Four update kinds whose ordinals follow declaration order, from NONE at 0 to MAJOR at 3.
 */
package app.common.api

enum class UpdateType {
    NONE,
    MINOR,
    MINOR_UPDATE_LATER,
    MAJOR
}
