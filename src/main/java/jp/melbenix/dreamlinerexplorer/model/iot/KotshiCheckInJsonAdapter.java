/*
 * Reads and writes a CheckIn as a JSON object with five string fields. fromJson walks the object
 * once and matches each name against OPTIONS. For each field it keeps the last non-null value
 * seen, and it skips unknown names. It then rejects the object if any field is still null. toJson
 * writes all five fields in a fixed order from the CheckIn getters.
 */
package jp.melbenix.dreamlinerexplorer.model.iot;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import app.json.NullPropertyMessages;
import app.json.NamedJsonAdapter;

/**
 * JSON Adapter for {@link CheckIn}.
 */
public final class KotshiCheckInJsonAdapter extends NamedJsonAdapter<CheckIn> {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * case numbers in fromJson.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("identityId",
      "checkInStampURLString",
      "completedStampURLString",
      "quuppaTagID",
      "checkInDate");

  public KotshiCheckInJsonAdapter() {
    super("KotshiJsonAdapter(CheckIn)");
  }

  @Override 
  public CheckIn fromJson(JsonReader reader) throws IOException {
    // A JSON null reads as a null CheckIn instead of an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    String identityId = null;
    String checkInStampURLString = null;
    String completedStampURLString = null;
    String quuppaTagID = null;
    String checkInDate = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          // A JSON null is consumed but leaves the field unchanged, so
          // {"identityId":"x","identityId":null} keeps "x", while a lone null leaves the field
          // missing.
          if (reader.peek() != JsonReader.Token.NULL) {
            identityId = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        case 1: {
          if (reader.peek() != JsonReader.Token.NULL) {
            checkInStampURLString = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        case 2: {
          if (reader.peek() != JsonReader.Token.NULL) {
            completedStampURLString = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        case 3: {
          if (reader.peek() != JsonReader.Token.NULL) {
            quuppaTagID = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        case 4: {
          if (reader.peek() != JsonReader.Token.NULL) {
            checkInDate = reader.nextString();
          } else {
            reader.nextNull();
          }
          break;
        }
        // selectName returns -1 for a name that is not in OPTIONS and does not consume it, so the
        // name is read here and its value, however nested, is skipped.
        default: {
          reader.nextName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // Every absent or null field is passed to NullPropertyMessages.appendPropertyName before a single NullPointerException is thrown.
    // All five fields are required.
    StringBuilder missingProperties = null;
    if (identityId == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "identityId");
    }
    if (checkInStampURLString == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "checkInStampURLString");
    }
    if (completedStampURLString == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "completedStampURLString");
    }
    if (quuppaTagID == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "quuppaTagID");
    }
    if (checkInDate == null) {
      missingProperties = NullPropertyMessages.appendPropertyName(missingProperties, "checkInDate");
    }
    // For example, an object holding only identityId and checkInDate fails with one exception
    // built from the three other names.
    if (missingProperties != null) {
      throw new NullPointerException(missingProperties.toString());
    }
    // All five values are non-null here and are passed in the same order as OPTIONS.
    return new CheckIn(identityId, checkInStampURLString, completedStampURLString, quuppaTagID, checkInDate);
  }

  @Override 
  public void toJson(JsonWriter writer, CheckIn value) throws IOException {
    // A null CheckIn is written as a JSON null, mirroring fromJson.
    if (value == null) {
      writer.nullValue();
      return;
    }
    // Every field is written in this fixed order, while fromJson accepts the fields in any order.
    writer.beginObject();
    writer.name("identityId");
    writer.value(value.getIdentityId());
    writer.name("checkInStampURLString");
    writer.value(value.getCheckInStampURLString());
    writer.name("completedStampURLString");
    writer.value(value.getCompletedStampURLString());
    writer.name("quuppaTagID");
    writer.value(value.getQuuppaTagID());
    writer.name("checkInDate");
    writer.value(value.getCheckInDate());
    writer.endObject();
  }
}
