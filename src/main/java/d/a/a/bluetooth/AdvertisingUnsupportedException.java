/*
 * Signals that the adapter is on but the device offers no way to advertise.
 */
package d.a.a.bluetooth;

public final class AdvertisingUnsupportedException extends Exception {}
