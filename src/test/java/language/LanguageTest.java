/*
 * Checks how Language.fromCodes maps a language and country pair to an app language, and the
 * locale string the Flemish entry gives back.
 */
package language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** LocaleResolver picks the app language from the stored or system locale through fromCodes. */
public class LanguageTest {

    @Test
    public void countryTellsFlemishFromDutch() {
        assertEquals(Language.FLEMISH, Language.fromCodes("nl", "BE"));
        assertEquals(Language.DUTCH, Language.fromCodes("nl", "NL"));
        assertEquals("nl-BE", Language.FLEMISH.localeString());
    }

    @Test
    public void languageAloneOrAnotherCountryFallsBackToTheFirstOfThatLanguage() {
        assertEquals(Language.DUTCH, Language.fromCodes("nl", null));
        // An uppercase language and lowercase country still resolve, so fromCodes does not depend
        // on letter case.
        assertEquals(Language.FRENCH, Language.fromCodes("FR", "be"));
    }

    @Test
    public void unknownOrMissingLanguageGivesNull() {
        assertNull(Language.fromCodes("es", "ES"));
        // A null language gives null even with a country that picks Dutch when the language is nl.
        assertNull(Language.fromCodes(null, "NL"));
    }
}
