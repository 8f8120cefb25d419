/*
 * Checked exception whose message is the advertiseErrors text for the given error code.
 */
package d.a.a.bluetooth;

import app.bluetooth.QuuppaAdvertiser;

public final class AdvertiseErrorException extends Exception {
    public AdvertiseErrorException(int errorCode) {
        super(QuuppaAdvertiser.advertiseErrors.get(errorCode));
    }
}
