package app.db.dao;

/**
 * Declares no methods. SubAssyDaoImpl exposes its work through public fields.
 */
public interface SubAssyDao {
}
