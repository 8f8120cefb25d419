package app.db.dao;

/**
 * Declares no methods, so callers need EquipmentDaoImpl directly.
 */
public interface EquipmentDao {
}
