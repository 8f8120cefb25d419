/*
 * Creates the Moshi JSON adapter for QuuppaResponse. Every call builds a fresh Moshi instance,
 * with the model adapter factory registered ahead of Moshi's built-in adapters.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import jp.melbenix.dreamlinerexplorer.model.ModelJsonAdapterFactory;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;

import javax.inject.Provider;

public final class QuuppaResponseAdapterProvider implements Provider<JsonAdapter<QuuppaResponse>> {
  public final IotModule module;

  public QuuppaResponseAdapterProvider(IotModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<QuuppaResponse> get() {
    return new Moshi.Builder()
        .add(ModelJsonAdapterFactory.Companion.getINSTANCE())
        .build().adapter(QuuppaResponse.class);
  }
}
