/*
 * Converts ShadowState<T> to and from a JSON object with optional desired and reported fields.
 * Both fields are of type T and are handled by one element adapter that Moshi provides for the
 * type argument. There is no required-field check, so an empty object yields a ShadowState with
 * two nulls.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link ShadowState}.
 */
public final class KotshiShadowStateJsonAdapter<T> extends NamedJsonAdapter<ShadowState<T>> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("desired", "reported");

  private final JsonAdapter<T> tJsonAdapter;

  public KotshiShadowStateJsonAdapter(Moshi moshi, Type[] types) {
    super("KotshiJsonAdapter(ShadowState)");
    this.tJsonAdapter = moshi.adapter(types[0]);
  }

  @Override 
  public ShadowState<T> fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    T desired = null;
    T reported = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // The element adapter decides how a JSON null is read, and its result, null included, is
          // stored as it is.
          desired = tJsonAdapter.fromJson(reader);
          break;
        }
        case 1: {
          reported = tJsonAdapter.fromJson(reader);
          break;
        }
        // Names other than desired and reported are skipped along with their values.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return new ShadowState<T>(desired, reported);
  }

  @Override 
  public void toJson(JsonWriter writer, ShadowState<T> value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Both names are written even when a value is null, which leaves the element adapter to write
    // that null.
    writer.beginObject();
    writer.name("desired");
    tJsonAdapter.toJson(writer, value.getDesired());
    writer.name("reported");
    tJsonAdapter.toJson(writer, value.getReported());
    writer.endObject();
  }
}
