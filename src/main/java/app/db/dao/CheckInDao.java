/*
 * Declares nothing; CheckInDaoImpl's members are used through that class.
 */
package app.db.dao;

public interface CheckInDao {
}
