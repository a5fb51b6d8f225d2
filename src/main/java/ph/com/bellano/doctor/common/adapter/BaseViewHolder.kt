/*
 * Base holder that keeps the bound value in item. When a callback is given, each safe click on the
 * row delivers whatever item holds at that moment.
 */
package ph.com.bellano.doctor.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import extensions.setOnSafeClickListener as click

abstract class BaseViewHolder<T : Any>(view: ViewGroup, callback: ValueCallback<T>?) : RecyclerView.ViewHolder(view) {

    init {
        callback?.let {
            itemView.click {
                callback.deliver(item as T)
            }
        }
    }

    var item: T? = null

    abstract fun bind(item: T)

}
