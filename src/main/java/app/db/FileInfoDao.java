/*
 * Declares the reads and writes on stored document records. Every lookup and update is keyed by
 * file path except delete, which takes the row id, and the int results are changed-row counts.
 */
package app.db;

import app.model.RecentDocument;

import java.util.List;

/**
 * The queries on the FileInfo table; FileInfoDaoImpl holds them.
 */
public interface FileInfoDao {
    boolean existsByPath(String path);

    RecentDocument findByPath(String path);

    List<RecentDocument> getIsRecent(int isRecent);

    List<RecentDocument> getIsFavorite(int isFavorite);

    int updateFavorite(boolean isFavorite, String path);

    int updateRecent(boolean isRecent, long dateRead, String path);

    int updateName(String name, String path, String oldPath);

    int delete(int idDb);

    void insert(RecentDocument document);
}
