/*
 * Converts ShadowDeltaResponse<T> to and from JSON with an int version, a long timestamp and a
 * state of type T. The state is read and written by an adapter that Moshi supplies for the type
 * argument, fixed at construction. Presence of the two primitive fields is tracked with flags, and
 * all three fields are required when reading.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link ShadowDeltaResponse}.
 */
public final class KotshiShadowDeltaResponseJsonAdapter<T> extends NamedJsonAdapter<ShadowDeltaResponse<T>> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("version",
      "timestamp",
      "state");

  /**
   * Adapter for the single type argument; types[0] must exist, so this class needs a parameterized
   * request.
   */
  private final JsonAdapter<T> tJsonAdapter;

  public KotshiShadowDeltaResponseJsonAdapter(Moshi moshi, Type[] types) {
    super("KotshiJsonAdapter(ShadowDeltaResponse)");
    this.tJsonAdapter = moshi.adapter(types[0]);
  }

  @Override 
  public ShadowDeltaResponse<T> fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    int version = 0;
    long timestamp = 0L;
    T state = null;
    // Flags are needed because 0 is a valid version or timestamp and cannot mark absence: an
    // explicit "version":0 sets version_set, while a missing version leaves it false.
    boolean version_set = false;
    boolean timestamp_set = false;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          if (reader.peek() != JsonReader.Token.NULL) {
            // nextInt throws for a number that is not a whole value within int range.
            version = reader.nextInt();
            version_set = true;
          } else {
            reader.nextNull();
          }
          break;
        }
        case 1: {
          if (reader.peek() != JsonReader.Token.NULL) {
            timestamp = reader.nextLong();
            timestamp_set = true;
          } else {
            reader.nextNull();
          }
          break;
        }
        case 2: {
          // The state value, a JSON null included, goes straight to the element adapter, and any
          // null it returns is caught by the check below.
          state = tJsonAdapter.fromJson(reader);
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
    if (!version_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "version");
    }
    if (!timestamp_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "timestamp");
    }
    // state is checked by value rather than by a flag, so an element adapter that yields null
    // counts as missing.
    if (state == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "state");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new ShadowDeltaResponse<T>(version, timestamp, state);
  }

  @Override 
  public void toJson(JsonWriter writer, ShadowDeltaResponse<T> value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("version");
    // The int version goes through the numeric value overload and is read back by nextInt.
    writer.value(value.getVersion());
    writer.name("timestamp");
    writer.value(value.getTimestamp());
    writer.name("state");
    tJsonAdapter.toJson(writer, value.getState());
    writer.endObject();
  }
}
