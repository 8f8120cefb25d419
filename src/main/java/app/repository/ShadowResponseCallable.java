/*
 * Callable that returns the stored ShadowRestResponse on every call. The cast to V is unchecked,
 * so a mismatched V fails only where the caller uses the value.
 */
package app.repository;

import java.util.concurrent.Callable;

import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

public final class ShadowResponseCallable<V> implements Callable<V> {

    public final ShadowRestResponse response;

    public ShadowResponseCallable(ShadowRestResponse response) {
        this.response = response;
    }

    @Override
    public V call() {
        // 型チェック抑制のため単にcastする
        return (V) response;
    }
}
