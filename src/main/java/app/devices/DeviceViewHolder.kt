package app.devices

import app.databinding.ListItemDeviceBinding
import ui.holder.ViewBindingHolder
import ui.list.ListItem

/**
 * A device's row in a list (ListItemAdapter type 72): the layout shows the device; a tap hands the
 * item to the list's consumer.
 */
class DeviceViewHolder(binding: ListItemDeviceBinding) : ViewBindingHolder<ListItemDeviceBinding, ListItem>(binding) {
    override fun bind(item: ListItem) {
        binding.root.setOnClickListener { state?.accept(item) }
    }
}
