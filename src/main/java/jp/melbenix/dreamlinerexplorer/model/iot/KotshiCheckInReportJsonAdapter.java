/*
 * Converts a CheckInReport to and from a JSON object whose only field, checkInCompleteDate, is a
 * required string. Unknown names are skipped, and a missing or null value makes fromJson throw a
 * NullPointerException.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link CheckInReport}.
 */
public final class KotshiCheckInReportJsonAdapter extends NamedJsonAdapter<CheckInReport> {
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("checkInCompleteDate");

  public KotshiCheckInReportJsonAdapter() {
    super("KotshiJsonAdapter(CheckInReport)");
  }

  @Override 
  public CheckInReport fromJson(JsonReader reader) throws IOException {
    // A JSON null yields a null CheckInReport.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    String checkInCompleteDate = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // A null value is consumed but not stored, so it counts as missing unless a later
          // duplicate key supplies a string.
          if (reader.peek() != JsonReader.Token.NULL) {
            checkInCompleteDate = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        // Unmatched names are consumed and their values skipped.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    StringBuilder missingProperties = null;
    if (checkInCompleteDate == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "checkInCompleteDate");
    }
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    return new CheckInReport(checkInCompleteDate);
  }

  @Override 
  public void toJson(JsonWriter writer, CheckInReport value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    // The output holds exactly the one field, in the shape that fromJson reads.
    writer.beginObject();
    writer.name("checkInCompleteDate");
    writer.value(value.getCheckInCompleteDate());
    writer.endObject();
  }
}
