/*
 * Connects the app's purchase screens and stored preferences to the billing manager. Sound-pack
 * ownership is kept as Gson-encoded lists of SoundPacks in default shared preferences, and
 * setElbeNiaActive rewrites those lists. updateProSubscription copies Pro subscription state it is
 * given into preference keys and may post an onboarding event. Purchases start through
 * startPurchase or startPurchaseBySku, which require a signed-in account before passing the
 * product to InAppPurchaseManager. loadProOffers and findSubscriptionPlan pick a subscription
 * offer by base plan and offer id, and results reach callers through an Int callback rather than a
 * return value.
 */
package app.dash

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import app.account2.AccountManager
import app.core.coroutines.launchInScope
import app.log2.AppLog
import app.menu.MenuItemState
import app.purchase.InAppPurchaseManager
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.clicks.ChoiceDraggableDialog
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dialogs.ActionDialog
import dialogs.DialogPosition
import domain.model.EventSource
import java.lang.reflect.Type
import java.util.Date
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.data.sealed.StringOrRes
import nl.talririx.fmcore.models.eventbuses.ShowProOnboardingBusKt
import nl.talririx.models.data.purchase.Product
import nl.talririx.models.enums.SoundPacks
import nl.talririx.features.onboarding.composables.OnboardingActivity
import pro.ProType
import rge.tech.usuarios.R
import dagger.hilt.android.EntryPointAccessors

/**
 * Holds no state of its own; each method reads or writes shared preferences, the account singleton
 * or the billing manager it is given.
 */
object InAppPurchaseUtil {

  /**
   * Adds elbeNia to the purchased list when isElbeniaActive is true, or removes it from both the
   * purchased and available lists when false; activating never touches the available list.
   */
  fun setElbeNiaActive(context: Context, elbeNia: SoundPacks, isElbeniaActive: Boolean) {
    // A missing key falls back to the JSON of the key's default value, so the parse below normally
    // sees a JSON string.
    val jsonSoundPacksPurchased = PreferenceManager.getDefaultSharedPreferences(context)
      .getString(PreferenceKeys.soundPacksPurchased.key, Gson().toJson(PreferenceKeys.soundPacksPurchased.defaultValue))
    var soundPacksPurchased: ArrayList<SoundPacks>
    try {
      val listType: Type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
      // The elvis turns a null Gson result into an empty list, and malformed JSON is caught below
      // and also becomes an empty list, which discards whatever was stored.
      soundPacksPurchased = Gson().fromJson<ArrayList<SoundPacks>>(jsonSoundPacksPurchased, listType) ?: arrayListOf()
    } catch (exception: Exception) {
      soundPacksPurchased = arrayListOf()
    }
    val jsonSoundPacksAvailable = PreferenceManager.getDefaultSharedPreferences(context)
      .getString(PreferenceKeys.soundPacksAvailable.key, Gson().toJson(PreferenceKeys.soundPacksAvailable.defaultValue))
    var soundPacksAvailable: ArrayList<SoundPacks>
    try {
      val listType: Type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
      soundPacksAvailable = Gson().fromJson<ArrayList<SoundPacks>>(jsonSoundPacksAvailable, listType) ?: arrayListOf()
    } catch (exception: Exception) {
      soundPacksAvailable = arrayListOf()
    }
    when (isElbeniaActive) {
      true -> {
        // The contains check keeps the list free of duplicates when the same pack is activated
        // twice.
        if (!soundPacksPurchased.contains(elbeNia)) {
          soundPacksPurchased.add(elbeNia)
        }
      }
      false -> {
        // ArrayList.remove drops only the first matching entry, so a list that already held
        // duplicates keeps the others.
        soundPacksPurchased.remove(elbeNia)
        soundPacksAvailable.remove(elbeNia)
      }
    }
    // Only update when an actual change happened
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(PreferenceKeys.soundPacksPurchased.key, Gson().toJson(PreferenceKeys.soundPacksPurchased.defaultValue)) != Gson().toJson(soundPacksPurchased)) {
      // Reached only when the re-encoded list differs from the stored string; for example, a
      // stored [] followed by an activation gives a one-element list, whose JSON differs and is
      // written.
      PreferenceKeys.soundPacksPurchased.putString(context, Gson().toJson(soundPacksPurchased))
    }
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(PreferenceKeys.soundPacksAvailable.key, Gson().toJson(PreferenceKeys.soundPacksAvailable.defaultValue)) != Gson().toJson(soundPacksAvailable)) {
      PreferenceKeys.soundPacksAvailable.putString(context, Gson().toJson(soundPacksAvailable))
    }
    // The message records only the pack name and the flag, not the resulting lists.
    val message = "[IAP] Updated ${elbeNia.getName(context)} values: [isElbeniaActive $isElbeniaActive]"
    AppLog.logger?.info(message)
    try {
      // The IllegalStateException catch keeps a Crashlytics logging failure from aborting the
      // preference update above.
      FirebaseCrashlytics.getInstance().log(message)
    } catch (ise: IllegalStateException) {
      AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
    }
  }

  /**
   * Without a signed-in user it shows a register/login dialog and calls the callback with 9
   * straight away, without waiting for the dialog. Otherwise it hands the callback on to
   * launchBillingFlow.
   */
  fun startPurchase(activity: Activity, product: Product, callback: (Int) -> Unit) {
    val accountManager: AccountManager = AccountManager.getInstance(activity)
    if (accountManager.user == null) {
      AppLog.logger?.info("[IAP] User wanted to purchase, but no account was available. Asking to log in or register.")
      try {
        FirebaseCrashlytics.getInstance().log("[IAP] User wanted to purchase, but no account was available. Asking to log in or register.")
      } catch (ise: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
      }
      try {
        ActionDialog(
          activity,
          ChoiceDraggableDialog(
            context = activity,
            title = StringOrRes(R.string.profile_needed),
            message = StringOrRes(
              when (product) {
                // The when has no else branch, so adding a Product value stops compiling until a
                // message is chosen for it; PIT_STOP, TALRIRIX_SUPERHERO and FM_DASH get an empty
                // message.
                Product.ELBENIA_JEBROER,
                Product.ELBENIA_BRABO,
                Product.ELBENIA_OLAV_MOL,
                Product.ELBENIA_ENZO_KNOL -> {
                  activity.getString(R.string.elbenia_account_needed_content)
                }
                Product.TALRIRIX_PRO,
                Product.TALRIRIX_PRO_SUBSCRIPTION -> {
                  activity.getString(R.string.popup_pro_login_description)
                }
                Product.PIT_STOP,
                Product.TALRIRIX_SUPERHERO,
                Product.FM_DASH -> {
                  ""
                }
              }
            ),
            positiveButtonText = StringOrRes(R.string.create_profile),
            neutralButtonText = StringOrRes(R.string.action_login),
            singlePositive = { openOnboarding(activity, "navigate_to_register") },
            singleNeutral = { openOnboarding(activity, "navigate_to_login") },
          ),
          DialogPosition.CENTER,
        ).show()
      } catch (ex: Exception) {
        // If the dialog cannot be shown, the failure is only logged, and the callback below still
        // runs.
        AppLog.logError("Unable to show dialog, probably because user closed the activity: $ex")
      }
      // 9 is sent whether or not the dialog appeared, and nothing here retries the purchase after
      // the user logs in.
      callback(9)
    } else {
      val message = "[IAP] Starting purchase flow for ${product.productId}"
      AppLog.logger?.info(message)
      try {
        FirebaseCrashlytics.getInstance().log(message)
      } catch (ise: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ise)
      }
      // A null offer token is passed here, while loadProOffers supplies one for the subscription.
      InAppPurchaseManager.getInstance(activity).launchBillingFlow(activity, product, null, callback)
    }
  }

  /**
   * The destination string travels in the extra_navigate_to extra, and callers pass
   * navigate_to_register or navigate_to_login.
   */
  private fun openOnboarding(activity: Activity, navigateTo: String) {
    activity.startActivity(
      Intent(activity, OnboardingActivity::class.java).putExtra("extra_navigate_to", navigateTo),
    )
  }

  /**
   * An sku that matches no Product is dropped silently: no purchase starts and the callback is
   * never called.
   */
  fun startPurchaseBySku(activity: Activity, sku: String, callback: (Int) -> Unit) {
    Product.getByProductId(sku)?.let { startPurchase(activity, it, callback) }
  }

  /**
   * Writes the subscription fields to preferences one by one. A null expire date is stored as -1,
   * a null auto-renew as false, and a null platform or tier as an empty string. fleetId is stored
   * only while the subscription is valid, and a null hasHistoryAccess leaves the trip-history
   * settings unchanged.
   */
  fun updateProSubscription(context: Context, proSubscriptionValid: Boolean, proSubscriptionExpireDate: Date?, proSubscriptionAutoRenew: Boolean?, proSubscriptionPlatform: String?, proSubscriptionTier: String?, fleetId: String?, hasHistoryAccess: Boolean?) {
    val dash = EntryPointAccessors.fromApplication(context, EventSource::class.java).dash
    // Read before the overwrite on the next line, so it holds the value from the previous update.
    val isProValidPreviously = PreferenceKeys.proSubscriptionActive.getBoolean(context)
    PreferenceKeys.proSubscriptionActive.putBoolean(context, proSubscriptionValid)
    PreferenceKeys.proSubscriptionExpireDate.putLong(context, proSubscriptionExpireDate?.time ?: -1L)
    if (AccountManager.getInstance(context).user != null) {
      // Set only when a user is signed in, and it takes the earlier active flag, not
      // proSubscriptionValid.
      PreferenceKeys.proEnabledForLastLogin.putBoolean(context, isProValidPreviously)
    }
    PreferenceKeys.proSubscriptionAutoRenew.putBoolean(context, proSubscriptionAutoRenew == true)
    PreferenceKeys.proSubscriptionPlatform.putString(context, proSubscriptionPlatform ?: "")
    PreferenceKeys.proSubscriptionTier.putString(context, proSubscriptionTier ?: "")
    hasHistoryAccess?.let {
      // The history flag is saved on the IO dispatcher without waiting, so these writes can finish
      // after this method returns.
      Dispatchers.IO.launchInScope {
        dash.useTripHistoryOnDash.save(it)
        if (it) {
          // Automatic trip saving is set to the inverse of history access: true access turns it
          // off and false turns it on.
          PreferenceKeys.talveRaAutomaticallySaveTrips.putBoolean(context, false)
        } else {
          PreferenceKeys.talveRaAutomaticallySaveTrips.putBoolean(context, true)
        }
      }
    }
    AppLog.debug("[IAP] Pro subscription updated: [valid $proSubscriptionValid] [expireDate $proSubscriptionExpireDate] [autoRenew $proSubscriptionAutoRenew] [platform $proSubscriptionPlatform] [tier $proSubscriptionTier] [fleetID $fleetId] [useTripHistoryOnDash $hasHistoryAccess]")
    if (proSubscriptionValid) {
      if (fleetId != null) {
        PreferenceKeys.fleedClientId.putString(context, fleetId)
      }
      // A valid subscription clears the expired-shown flag, so a later expiry can be shown again.
      PreferenceKeys.proSubscriptionExpiredShown.putBoolean(context, false)
      val proOnboardingShown = PreferenceKeys.proOnboardingShown.getBoolean(context)
      if (!proOnboardingShown) {
        // The event is posted on every valid update until proOnboardingShown becomes true, and
        // this method never sets that flag.
        ShowProOnboardingBusKt.getBusShowProOnboarding().post(true)
      }
    }
  }

  /**
   * Maps Pro to the first offer with basePlanId p1m and ProPlus to the first with plus. Start
   * always fails, and a missing plan gives a failure holding an IllegalArgumentException, while a
   * failure from getSubscriptionOffers is rethrown rather than returned.
   */
  suspend fun findSubscriptionPlan(
    manager: InAppPurchaseManager,
    proType: ProType,
  ): Result<ProductDetails.SubscriptionOfferDetails> {
    // proTypeName is used only to build the failure messages.
    val proTypeName = when (proType) {
      is ProType.Start -> MenuItemState.START
      is ProType.Pro -> MenuItemState.PRO
      is ProType.ProPlus -> MenuItemState.PRO_PLUS
    }.name

    return manager.getSubscriptionOffers(Product.TALRIRIX_PRO_SUBSCRIPTION).fold({
      when (proType) {
        is ProType.Pro -> it.firstOrNull {
          // Fetch the correct basePlanId for the "Pro" subscription
          it.basePlanId == "p1m"
        }?.let { subscriptionOfferDetails ->
          Result.success(subscriptionOfferDetails)
        }
          ?: Result.failure(
            IllegalArgumentException("Couldn't find a subscription plan for proType: $proTypeName with basePlanId: p1m")
          )
        is ProType.ProPlus -> it.firstOrNull {
          // Fetch the correct basePlanId for the "ProPlus" subscription
          it.basePlanId == "plus"
        }?.let { subscriptionOfferDetails ->
          Result.success(subscriptionOfferDetails)
        }
          ?: Result.failure(
            IllegalArgumentException("Couldn't find a subscription plan for proType: $proTypeName with basePlanId: plus")
          )
        is ProType.Start ->
          Result.failure(IllegalArgumentException("proType $proTypeName is not allowed"))
      }
    },
      { throw it })
      ?: Result.failure(IllegalStateException("This shouldn't have been reached, so congrats 👍"))
  }
//  -------------------------------------------------------------------------------
//                    LOAD PRO OFFERS and START PURCHASE
//  -------------------------------------------------------------------------------

  /**
   * Load the pro offers
   */
  suspend fun loadProOffers(flow: InAppPurchaseManager, activity: Activity, isPro: Boolean, callback: (Int) -> Unit) {
    // Logs every Product value before the query, for tracing which products exist.
    AppLog.debugTagged("[IAP]", Product.values().toList().toString())

    // Only the Pro subscription product is queried. The callback gets 6 when there are no offer
    // details, when the query fails, or when no offer matches; otherwise billing launches with the
    // chosen token.
    val product = Product.TALRIRIX_PRO_SUBSCRIPTION

    // We need to receive the product details so the offers get populated
    val offerToken = flow.queryProductDetailsWithRetry(product).fold({ productDetails ->
      val offerDetails = productDetails.subscriptionOfferDetails
      AppLog.debug("[IAP] Pro subscription offers available: ${offerDetails?.joinToString { it.offerToken ?: "(null)" }}")
      if (offerDetails == null) {
        callback(6)
        // This bare return leaves loadProOffers itself, because a non-local return from a lambda
        // needs an inline fold, so billing never launches after callback(6).
        return
      }
      // Find the base plan for the correct pro type (Pro or ProPlus)
      if (isPro) {
        // When isPro is true, the plus base plan is searched, preferring offer freetrial-plus and
        // otherwise taking the last plus offer; for example, offers a and b with no free trial
        // give b's token.
        val offerList = offerDetails.filter { it.basePlanId == "plus" }
        // The ProPlus offer
        offerList.firstOrNull {
          it.offerId == "freetrial-plus"
        }?.offerToken ?: offerList.lastOrNull()?.offerToken
      } else {
        // Otherwise the p1m plan is searched in the order blackfriday, then freetrial, then the
        // last p1m offer; an empty filter result leaves the token null.
        val offerList = offerDetails.filter { it.basePlanId == "p1m" }
        // The Pro offer Black Friday Days
        offerList.firstOrNull {
          it.offerId == "blackfriday"
        }?.offerToken
          ?: offerList.firstOrNull {
            it.offerId == "freetrial"
          }?.offerToken
          ?: offerList.lastOrNull()?.offerToken
      }
    },
      { throwable ->
        AppLog.logException("[IAP] Couldn't retrieve offers: ${throwable.message}", throwable)
        // A failed query is logged with its throwable, and the return again exits loadProOffers.
        callback(6)
        return
      })
    // A null token here means no offer matched the chosen base plan.
    if (offerToken != null) {
      flow.launchBillingFlow(activity, product, offerToken, callback)
    } else {
      callback(6)
    }
  }
}
