/*
 * Holds the inflated row binding so the adapter can reach the icon and title views directly.
 */
package ph.com.bellano.doctor.ui.main.profile.info.tools

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterProfileToolBinding

class ProfileToolViewHolder(val binding: AdapterProfileToolBinding)
    : RecyclerView.ViewHolder(binding.root)
