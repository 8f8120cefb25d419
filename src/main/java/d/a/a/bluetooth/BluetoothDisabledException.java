/*
 * Raised when the adapter is missing or off, and also for the feature-unsupported start error.
 */
package d.a.a.bluetooth;

public final class BluetoothDisabledException extends Exception {}
