/*
 * Returns the same unspecified size for every request. Any two instances compare equal because
 * both hold that constant.
 */
package app.ui.layout

import app.request.SizeRequest

class DefaultSizeProvider : SizeProvider {

    private val size = Size.UNSPECIFIED

    override fun createSize(request: SizeRequest): Any = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is DefaultSizeProvider && size == other.size
    }

    override fun hashCode() = size.hashCode()
}
