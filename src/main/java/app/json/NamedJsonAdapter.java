/*
 * Base class for Moshi JSON adapters that carry a fixed name, which toString returns.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class NamedJsonAdapter<T> extends JsonAdapter<T> {
  private final String name;

  public NamedJsonAdapter(String name) {
    super();
    // A null name throws here, so toString never returns null.
    if (name == null) {
    	Intrinsics.checkNotNullParameter(name, "toString");
        throw null;
	}
    this.name = name;
  }

  @Override
  public final String toString() {
    return this.name;
  }
}
