package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the dates of HTTP headers ("Date", "Expires"), which are written as RFC 1123 dates in GMT.
 */
public final class VolleySupport {

    private VolleySupport() {
    }

    public static Date parse(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.parse(date);
    }
}
