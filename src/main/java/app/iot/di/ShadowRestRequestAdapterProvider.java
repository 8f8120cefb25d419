/*
 * Creates the request-side Moshi adapter for ShadowRestRequest<CheckInReport>, building a new
 * Moshi with the model adapter factory on every call.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.melbenix.dreamlinerexplorer.model.ModelJsonAdapterFactory;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;

import javax.inject.Provider;

public final class ShadowRestRequestAdapterProvider implements Provider<JsonAdapter<ShadowRestRequest<CheckInReport>>> {
  public final IotModule module;

  public ShadowRestRequestAdapterProvider(IotModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<ShadowRestRequest<CheckInReport>> get() {
    // Types.newParameterizedType supplies CheckInReport as the type argument so Moshi can resolve
    // the generic field. The raw class alone would lose it.
    return new Moshi.Builder()
        .add(ModelJsonAdapterFactory.Companion.getINSTANCE())
        .build().adapter(
            Types.newParameterizedType(
                ShadowRestRequest.class, CheckInReport.class));
  }
}
