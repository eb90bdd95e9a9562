package app.progress

/** The app version written as the user agent writes it: "14.0(1224)". */
fun buildVersionString(versionCode: Int, versionName: String): String = "$versionName($versionCode)"
