/*
 * Gson-mapped request body holding a code string and a GoogleParsePostBody, with plain getters and
 * setters for both.
 */
package nl.talririx.fmcore.models.data.parse;

import com.google.gson.annotations.SerializedName;

public final class GoogleFmParseRequestBody {
    private String code;

    /**
     * Gson reads and writes this field under the JSON key "_auth_data", not under its Java field
     * name.
     */
    @SerializedName("_auth_data")
    private GoogleParsePostBody googleParsePostBody;

    public final String getCode() {
        return code;
    }

    public final GoogleParsePostBody getGoogleParsePostBody() {
        return googleParsePostBody;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setGoogleParsePostBody(GoogleParsePostBody googleParsePostBody) {
        this.googleParsePostBody = googleParsePostBody;
    }
}
