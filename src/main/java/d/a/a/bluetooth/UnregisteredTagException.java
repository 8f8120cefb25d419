/*
 * Raised by start when the padded tag id is twelve zeros, before any adapter check.
 */
package d.a.a.bluetooth;

public final class UnregisteredTagException extends Exception {}
