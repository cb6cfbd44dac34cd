package app.db;

/**
 * Declares no methods; the queries live on FileInfoDaoImpl.
 */
public interface FileInfoDao {
}
