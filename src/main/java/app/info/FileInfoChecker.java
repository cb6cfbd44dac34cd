package app.info;

import app.model.RecentDocument;

import g.j.b.f_2;

public final class FileInfoChecker {
    public FileInfoChecker(RecentDocument fileInfo) {
        // The argument goes only to f_2.e, with its parameter name, and is not stored.
        f_2.e(fileInfo, "fileInfo");
    }
}
