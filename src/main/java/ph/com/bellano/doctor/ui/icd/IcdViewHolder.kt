/*
 * Draws one ICD-10 row, code and description, on top of BaseViewHolder, which gets the root view
 * and click callback.
 */
package ph.com.bellano.doctor.ui.icd

import app.callback.ValueCallback
import app.model.Icd10
import ph.com.bellano.doctor.common.adapter.BaseViewHolder
import ph.com.bellano.doctor.databinding.AdapterIcdBinding

class IcdViewHolder(val binding: AdapterIcdBinding, itemClickListener: ValueCallback<Icd10>) :
    BaseViewHolder<Icd10>(binding.root, itemClickListener) {

    /**
     * Called by IcdAdapter for each non-null item, after it has set the holder's item.
     */
    override fun bind(item: Icd10) {
        binding.also {
            it.codeTextView.text = item.code
            it.descriptionTextView.text = item.description
        }
    }
}
