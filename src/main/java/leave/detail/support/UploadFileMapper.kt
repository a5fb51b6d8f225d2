/*
 * Maps an uploaded file to the original filename it carried.
 */
package leave.detail.support

import ph.com.bellano.doctor.data.model.UploadFile

object UploadFileMapper : (UploadFile) -> String {
    override fun invoke(uploadFile: UploadFile) = uploadFile.originalFilename
}
