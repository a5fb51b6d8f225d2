/*
 * Holds an inflated dropdown row and the text view it binds.
 */
package app.ui.dropdown

import android.view.View
import android.widget.TextView
import ph.com.bellano.doctor.R

class DropdownViewHolder(val root: View) {
  val textView: TextView = root.findViewById<TextView>(R.id.textView)!!
}
