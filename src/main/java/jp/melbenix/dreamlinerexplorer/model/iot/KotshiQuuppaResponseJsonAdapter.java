/*
 * Moshi adapter for a positioning response with an id, a raw and a smoothed position, their
 * accuracies and a timestamp. Both positions go through the QuuppaPosition adapter, which the
 * constructor looks up once; scalar fields are read directly. After the object ends, fromJson
 * throws NullPointerException naming every required field that stayed unset. toJson writes the six
 * fields in a fixed order.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link QuuppaResponse}.
 */
public final class KotshiQuuppaResponseJsonAdapter extends NamedJsonAdapter<QuuppaResponse> {
  /**
   * Indexes 0 to 5 follow this list, and the branches in fromJson depend on them.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("id",
      "position",
      "positionAccuracy",
      "positionTS",
      "smoothedPosition",
      "smoothedPositionAccuracy");

  private final JsonAdapter<QuuppaPosition> quuppaPositionAdapter;

  public KotshiQuuppaResponseJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(QuuppaResponse)");
    this.quuppaPositionAdapter = moshi.adapter(QuuppaPosition.class);
  }

  @Override
  public QuuppaResponse fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    String id = null;
    QuuppaPosition position = null;
    // A primitive's value cannot show absence, since 0 is a legal value, so each has a _set flag
    // beside it.
    float positionAccuracy = 0f;
    long positionTS = 0L;
    QuuppaPosition smoothedPosition = null;
    float smoothedPositionAccuracy = 0f;
    boolean positionAccuracy_set = false;
    boolean positionTS_set = false;
    boolean smoothedPositionAccuracy_set = false;
    while (reader.hasNext()) {
      int index = reader.selectName(OPTIONS);
      // Position fields are tested before the null check, so a JSON null goes to the position
      // adapter; if it yields null, the field is reported missing.
      if (index == 1) {
        position = quuppaPositionAdapter.fromJson(reader);
      } else if (index == 4) {
        smoothedPosition = quuppaPositionAdapter.fromJson(reader);
      } else if (index == -1) {
        reader.nextName();
        reader.skipValue();
      } else if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull();
      } else if (index == 0) {
        id = reader.nextString();
      } else if (index == 2) {
        positionAccuracy = (float) reader.nextDouble();
        positionAccuracy_set = true;
      } else if (index == 3) {
        positionTS = reader.nextLong();
        positionTS_set = true;
      } else {
        smoothedPositionAccuracy = (float) reader.nextDouble();
        smoothedPositionAccuracy_set = true;
      }
    }
    reader.endObject();
    // For example, an object with only id and position fails naming positionAccuracy, positionTS,
    // smoothedPosition and smoothedPositionAccuracy.
    StringBuilder missingProperties = null;
    if (id == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "id");
    }
    if (position == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "position");
    }
    if (!positionAccuracy_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "positionAccuracy");
    }
    if (!positionTS_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "positionTS");
    }
    if (smoothedPosition == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "smoothedPosition");
    }
    if (!smoothedPositionAccuracy_set) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "smoothedPositionAccuracy");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new QuuppaResponse(id, position, positionAccuracy, positionTS, smoothedPosition, smoothedPositionAccuracy);
  }

  @Override
  public void toJson(JsonWriter writer, QuuppaResponse value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("id");
    writer.value(value.getId());
    writer.name("position");
    // Positions are written with the same adapter that reads them, so both directions use one
    // format.
    quuppaPositionAdapter.toJson(writer, value.getPosition());
    writer.name("positionAccuracy");
    writer.value(value.getPositionAccuracy());
    writer.name("positionTS");
    writer.value(value.getPositionTS());
    writer.name("smoothedPosition");
    quuppaPositionAdapter.toJson(writer, value.getSmoothedPosition());
    writer.name("smoothedPositionAccuracy");
    writer.value(value.getSmoothedPositionAccuracy());
    writer.endObject();
  }
}
