package app.ui.autocomplete

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Refuses to start the text selection toolbar, so a field using it offers no cut, copy or paste.
 */
class NoSelectionActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
