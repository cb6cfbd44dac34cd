package app.info;

import app.model.RecentDocument;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfoChecker {
    public final RecentDocument fileInfo;

    public FileInfoChecker(RecentDocument fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        this.fileInfo = fileInfo;
    }
}
