/*
 * Converts upload-file lists to and from a JSON array of response objects via Moshi. A list
 * written by toJson reads back through fromJson with its filename, path and original filename.
 */
package converters

import com.squareup.moshi.JsonAdapter
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.repository.doctor.remote.response.UploadFileResponse
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

class UploadFileParser(val moshi: Moshi) {

    fun toJson(data: List<UploadFile>): String {
        val type = Types.newParameterizedType(List::class.java, UploadFileResponse::class.java)
        val jsonAdapter: JsonAdapter<List<UploadFileResponse>> = moshi.adapter(type)

        // Copies the filename, path and original filename into each response; an empty list
        // serialises as [].
        return jsonAdapter.toJson(data.map {
            UploadFileResponse(it.filename, it.path, it.originalFilename)
        })
    }

    fun fromJson(json: String): List<UploadFile> {
        val type = Types.newParameterizedType(List::class.java, UploadFileResponse::class.java)
        val jsonAdapter: JsonAdapter<List<UploadFileResponse>> = moshi.adapter(type)
        // A JSON null yields an empty list, and any absent field comes back as an empty string.
        return when (val files = jsonAdapter.fromJson(json)) {
            null -> listOf()
            else -> files.map {
                UploadFile(it.filename ?: "", it.path ?: "", it.originalFilename ?: "")
            }
        }
    }
}
