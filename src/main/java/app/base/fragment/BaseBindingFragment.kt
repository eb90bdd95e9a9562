package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager

/**
 * A fragment whose view comes from the binding that setBinding builds. The binding lives from
 * onCreateView until onDestroyView, and is null outside that span.
 */
abstract class BaseBindingFragment<VB : ViewBinding?> : BaseFragment() {

    var binding: VB? = null

    private val subscriptionManager = SubscriptionManager()

    abstract fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = setBinding(inflater, container)
        binding = created
        return created?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Keeps a bus subscription until unsubscribeToAll; returns it. */
    fun addSubscription(subscription: EventBusLifecycleOwner): EventBusLifecycleOwner {
        subscriptionManager.add(subscription)
        return subscription
    }

    fun unsubscribeToAll() {
        subscriptionManager.clear()
    }

    /** Night mode on: light status bar icons over the dark screen; off: dark icons. */
    fun switchToDarkMode(active: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !active
    }
}
