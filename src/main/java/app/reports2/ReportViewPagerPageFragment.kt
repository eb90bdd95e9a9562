/*
 * A Fragment that shows one page of report types in a grid and sends the type of a tapped item to
 * an event bus. setBinding inflates the layout and checks that both required child views exist.
 * onViewCreated then sets up the grid, its dividers and the adapter, and picks the item list from
 * pageIndex and the screen height. Taps reach accept because the adapter's itemListener is this
 * fragment. pageIndex is kept in the saved-state bundle so a recreated page shows the same list.
 */
package app.reports2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.callbacks.ItemConsumer
import app.databinding.RecyclerBinding
import app.progress.ContextUtils
import app.eventbus.EventBus
import app.progress.ScreenUtils
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.managers.layout.SpanningGridLayoutManager
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem
import rge.tech.usuarios.R
import reports.ReportTypesSupplier
import ui.list.adapters.ListItemAdapter
import ui.list.ListItem

class ReportViewPagerPageFragment(private var pageIndex: Int = 0): BaseBindingFragment<ViewBinding>(),
	ItemConsumer<ListItem> {

	companion object {
		/**
		 * Each list is built on first use and then shared by every instance of the fragment for
		 * the rest of the process.
		 */
		private val phonePageZeroTypes: List<ReportType> by lazy { ReportTypesSupplier(1).invoke() as List<ReportType> }
		private val phonePageOneTypes: List<ReportType> by lazy { HazardReportTypes().invoke() as List<ReportType> }
		private val otherPageTypes: List<ReportType> by lazy { ReportTypeSupplier(0).invoke() as List<ReportType> }
		private val tabletPageZeroTypes: List<ReportType> by lazy { SpeedReportTypes().invoke() as List<ReportType> }
		private val tabletPageOneTypes: List<ReportType> by lazy { MixedReportTypes().invoke() as List<ReportType> }
	}

	/**
	 * Decorations are turned off in the adapter; the dividers come from the two
	 * DividerItemDecorations added in onViewCreated.
	 */
	private val adapter = ListItemAdapter().apply {
		decorationEnabled = false
	}

	/**
	 * Only ReportHomeTypeListItem taps are handled, and their reportType is sent on the bus from
	 * ReportTypeHolder.defaults. Any other item type is ignored.
	 */
	override fun accept(listItem: ListItem) {
		if (listItem is ReportHomeTypeListItem) {
			(ReportTypeHolder.defaults
				.value as EventBus<ReportType>)
				.send(listItem.reportType)

		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// On recreation the framework builds the fragment with the default pageIndex of 0, so the
		// saved index has to be restored here before onViewCreated reads it.
		savedInstanceState?.let { bundle -> pageIndex = bundle.getInt("pageIndex", 0) }
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("pageIndex", pageIndex)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Set before the adapter is attached, so every item click is routed to accept.
		adapter.itemListener = this

		// Without a binding, setup stops here and the grid stays empty.
		val viewBinding = binding as RecyclerBinding? ?: return
		val recyclerView = viewBinding.recyclerView

		// Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
		// full relayout when the list changes.
		recyclerView.setHasFixedSize(true)

		// set GridLayoutManager
		recyclerView.layoutManager =
			when (ContextUtils.isTablet(recyclerView.context)) {
				// Tablets get 2 columns. Other devices get 4 columns on tall screens and 3
				// otherwise. The item list below depends on isTallScreen, not on isTablet.
				true -> SpanningGridLayoutManager(
					context = recyclerView.context,
					spanCount = 2,
					orientation = RecyclerView.VERTICAL,
					reverseLayout = false
				)
			 	else -> SpanningGridLayoutManager(
			 		context = recyclerView.context,
			 		spanCount = if (ScreenUtils.isTallScreen(activity)) 4 else 3,
					orientation = RecyclerView.VERTICAL,
			 		reverseLayout = false
			 	)
			}

		// add decorators
		DividerItemDecoration(view.context, DividerItemDecoration.HORIZONTAL).apply {
			// If the drawable can't be resolved, the decoration keeps its default divider.
			ContextCompat.getDrawable(recyclerView.context, R.drawable.list_item_decoration_bottomsheet)?.let { this.setDrawable(it) }
		}.also { recyclerView.addItemDecoration(it) }

		DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).apply {
			ContextCompat.getDrawable(recyclerView.context, R.drawable.list_item_decoration_bottomsheet_vertical)?.let { this.setDrawable(it) }
		}.also { recyclerView.addItemDecoration(it) }

		// add adapter
		recyclerView.adapter = adapter

		// The side decoration image is shown only on page 0.
		if (pageIndex > 0) {
			viewBinding.imageView.visibility = View.GONE
		}

		// Pages 0 and 1 each pick one of two lists based on screen height, and any other index
		// falls through to otherPageTypes. For example, pageIndex 1 on a tall screen gives
		// tabletPageOneTypes.
		val items = when (pageIndex) {
			0 ->
				if (ScreenUtils.isTallScreen(activity)) { tabletPageZeroTypes }
				else { phonePageZeroTypes }
			1 ->
				if (ScreenUtils.isTallScreen(activity)) { tabletPageOneTypes }
				else { phonePageOneTypes }
			else -> otherPageTypes
		}
			.map { ReportHomeTypeListItem(reportType = it) }
			.toMutableList()

		adapter.setListItems(items)

		// Starts the grid scrolled to the last item.
		recyclerView.layoutManager?.scrollToPosition(items.size-1)
	}

	override fun setBinding(
		layoutInflater: LayoutInflater,
		container: ViewGroup?
	): ViewBinding {
		// attachToRoot is false because the fragment host attaches the returned root view itself.
		val view = layoutInflater.inflate(R.layout.fragment_report_viewpager_page, container, false)
		// id of the first required child view that could not be found
		var missingId = R.id.reportViewPagerGridRecyclerView
		val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.reportViewPagerGridRecyclerView)
		if (recyclerView != null) {
			missingId = R.id.sideDecoration
			val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.sideDecoration)
			if (imageView != null) {
				// Reached only when both views exist. The root is cast to ConstraintLayout, so a
				// different root type in the layout fails with a cast error.
				return RecyclerBinding(view as ConstraintLayout, recyclerView, imageView)
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		// The message names whichever view was checked last and not found: the RecyclerView, or
		// the image if the RecyclerView was present.
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
