/*
 * Callback interface that delivers an AccountActionResult to its implementer through onResult.
 */
package accountactions;

import nl.talririx.fmcore.models.enums.AccountActionResult;

public interface AccountActionListener {
    void onResult(AccountActionResult result);
}
