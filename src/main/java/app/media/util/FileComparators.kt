/*
 * Comparators over RecentDocument that each read one field. Size and date compare b to a, so they
 * sort descending.
 */
package app.media.util

import app.model.RecentDocument

// Sort orders of the file lists: name A to Z, largest first, newest first.
class FileNameComparator : Comparator<RecentDocument> {
    /**
     * Case is ignored, so "a.pdf" and "A.pdf" compare equal and a stable sort keeps them in their
     * input order.
     */
    override fun compare(a: RecentDocument, b: RecentDocument) = a.fileName.compareTo(b.fileName, ignoreCase = true)
}

class FileSizeComparator : Comparator<RecentDocument> {
    override fun compare(a: RecentDocument, b: RecentDocument) = b.fileSize.compareTo(a.fileSize)
}

class FileDateComparator : Comparator<RecentDocument> {
    override fun compare(a: RecentDocument, b: RecentDocument) = b.lastModified.compareTo(a.lastModified)
}
