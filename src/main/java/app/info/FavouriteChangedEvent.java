/*
 * Event that carries the document whose favourite state changed. Passing null fails the
 * constructor's Kotlin null check at once.
 */
package app.info;

import app.model.RecentDocument;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteChangedEvent {
    public final RecentDocument fileInfo;

    public FavouriteChangedEvent(RecentDocument fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        this.fileInfo = fileInfo;
    }
}
