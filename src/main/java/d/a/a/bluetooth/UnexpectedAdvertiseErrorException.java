/*
 * Wraps an advertise error code outside the handled cases, with the advertiseErrors text for that
 * code as its message.
 */
package d.a.a.bluetooth;

import app.bluetooth.QuuppaAdvertiser;

public final class UnexpectedAdvertiseErrorException extends Exception {
    public UnexpectedAdvertiseErrorException(int errorCode) {
        super(QuuppaAdvertiser.advertiseErrors.get(errorCode));
    }
}
