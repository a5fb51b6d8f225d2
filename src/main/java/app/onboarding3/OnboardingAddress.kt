/*
 * Holds an onboarding address as mutable string fields that can be changed in place.
 */
package app.onboarding3

data class OnboardingAddress(
    var floorNumber: String,
    var houseNumber: String,
    var streetName: String,
    var barangay: String,
    var city: String,
    var state: String,
    var postalCode: String,
)
