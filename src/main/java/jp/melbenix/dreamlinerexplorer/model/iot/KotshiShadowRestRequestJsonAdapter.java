/*
 * Converts ShadowRestRequest<T> to and from a JSON object with one required field, state, which
 * holds a ShadowState<T>. The nested state is handled by an adapter that Moshi builds for the
 * parameterized ShadowState type.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link ShadowRestRequest}.
 */
public final class KotshiShadowRestRequestJsonAdapter<T> extends NamedJsonAdapter<ShadowRestRequest<T>> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("state");

  private final JsonAdapter<ShadowState<T>> shadowStateOfTJsonAdapter;

  public KotshiShadowRestRequestJsonAdapter(Moshi moshi, Type[] types) {
    super("KotshiJsonAdapter(ShadowRestRequest)");
    // Wraps the type argument as ShadowState<T> before asking Moshi; if the model factory above is
    // registered, this resolves to KotshiShadowStateJsonAdapter for T.
    this.shadowStateOfTJsonAdapter = moshi.adapter(Types.newParameterizedType(ShadowState.class, types[0]));
  }

  @Override 
  public ShadowRestRequest<T> fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    ShadowState<T> state = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // If the nested adapter returns null, for example for a JSON null, state stays null and
          // is reported as missing.
          state = shadowStateOfTJsonAdapter.fromJson(reader);
          break;
        }
        // Any other name is consumed and its value skipped.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    StringBuilder missingProperties = null;
    if (state == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "state");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new ShadowRestRequest<T>(state);
  }

  @Override 
  public void toJson(JsonWriter writer, ShadowRestRequest<T> value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("state");
    // The state of a non-null request is written through the same nested adapter that is used for
    // reading.
    shadowStateOfTJsonAdapter.toJson(writer, value.getState());
    writer.endObject();
  }
}
