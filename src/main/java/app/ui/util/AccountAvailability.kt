package app.ui.util

import android.content.Context
import app.account2.AccountManager

/** Whether a user is logged in to an account on this device. */
fun isAccountAvailable(context: Context): Boolean = AccountManager.getInstance(context).user != null
