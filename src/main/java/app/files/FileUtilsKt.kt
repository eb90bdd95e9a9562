/*
 * Extensions on File that delete a directory tree and list a named child's contents.
 */
package app.files

import app.core.coroutines.DirectoryFilter
import java.io.File

fun File.deleteRecursively() {
    listFiles()?.forEach { if (isDirectory) it.deleteRecursively() }
    delete()
}

/**
 * Returns the entries of the first matching child, or an empty array if none.
 */
fun File.findChildrenNamed(name: String) = listFiles(DirectoryFilter())?.firstOrNull { it.name == name }?.listFiles() ?: emptyArray()
