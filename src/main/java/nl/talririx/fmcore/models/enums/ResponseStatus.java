/*
 * Outcome of a server response. isSuccess singles out OK, and getDescription turns each constant
 * into a fixed identifier string.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

public enum ResponseStatus {
    OK,
    INVALID_PAYMENT_METHOD,
    INVALID_TOKEN,
    INVALID_CONTENT,
    NO_RESPONSE,
    NOT_FOUND,
    OTHER;

    /**
     * Only OK counts as success; every other constant, including NO_RESPONSE and OTHER, returns
     * false.
     */
    public final boolean isSuccess() {
        return this == OK;
    }

    public final String getDescription() {
        // First switch turns the constant into an index from 0 to 6 in declaration order. Its
        // default throws only if a constant is added without a case here.
        int index;
        switch (this) {
            case OK:
                index = 0;
                break;
            case INVALID_PAYMENT_METHOD:
                index = 1;
                break;
            case INVALID_TOKEN:
                index = 2;
                break;
            case INVALID_CONTENT:
                index = 3;
                break;
            case NO_RESPONSE:
                index = 4;
                break;
            case NOT_FOUND:
                index = 5;
                break;
            case OTHER:
                index = 6;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Second switch maps that index to the text. For example, NOT_FOUND becomes index 5 and
        // then "error_404", and OTHER becomes index 6 and then "error_unknown_reason".
        switch (index) {
            case 0:
                return "";
            case 1:
                return "error_payment_invalid";
            case 2:
                return "error_invalid_token";
            case 3:
                return "error_invalid_content";
            case 4:
                return "error_no_response";
            case 5:
                return "error_404";
            case 6:
                return "error_unknown_reason";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries<ResponseStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
