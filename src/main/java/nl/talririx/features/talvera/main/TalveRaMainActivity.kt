/*
 * Hosts a navigation graph under a custom toolbar and keeps the toolbar's navigation icon, title
 * and status bar colour in step with it. In onCreate the activity finds the NavHostFragment and
 * adds two back stack listeners. It also observes the TalveRaViewModel for the title, current
 * trip, events and deeplink query, and may show a first-open intro dialog after a delay. The
 * SettingsViewModel holds the selection mode and pending trips. Its selection flow toggles three
 * menu items through the menu reference that onCreateOptionsMenu saves, and onOptionsItemSelected
 * takes the pending trips to change their type.
 */
package nl.talririx.features.talvera.main

import dialogs2.DialogClickListener
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.compose.foundation.layout.z0_2
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.eventbus.suppliers.UrlInterceptorBusSupplier
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TalveRaMainBinding
import dialogs.ActionDialog as ConfirmDialog
import dialogs.DialogPosition
import app.eventbus.SubscriptionManager as DismissDialogAction
import app.lifecycle.observer.FlowObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import torvivia.ActionBarTitleObserver
import torvivia.TalveRaBackStackListener
import torvivia.TalveRaBackStackWatcher
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.features.bledevices.models.data.two.screen.ScreenEventHandler
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.models.enums.Indicator
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.views.CenteredToolbar
import app.settings2.PreferencesStore
import app.config2.ReportCache
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys
import app.drararex.ui.SettingsViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import app.core.coroutines.dpToPx
import app.core.coroutines.launchInScope
import app.ui.popups.ActionHolder

@AndroidEntryPoint
class TalveRaMainActivity : Hilt_TalveRaMainActivity<TalveRaMainBinding>() {

	private val tripListViewModel: SettingsViewModel by viewModels()

	private val talveRaViewModel: TalveRaViewModel by viewModels()

	@Inject
	lateinit var injectedService: PreferencesStore

	/**
	 * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
	 */
	lateinit var navHostFragment: NavHostFragment

	lateinit var navController: NavController

	/**
	 * Null until onCreateOptionsMenu runs, so the selection observer's safe calls do nothing
	 * before the menu exists.
	 */
	private var menu: Menu? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// If the container is missing or holds another fragment type, this cast throws.
		navHostFragment =
			supportFragmentManager.findFragmentById(R.id.talveRaNavHostFragment) as NavHostFragment
		navController = navHostFragment.navController

		navHostFragment.childFragmentManager.addOnBackStackChangedListener(
			TalveRaBackStackListener(
				this,
			),
		)

		setSupportActionBar(binding.talveRaToolbar)
		binding.talveRaToolbar.setNavigationOnClickListener {
			onBackPressedDispatcher.onBackPressed()
		}

		// Sets the first icon from the current stack depth, because back stack listeners only fire
		// on later changes. A depth of 0 gives the close icon, and 1 or more gives the back arrow.
		updateNavigationIcon(navHostFragment.childFragmentManager.backStackEntryCount)
		navHostFragment.childFragmentManager.addOnBackStackChangedListener(
			TalveRaBackStackWatcher(
				this,
			),
		)

		setupEdgeToEdge(this, binding.talveRaToolbar)

		talveRaViewModel.currentTrip.observe(this, Observer { ScreenEventHandler(this, 2)(it) })

		// This is only the starting colour; animateToolbarColor later changes it together with the
		// toolbar.
		window.statusBarColor = ContextCompat.getColor(this, R.color.fm_blue)

		intent.extras?.apply {
			// Runs only on a fresh start with the flag set, so a recreated activity with saved
			// state skips the intro. The stored first-open preference is cleared at the same time.
			if (savedInstanceState == null && getBoolean("trip_logging_main_first_open", false)) {
				val introView = ActionHolder(this@TalveRaMainActivity)
				introView.onAction = UrlInterceptorBusSupplier(1)
				val disposables = DismissDialogAction()
				PreferenceKeys.TRIP_LOGGING_FIRST_OPEN.set(this@TalveRaMainActivity, false)
				introView.binding.button.setOnClickListener(DialogClickListener(introView, 1))
				introView.setType(ActionHolder.IntroType.TRIP_LOGGING)
				// The night-mode subscription is kept in disposables so the dismiss listener below
				// can clear it when the dialog closes.
				disposables.add(NightmodeBus.getBusNightmodeActive().subscribe(z0_2(introView, 1) as (Boolean) -> Unit))
				val dialog = ConfirmDialog(this@TalveRaMainActivity, introView, DialogPosition.CENTER)
				dialog.dismissListener = { disposables.clear() }
				// Show the dialog after a one second delay
				launchInScope(Dispatchers.Main) {
					delay(1000L)
					dialog.show()
				}
			}

			// Runs whenever there are extras, even after recreation. A missing key sets the query
			// to an empty string.
			talveRaViewModel.query = getString("trip_logging_deeplink", "")
		}

		talveRaViewModel.title.observe(this, ActionBarTitleObserver(this))

		val viewModel = talveRaViewModel
		// Launched in viewModelScope, so this coroutine lives as long as the view model, not the
		// activity instance.
		viewModel.viewModelScope.launch {
			showActivatedScreenCoroutine(viewModel)
		}
		FlowObserver(lifecycle, viewModel.eventFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { setupEventObserverCoroutine(it as TalveRaViewModel.TalveRaEvent, this) }

		FlowObserver(
			lifecycle,
			tripListViewModel.selectionMode.asFlow().map { it == SettingsViewModel.SelectionMode.SELECTING },
			Lifecycle.Event.ON_START,
			Lifecycle.Event.ON_STOP,
		) { selectionActive ->
			menu?.findItem(R.id.menu_private)?.isVisible = selectionActive
			// All three actions are visible only while the mode equals SELECTING and hidden for
			// any other mode.
			menu?.findItem(R.id.menu_business)?.isVisible = selectionActive
			menu?.findItem(R.id.menu_remove)?.isVisible = selectionActive
		}
	}

	// -------------------------
	// Options: Menu / Navigation
	// -------------------------

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		// Saved so the selection flow observer in onCreate can toggle items later.
		this.menu = menu
		menuInflater.inflate(R.menu.menu_talvera, menu)

		menu?.let {
			// All three selection actions start hidden.
			it.findItem(R.id.menu_private)?.isVisible = false
		}
		menu?.let {
			it.findItem(R.id.menu_business)?.isVisible = false
		}
		menu?.let {
			it.findItem(R.id.menu_remove)?.isVisible = false
		}
		// The overview invalidates this menu as its selection starts: made again while selecting, the actions show
		if (tripListViewModel.selectionMode.value == SettingsViewModel.SelectionMode.SELECTING) listOf(R.id.menu_private, R.id.menu_business, R.id.menu_remove).forEach { menu?.findItem(it)?.isVisible = true }

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val type =
			when (item.itemId) {
				// Only the two type items map to a type. Every other id, including menu_remove,
				// passes null to updateTripsType.
				R.id.menu_private -> FMTrip.Type.PRIVATE
				R.id.menu_business -> FMTrip.Type.BUSINESS
				else -> null
			}

		// A null pending value counts as no trips, and only the second element of each pair goes
		// to the update.
		val tripPairs = tripListViewModel.pendingTrips.value ?: emptyList()

		val trips = tripPairs.map { it.second }

		// The pending list is cleared by a posted update. The trips were already copied into trips
		// above, so the update below still gets them.
		tripListViewModel.pendingTrips.postValue(ArrayList())

		val viewModel = tripListViewModel
		launchInScope(Dispatchers.Default) {
			// Runs on the Default dispatcher, off the main thread.
			viewModel.updateTripsType(trips, type)
		}

		return true
	}

	// -------------------------
	// Lifecycle extras
	// -------------------------

	override fun onPause() {
		super.onPause()
		// Closes any open options menu when the activity pauses.
		closeOptionsMenu()
	}

	// -------------------------
	// View Binding / UI utils
	// -------------------------

	override fun inflateBinding(): TalveRaMainBinding {
		// Inflated without a parent. Each required child is checked in order, and missingId names
		// the first one absent. For example, with the host present and no toolbar, the message
		// names talveRaToolbar.
		val view = layoutInflater.inflate(R.layout.activity_trip_logging_main, null, false)
		var missingId = R.id.talveRaNavHostFragment
		val navHost = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.talveRaNavHostFragment)
		if (navHost != null) {
			missingId = R.id.talveRaToolbar
			val toolbar = ViewBindings.findChildViewById<CenteredToolbar>(view, R.id.talveRaToolbar)
			if (toolbar != null) {
				return TalveRaMainBinding(view as NightmodeConstraintLayout, toolbar, navHost)
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	fun setToolbarIconAction(
		@DrawableRes iconRes: Int,
		action: () -> Unit,
	) {
		binding.talveRaToolbar.getIconView().apply {
			setImageDrawable(ContextCompat.getDrawable(context, iconRes))

			// An iconColor of -1 means no tint, so the icon keeps its drawable colours.
			if (binding.talveRaToolbar.iconColor != -1) {
				setColorFilter(binding.talveRaToolbar.iconColor)
			}

			// 8dp is converted to pixels and applied as equal padding on all four sides.
			val padding = dpToPx(8).toInt()
			setPadding(padding, padding, padding, padding)

			setOnClickListener { action() }
		}
	}

	fun updateNavigationIcon(stackCount: Int) {
		// Only BACK and CLOSE can be chosen here. The other branches exist because the when must
		// cover every Indicator value.
		val iconRes = if (stackCount == 0) Indicator.CLOSE else Indicator.BACK

		binding.talveRaToolbar.setNavigationIcon(
			when (iconRes) {
				Indicator.BACK -> R.drawable.ic_arrow_back
				Indicator.CLOSE -> R.drawable.ic_action_close
				Indicator.HOME -> R.drawable.animated_menu_alert
				Indicator.NIGHTMODE_BACK -> R.drawable.ic_arrow_back_black
				Indicator.NIGHTMODE_CLOSE -> R.drawable.ic_close_black
				Indicator.HAMBURGER_EASTER_EGG -> R.drawable.ic_hamburger_emoji
			},
		)
	}

	fun animateToolbarColor(color: Int) {
		val binding = this.binding

		// Nothing happens unless the background is a ColorDrawable. The animation starts from its
		// current colour and sets the toolbar and status bar to each frame's value, so the two
		// stay equal.
		binding.talveRaToolbar.background?.let { toolbarBackground ->
			if (toolbarBackground is ColorDrawable) {
				val animator =
					ValueAnimator.ofObject(
						ArgbEvaluator(),
						toolbarBackground.color,
						ContextCompat.getColor(this, color),
					)
				animator.addUpdateListener {
					val value = animator.animatedValue as Int

					binding.talveRaToolbar.setBackgroundColor(value)
					window.statusBarColor = value
				}
				animator.start()
			}
		}
	}
}
