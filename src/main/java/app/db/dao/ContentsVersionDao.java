/*
 * Declares nothing; ContentsVersionDaoImpl is used through the class itself.
 */
package app.db.dao;

public interface ContentsVersionDao {
}
