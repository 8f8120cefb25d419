/*
 * Supplies a new QrOptions on every call with the same fixed values: 256, black, white, the High
 * error level and 0.
 */
package app.qr.di;

import android.graphics.Color;

import javax.inject.Provider;

import app.qr.QrOptions;

public final class QrOptionsFactory implements Provider<QrOptions> {
  public final QrModule module;

  public QrOptionsFactory(QrModule module) {
    this.module = module;
  }

  @Override
  public QrOptions get() {
    return new QrOptions(256, Color.BLACK, Color.WHITE, QrOptions.QrErrorLevel.High, 0);
  }
}
