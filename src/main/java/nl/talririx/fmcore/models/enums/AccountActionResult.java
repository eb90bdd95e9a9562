/*
 * Flat list of outcomes for account operations such as login, registration and subscription
 * linking. It carries no data, and getEntries exposes the constants. ordinal() follows declaration
 * order, so inserting or reordering constants changes any ordinal-based comparison or storage.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AccountActionResult {
    RESULT_OK,
    RESULT_OK_CREATED,
    ERROR_VALIDATE_SUBSCRIPTION,
    ERROR_LINK_USER,
    ERROR_OTHER,
    ERROR_USER_SUSPENDED,
    ERROR_WRONG_PASSWORD,
    ERROR_INVALID_PASSWORD,
    ERROR_INVALID_EMAIL,
    ERROR_PARSE_LOGIN_FAILED,
    ERROR_USERNAME_TAKEN,
    ERROR_EMAIL_IN_USE,
    ERROR_EMAIL_EMPTY,
    ERROR_FUTURE_BIRTH_DATE,
    ERROR_PARSE_REGISTER_FAILED,
    ERROR_PARSE_LOGIN_WRONG,
    ERROR_GOOGLE_LOGIN_FAILED,
    ERROR_GOOGLE_REGISTER_FAILED,
    ERROR_TALRIRIX_LOGIN_FAILED,
    ERROR_UNKNOWN_USER,
    ERROR_INVALID_SESSION_TOKEN;

    public static EnumEntries<AccountActionResult> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
