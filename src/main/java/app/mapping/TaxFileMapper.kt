/*
 * Copies a tax file entity's six stored fields, including its remote and local paths, into the
 * TaxFile model.
 */
package app.mapping

import app.entity.TaxFileEntity
import ph.com.bellano.doctor.data.model.TaxFile

class TaxFileMapper(private val entity: TaxFileEntity)
{
    fun map(): TaxFile {
        return TaxFile(
            entity.id,
            entity.type,
            entity.filename,
            entity.remotePath,
            entity.localPath,
            entity.createdAt
        )
    }
}
