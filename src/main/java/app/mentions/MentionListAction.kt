/*
 * A no-argument callback that holds a mention list view and a type code.
 */
package app.mentions

import io.getstream.chat.android.ui.feature.mentions.list.MentionListView

class MentionListAction(val listView: MentionListView, val type: Int) : Function0<Unit> {

    override fun invoke() {
        // Neither action type does anything.
        when (type) {
            0 -> Unit
            else -> Unit
        }
    }


}
