package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class NullPropertyMessages {
 
  /**
   * Appends a property name to the message listing null properties, separating names with commas.
   */
  public static final StringBuilder appendPropertyName(StringBuilder stringBuilder, String propertyName) {
    // A null builder starts a new message; otherwise a comma separates this name from the previous
    // one.
    if (stringBuilder == null) {
		stringBuilder = new StringBuilder("The following properties were null: ");
	} else {
		stringBuilder.append(", ");
	}
    stringBuilder.append(propertyName);
	Intrinsics.checkNotNullExpressionValue(stringBuilder, "if (stringBuilder == nul\u2026   }.append(propertyName)");
    return stringBuilder;
  }
}
