/*
 * A lazy sequence of a file and everything below it, in top-down or bottom-up order. The iterator
 * keeps a stack with one node for each directory being walked. Each node hands out its own entries
 * through nextFile; the iterator pushes a new node when an entry is a subdirectory and pops a node
 * once it returns null. A missing root yields nothing, and a plain-file root yields only itself.
 */
package app.io

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection as WalkDirection

internal class FileTreeWalk(
    internal val root: File,
    internal val direction: WalkDirection
) : Sequence<File> {

    override fun iterator(): Iterator<File> {
        return FileTreeIterator()
    }

    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val stack: ArrayDeque<FileNode>

        /**
         * The stack is seeded with a single node, or iteration ends at once when the root does not
         * exist.
         */
        init {
            stack = ArrayDeque()
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            var entryFile: File? = null
            // Each node's own root and each non-directory child are returned directly. A child
            // directory is pushed instead, and its own node later returns it: first in top-down
            // order, last in bottom-up. Example: top-down over root containing sub/b.txt gives
            // root, sub, b.txt; bottom-up gives b.txt, sub, root.
            while (true) {
                val top = stack.peek()
                if (top == null) {
                    entryFile = null
                    break
                }
                entryFile = top.nextFile()
                if (entryFile == null) {
                    stack.pop()
                } else if (entryFile == top.root || !entryFile.isDirectory || stack.size >= Int.MAX_VALUE) {
                    break
                } else {
                    stack.push(createNode(entryFile))
                }
            }
            if (entryFile != null) {
                setNext(entryFile)
            } else {
                done()
            }
        }

        /**
         * Returns an entry node for the file.
         */
        private fun createNode(file: File): DirectoryNode {
            return when (direction) {
                WalkDirection.TOP_DOWN -> TopDownDirectoryNode(file)
                WalkDirection.BOTTOM_UP -> BottomUpDirectoryNode(file)
            }
        }
    }

    private abstract class FileNode(val root: File) {

        /**
         * Returns the next successor File or null if all files were iterated.
         */
        abstract fun nextFile(): File?
    }

    private class SingleFileNode(file: File) : FileNode(file) {

        /**
         * The flag makes the node yield its file exactly once, then null.
         */
        var visited: Boolean = false

        override fun nextFile(): File? {
            return if (visited) {
                null
            } else {
                visited = true
                root
            }
        }
    }

    private abstract class DirectoryNode(file: File) : FileNode(file)

    private class TopDownDirectoryNode(directory: File) : DirectoryNode(directory) {

        var rootVisited: Boolean = false

        var children: Array<File?>? = null

        var childIndex: Int = 0

        override fun nextFile(): File? {
            if (!rootVisited) {
                rootVisited = true
                return root
            } else {
                // Children are listed lazily on the first call after the root. If listFiles
                // returns null (unreadable) or an empty array, the node ends.
                if (children == null || childIndex < children!!.size) {
                    if (children == null) {
                        children = root.listFiles()
                        if (children == null || children!!.isEmpty()) {
                            return null
                        }
                    }
                    // Post-increment returns each child once, in listFiles order.
                    return children!![childIndex++]
                } else {
                    return null
                }
            }
        }
    }

    private class BottomUpDirectoryNode(directory: File) : DirectoryNode(directory) {

        var rootVisited: Boolean = false

        var children: Array<File?>? = null

        var childIndex: Int = 0

        /**
         * children is still null when this runs, so childrenListed always starts false.
         */
        var childrenListed: Boolean = children != null

        override fun nextFile(): File? {
            val c = children
            // The first call lists the children. If listing fails, childrenListed stops further
            // attempts and the node yields only its root.
            if (!childrenListed && c == null) {
                children = root.listFiles()
                if (children == null) {
                    childrenListed = true
                }
            }
            // Children are returned before the root, and a child directory's node likewise returns
            // its contents before itself, which gives bottom-up order.
            if (children != null && childIndex < children!!.size) {
                // next element from children array
                return children!![childIndex++]
            }

            if (!rootVisited) {
                rootVisited = true
                return root
            }

            return null
        }
    }
}
