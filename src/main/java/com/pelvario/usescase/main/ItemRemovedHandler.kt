/*
 * Removes the notice with the given id from the view model's notice list, tells the list adapter
 * which row was removed, and removes every map marker whose tag equals that id.
 */
package com.pelvario.usescase.main

import base.GlobalListAdapter

class ItemRemovedHandler(val activity: MainActivity) : (Int) -> (Unit) {
    override fun invoke(id: Int) {
        val index = activity.viewModel.notices.value?.indexOfFirst { it.id == id }
        if(index == null || index != -1) {
            activity.viewModel.notices.value?.removeAt(index ?: 0)
            index?.let { (activity.binding.globalList.adapter as GlobalListAdapter).notifyItemRemoved(it) }
            activity.noticeMarkers
                .filter { it?.tag == id.toString() }
                .forEach { it?.remove() }
        }
    }
}
