/*
 * Encodes a string using a new NatWizUtil instance created on each call.
 */
package nl.talririx.parking.domain.model;

import nl.talririx.nwizutil.NatWizUtil;

public final class NatWizHelper {
    public static String applyNatWiz(String str) {
        return new NatWizUtil().encode(str);
    }
}
