/*
 * Converts ShadowRestResponse<T> to and from JSON with an int version, a long timestamp and a
 * nested ShadowState<T> state, all three required on read. It follows the delta response adapter,
 * except that state is a ShadowState<T> resolved through Moshi rather than a bare T.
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
 * JSON Adapter for {@link ShadowRestResponse}.
 */
public final class KotshiShadowRestResponseJsonAdapter<T> extends NamedJsonAdapter<ShadowRestResponse<T>> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("version",
      "timestamp",
      "state");

  /**
   * Built once in the constructor from types[0], the first type argument of the requested
   * ShadowRestResponse type.
   */
  private final JsonAdapter<ShadowState<T>> shadowStateOfTJsonAdapter;

  public KotshiShadowRestResponseJsonAdapter(Moshi moshi, Type[] types) {
    super("KotshiJsonAdapter(ShadowRestResponse)");
    this.shadowStateOfTJsonAdapter = moshi.adapter(Types.newParameterizedType(ShadowState.class, types[0]));
  }

  @Override 
  public ShadowRestResponse<T> fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    int version = 0;
    long timestamp = 0L;
    ShadowState<T> state = null;
    // Flags separate an explicit 0 from an absent field, so an object with "version":0 and
    // "timestamp":0 passes, while an object with no timestamp fails.
    boolean version_set = false;
    boolean timestamp_set = false;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          if (reader.peek() != JsonReader.Token.NULL) {
            version = reader.nextInt();
            version_set = true;
          } else {
            reader.nextNull();
          }
          break;
        }
        case 1: {
          if (reader.peek() != JsonReader.Token.NULL) {
            // nextLong accepts timestamps beyond int range, such as 1600000000000.
            timestamp = reader.nextLong();
            timestamp_set = true;
          } else {
            // An explicit null leaves the flag false, so a null timestamp is rejected the same way
            // as an absent one.
            reader.nextNull();
          }
          break;
        }
        case 2: {
          state = shadowStateOfTJsonAdapter.fromJson(reader);
          break;
        }
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    StringBuilder missingProperties = null;
    // All missing names are collected before throwing, so one NullPointerException lists every
    // absent field.
    if (!version_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "version");
    }
    if (!timestamp_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "timestamp");
    }
    if (state == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "state");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new ShadowRestResponse<T>(version, timestamp, state);
  }

  @Override 
  public void toJson(JsonWriter writer, ShadowRestResponse<T> value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("version");
    writer.value(value.getVersion());
    writer.name("timestamp");
    // timestamp is written with the long overload, so large values keep their full precision.
    writer.value(value.getTimestamp());
    writer.name("state");
    shadowStateOfTJsonAdapter.toJson(writer, value.getState());
    writer.endObject();
  }
}
