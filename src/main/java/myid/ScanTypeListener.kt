package myid

import androidx.fragment.app.Fragment

/**
 * Holds the screen that opened the scan type dialog; the dialog's choices navigate from it.
 */
class ScanTypeListener(val fragment: Fragment?)
