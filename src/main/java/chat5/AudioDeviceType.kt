package chat5

/**
 * The audio outputs of a call. The call screen's route menu uses the ordinal as the item id.
 */
enum class AudioDeviceType {
    BLUETOOTH_HEADSET,
    WIRED_HEADSET,
    EARPIECE,
    SPEAKERPHONE
}
