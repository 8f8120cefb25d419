package app.context.di;

// Module instance handed to the context factories; it holds no state.
public final class ContextModule {}
