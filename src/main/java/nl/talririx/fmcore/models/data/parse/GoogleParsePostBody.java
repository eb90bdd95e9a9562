package nl.talririx.fmcore.models.data.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The auth data of a Google sign-in, nested under the JSON key "google".
 */
public final class GoogleParsePostBody {
    @SerializedName("google")
    private GoogleParsePostUser googleParsePostUser;

    public final GoogleParsePostUser getGoogleParsePostUser() {
        return googleParsePostUser;
    }

    public final void setGoogleParsePostUser(GoogleParsePostUser googleParsePostUser) {
        this.googleParsePostUser = googleParsePostUser;
    }
}
