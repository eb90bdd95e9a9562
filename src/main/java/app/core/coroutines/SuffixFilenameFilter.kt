/*
 * Accepts file names ending with the suffix, compared case-sensitively.
 */
package app.core.coroutines

import java.io.File
import java.io.FilenameFilter

class SuffixFilenameFilter(@JvmField val suffix: String) : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean = name!!.endsWith(suffix, false)
}
