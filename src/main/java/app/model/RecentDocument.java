/*
 * Describes a document entry: its file metadata, recent and favorite flags, and its Bookmark,
 * which can be passed through a Parcel. compareTo orders by favorite first and then by recent,
 * with false before true, so an ascending sort puts non-favorites first. The fields are written in
 * a fixed order that RecentDocumentCreator reads back by position, ending with the nested
 * bookmark. type and idDb are not written, so a copy read from a parcel has both at 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data model
 */

public final class RecentDocument implements Parcelable, Comparable {

    public static final Creator<RecentDocument> CREATOR = new RecentDocumentCreator();

    public final Bookmark bookmark;
    public long idMediaStore;

    public String fileName;
    public String filePath;

    public long fileSize;
    public long lastModified;
    public int pages;
    public long lastRead;

    public boolean isRecent;
    public boolean isFavorite;

    public int type;

    public int idDb;

    @Override
    public int compareTo(Object obj) {
        RecentDocument other = (RecentDocument)obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // Example: if this entry is a favorite and other is not, Boolean.compare(true, false) is 1
        // and this entry sorts after other; when favorites are equal, recent decides in the same
        // way.
        return other.isFavorite != isFavorite ? Boolean.compare(isFavorite, other.isFavorite) : Boolean.compare(isRecent, other.isRecent);
    }

    public RecentDocument(long idMediaStore, String name, String path, long lastModified, long size, int pages, long lastRead, boolean recent, boolean favorite, Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        this.idMediaStore = idMediaStore;
        this.fileName = name;
        this.filePath = path;
        this.fileSize = size;
        this.lastModified = lastModified;
        this.pages = pages;
        this.lastRead = lastRead;
        this.isRecent = recent;
        this.isFavorite = favorite;
        this.bookmark = bookmark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(idMediaStore);
        parcel.writeString(fileName);
        parcel.writeString(filePath);
        // lastModified goes before fileSize to match the order of the constructor parameters that
        // createFromParcel fills by position.
        parcel.writeLong(lastModified);
        parcel.writeLong(fileSize);
        parcel.writeInt(pages);
        parcel.writeLong(lastRead);
        parcel.writeInt(isRecent ? 1 : 0);
        parcel.writeInt(isFavorite ? 1 : 0);
        // The bookmark is written inline after the flags, so it must be read last through
        // Bookmark.CREATOR.
        bookmark.writeToParcel(parcel, 0);
    }

    public static final class RecentDocumentCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, which is what keeps these reads by position
            // in step with writeToParcel.
            return new RecentDocument(parcel.readLong(), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readLong(),
                    parcel.readInt() != 0, parcel.readInt() != 0, Bookmark.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new RecentDocument[size];
        }
    }
}
