/*
 * Declares InsurancePolicy as an empty class with no fields or behavior.
 */
package ph.com.bellano.doctor.data.model

class InsurancePolicy
