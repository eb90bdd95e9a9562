/*
 * Formats, masks and validates payment card input: card numbers, holder names, expiry dates and
 * CVCs. Every routine except formatCardName first reduces its input to digits, so spaces or dashes
 * typed by the user do not change the outcome. validateCardNumber checks length before calling
 * luhn, and validateExp relies on formatExpiryLong to produce the "MM/YYYY" form it splits. The
 * object holds no state, so its functions can be called in any order.
 */
package nl.talririx.parking.domain.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.math.min

object CreditcardUtil {
    /**
     * Keeps only the last four digits visible. Input with fewer than four digits is returned
     * unmasked, and exactly four digits get twelve replacements so the result looks like a
     * sixteen-digit number, e.g. "1234 5678 9012 3456" gives "************3456".
     */
    fun censorCardNumber(
        cardNumber: CharSequence,
        replacement: CharSequence = "*"
    ): String {
        val stripped: String = stripCardNumber(cardNumber)
        if (stripped.length < 4) {
            return stripped
        }
        val replacementCount = if (stripped.length == 4) {
            12
        } else {
            stripped.length - 4
        }
        val builder: StringBuilder = StringBuilder()
        for (i in 0 until replacementCount) {
            builder.append(replacement)
        }
        builder.append(stripped.substring(stripped.length - 4))
        return builder.toString()
    }

    fun censorCardNumberToSpanned(
        cardNumber: CharSequence,
        replacement: CharSequence = "*",
    ): Spanned {
        val censored: String = censorCardNumber(cardNumber, replacement)
        val builder = SpannableStringBuilder(censored)
        try {
            // The masked part gets a bold sans-serif style and the last four characters get
            // monospace. With fewer than four characters, builder.length - 4 is negative, so
            // setSpan throws and the text is returned without styling.
            builder.setSpan(TypefaceSpan("sans-serif"), 0, builder.length - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(TypefaceSpan("monospace"), builder.length - 4, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            AppLog.defaultLogger?.info("[CreditcardUtil] - Censor card number out of bounds")
            // The Crashlytics call sits in its own try, so an IllegalStateException from it is
            // only logged and the builder is still returned.
            try {
                FirebaseCrashlytics.getInstance().log("[CreditcardUtil] - Censor card number out of bounds")
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
        return builder
    }

    fun formatCardName(name: CharSequence): String {
        // Keeps letters, spaces and dots only. Digits are dropped, and leading spaces are trimmed
        // next, while trailing spaces stay.
        val stripped = name.toString().filter { !it.isDigit() && (it.isLetter() || it == ' ' || it == '.') }
        val trimmed = stripped.trimStart()
        val uppered = trimmed.uppercase()
        val regex = Regex("(\\w)\\.(\\w)")
        // Puts a space after a dot that sits between two word characters, so "J.SMITH" becomes "J.
        // SMITH".
        val cleanDottedName = regex.replace(uppered) {
            val (_, firstLetter, secondLetter) = it.groupValues
            "$firstLetter. $secondLetter"
        }
        val pattern = Pattern.compile("\\s{2,}")
        val result = pattern.matcher(cleanDottedName).replaceAll(" ")
        return result
    }

    fun formatCardNumber(cardNumber: CharSequence): String {
        val stripped: String = stripCardNumber(cardNumber)
        val stringBuilder: StringBuilder = StringBuilder()
        // Uses at most the first sixteen digits, inserting a space before every fourth, so
        // "12345678901234567" becomes "1234 5678 9012 3456".
        for (i in 0 until min(stripped.length, 16)) {
            if ((i > 0) && (i % 4 == 0)) {
                stringBuilder.append(" ")
            }
            stringBuilder.append(stripped.substring(i, i + 1))
        }
        return stringBuilder.toString()
    }

    /**
     * A three-digit value gets a leading zero first, so "125" becomes "0125" and then "01/2025".
     * "122030" becomes "12/2030". Any other length is returned as bare digits.
     */
    fun formatExpiryLong(exp: CharSequence): String {
        var e: String = exp.toString().filter { it.isDigit() }
        if (e.length == 3) {
            e = "0$e"
        }
        if (e.length == 6) {
            e = "${e.slice(0..1)}/${e.slice(2..5)}"
        }
        if (e.length == 4) {
            e = "${e.slice(0..1)}/20${e.slice(2..3)}"
        }
        return e
    }

    /**
     * Produces a partial "MM/YY" while the user types. "3" becomes "03", "325" becomes "03/25" and
     * "125" becomes "12/5". Five digits are cut to four, so "12203" becomes "12/20", and "122030"
     * becomes "12/30".
     */
    fun formatExpiryMedium(exp: CharSequence): String {
        var e: String = exp.toString().filter { it.isDigit() }
        if (e.length == 1 && e.toInt() > 1) {
            e = "0$e"
        }
        if (e.length == 2) {
            return e
        }
        if (e.length == 3) {
            if (e.slice(0..0).toInt() > 1) {
                e = "0$e"
            } else {
                e = "${e.slice(0..1)}/${e.slice(2..2)}"
            }
        }
        if (e.length == 5) {
            e = e.slice(0..3)
        }
        if (e.length == 6) {
            e = "${e.slice(0..1)}/${e.slice(4..5)}"
        }
        if (e.length == 4 && !e.contains("/")) {
            e = "${e.slice(0..1)}/${e.slice(2..3)}"
        }
        return e
    }

    fun formatExpiryShort(exp: CharSequence): String {
        var e: String = exp.toString().filter { it.isDigit() }
        // Gives "MMYY" without a slash. "125" becomes "0125" and "122030" becomes "1230"; other
        // lengths pass through as digits.
        if (e.length == 3) {
            e = "0$e"
        }
        if (e.length == 6) {
            e = "${e.slice(0..1)}${e.slice(4..5)}"
        }
        return e
    }

    fun luhn(cardNumber: CharSequence): Boolean {
        val stripped: String = stripCardNumber(cardNumber)

        // The last digit starts the sum as the check digit. The parity test doubles every second
        // digit counting leftward from it, subtracting 9 from results above 9. For
        // "4111111111111111" the sum is 30, so it passes. At least one digit is required, or this
        // index lookup throws.
        var num: Int = stripped[stripped.length - 1].toString().toInt()
        for (i in 0 until (stripped.length - 1)) {
            val stringNum: String = stripped[i].toString()
            var n: Int = stringNum.toInt()
            if (i % 2 == stripped.length % 2) {
                n *= 2
            }
            if (n > 9) {
                n -= 9
            }
            num += n
        }

        return (num % 10) == 0
    }

    fun stripCardNumber(cardNumber: CharSequence): String {
        return cardNumber.filter { it.isDigit() }.toString()
    }

    fun validateCardNumber(cardNumber: CharSequence, testCards: Boolean = false): Boolean {
        val stripped: String = stripCardNumber(cardNumber)

        // Only sixteen-digit numbers are accepted. The listed numbers skip the Luhn check only
        // when testCards is true; otherwise they go through luhn like any other number.
        if (stripped.length != 16) {
            return false
        } else if (listOf(
                "5399999999999999",
                "5101169573112521",
                "5100867871071536",
                "4000024329596391",
                "4000068558002134",
                "4111111111111111"
            ).any { it == stripped } && testCards
        ) {
            return true
        }

        return luhn(stripped)
    }

    fun validateCvc(cvc: CharSequence): Boolean {
        // Counts digits only, so "12a3" passes as three digits.
        val digitsOnly = cvc.filter { it.isDigit() }.toString()
        return digitsOnly.length == 3 || digitsOnly.length == 4
    }

    fun validateExp(exp: CharSequence, currentDateCalendar: Calendar = Calendar.getInstance()): Boolean {
        val e: String = formatExpiryLong(exp)

        try {
            // Input that yields no slash, such as five digits, makes this destructuring throw
            // IndexOutOfBoundsException, which returns false.
            val (sExpMonth, sExpYear) = e.split("/")
            val expMonth: Int = sExpMonth.toInt()
            val expYear: Int = sExpYear.toInt()

            if ((expMonth >= 1)
                && (expMonth <= 12)
                && (expYear >= 2019)
            ) {

                // Calendar.MONTH is zero-based, hence the +1. With a current date of March 2025,
                // "03/25" is valid and "02/25" is not.
                val currentMonth = currentDateCalendar[Calendar.MONTH] + 1
                val currentYear = currentDateCalendar[Calendar.YEAR]
                if (expYear >= currentYear) {
                    if (((expYear == currentYear) && (expMonth >= currentMonth)) || (expYear > currentYear)) {
                        return true
                    }
                }
            }
        } catch (e: NumberFormatException) {
            return false
        } catch (e: IndexOutOfBoundsException) {
            return false
        }
        return false
    }
}
