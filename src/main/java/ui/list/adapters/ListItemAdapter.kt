/*
 * Feeds a RecyclerView with ListItem rows of many kinds. getItemViewType reads each item's own
 * view type number, onCreateViewHolder maps that number to a holder through
 * createListItemViewHolder, and onBindViewHolder passes the item at the position to that holder's
 * bind. setListItems replaces the list by diffing old and new items on the main dispatcher and
 * sending the resulting change notifications. An optional InsetDividerItemDecoration is built from
 * the divider fields and the two decoration flags, added when the adapter attaches to a
 * RecyclerView and removed when it detaches. A helper at the end fetches a required child view
 * from an inflated layout and throws with the resource name when it is absent.
 */
package ui.list.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.pro.views.custom.DorneDorView
import nl.talririx.fmcore.views.RoadView
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.HmpView
import rge.tech.usuarios.R
import app.databinding.ListItemAddHomeWorkEmptyBinding
import app.databinding.ListItemAppIconBinding
import app.databinding.ListItemCalendarDestinationBinding
import app.databinding.ListItemDeviceBinding
import app.databinding.ListItemEmptyBinding
import app.databinding.ListItemPribeTraBinding
import app.databinding.ListItemPribeTraLoadingBinding
import app.databinding.ListItemHeaderDateBinding
import app.databinding.ListItemLinkContactsBinding
import app.databinding.ListItemDorneDorBinding
import app.databinding.ListItemDorneDorSmallBinding
import app.databinding.LabelBinding
import app.databinding.ListItemReportHomeTypeBinding
import app.databinding.ListItemRouteActiveBinding
import app.databinding.ListItemRouteDestinationBinding
import app.databinding.ListItemRouteSearchEmptyBinding
import app.databinding.RouteSearchWidgetDestinationBinding
import app.databinding.MelsaVikWidgetBinding
import app.databinding.ListItemSearchAttributionBinding
import app.databinding.IconRowBinding
import app.databinding.ListItemSearchRouteBinding
import app.databinding.ListItemSpeedTrapEventBinding
import app.databinding.ListItemTripBinding
import app.databinding.ListItemTwoReportBinding
import app.databinding.ListItemUserPinBinding
import app.databinding.ListItemVehicleProfileBinding
import app.databinding.SimpleBinding
import app.ui.achievements.AchievementViewHolder
import appicons.list.AppIconViewHolder
import app.calendar.ui.CalendarEventViewHolder
import ui.holder.ItemViewHolder
import ui.list.ListItem
import app.lanrilio.CountryActionViewHolder
import app.lanrilio.CountryPickerViewHolder
import app.callbacks.ItemConsumer
import app.destination.list.DestinationListItemViewHolder
import app.destination.list.FavoriteDestinationViewHolder
import app.destination.list.SearchDestinationViewHolder
import app.devices.DeviceViewHolder
import app.history.ui.PribeTraLoadingViewHolder
import app.history.ui.PribeTraItemViewHolder
import progressitem.ProgressBarListItemHolder
import app.report.type.ReportTypeViewHolder
import app.listui.SearchAttributionViewHolder
import app.listui.SimpleRowViewHolder
import app.ui.list.SpacerNoLinesBinder
import app.ui.list.SpacerWithLinesBinder
import app.triphistory.listeners.SpeedTrapEventViewHolder
import app.triphistory.listeners.TripListViewHolder
import reportlist.ReportItemViewHolder
import app.ui.userpin.UserPinViewHolder
import app.vehicleprofile.VehicleProfileViewHolder
import app.pro.banner.ProItemViewHolder
import app.pro.banner.DorneDorViewHolder
import app.viewholders.AddHomeWorkViewHolder
import app.viewholders.EmptyRecentsViewHolder
import app.viewholders.FavouriteViewHolder
import app.viewholders.LinkContactsViewHolder
import app.viewholders.RecentItemViewHolder
import app.viewholders.RouteButtonViewHolder
import app.viewholders.RouteDelayViewHolder
import app.viewholders.RouteDestinationViewHolder
import app.viewholders.RouteSearchEmptyViewHolder
import app.viewholders.RouteStatusViewHolder
import app.viewholders.MelsaVikViewHolder
import app.viewholders.SearchRouteViewHolder
import viewholder.DateHeaderViewHolder
import app.empty.EmptyViewHolder
import app.decoration.InsetDividerItemDecoration
import app.core.coroutines.launchInScope
import app.settings5.ReportDiffCallback

/**
 * Adapter to deliver the correct viewholders for list items based on the itemViewType.
 */
class ListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Set the items list and diffs them to perform proper updates with animations.
     * Please note that the update of the UI happens on the main dispatcher.
     *
     * CHECK THE ITEMS OBJECTS EQUALS OTHERWISE THE RESULT CAN BE WRONG.
     *
     * @param items The new items, please check equals() for the objects
     * @param T objects must have the interface ListItem
     */
    fun <T : ListItem> setListItems(items: Collection<T>) {
        // The duplicate filter runs only when stable ids are turned on, because then getItemId
        // feeds RecyclerView ids that must be unique; without stable ids the items pass through
        // unchanged.
        val updateItems = if (hasStableIds()) {
            // Remove items with duplicate ids
            val seen = hashSetOf<Long>()
            // HashSet.add returns false for an id already seen, so only the first item with each
            // id is kept; for ids 5, 7, 5 the result holds the items with ids 5 and 7, in that
            // order.
            items.filter { item -> return@filter seen.add(item.itemId.toLong()) }
        } else {
            items
        }

        // need to use .toList to do a full copy, otherwise we modify the same data
        val newItems = updateItems.toList()
        // The diff, the list swap and the change notifications all run together on the main
        // dispatcher, so getItemCount and onBindViewHolder read the new list only once its
        // notifications are dispatched.
        Dispatchers.Main
            .launchInScope {
                // The adapter's current list is the old side and the copied new list is the new
                // side; ReportDiffCallback decides which entries are the same item and which have
                // equal contents, so the equals() warning above applies here.
                val diffResult =
                    DiffUtil.calculateDiff(ReportDiffCallback(this@ListItemAdapter.items, newItems))

                if (this@ListItemAdapter.items.isNotEmpty()) {
                    this@ListItemAdapter.items.clear()
                }

                // A fresh ArrayList, so the adapter's list is never the same object as the
                // caller's collection or the intermediate copy.
                this@ListItemAdapter.items = ArrayList(newItems)
                // Sends the insert, remove, move and change notifications worked out by the diff,
                // which lets RecyclerView animate the affected rows.
                diffResult.dispatchUpdatesTo(this@ListItemAdapter)

                // After the diff notifications, the whole data set is also marked changed, so
                // every visible holder is bound again against the new list.
                this@ListItemAdapter.notifyDataSetChanged()
            }
    }

    // -------------------------------------------
    // Decoration functions
    // -------------------------------------------

    var decoration: InsetDividerItemDecoration? = null // custom added decoration
    /**
     * The list every position lookup reads: getItemCount, getItemId, getItemViewType and
     * onBindViewHolder all index into it, and setListItems replaces it as a whole.
     */
    var items = ArrayList<ListItem>()
    /**
     * Handed to each view holder as it is created in onCreateViewHolder; holders created before a
     * later change keep the listener they were given.
     */
    var itemListener: ItemConsumer<ListItem>? = null
    /**
     * Fixed at true, so getItemCount always reports the size of items.
     */
    private val visible = true

    /**
     * Decides whether onAttachedToRecyclerView adds the divider decoration at all;
     * onDetachedFromRecyclerView does not read it.
     */
    var decorationEnabled = true
    /**
     * On the JVM, Kotlin names the setter of both this property and decorationEnabled
     * setDecorationEnabled, so this setter is given a different JVM name to keep the two
     * signatures from clashing.
     */
    @set:JvmName("setDecorationEnabledFlag")
    var isDecorationEnabled = false

    /**
     * Applied to a new decoration only when both this and bottomDivider are non-null; a decoration
     * that already exists is not updated when these change later.
     */
    var topDivider: Drawable? = null
    var bottomDivider: Drawable? = null
    /** [topDivider] and [bottomDivider] under the names the achievements list sets them by. */
    var topDividerDrawable: Drawable? by ::topDivider
    /**
     * Reading or writing either delegated property goes straight to the backing divider field, so
     * both names always hold the same drawable.
     */
    var bottomDividerDrawable: Drawable? by ::bottomDivider
    /**
     * Copied into every decoration this adapter creates, whether in onAttachedToRecyclerView or in
     * onDetachedFromRecyclerView.
     */
    private val dividerMargin: Float = 16f

    /**
     * Marks the decoration as added, also on a decoration that was already created.
     */
    fun enableDecoration() {
        // Only the first switch from false to true does anything; later calls leave both flags as
        // they are. When no decoration exists yet, the safe call skips it and the flag is read
        // when one is built.
        if (!this.isDecorationEnabled) {
            this.isDecorationEnabled = true
            this.decoration?.decorationAdded = true
        }
    }

    // -------------------------------------------
    // Overrides
    // -------------------------------------------

    override fun getFilter(): Filter? = null

    override fun getItemCount(): Int {
        return if (!visible) 0 else items.size
    }

    /**
     * RecyclerView reads this id only when stable ids are on, which is also when setListItems
     * drops items with a repeated id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].itemId.toLong()
    }

    /**
     * The number returned here is the key createListItemViewHolder switches on, so every item's
     * itemViewType must match one of its cases or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    /**
     * Runs each time this adapter is set on a RecyclerView; with decorationEnabled false nothing
     * is added.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (decorationEnabled) {
            val context: Context = recyclerView.context

            // The decoration is built once and kept in the field, so attaching again, or to
            // another RecyclerView, reuses the same instance with the dividers and margin it got
            // at creation.
            if (this.decoration == null) {
                this.decoration = InsetDividerItemDecoration(context).apply {
                    this.dividerMargin = this@ListItemAdapter.dividerMargin
                    // The current isDecorationEnabled flag is copied at creation. enableDecoration
                    // also updates an existing decoration, so both orders end with the flag set.
                    this.decorationAdded = this@ListItemAdapter.isDecorationEnabled

                    val top = topDivider
                    val bottom = bottomDivider
                    // Both drawables are needed: if either one is null, neither is applied to the
                    // decoration.
                    if (top != null && bottom != null) {
                        this.top = top
                        this.bottom = bottom
                    }
                }
                // Both branches add the field's decoration; the non-null assertion holds because
                // the field was either just assigned or checked non-null.
                recyclerView.addItemDecoration(this.decoration!!)
            } else {
                recyclerView.addItemDecoration(this.decoration!!)
            }
        }
    }

    /**
     * The unchecked cast holds for holders made by this adapter, as createListItemViewHolder only
     * returns ItemViewHolder subtypes; an unknown view type fails earlier, during creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<ListItem>).also { viewHolder ->
            val item = this.items[position]
            viewHolder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = createListItemViewHolder(parent, viewType)
        // The current itemListener is stored on the holder only here, once per holder; binding
        // does not set it again.
        viewHolder.state = this.itemListener
        return viewHolder
    }

    /**
     * Each branch builds one holder type for one view type number. Many branches inflate the
     * layout by hand and look up each child with requireChildView before calling the binding
     * constructor, so a missing required child fails here with its id name. Lookups whose result
     * is discarded still act as presence checks on the layout. A number with no branch throws
     * IllegalArgumentException.
     */
    private fun createListItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> = when (viewType) {
        1 -> SimpleRowViewHolder(parent)

        9 -> DestinationListItemViewHolder(parent)

        16 -> {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it, since RecyclerView attaches item views itself.
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_empty, parent, false)
            val listItemEmptyLayout = view.requireChildView<NightmodeView>(R.id.listItemEmptyLayout)
            val binding = ListItemEmptyBinding(view as NightmodeRelativeLayout, listItemEmptyLayout)
            // Once the holder exists, its emptyView is pointed at the empty layout view taken back
            // out of its own binding.
            EmptyViewHolder(binding).also { viewHolder ->
                viewHolder.emptyView = (viewHolder.binding as ListItemEmptyBinding).listItemEmptyLayout
            }
        }

        35 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_header_date, parent, false)
            val bottomSeparator = view.requireChildView<NightmodeView>(R.id.bottomSeparator)
            val headerTextView = view.requireChildView<TextView>(R.id.headerTextView)
            val binding = ListItemHeaderDateBinding(view as ConstraintLayout, bottomSeparator, headerTextView)
            DateHeaderViewHolder(binding)
        }

        70 -> AchievementViewHolder(parent)

        72 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_device, parent, false)
            val batteryContainer = view.requireChildView<LinearLayout>(R.id.batteryContainer)
            val batteryIcon = view.requireChildView<ImageView>(R.id.batteryIcon)
            val deviceBattery = view.requireChildView<NightmodeTextView>(R.id.deviceBattery)
            val deviceConnected = view.requireChildView<NightmodeTextView>(R.id.deviceConnected)
            val deviceTitle = view.requireChildView<NightmodeTextView>(R.id.deviceTitle)
            val firmwareVersion = view.requireChildView<NightmodeTextView>(R.id.firmwareVersion)
            val fmOneImage = view.requireChildView<NightmodeImageView>(R.id.fmOneImage)
            // The next button is only checked for presence; the binding is built without it.
            view.requireChildView<NightmodeImageView>(R.id.nextButton)
            val serialNumber = view.requireChildView<NightmodeTextView>(R.id.serialNumber)
            val updateNeededText = view.requireChildView<TextView>(R.id.updateNeededText)
            val binding = ListItemDeviceBinding(
                view as NightmodeConstraintLayout, batteryContainer, batteryIcon,
                deviceBattery, deviceConnected, deviceTitle, firmwareVersion, fmOneImage,
                serialNumber, updateNeededText
            )
            DeviceViewHolder(binding)
        }

        74 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_vehicle_profile, parent, false)
            val check = view.requireChildView<ImageView>(R.id.check)
            // description and title are optional in this layout
            val profileDescription = ViewBindings.findChildViewById<TextView>(view, R.id.profileDescription)
            val profileIcon = view.requireChildView<TextView>(R.id.profileIcon)
            // profileTitle may be null as well, and the binding takes both nullable views; check
            // and profileIcon stay required.
            val profileTitle = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.profileTitle)
            view.requireChildView<LinearLayout>(R.id.profileTypeContainer)
            val binding = ListItemVehicleProfileBinding(
                view as NightmodeConstraintLayout, check, profileDescription, profileIcon, profileTitle
            )
            VehicleProfileViewHolder(binding)
        }

        111 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_two_report, parent, false)
            val checkBox = view.requireChildView<AppCompatCheckBox>(R.id.checkBox)
            val reportImage = view.requireChildView<ImageView>(R.id.reportImage)
            val reportText = view.requireChildView<NightmodeTextView>(R.id.reportText)
            val binding = ListItemTwoReportBinding(view as NightmodeConstraintLayout, checkBox, reportImage, reportText)
            ReportItemViewHolder(binding)
        }

        128 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_attribution, parent, false)
            val text = view.requireChildView<TextView>(R.id.text)
            val binding = ListItemSearchAttributionBinding(view as ConstraintLayout, text)
            SearchAttributionViewHolder(binding)
        }

        130 -> EmptyRecentsViewHolder(parent)

        // This holder and the one for type 79 take the raw inflated view rather than a binding.
        47 -> ProgressBarListItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_progress_bar, parent, false
            )
        )

        48 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_calendar_destination, parent, false)
            view.requireChildView<ImageView>(R.id.arrowIcon)
            view.requireChildView<ImageView>(R.id.calendarIcon)
            val calendarLocation = view.requireChildView<TextView>(R.id.calendarLocation)
            val calendarTitle = view.requireChildView<TextView>(R.id.calendarTitle)
            val binding = ListItemCalendarDestinationBinding(view as ConstraintLayout, calendarLocation, calendarTitle)
            CalendarEventViewHolder(binding)
        }

        // The arrow button and the ETA container are only checked for presence; the binding gets
        // the arrow icon, the destination name and the three ETA text views.
        115 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_route_active, parent, false)
            view.requireChildView<FrameLayout>(R.id.arrowButton)
            val arrowIcon = view.requireChildView<ImageView>(R.id.arrowIcon)
            val destinationName = view.requireChildView<TextView>(R.id.destinationName)
            view.requireChildView<ConstraintLayout>(R.id.etaContainer)
            val etaDistance = view.requireChildView<TextView>(R.id.etaDistance)
            val etaDuration = view.requireChildView<TextView>(R.id.etaDuration)
            val etaTime = view.requireChildView<TextView>(R.id.etaTime)
            val binding = ListItemRouteActiveBinding(
                view as ConstraintLayout, arrowIcon, destinationName, etaDistance, etaDuration, etaTime
            )
            RouteDelayViewHolder(binding)
        }

        116 -> RouteButtonViewHolder(parent)

        76 -> CountryActionViewHolder(parent)

        77 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_trip, parent, false)
            view.requireChildView<NightmodeView>(R.id.bottomSeparator)
            view.requireChildView<ImageView>(R.id.destinationImageView)
            val destinationTextView = view.requireChildView<NightmodeTextView>(R.id.destinationTextView)
            val iconImageView = view.requireChildView<ImageView>(R.id.iconImageView)
            view.requireChildView<ImageView>(R.id.startingPointImageView)
            val startingPointTextView = view.requireChildView<NightmodeTextView>(R.id.startingPointTextView)
            // The root is passed in two constructor slots of the binding, first and again after
            // startingPointTextView.
            val root = view as NightmodeConstraintLayout
            val tripDistanceTextView = view.requireChildView<NightmodeTextView>(R.id.tripDistanceTextView)
            val tripLabelContainer = view.requireChildView<LinearLayout>(R.id.tripLabelContainer)
            val tripTimeTextView = view.requireChildView<NightmodeTextView>(R.id.tripTimeTextView)
            val binding = ListItemTripBinding(
                root, destinationTextView, iconImageView, startingPointTextView,
                root, tripDistanceTextView, tripLabelContainer, tripTimeTextView
            )
            TripListViewHolder(binding)
        }

        78 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_report_home_type, parent, false)
            view.requireChildView<ConstraintLayout>(R.id.imageContainer)
            val imgIcon = view.requireChildView<ImageView>(R.id.imgIcon)
            val imgIconMaxspeed = view.requireChildView<ImageView>(R.id.imgIconMaxspeed)
            val txtTitle = view.requireChildView<TextView>(R.id.txtTitle)
            val binding = ListItemReportHomeTypeBinding(view as ConstraintLayout, imgIcon, imgIconMaxspeed, txtTitle)
            ReportTypeViewHolder(binding)
        }

        79 -> {
            CountryPickerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_country_picker, parent, false
                )
            )
        }

        80 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_speed_trap_event, parent, false)
            val speedLimitSpeedText = view.requireChildView<NightmodeTextView>(R.id.speedLimitSpeedText)
            val speedTrapLocationText = view.requireChildView<NightmodeTextView>(R.id.speedTrapLocationText)
            val speedTrapTypeIcon = view.requireChildView<ImageView>(R.id.speedTrapTypeIcon)
            val speedTrapTypeText = view.requireChildView<NightmodeTextView>(R.id.speedTrapTypeText)
            val root = view as NightmodeConstraintLayout
            val userSpeedText = view.requireChildView<NightmodeTextView>(R.id.userSpeedText)
            val binding = ListItemSpeedTrapEventBinding(
                root, speedLimitSpeedText, speedTrapLocationText, speedTrapTypeIcon,
                speedTrapTypeText, userSpeedText
            )
            SpeedTrapEventViewHolder(binding)
        }

        83 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_pin, parent, false)
            val checked = view.requireChildView<ImageView>(R.id.checked)
            val userPin = view.requireChildView<NightmodeImageView>(R.id.userPin)
            view.requireChildView<MaterialCardView>(R.id.userPinCardViewCardView)
            val binding = ListItemUserPinBinding(view as ConstraintLayout, checked, userPin)
            UserPinViewHolder(binding)
        }

        84 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_app_icon, parent, false)
            val appIcon = view.requireChildView<ImageView>(R.id.appIcon)
            view.requireChildView<MaterialCardView>(R.id.appIconCardView)
            val checked = view.requireChildView<ImageView>(R.id.checked)
            val binding = ListItemAppIconBinding(view as ConstraintLayout, appIcon, checked)
            AppIconViewHolder(binding)
        }

        85 -> FavoriteDestinationViewHolder(parent)

        86 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_destination, parent, false)
            val actionContainer = view.requireChildView<ConstraintLayout>(R.id.actionContainer)
            val arrow = view.requireChildView<ImageView>(R.id.arrow)
            val autoComplete = view.requireChildView<ImageView>(R.id.autoComplete)
            val divider = view.requireChildView<View>(R.id.divider)
            val dots = view.requireChildView<ImageView>(R.id.dots)
            val point = view.requireChildView<ImageView>(R.id.point)
            val secondaryText = view.requireChildView<TextView>(R.id.secondaryText)
            val titleText = view.requireChildView<TextView>(R.id.titleText)
            val binding = IconRowBinding(
                view as ConstraintLayout, actionContainer, arrow, autoComplete,
                divider, dots, point, secondaryText, titleText
            )
            SearchDestinationViewHolder(binding)
        }

        87 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_flits_history, parent, false)
            view.requireChildView<NightmodeImageView>(R.id.arrow)
            val beginTimeText = view.requireChildView<TextView>(R.id.beginTimeText)
            view.requireChildView<NightmodeView>(R.id.bottomDivider)
            view.requireChildView<NightmodeImageView>(R.id.clock)
            val root = view as NightmodeConstraintLayout
            view.requireChildView<ConstraintLayout>(R.id.content)
            val hmpView = view.requireChildView<HmpView>(R.id.hmpView)
            val placeText = view.requireChildView<NightmodeTextView>(R.id.placeText)
            val road = view.requireChildView<RoadView>(R.id.road)
            // As with type 77, the root fills two binding slots, the first and the third.
            val binding = ListItemPribeTraBinding(root, beginTimeText, root, hmpView, placeText, road)
            PribeTraItemViewHolder(binding)
        }

        88 -> {
            // Only bottomDivider reaches the binding; the content and shimmer views are checked
            // for presence and then left to the layout.
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_flits_history_loading, parent, false)
            val bottomDivider = view.requireChildView<View>(R.id.bottomDivider)
            view.requireChildView<ConstraintLayout>(R.id.content)
            view.requireChildView<ShimmerFrameLayout>(R.id.topShimmer)
            val binding = ListItemPribeTraLoadingBinding(view as ConstraintLayout, bottomDivider)
            PribeTraLoadingViewHolder(binding)
        }

        89 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_pro_banner, parent, false)
            val dorneDor = view.requireChildView<DorneDorView>(R.id.dorneDor)
            val binding = ListItemDorneDorBinding(view as NightmodeConstraintLayout, dorneDor)
            DorneDorViewHolder(binding)
        }

        90 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_pro_banner_small, parent, false)
            view.requireChildView<ImageView>(R.id.icon)
            view.requireChildView<NightmodeImageView>(R.id.listItemSimpleRowArrow)
            val binding = ListItemDorneDorSmallBinding(view as NightmodeConstraintLayout)
            ProItemViewHolder(binding)
        }

        // Types 91 and 92 inflate the same SimpleBinding layout and differ only in the binder that
        // wraps it.
        91 ->
            SpacerWithLinesBinder(
                SimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        92 ->
            SpacerNoLinesBinder(
                SimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        // The elvis check turns a null inflate result into a NullPointerException naming rootView,
        // and the root must be a ComposeView or the cast below throws ClassCastException.
        118 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_route_suggestion_widget, parent, false)
                ?: throw NullPointerException("rootView")
            val composeView = view as ComposeView
            // The same ComposeView fills both binding slots.
            val binding = MelsaVikWidgetBinding(composeView, composeView)
            MelsaVikViewHolder(binding)
        }

        119 -> RouteStatusViewHolder(parent)

        120 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_route_search_widget_destination, parent, false)
            val icon = view.requireChildView<ImageView>(R.id.icon)
            val title = view.requireChildView<TextView>(R.id.title)
            // Unlike the other hand-built bindings, the root view is passed without a cast.
            val binding = RouteSearchWidgetDestinationBinding(view, icon, title)
            RecentItemViewHolder(binding)
        }

        121 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_recent_destinations_title, parent, false)
            val erase = view.requireChildView<TextView>(R.id.erase)
            val binding = LabelBinding(view as ConstraintLayout, erase)
            FavouriteViewHolder(binding)
        }

        122 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_route_destination, parent, false)
            val description = view.requireChildView<TextView>(R.id.description)
            val travelTime = view.requireChildView<TextView>(R.id.travelTime)
            val binding = ListItemRouteDestinationBinding(view as LinearLayout, description, travelTime)
            RouteDestinationViewHolder(binding)
        }

        123 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_route_search_empty, parent, false)
            val noResultTextView = view.requireChildView<TextView>(R.id.noResultTextView)
            val progress = view.requireChildView<ProgressBar>(R.id.progress)
            val binding = ListItemRouteSearchEmptyBinding(view as ConstraintLayout, noResultTextView, progress)
            RouteSearchEmptyViewHolder(binding)
        }

        124 -> {
            // Here the generated bind method does the child lookups instead of requireChildView.
            val binding = ListItemSearchRouteBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_search_route, parent, false
                )
            )
            SearchRouteViewHolder(binding)
        }

        125 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_add_home_work_empty, parent, false)
            val description = view.requireChildView<TextView>(R.id.description)
            val iconHomeWork = view.requireChildView<ImageView>(R.id.iconHomeWork)
            val title = view.requireChildView<TextView>(R.id.title)
            val binding = ListItemAddHomeWorkEmptyBinding(view as ConstraintLayout, description, iconHomeWork, title)
            AddHomeWorkViewHolder(binding)
        }

        126 -> {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_link_contacts, parent, false)
            view.requireChildView<ImageView>(R.id.linkContactsArrow)
            view.requireChildView<ImageView>(R.id.linkContactsIcon)
            val binding = ListItemLinkContactsBinding(view as ConstraintLayout)
            LinkContactsViewHolder(binding)
        }

        else -> throw IllegalArgumentException("No viewholder found for type $viewType")
    }

    /**
     * Builds a decoration if none exists yet, so after detaching the field always holds one, which
     * a later attach reuses through its else branch; the decoration is then removed from this
     * RecyclerView. Unlike attaching, this runs whatever the value of decorationEnabled.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        val context: Context = recyclerView.context
        if (this.decoration == null) {
            this.decoration = InsetDividerItemDecoration(context).apply {
                this.dividerMargin = this@ListItemAdapter.dividerMargin
                this.decorationAdded = this@ListItemAdapter.isDecorationEnabled

                val top = topDivider
                val bottom = bottomDivider
                if (top != null && bottom != null) {
                    this.top = top
                    this.bottom = bottom
                }
            }
            recyclerView.removeItemDecoration(this.decoration!!)
        } else {
            recyclerView.removeItemDecoration(this.decoration!!)
        }
    }
}

/**
 * Looks up a required child view of an inflated item layout and fails with the missing id's name.
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
