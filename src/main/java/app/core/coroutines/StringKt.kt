/*
 * String helpers for display text: spans over #-marked words, trailing-zero trimming, underscore
 * replacement, capitalizing, and base64-to-bitmap decoding.
 */
@file:JvmName("StringKt")
package app.core.coroutines

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.util.Base64
import app.log2.AppLog
import java.util.Locale
import java.util.regex.Pattern
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The contract lets callers treat the string as non-null after a true result.
 */
@OptIn(ExperimentalContracts::class) fun String?.isNotNullOrEmpty(): Boolean { contract { returns(true) implies (this@isNotNullOrEmpty != null) }; return !isNullOrEmpty() }

fun String.toBoldHashtagSpannable(): SpannableString {
    val arr = this.split(" ")
    val ssBuilder = SpannableStringBuilder()
    // Words from one starting with # through one ending with # are bold, with # removed, e.g. "a
    // #b c# d" gives "a b c d " with b and c bold. A space follows every word.
    var toggleHashTag = false
    arr.forEachIndexed { index: Int, word ->
        if (word.startsWith(prefix = "#")) toggleHashTag = true
        if (toggleHashTag)
            ssBuilder.append(word.replace(oldValue = "#", newValue = ""), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        else
            ssBuilder.append(word)
        ssBuilder.append(" ")
        if (word.endsWith(suffix = "#")) toggleHashTag = false
    }
    return SpannableString.valueOf(ssBuilder)
}

fun String.applyHashtagSpans(vararg listSpans: List<CharacterStyle?>): SpannableString {
    val remove = "[#]*".toRegex()
    val string = replace(regex = remove, replacement = "")
    val span = SpannableString(string)
    val pattern = Pattern.compile("#([^#]*)#")
    val matcher = pattern.matcher(this)
    var i = 0
    var currentMatchIndex = 0
    while (matcher.find()) {
        // Indices refer to the text with # removed, so each earlier pair shifts them by 2, e.g. "x
        // #ab# y" spans "ab" at 2..4. List k styles pair k, so there must be at least as many
        // lists as pairs.
        listSpans[currentMatchIndex].forEach { span.setSpan(it, matcher.start() - i, matcher.end() - (i + 2), Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        currentMatchIndex++
        i += 2
    }
    return span
}

/** [String.applyHashtagSpans] with the text first and the spans of the first pair (torvivia/WarningStatusUpdater). */
fun applyHashtagSpans(text: String, firstSpans: List<Any?>): SpannableString =
    text.applyHashtagSpans(firstSpans.map { it as CharacterStyle? })

fun String.trimTrailingZeros(): String {
    // Drops one trailing 0 or dot per call while a dot remains, e.g. "3.0" becomes "3" and
    // "12.500" becomes "12.5".
    return if (!contains(".") || (length <= 1) || (!endsWith("0") && !endsWith(".")))
        this
    else
        substring(startIndex = 0, endIndex = length - 1).trimTrailingZeros()
}

fun String.replaceEachWithUnderscore(listStrings: List<String>): String {
    var result: String = this
    // Replaces in list order on the running result.
    listStrings.forEach { result = result.replace(oldValue = it, newValue = "_") }
    return result
}

fun List<String>.trimAll() = map { it.trim() } as ArrayList<String>

/**
 * Uppercases the first character of the string.
 */
fun String.capitalizeFirst(): String {
    return if (this.isNotEmpty()) buildString {
        append(this@capitalizeFirst.substring(0, 1).uppercase(Locale.ROOT))
        append(this@capitalizeFirst.substring(1))
    } else this
}

fun String.base64ToBitmap(): Bitmap? {
    return try {
        // Decodes only the text after the last comma. Invalid base64 is logged and gives null, and
        // bytes that are not an image also give null.
        val decodedBytes = Base64.decode(split(",").lastOrNull(), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } catch (e: Exception) {
        AppLog.logException("Error converting base64 string to Bitmap", e)
        null
    }
}
