package app.base.fragment

import androidx.viewbinding.ViewBinding

/**
 * The fragment's binding as its subclasses read it, `getBinding()` (the binding's own type) or
 * `getBinding<SomeBinding>()` where the fragment declares a wider binding type; null outside
 * onCreateView..onDestroyView.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding?> BaseBindingFragment<in VB>.getBinding(): VB? = binding as VB?
