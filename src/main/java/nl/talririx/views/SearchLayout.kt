package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import rge.tech.usuarios.R

/**
 * The search bar over a searchable list: one text field (binding.txtSearch). Disabling the bar
 * disables its field.
 */
class SearchLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The bar's views. */
    class Binding(val root: FrameLayout, val txtSearch: EditText)

    val binding: Binding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_search_layout, this, false) as FrameLayout
        binding = Binding(root, root.findViewById(R.id.txtSearch))
        addView(root)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.txtSearch.isEnabled = enabled
    }
}
