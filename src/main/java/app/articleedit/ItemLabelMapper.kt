/*
 * Maps an ArticleCategory argument to a display value. The label and value instances both return
 * the category's name, and any argument that is not a category throws ClassCastException.
 */
package app.articleedit

import app.model.ArticleCategory

class ItemLabelMapper(
    private val index: Int
) : (Any?) -> Any? {

    companion object {
        val labelInstance = ItemLabelMapper(0)

        val valueInstance = ItemLabelMapper(1)
    }

    override fun invoke(arg: Any?): Any? {
        val category = arg as ArticleCategory

        return when (index) {
            0 -> category.name
            else -> category.name
        }
    }
}
