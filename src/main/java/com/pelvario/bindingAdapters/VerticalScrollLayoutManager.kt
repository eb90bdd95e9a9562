/*
 * Lays out list items in a vertical, non-reversed column, with vertical scrolling fixed on or off
 * at construction.
 */
package com.pelvario.bindingAdapters

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class VerticalScrollLayoutManager(
    private val canScroll: Boolean,
    context: Context?
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return canScroll
    }
}
