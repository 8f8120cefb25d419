/*
 * Bluetooth advertiser contract: set a tag id, then start or stop broadcasting as Completables.
 */
package d.a.a.bluetooth;

import io.reactivex.Completable;

public interface Advertiser {
    void setTagId(String tagId);

    Completable start();

    Completable stop();
}
