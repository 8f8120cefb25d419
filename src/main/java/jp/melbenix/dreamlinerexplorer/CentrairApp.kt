/*
 * Builds the Dagger graph at startup and injects this application's own fields, then sets up
 * ThreeTenABP time zones and the Stetho debugging bridge, and saves the device's first locale as
 * the language tag when none is stored. Other Android components get their injectors through
 * androidInjector, which works only after onCreate has injected it. When a configuration change
 * brings a locale that differs from the saved tag, the app starts over at the splash screen.
 */
package jp.melbenix.dreamlinerexplorer

import android.app.Application
import android.content.res.Configuration
import android.os.Build

import androidx.core.os.LocaleListCompat

import com.facebook.stetho.Stetho
import com.jakewharton.threetenabp.AndroidThreeTen

import app.di.AppComponent
import app.di.AppModule
import app.di.api.ApiModule
import app.di.aws.AwsModule
import app.di.base.BaseModule
import app.di.db.DbModule
import app.di.photo.PhotoModule
import app.context.di.ContextModule
import app.config.di.ConfigModule
import app.iot.di.IotModule
import app.qr.di.QrModule
import app.remote.di.RemoteConfigModule
import app.pref.AppSettings

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import jp.melbenix.dreamlinerexplorer.view.splash.SplashActivity

class CentrairApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appPref: AppSettings

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        super.onCreate()

        val appComponent = AppComponent.builder()
                .appModule(AppModule())
                .apiModule(ApiModule())
                .contextModule(ContextModule())
                .photoModule(PhotoModule())
                .dbModule(DbModule())
                .awsModule(AwsModule())
                .qrModule(QrModule())
                .iotModule(IotModule())
                .configModule(ConfigModule())
                .baseModule(BaseModule())
                .remoteConfigModule(RemoteConfigModule())
                .application(this)
                .build()
        // Fills androidInjector and appPref, so it must come before the locale check below, which
        // reads appPref.
        appComponent.injectApp(this)

        AndroidThreeTen.init(this)

        Stetho.initializeWithDefaults(this)

        // init locale language tag
        if (appPref.localeLanguageTag.isBlank()) appPref.localeLanguageTag = LocaleListCompat.getDefault()[0]!!.toLanguageTag()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // From API 24 the configuration holds a locale list, and earlier versions hold a single
        // locale. Only the first entry is compared, and the saved tag is not changed here. For
        // example, a saved ja-JP and a new en-US start SplashActivity.
        val locale = (if (Build.VERSION.SDK_INT >= 24) LocaleListCompat.wrap(newConfig.locales)
                else LocaleListCompat.create(newConfig.locale))[0]!!
        if (appPref.localeLanguageTag != locale.toLanguageTag())
            SplashActivity.start(this)
    }
}
