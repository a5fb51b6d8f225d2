/*
 * UI event that carries a License as an EditInfoUiEvent subtype.
 */
package editprofile

import ph.com.bellano.doctor.data.model.License

data class LicenseResultSuccessInfoViewState(val license: License) : EditInfoUiEvent()
