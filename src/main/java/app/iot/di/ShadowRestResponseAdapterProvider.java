/*
 * Creates the Moshi adapter for ShadowRestResponse<CheckIn>, the response type of the shadow REST
 * client, building a new Moshi on each call.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.melbenix.dreamlinerexplorer.model.ModelJsonAdapterFactory;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;

import javax.inject.Provider;

public final class ShadowRestResponseAdapterProvider implements Provider<JsonAdapter<ShadowRestResponse<CheckIn>>> {
  public final IotModule module;

  public ShadowRestResponseAdapterProvider(IotModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<ShadowRestResponse<CheckIn>> get() {
    // Registering the model adapter factory lets it claim model types before Moshi's built-ins,
    // and the parameterized type carries CheckIn through.
    return new Moshi.Builder()
        .add(ModelJsonAdapterFactory.Companion.getINSTANCE())
        .build().adapter(
            Types.newParameterizedType(
                ShadowRestResponse.class, CheckIn.class));
  }
}
