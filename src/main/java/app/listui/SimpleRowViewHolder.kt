/*
 * Inflates the simple row layout into a binding and fills it from a SimpleRowListItem: text with
 * its gravity and colors, the new label, the arrow, the background and a click listener. The
 * companion builds the binding once per holder and throws if any required child view is missing.
 * Bind then runs for each item shown, reusing the text and layout views cached at construction.
 * Separate day and night colors are set only when a night color is given. Without one, the
 * background reuses its day color for night, while the text gets a single plain color.
 */
package app.listui

import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.core.coroutines.ViewUtils
import app.databinding.SimpleRowBinding
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.text.ColoredLabel
import ui.list.ListItem
import nl.talririx.models.listitems.simple.SimpleRowListItem
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder

/**
 * Simple bindable row with some config available: text (with its gravity and colors), an optional
 * new label and an optional arrow to the right, and a configurable background color
 */
class SimpleRowViewHolder(parent: ViewGroup) : ViewBindingHolder<SimpleRowBinding, ListItem>(createBinding(parent)) {

  private val text = (binding as SimpleRowBinding).text
  private val layout = (binding as SimpleRowBinding).layout

  override fun bind(listItem: ListItem) {
    // Any other ListItem type throws ClassCastException here.
    listItem as SimpleRowListItem

    // text
    text.gravity = if (listItem.centerText) Gravity.CENTER else Gravity.START
    text.text = text.context.getString(listItem.text)

    // text colors
    val textColorNight = listItem.textColorNight.takeIf { it != null }
    val textColorDay = listItem.textColor
    if (textColorNight != null) {
      text.setDayTextColor(textColorDay)
      text.setNightTextColor(textColorNight)
    } else {
      text.setTextColor(textColorDay)
    }

    // new label and arrow row visibility
    val rowBinding = binding as SimpleRowBinding
    ViewUtils.setVisible(rowBinding.newLabel, listItem.showNewLabel, false)
    ViewUtils.setVisible(rowBinding.arrow, listItem.showRightArrow, !listItem.centerText)

    // background
    if (listItem.backgroundNightColor != null) {
      val backgroundNightColor = listItem.backgroundNightColor!!
      layout.setDayBackgroundColor(listItem.backgroundColor)
      layout.setNightBackgroundColor(backgroundNightColor)
    } else {
      layout.setDayBackgroundColor(listItem.backgroundColor)
      layout.setNightBackgroundColor(listItem.backgroundColor)
    }

    // click listen
    itemView.setOnClickListener(RowClickListener(this, listItem))
  }

  companion object {

    private fun createBinding(parent: ViewGroup): SimpleRowBinding {
      // attachToRoot is false because the row view is added to its parent elsewhere.
      val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_simple_row, parent, false)
      // id of the view being looked up, reported when it is missing
      var id = R.id.listItemNewLabel
      val newLabel = ViewBindings.findChildViewById<ColoredLabel>(view, R.id.listItemNewLabel)
      if (newLabel != null) {
        id = R.id.listItemSimpleRowArrow
        val arrow = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.listItemSimpleRowArrow)
        if (arrow != null) {
          val layout = view as NightmodeConstraintLayout
          id = R.id.listItemSimpleRowText
          val text = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.listItemSimpleRowText)
          if (text != null) {
            // The root layout is passed twice, as the binding root and as the layout field that
            // bind colors.
            return SimpleRowBinding(layout, newLabel, arrow, layout, text)
          }
        }
      }
      // id holds the lookup that failed. For example, it is listItemSimpleRowArrow when the new
      // label was found but the arrow was not.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }

  }

}
