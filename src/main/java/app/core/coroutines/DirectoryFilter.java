/*
 * File filter that accepts only directories, so File.listFiles with it returns just the
 * subdirectories.
 */
package app.core.coroutines;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        boolean isDirectory;
        isDirectory = file.isDirectory();
        return isDirectory;
    }
}
