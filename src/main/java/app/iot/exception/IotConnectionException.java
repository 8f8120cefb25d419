/*
 * Checked exception that adds nothing to Exception; callers must catch or declare it.
 */
package app.iot.exception;

public final class IotConnectionException extends Exception {}
