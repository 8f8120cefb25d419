package app.iot.di;

// Module instance handed to the IoT factories; it holds no state.
public final class IotModule {}
