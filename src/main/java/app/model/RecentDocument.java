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
    public long lastOpened;

    public String fileName;
    public String filePath;

    public long fileSize;
    public long lastModified;
    public int currentPage;
    public long lastRead;

    public boolean isStarred;
    public boolean isFavorite;

    public int type;

    public int idDb;

    @Override
    public int compareTo(Object obj) {
        RecentDocument other = (RecentDocument)obj;
        Intrinsics.checkNotNullParameter(other, "other");
        return other.isFavorite != isFavorite ? Boolean.compare(isFavorite, other.isFavorite) : Boolean.compare(isStarred, other.isStarred);
    }

    public RecentDocument(long lastOpened, String name, String path, long lastModified, long size, int currentPage, long lastRead, boolean starred, boolean favorite, Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        this.lastOpened = lastOpened;
        this.fileName = name;
        this.filePath = path;
        this.fileSize = size;
        this.lastModified = lastModified;
        this.currentPage = currentPage;
        this.lastRead = lastRead;
        this.isStarred = starred;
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
        parcel.writeLong(lastOpened);
        parcel.writeString(fileName);
        parcel.writeString(filePath);
        parcel.writeLong(lastModified);
        parcel.writeLong(fileSize);
        parcel.writeInt(currentPage);
        parcel.writeLong(lastRead);
        parcel.writeInt(isStarred ? 1 : 0);
        parcel.writeInt(isFavorite ? 1 : 0);
        bookmark.writeToParcel(parcel, 0);
    }

    public static final class RecentDocumentCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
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
