/*
 * Click handler for annotated text. Given the character offset that was clicked, it opens the
 * privacy policy when that offset lies inside a link_tag annotation.
 */
package app.settings.extra;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import collections.CollectionUtils;

public final class ShareTripInfoCallback implements Function1 {
    public final AnnotatedString annotatedText;
    public final PrivacyViewModel viewModel;

    public ShareTripInfoCallback(AnnotatedString annotatedString, PrivacyViewModel privacyViewModel) {
        this.annotatedText = annotatedString;
        this.viewModel = privacyViewModel;
    }

    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Querying the range from offset to offset finds the annotations covering that one
        // position. A click at 12 inside a link_tag span from 10 to 25 opens the policy; a click
        // outside does nothing.
        if (((AnnotatedString.Range) CollectionUtils.firstOrNull(this.annotatedText.getStringAnnotations("link_tag", intValue, intValue))) != null) {
            this.viewModel.openPrivacyPolicy();
        }
        return Unit.INSTANCE;
    }
}
