/*
 * DiffUtil callback over two ListItem lists: items match by itemId through ItemIdComparator, and
 * their contents match when their contentHash values are equal, so changed rows are rebound rather
 * than replaced.
 */
package app.settings5

import androidx.recyclerview.widget.DiffUtil
import ui.list.ListItem

internal class ReportDiffCallback(
    oldBaseReportList: ArrayList<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    private val oldList: List<ListItem> = oldBaseReportList

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return ItemIdComparator().invoke(
            oldList[oldPos], newList[newPos]
        )
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return oldList[oldPos].contentHash == newList[newPos].contentHash
    }
}
