package app.settings5

import androidx.compose.ui.text.d0
import androidx.recyclerview.widget.DiffUtil
import com.pelteno.insider.v3_2
import ui.list.ListItem

internal class ReportDiffCallback(
    oldBaseReportList: ArrayList<ListItem>,
    private val newList: List<ListItem>
) : DiffUtil.Callback() {

    private val oldList: List<ListItem> = oldBaseReportList

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {

        // A null result counts as a different item, so DiffUtil treats the pair as a removal plus
        // an insertion.
        val res = v3_2.d(
            oldList[oldPos], newList[newPos], ItemIdComparator()
        )
        return res ?: false
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        // A null result counts as changed contents, which makes the row rebind.
        val res = v3_2.d(
            oldList[oldPos], newList[newPos], d0(2)
        )
        return res ?: false
    }
}
