package app.db.dao;

/**
 * Declares no methods. SubjectDaoImpl exposes its work through public fields.
 */
public interface SubjectDao {
}
