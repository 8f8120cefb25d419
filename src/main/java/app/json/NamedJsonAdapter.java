package app.json;

import com.squareup.moshi.JsonAdapter;

import app.util.arrays.g_2;

public abstract class NamedJsonAdapter<T> extends JsonAdapter<T> {
  private final String name;

  public NamedJsonAdapter(String name) {
    // A null name is rejected before anything else is stored.
    if (name == null) {
    	g_2.e("toString");
        throw null;
	}
    super();
    this.name = name;
  }

  @Override
  public final String toString() {
    // The string form is exactly the name given at construction.
    return this.name;
  }
}
