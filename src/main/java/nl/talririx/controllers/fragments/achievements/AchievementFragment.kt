/*
 * Shows the user's achievements list next to a set of driving-statistic tiles and a profile
 * header. setBinding inflates the layout and wraps the required child views in a
 * ListLayoutBinding. onViewCreated then fills the tiles from stored preferences, subscribes the
 * same setter methods to StatisticsBus so later values overwrite them, and fills the adapter with
 * visible achievements in sorted order. onResume starts a statistics sync and refreshes the name
 * and subtitle. Every view access first checks binding for null, so a setter called without a
 * binding does nothing.
 */
package nl.talririx.controllers.fragments.achievements

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account2.AccountManager
import account.firstName
import app.achievements.AchievementNotifier
import ui.list.adapters.ListItemAdapter
import callbacks.ResumeCallback
import databinding.ListLayoutBinding
import app.achievements.dialogs.AchievementComparator
import app.achievements.dialogs.HiltFragmentBase
import app.achievements.dialogs.ResetStatisticsClickListener
import nl.talririx.fmcore.models.eventbuses.StatisticsBus
import nl.talririx.fmcore.views.nightmode.NightModeMultiSizeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.models.listitems.achievement.AchievementListItem
import nl.talririx.views.nightmode.NightmodeCircleImageView
import nl.talririx.views.nightmode.NightmodeRecyclerView
import app.progress.PrefKeys
import rge.tech.usuarios.R
import app.settings5.AppPreferences
import app.alerts.OverlaySourceFactory
import utils.DelayUtils
import app.constants2.ProViewModel
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class AchievementFragment : HiltFragmentBase<ViewBinding>() {

    /**
     * Assigned from the AchievementNotifier factory in onViewCreated. Being lateinit, any read
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var achievementManager: AchievementNotifier
    /**
     * Created in onViewCreated and detached from the RecyclerView in onDestroyView.
     */
    private lateinit var achievementAdapter: ListItemAdapter

    /**
     * Null until onViewCreated reads it from AccountManager. While it is null, the safe calls in
     * onResume skip the sync and the name is treated as empty.
     */
    private var user: UserAccountFM? = null

    /**
     * Only its proStatusProvider is used, to decide whether the subtitle shows the pro label.
     */
    private val viewModel: ProViewModel by viewModels()

    override fun getPageTitle(): String = getString(R.string.menu_achievements)

    /**
     * Inflates with no parent and attachToRoot false. Each required id is looked up in turn, and a
     * miss jumps out of the labeled block while id still names that view. Some lookups, such as
     * dividers and title texts, are not kept and only confirm the view exists. The root is cast to
     * NightmodeConstraintLayout, so a root of any other type throws ClassCastException.
     */
    override fun setBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_achievement, null, false)
        // Look up every required child view; on a miss, id holds the view that was not found
        var id = R.id.achievementsList
        // return@missingId leaves only this run block and not the function. The normal exit is the
        // return at the end of the block, and any early exit falls through to the throw below.
        run missingId@{
            val itemList = ViewBindings.findChildViewById<NightmodeRecyclerView>(view, id) ?: return@missingId
            id = R.id.activityRouteBottomDivider
            ViewBindings.findChildViewById<NightmodeView>(view, id) ?: return@missingId
            id = R.id.distanceMultiSizeTextView
            val firstValueText =
                    ViewBindings.findChildViewById<NightModeMultiSizeTextView>(view, id) ?: return@missingId
            id = R.id.distanceTitleTextView
            ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            id = R.id.divider
            ViewBindings.findChildViewById<NightmodeView>(view, id) ?: return@missingId
            id = R.id.driveTimeContainer
            ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, id) ?: return@missingId
            id = R.id.driveTimeMultiSizeTextView
            val secondValueText =
                    ViewBindings.findChildViewById<NightModeMultiSizeTextView>(view, id) ?: return@missingId
            id = R.id.driveTimeTitleTextView
            ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            id = R.id.gridlayout
            val firstRow = ViewBindings.findChildViewById<NightmodeLinearLayout>(view, id) ?: return@missingId
            id = R.id.headerContainer
            val secondRow = ViewBindings.findChildViewById<NightmodeLinearLayout>(view, id) ?: return@missingId
            id = R.id.profileImageView
            val profileImage =
                    ViewBindings.findChildViewById<NightmodeCircleImageView>(view, id) ?: return@missingId
            id = R.id.profileName
            val nameText = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            id = R.id.profileState
            val subtitleText = ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            id = R.id.progressMultiSizeTextView
            val thirdValueText =
                    ViewBindings.findChildViewById<NightModeMultiSizeTextView>(view, id) ?: return@missingId
            id = R.id.statisticsScrollView
            val scrollContainer = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@missingId
            id = R.id.topSpeedMultiSizeTextView
            val fourthValueText =
                    ViewBindings.findChildViewById<NightModeMultiSizeTextView>(view, id) ?: return@missingId
            id = R.id.topSpeedTitleTextView
            ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            id = R.id.zeroToHundredSprintContainer
            ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, id) ?: return@missingId
            id = R.id.zeroToHundredSprintMultiSizeTextView
            val fifthValueText =
                    ViewBindings.findChildViewById<NightModeMultiSizeTextView>(view, id) ?: return@missingId
            id = R.id.zeroToHundredSprintTitleTextView
            ViewBindings.findChildViewById<NightmodeTextView>(view, id) ?: return@missingId
            // Only the views the binding keeps are passed, in the positions its constructor
            // expects. Dividers, containers and title texts were checked above but are not held.
            return ListLayoutBinding(
                    view as NightmodeConstraintLayout,
                    itemList, firstValueText, secondValueText, firstRow, secondRow,
                    profileImage, nameText, subtitleText, thirdValueText, scrollContainer,
                    fourthValueText, fifthValueText
            )
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // exact missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The adapter is cleared before super so the RecyclerView stops referencing
     * achievementAdapter, a field that outlives the destroyed view.
     */
    override fun onDestroyView() {
        if (binding != null) {
            (binding as ListLayoutBinding).itemList.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * On every resume a sync is requested with false and a ResumeCallback bound to this fragment.
     * The name is then shown, and the subtitle picked in a fixed order: superhero, then pro, then
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        user?.syncStatistics(requireContext(), false, ResumeCallback(this))

        // TextUtils.isEmpty is true for null as well as an empty string, so a missing user and a
        // blank name both hide the name view.
        if (!TextUtils.isEmpty(user?.firstName)) {
            if (binding != null) {
                (binding as ListLayoutBinding).nameText.visibility = View.VISIBLE
                (binding as ListLayoutBinding).nameText.text = user?.firstName
            }
        } else {
            if (binding != null) {
                (binding as ListLayoutBinding).nameText.visibility = View.GONE
            }
        }

        // set profile subtitle correct
        context?.apply {
            // The superhero preference is checked first, so a pro user with that flag set sees the
            // superhero label rather than the pro one.
            if (AppPreferences.getBooleanPref(this, AppPreferences.IS_SUPERHERO)) {
                if (binding != null) {
                    (binding as ListLayoutBinding).subtitleText.visibility = View.VISIBLE
                    (binding as ListLayoutBinding).subtitleText.setText(getString(R.string.superhero))
                }
            } else if (viewModel.proStatusProvider.isPro(this)) {
                if (binding != null) {
                    (binding as ListLayoutBinding).subtitleText.visibility = View.VISIBLE
                    (binding as ListLayoutBinding).subtitleText.setText(getString(R.string.pro))
                }
            } else {
                if (binding != null) {
                    (binding as ListLayoutBinding).subtitleText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The setup order matters. The manager fields are read first because the tiles and list below
     * depend on achievementManager, and the adapter must exist before it is attached to the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory result is cast, so an instance of any other type throws ClassCastException
        // here.
        user = (AccountManager.FACTORY.getInstance(view.context) as AccountManager).user
        achievementManager =
                (AchievementNotifier.FACTORY.getInstance(view.context) as AchievementNotifier)

        // scroll to top
        if (binding != null) {
            (binding as ListLayoutBinding).scrollContainer.smoothScrollTo(0, 0)
        }

        //don't focus on list items
        if (binding != null) {
            (binding as ListLayoutBinding).itemList.focusable = View.NOT_FOCUSABLE
        }

        // focus on second row
        if (binding != null) {
            (binding as ListLayoutBinding).secondRow.requestFocus()
        }

        // Achievements adapter
        achievementAdapter = ListItemAdapter().apply {
            // The decoration is switched on before the drawables are assigned, so the decoration
            // object read below can be reached.
            isDecorationEnabled = true
            enableDecoration()
            val topDivider =
                    ContextCompat.getDrawable(
                            view.context, R.drawable.list_item_decoration_day_achievements
                    )
            val bottomDivider =
                    ContextCompat.getDrawable(view.context, R.drawable.list_item_decoration_nightmode)
            topDividerDrawable = topDivider
            bottomDividerDrawable = bottomDivider
            val itemDecoration = decoration
            // The decoration's drawables are replaced only when the decoration and both drawables
            // are non-null. Otherwise its previous drawables stay.
            if (itemDecoration != null && topDivider != null && bottomDivider != null) {
                itemDecoration.topDrawable = topDivider
                itemDecoration.bottomDrawable = bottomDivider
            }
        }
        // Set up the list
        if (binding != null) {
            with((binding as ListLayoutBinding).itemList) {
                // Item prefetch is turned off. setHasFixedSize tells the RecyclerView that adapter
                // changes never change its own size.
                layoutManager = LinearLayoutManager(context).apply { isItemPrefetchEnabled = false }
                adapter = achievementAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                setHasFixedSize(true)
            }
        }
        // Set profile data
        view.context.apply {
            // A stored value of zero or less makes the tile show a dash.
            setHighestSpeed(PrefKeys.fmProHighestSpeed.getInt(this))
            val zeroToHundredSprintInSeconds = PrefKeys.fmProZerotohundred.getFloat(this, null)
            // Seconds become milliseconds, and toLong truncates. For example, 7.25 gives 7250, and
            // 7.2509 gives 7250.9, which truncates to 7250.
            val zeroToHundredSprintInMillis = (zeroToHundredSprintInSeconds * 1000).toLong()
            setZeroToHundred(zeroToHundredSprintInMillis)

            setTotalTimeDriven(PrefKeys.journeyMillisecondsTraveled.getLong(this))
            // The stored float is divided by 1000 and rounded. For example, 12500 becomes 12.5,
            // which roundToInt makes 13, and 499 becomes 0.499, which rounds to 0 and so shows a
            // dash.
            setTotalDistanceDriven(
                    (PrefKeys.userKilometersDriven.getFloat(this, null) / 1000).roundToInt()
            )
        }
        // Now subscribe on stats
        addSubscription(StatisticsBus.getBusSprintChanged()
                .subscribe(this::setZeroToHundred))
        // Each emission calls the same setter used for the initial values, so a later bus value
        // simply replaces the tile text.
        addSubscription(StatisticsBus.getBusHighestSpeedChanged()
                .subscribe(this::setHighestSpeed))
        addSubscription(StatisticsBus.getBusTotalTimeDrivenInMilliseconds()
                .subscribe(this::setTotalTimeDriven))
        // Values from this bus reach setTotalDistanceDriven as they are, without the division by
        // 1000 applied to the stored preference above.
        addSubscription(StatisticsBus.getBusTotalDistanceInKm()
                .subscribe(this::setTotalDistanceDriven))

        // Set click listener on the statistics grid
        if (binding != null) {
            (binding as ListLayoutBinding).firstRow.setOnClickListener(ResetStatisticsClickListener(view, this))
        }

        // Set Third row
        view.context.let { context ->
            val achievedAchievements = achievementManager.achievements.filter { it.isAchieved(context) }
            // Two separate filters over the same list count achieved and visible achievements.
            // Both counts go into the number_percent format, for example 3 and 12.
            val availableAchievements = achievementManager.achievements.filter { it.isVisible(context) }
            if (binding != null) {
                (binding as ListLayoutBinding).thirdValueText.setThirdText(
                        getString(R.string.number_percent, achievedAchievements.size, availableAchievements.size)
                )
            }
        }

        // Get all achievements (visible!)
        val achievementItems = mutableListOf<AchievementListItem>()
        // Skipped entirely when the fragment has no context. Only visible achievements are
        // wrapped, in AchievementComparator order, and decoration is enabled again after the items
        // are set.
        context?.let { context ->
            achievementManager.achievements
                    .filter { it.isVisible(context) }
                    .sortedWith(AchievementComparator<Any>(this))
                    .forEach { achievementItems.add(AchievementListItem(it)) }
            achievementAdapter.setListItems(achievementItems)
            achievementAdapter.enableDecoration()
        }

        // Run after a one second delay
        DelayUtils.runDelayed(1000L, OverlaySourceFactory(view, this))
    }

    /**
     * Speeds of zero or less show a dash. The unit is only written for a positive speed, so a dash
     * leaves any earlier unit text in place.
     */
    fun setHighestSpeed(topSpeed: Int) {
        val strTopSpeedValue = if (topSpeed > 0) topSpeed.toString() else "-"
        if (binding != null) {
            (binding as ListLayoutBinding).fourthValueText
                    .setFirstText(strTopSpeedValue)
        }
        if (strTopSpeedValue != "-") {
            if (binding != null) {
                (binding as ListLayoutBinding).fourthValueText
                        .setThirdText( getString(R.string.view_statistics_speed_metric))
            }
        }
    }

    /**
     * Zero shows a dash and clears the unit. Any other value, negative included, becomes the
     * number, and the unit text is not touched on that path.
     */
    fun setTotalDistanceDriven(totalKmDriven: Int) {
        if (totalKmDriven == 0) {
            if (binding != null) {
                (binding as ListLayoutBinding).firstValueText.setFirstText("-")
            }
            if (binding != null) {
                (binding as ListLayoutBinding).firstValueText.setThirdText("")
            }
        } else {
            if (binding != null) {
                (binding as ListLayoutBinding).firstValueText.setFirstText(totalKmDriven.toString())
            }
        }
    }

    /**
     * Shows only the largest non-zero unit among days, hours and minutes, in singular or plural.
     * It returns the value view, or null when there is no binding.
     */
    fun setTotalTimeDriven(totalMillisAchieved: Long): NightModeMultiSizeTextView? =
            if (binding != null) {
                with((binding as ListLayoutBinding).secondValueText) {
                    // For example, 90 061 000 ms gives 1 day. The remaining 3 661 000 ms gives 1
                    // hour, and 61 000 ms gives 1 minute. The method then shows "1" with the day
                    // string.
                    val days = TimeUnit.MILLISECONDS.toDays(totalMillisAchieved)
                    val hours = TimeUnit.MILLISECONDS.toHours(
                            totalMillisAchieved - TimeUnit.DAYS.toMillis(days)
                    )
                    // Minutes are computed from what is left after whole days and hours are taken
                    // off, so this value stays below 60.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(
                            totalMillisAchieved -
                                    TimeUnit.HOURS.toMillis(hours) - TimeUnit.DAYS.toMillis(days)
                    )

                    if (days > 0) {
                        when {
                            days == 1L -> {
                                setFirstText("1")
                                setThirdText(getString(R.string.day))
                            }
                            else -> {
                                setFirstText(days.toString())
                                setThirdText(getString(R.string.days))
                            }
                        }
                    } else if (hours > 0) {
                        when {
                            hours == 1L -> {
                                setFirstText("1")
                                setThirdText(getString(R.string.hour))
                            }
                            else -> {
                                setFirstText(hours.toString())
                                setThirdText(getString(R.string.hours))
                            }
                        }
                    } else if (minutes > 0) {
                        when {
                            minutes == 1L -> {
                                setFirstText("1")
                                setThirdText(getString(R.string.minut))
                            }
                            else -> {
                                setFirstText(minutes.toString())
                                setThirdText(getString(R.string.minutes))
                            }
                        }
                    } else {
                        // Under a minute, zero or negative totals end here. toDays, toHours and
                        // toMinutes truncate toward zero, so for example -5000 ms gives all three
                        // as 0.
                        setFirstText("-")
                        setThirdText("")
                    }
                    // The with block returns the view itself, so the non-null branch returns it.
                    this
                }
            } else {
                null
            }

    /**
     * A Long is compared with the float 0f. A positive millisecond count is shown as seconds in
     * Double form: 7250 becomes "7.25" and 7000 becomes "7.0". A value of zero or less shows a
     * dash, and the seconds unit is then not written.
     */
    fun setZeroToHundred(zeroToHundredSprint: Long) {
        val strZeroToHundredSprint = if (zeroToHundredSprint > 0f) {
            (zeroToHundredSprint / 1000.0).toString()
        } else {
            "-"
        }
        if (binding != null) {
            (binding as ListLayoutBinding).fifthValueText
                    .setFirstText(strZeroToHundredSprint)
        }
        if (strZeroToHundredSprint != "-" && binding != null) {
            (binding as ListLayoutBinding).fifthValueText.setThirdText( getString(R.string.sec))
        }
    }
}
