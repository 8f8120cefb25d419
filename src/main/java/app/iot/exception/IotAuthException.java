/*
 * Checked exception with only the implicit no-argument constructor, so instances carry no message.
 */
package app.iot.exception;

public final class IotAuthException extends Exception {}
