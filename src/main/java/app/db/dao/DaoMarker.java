/*
 * Empty marker interface; implementers gain no methods.
 */
package app.db.dao;

public interface DaoMarker {}
