/*
 * Moshi adapter that reads and writes a position as an object of three numbers x, y and z.
 * fromJson puts each known field into a slot of a fixed array and skips unknown names. It then
 * throws NullPointerException naming every coordinate that was absent or null. toJson writes all
 * three in order.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link QuuppaPosition}.
 */
public final class KotshiQuuppaPositionJsonAdapter extends NamedJsonAdapter<QuuppaPosition> {
  /**
   * Option order sets the slot: x is 0, y is 1, z is 2, matching the names array and the
   * constructor's arguments.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("x", "y", "z");

  public KotshiQuuppaPositionJsonAdapter() {
    super("KotshiJsonAdapter(QuuppaPosition)");
  }

  @Override
  public QuuppaPosition fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    float[] values = new float[3];
    boolean[] set = new boolean[3];
    while (reader.hasNext()) {
      int index = reader.selectName(OPTIONS);
      if (index == -1) {
        reader.nextName();
        reader.skipValue();
      } else if (reader.peek() != JsonReader.Token.NULL) {
        // Values are read as double and narrowed, so any precision beyond float is lost.
        values[index] = (float) reader.nextDouble();
        set[index] = true;
      } else {
        reader.nextNull();
      }
    }
    reader.endObject();
    StringBuilder missingProperties = null;
    String[] names = {"x", "y", "z"};
    for (int i = 0; i < 3; i++) {
      if (!set[i]) {
        missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, names[i]);
      }
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new QuuppaPosition(values[0], values[1], values[2]);
  }

  @Override
  public void toJson(JsonWriter writer, QuuppaPosition value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("x");
    writer.value(value.getX());
    writer.name("y");
    writer.value(value.getY());
    writer.name("z");
    writer.value(value.getZ());
    writer.endObject();
  }
}
