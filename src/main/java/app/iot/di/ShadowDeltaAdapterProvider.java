/*
 * Creates the Moshi adapter for ShadowDeltaResponse<CheckIn>, building a new Moshi with the model
 * adapter factory on each get call.
 */
package app.iot.di;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import jp.melbenix.dreamlinerexplorer.model.ModelJsonAdapterFactory;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;

import javax.inject.Provider;

public final class ShadowDeltaAdapterProvider implements Provider<JsonAdapter<ShadowDeltaResponse<CheckIn>>> {
  public final IotModule module;

  public ShadowDeltaAdapterProvider(IotModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<ShadowDeltaResponse<CheckIn>> get() {
    // The parameterized type keeps CheckIn as the type argument. Asking for the raw
    // ShadowDeltaResponse class would leave Moshi without the payload's element type.
    return new Moshi.Builder()
        .add(ModelJsonAdapterFactory.Companion.getINSTANCE())
        .build().adapter(
            Types.newParameterizedType(
                ShadowDeltaResponse.class, CheckIn.class));
  }
}
