package app.db.dao;

/**
 * Declares no members; everything TopicDaoImpl provides is exposed through its public fields.
 */
public interface TopicDao {
}
