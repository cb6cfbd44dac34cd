/*
 * Holds a bookmark state, made of an all-pages flag and a list of page numbers, that can be
 * written to and read from a Parcel. writeToParcel writes the flag as an int, then the list size,
 * then each page, and BookmarkCreator reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Parcelable data model
 */

public final class Bookmark implements Parcelable {

    public static final Creator<Bookmark> CREATOR = new BookmarkCreator();

    public boolean allPages;
    public ArrayList<Integer> pages;

    public Bookmark(boolean allPages, ArrayList<Integer> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "pages");
        this.allPages = allPages;
        this.pages = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // true is written as 1, and any nonzero int reads back as true.
        parcel.writeInt(allPages ? 1 : 0);
        Collection<Integer> pages = this.pages;
        // The size prefix tells createFromParcel how many ints follow; pages [3, 7] with allPages
        // false are written as 0, 2, 3, 7.
        parcel.writeInt(pages.size());
        for (Number number : pages) parcel.writeInt(number.intValue());
    }

    public static final class BookmarkCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            boolean allPages = parcel.readInt() != 0;
            int count = parcel.readInt();
            ArrayList arrayList = new ArrayList(count);
            // Counts down from the size prefix, so a count of 0 gives an empty list.
            while(count != 0) {
                arrayList.add(parcel.readInt());
                --count;
            }

            return new Bookmark(allPages, arrayList);
        }

        @Override
        public Object[] newArray(int size) {
            return new Bookmark[size];
        }
    }
}
