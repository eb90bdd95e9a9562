/*
 * Gives its subclasses a relative layout whose binding is built during construction by
 * createBinding, plus an overridable close action and list view getter.
 */
package app.ui3

import android.content.Context
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.parking.ui.NorsavexRouteFactory

abstract class ViewBindingLayout<VB:ViewBinding>(context: Context) : RelativeLayout(context) {
    /**
     * Initialized in the base constructor, so createBinding runs before any subclass field or init
     * block.
     */
    val binding: VB = createBinding()

    abstract fun createBinding():VB
    @Suppress("UNCHECKED_CAST")
    open var closeAction:() -> Unit = NorsavexRouteFactory(1) as () -> Unit

    /**
     * Layouts without a list view return null here.
     */
    open fun getRecyclerView(): RecyclerView? {
        return null
    }
}
