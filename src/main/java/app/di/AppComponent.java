/*
 * Builds the app's object graph from the modules and the Application, then injects the app and its
 * screens. The constructor stores two references and calls initialize, which creates the app-wide
 * providers in dependency order. Every service provider except the application and
 * photo-repository ones is wrapped in DoubleCheck, so each service is built once on its first
 * get() and then shared. injectApp gives CentrairApp a dispatcher keyed by activity class. Each
 * activity's factory and subcomponent are inner classes that read those shared providers and build
 * new repositories and view models on each inject. TutorialActivity alone gets a subcomponent with
 * its own provider graph, a view-model map and an injector for TutorialCheckInFragment.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.squareup.moshi.JsonAdapter;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsTracker;
import app.auth.AuthConfig;
import d.a.a.bluetooth.Advertiser;
import d.a.a.config.RemoteSettings;
import app.iot.PositionFeed;
import app.iot.ShadowCheckInService;
import app.iot.ShadowDeltaClient;
import app.iot.ShadowRestClient;
import app.di.api.ApiFactory;
import app.di.api.ApiModule;
import app.di.aws.AwsCognitoFactory;
import app.di.aws.AwsModule;
import app.di.base.BaseModule;
import app.config.di.ConfigManagerFactory;
import app.config.di.ConfigModule;
import app.context.di.AppContextFactory;
import app.context.di.ContextModule;
import app.di.db.DatabaseFactory;
import app.di.db.DbModule;
import app.di.db.FavoriteDaoFactory;
import app.di.db.FlightDaoFactory;
import app.di.db.LocationDaoFactory;
import app.di.db.RouteDaoFactory;
import app.di.db.SettingsDaoFactory;
import app.iot.di.IotModule;
import app.iot.di.QuuppaClientFactory;
import app.iot.di.QuuppaRepositoryFactory;
import app.iot.di.QuuppaResponseAdapterProvider;
import app.iot.di.ShadowDeltaAdapterProvider;
import app.iot.di.ShadowDeltaClientFactory;
import app.iot.di.ShadowRestClientFactory;
import app.iot.di.ShadowRestRequestAdapterProvider;
import app.iot.di.ShadowRestResponseAdapterProvider;
import app.di.photo.PhotoCaptureFactory;
import app.di.photo.PhotoModule;
import app.qr.di.QrCodeSource;
import app.qr.di.QrCodeSourceImplFactory;
import app.qr.di.QrModule;
import app.qr.di.QrOptionsFactory;
import app.remote.di.RemoteConfigDefaultsFactory;
import app.remote.di.RemoteConfigModule;
import app.photo.PhotoCapture;
import app.pref.AppSettings;
import app.qr.QrOptions;
import app.repository.AdvertiseRepositoryFactory;
import app.repository.CheckInRepository;
import app.repository.CheckInRepositoryFactory;
import app.repository.EquipmentRepository;
import app.repository.EquipmentRepositoryFactory;
import app.repository.IotCheckInSource;
import app.repository.IotCheckInSourceFactory;
import app.repository.PhotoRepository;
import app.repository.PositionDataSourceProvider;
import app.repository.PositionIotRepository;
import app.repository.PositionIotRepositoryProvider;
import app.repository.SensorState;
import app.repository.SensorStateFactory;
import app.repository.SubjectRepository;
import app.repository.SubjectRepositoryFactory;
import app.repository.SyncDependencies;
import app.repository.SyncDependenciesFactory;
import app.album.AlbumFactory;
import app.album.AssyPhotoViewModel;
import app.detail.PhotoSelectViewModel;
import app.almerel.PhotoViewModelFactory;
import app.ui.factory.AssyViewModelFactory;
import app.ui.factory.QrCodeViewModel;
import app.collection.CollectionDependencyFactory;
import app.collection.CollectionViewModel;
import app.equipment.vm.EquipmentDataProviderFactory;
import app.equipment.vm.EquipmentViewModel;
import app.checkin.vm.DialogViewModelFactory;
import app.marker.ui.AppViewModelFactory;
import app.marker.ui.MarkerViewModel;
import app.checkin.HomeDependencyFactory;
import app.di.factories.CheckInPresenterFactory;
import app.di.factories.StartupViewModel;
import app.passport.PassportPresenterFactory;
import app.factory.LaunchViewModel;
import app.factory.PresenterFactory;
import app.di.repository.AssemblyViewModel;
import app.di.repository.RepositoryFactory;
import app.subject2.SubjectListFactory;
import app.subject2.SubjectViewModel;
import app.subject.TopicDependencyFactory;
import app.di.tutorial.TopicViewModel;
import app.di.tutorial.TutorialFactory;
import app.tutorial.QrViewModel;
import app.tutorial.TutorialCheckInFragment;
import app.tutorial.TutorialViewModelProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import jp.melbenix.dreamlinerexplorer.CentrairApp;
import jp.melbenix.dreamlinerexplorer.api.Api;
import jp.melbenix.dreamlinerexplorer.db.room.Database;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;
import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository;
import jp.melbenix.dreamlinerexplorer.view.album.AlbumActivity;
import jp.melbenix.dreamlinerexplorer.view.albumdetail.AlbumDetailActivity;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelActivity;
import jp.melbenix.dreamlinerexplorer.view.checkin.CheckInActivity;
import jp.melbenix.dreamlinerexplorer.view.checkincomplete.CheckInCompleteActivity;
import jp.melbenix.dreamlinerexplorer.view.collection.CollectionActivity;
import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailActivity;
import jp.melbenix.dreamlinerexplorer.view.complete.CompleteActivity;
import jp.melbenix.dreamlinerexplorer.view.find.FindActivity;
import jp.melbenix.dreamlinerexplorer.view.help.HelpActivity;
import jp.melbenix.dreamlinerexplorer.view.home.HomeActivity;
import jp.melbenix.dreamlinerexplorer.view.menu.MenuActivity;
import jp.melbenix.dreamlinerexplorer.view.passport.PassportActivity;
import jp.melbenix.dreamlinerexplorer.view.splash.SplashActivity;
import jp.melbenix.dreamlinerexplorer.view.subassy.SubAssyActivity;
import jp.melbenix.dreamlinerexplorer.view.subject.SubjectActivity;
import jp.melbenix.dreamlinerexplorer.view.subjectdetail.SubjectDetailActivity;
import jp.melbenix.dreamlinerexplorer.view.topicdetail.TopicDetailActivity;
import jp.melbenix.dreamlinerexplorer.view.tutorial.TutorialActivity;

/**
 * Root injector for CentrairApp. Its public provider fields are read directly by the inner
 * subcomponent classes through AppComponent.this, so they must all be assigned by initialize
 * before any activity is injected.
 */
public final class AppComponent implements AndroidInjector {
  /**
   * Holds the BaseModule passed in, and is read only by provideContextManager; it is stored before
   * initialize runs, so it is already set whenever an activity is injected.
   */
  public final BaseModule activityModule;

  /**
   * Held as a plain reference as well as through applicationProvider; FindSubcomponent passes this
   * field straight to MarkerViewModel.
   */
  public final Application application;
  /**
   * The nineteen injector providers, one per activity class, which injectApp and
   * TutorialSubcomponent.inject register under their activity keys. Each is built with the
   * component itself rather than with individual providers.
   */
  public Provider<Object> albumInjector;
  public Provider<Object> albumDetailInjector;
  public Provider<Object> almeRelInjector;
  public Provider<Object> checkInInjector;
  public Provider<Object> checkInCompleteInjector;
  public Provider<Object> collectionInjector;
  public Provider<Object> collectionDetailInjector;
  public Provider<Object> completeInjector;
  public Provider<Object> findInjector;
  public Provider<Object> helpInjector;
  public Provider<Object> homeInjector;
  public Provider<Object> menuInjector;
  public Provider<Object> passportInjector;
  public Provider<Object> splashInjector;
  public Provider<Object> subAssyInjector;
  public Provider<Object> subjectInjector;
  public Provider<Object> subjectDetailInjector;
  public Provider<Object> topicDetailInjector;
  public Provider<Object> tutorialInjector;
  /**
   * Wraps the Application given to the builder, so every get() returns that same object; it is the
   * only root input of the context chain.
   */
  public Provider<Application> applicationProvider;
  /**
   * Scoped Context, derived from applicationProvider through the AppModule; settings, database,
   * photo capture, AWS config, advertiser and SensorState all start from it.
   */
  public Provider<Context> contextProvider;
  /**
   * Scoped AppSettings. The same instance is set on CentrairApp.appPref and handed to every screen
   * that takes settings, so a change made through one is seen by all.
   */
  public Provider<AppSettings> settingsProvider;
  /**
   * Scoped database; every DAO provider below is built from it, so all DAOs share one database
   * object.
   */
  public Provider<Database> databaseProvider;
  /**
   * Despite its name this carries app.assy.repository.PhotoRepository, built by
   * LocationDaoFactory; photoRepositoryProvider and provideRepository both wrap it.
   */
  public Provider<app.assy.repository.PhotoRepository> locationDaoProvider;
  public Provider<PhotoRepository> photoRepositoryProvider;
  public Provider<PhotoCapture> photoCaptureProvider;
  /**
   * Scoped store built by RouteDaoFactory; it is the first argument of every EquipmentRepository
   * made here.
   */
  public Provider<app.assy.repository.EquipmentRepository> equipmentDatabaseProvider;
  /**
   * Scoped AuthConfig built from context and settings. The Api, the QR source and all IoT clients
   * read it, as does the home screen view model and HelpActivity.
   */
  public Provider<AuthConfig> authConfigProvider;
  public Provider<Api> apiProvider;
  /**
   * Scoped store built by SettingsDaoFactory; it is the first argument of every SubjectRepository
   * made here.
   */
  public Provider<app.assy.repository.SubjectRepository> subjectDatabaseProvider;
  public Provider<QrOptions> qrOptionsProvider;
  public Provider<QrCodeSource> qrCodeSourceProvider;
  /**
   * Adapters and clients for the shadow delta and shadow REST exchanges; each adapter is scoped
   * separately, and each client gets its adapter through its provider, not as an instance.
   */
  public Provider<JsonAdapter<ShadowDeltaResponse<CheckIn>>> shadowDeltaAdapterProvider;
  public Provider<ShadowDeltaClient<ShadowDeltaResponse<CheckIn>>> shadowDeltaClientProvider;
  public Provider<JsonAdapter<ShadowRestResponse<CheckIn>>> shadowRestResponseAdapterProvider;
  public Provider<JsonAdapter<ShadowRestRequest<CheckInReport>>> shadowRestRequestAdapterProvider;
  public Provider<ShadowRestClient<ShadowRestResponse<CheckIn>, ShadowRestRequest<CheckInReport>>>
      shadowRestClientProvider;
  /**
   * Scoped service combining both shadow clients; CheckInActivity receives it twice, as
   * preferences and inside its IotCheckInSource, and both are the same object.
   */
  public Provider<ShadowCheckInService> shadowCheckInServiceProvider;
  /**
   * Scoped store built by FavoriteDaoFactory. It backs every CheckInRepository and also
   * AdvertiseRepository.
   */
  public Provider<app.assy.repository.CheckInRepository> checkInDaoProvider;
  /**
   * Scoped RemoteSettings from RemoteConfigModule, given unchanged to the splash, home, help, find
   * and collection screens.
   */
  public Provider<RemoteSettings> remoteSettingsProvider;
  /**
   * Scoped Advertiser built by ConfigManagerFactory from context and remote settings; only
   * AdvertiseRepository uses it.
   */
  public Provider<Advertiser> advertiserProvider;
  public Provider<JsonAdapter<QuuppaResponse>> quuppaResponseAdapterProvider;
  public Provider<ShadowDeltaClient<QuuppaResponse>> quuppaClientProvider;
  /**
   * Scoped position feed built on the Quuppa client; every PositionIotRepository wraps this one
   * feed.
   */
  public Provider<PositionFeed> positionFeedProvider;
  /**
   * Scoped store built by FlightDaoFactory; it is read only when a SyncDependencies is built.
   */
  public Provider<app.assy.repository.ContentsVersionRepository> contentsVersionDatabaseProvider;

  /**
   * Takes every module plus the Application; the last argument is not read here, and the builder
   * always passes null for it.
   */
  public AppComponent(
      AppModule appModule,
      ApiModule apiModule,
      ContextModule contextModule,
      PhotoModule photoModule,
      DbModule dbModule,
      AwsModule awsModule,
      QrModule qrModule,
      IotModule iotModule,
      ConfigModule configModule,
      BaseModule baseModule,
      RemoteConfigModule remoteConfigModule,
      Application applicationParam,
      AlbumInjectorProvider marker) {
    // Both fields are stored before initialize, so they are in place before any provider or
    // injector is created.
    this.activityModule = baseModule;
    this.application = applicationParam;
    // All provider fields are assigned here; until this call returns, the subcomponents would see
    // null providers.
    initialize(
        appModule,
        apiModule,
        contextModule,
        photoModule,
        dbModule,
        awsModule,
        qrModule,
        iotModule,
        configModule,
        baseModule,
        remoteConfigModule,
        applicationParam);
  }

  /**
   * Returns an empty Builder; nothing is checked until build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** Collects the modules and the application that CentrairApp hands in. */
  public static final class Builder {
    /**
     * All start as null. Each setter overwrites its field, so calling a setter twice keeps only
     * the last value.
     */
    private AppModule appModule;
    private ApiModule apiModule;
    private ContextModule contextModule;
    private PhotoModule photoModule;
    private DbModule dbModule;
    private AwsModule awsModule;
    private QrModule qrModule;
    private IotModule iotModule;
    private ConfigModule configModule;
    private BaseModule baseModule;
    private RemoteConfigModule remoteConfigModule;
    private Application application;

    /**
     * Each setter stores its argument and returns the same builder so calls can be chained in any
     * order.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = apiModule;
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = contextModule;
      return this;
    }

    public Builder photoModule(PhotoModule photoModule) {
      this.photoModule = photoModule;
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = dbModule;
      return this;
    }

    public Builder awsModule(AwsModule awsModule) {
      this.awsModule = awsModule;
      return this;
    }

    public Builder qrModule(QrModule qrModule) {
      this.qrModule = qrModule;
      return this;
    }

    public Builder iotModule(IotModule iotModule) {
      this.iotModule = iotModule;
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = configModule;
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = baseModule;
      return this;
    }

    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      this.remoteConfigModule = remoteConfigModule;
      return this;
    }

    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    /**
     * No setter is required first; any module or application left unset is passed to the
     * constructor as null, and nothing in this class checks for it.
     */
    public AppComponent build() {
      return new AppComponent(appModule, apiModule, contextModule, photoModule, dbModule, awsModule, qrModule, iotModule, configModule, baseModule, remoteConfigModule, application, null);
    }
  }

  /**
   * Creates every app-level provider. Order matters: each factory is given the provider fields it
   * depends on at the moment it is built, so a field passed in must already be assigned above it
   * or the factory would hold null.
   */
  private void initialize(
      final AppModule appModule,
      final ApiModule apiModule,
      final ContextModule contextModule,
      final PhotoModule photoModule,
      final DbModule dbModule,
      final AwsModule awsModule,
      final QrModule qrModule,
      final IotModule iotModule,
      final ConfigModule configModule,
      final BaseModule baseModule,
      final RemoteConfigModule remoteConfigModule,
      final Application applicationParam) {
    // These take the component itself, so they can reach any field later; their place at the top
    // is therefore not tied to the providers below.
    this.albumInjector = new AlbumInjectorProvider(this);
    this.albumDetailInjector = new AlbumDetailInjectorProvider(this);
    this.almeRelInjector = new AlmeRelInjectorProvider(this);
    this.checkInInjector = new CheckInInjectorProvider(this);
    this.checkInCompleteInjector = new CheckInCompleteInjectorProvider(this);
    this.collectionInjector = new CollectionInjectorProvider(this);
    this.collectionDetailInjector = new CollectionDetailInjectorProvider(this);
    this.completeInjector = new CompleteInjectorProvider(this);
    this.findInjector = new FindInjectorProvider(this);
    this.helpInjector = new HelpInjectorProvider(this);
    this.homeInjector = new HomeInjectorProvider(this);
    this.menuInjector = new MenuInjectorProvider(this);
    this.passportInjector = new PassportInjectorProvider(this);
    this.splashInjector = new SplashInjectorProvider(this);
    this.subAssyInjector = new SubAssyInjectorProvider(this);
    this.subjectInjector = new SubjectInjectorProvider(this);
    this.subjectDetailInjector = new SubjectDetailInjectorProvider(this);
    this.topicDetailInjector = new TopicDetailInjectorProvider(this);
    this.tutorialInjector = new TutorialInjectorProvider(this);
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Built from applicationProvider, so it must follow the line above; DoubleCheck makes the
    // derived Context a single shared object.
    this.contextProvider =
        DoubleCheck.provider(new ApplicationProvider(appModule, applicationProvider));
    // Needs contextProvider, so it comes after it; the resulting AppSettings is built once.
    this.settingsProvider = DoubleCheck.provider(new AppContextFactory(contextModule, contextProvider));
    // The database is opened lazily: DoubleCheck defers the factory call to the first get(), not
    // to this line.
    this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(dbModule, contextProvider));
    // The DAO object is scoped, so every PhotoRepository built over it, here or in
    // provideRepository, shares it.
    this.locationDaoProvider = DoubleCheck.provider(new LocationDaoFactory(dbModule, databaseProvider));
    // Not scoped: a new PhotoRepository is built on every get().
    this.photoRepositoryProvider = new PositionDataSourceProvider(locationDaoProvider);
    // Scoped although photoRepositoryProvider is not. The capture object is built once, on the
    // first get(), and is then shared by AlbumActivity and AlmeRelActivity.
    this.photoCaptureProvider =
        DoubleCheck.provider(
            new PhotoCaptureFactory(
                photoModule, contextProvider, photoRepositoryProvider));
    // Like the line above, this depends on databaseProvider being assigned already.
    this.equipmentDatabaseProvider = DoubleCheck.provider(new RouteDaoFactory(dbModule, databaseProvider));
    // Needs both context and settings, so it must follow those two lines; the Api, QR and IoT
    // providers below all depend on it.
    this.authConfigProvider =
        DoubleCheck.provider(
            new AwsCognitoFactory(
                awsModule, contextProvider, settingsProvider));
    // The Api is built once, from the scoped AuthConfig, and is the second argument of every
    // EquipmentRepository and SubjectRepository.
    this.apiProvider = DoubleCheck.provider(new ApiFactory(apiModule, authConfigProvider));
    // Scoped object for SubjectRepository, taken from the same database as the other stores.
    this.subjectDatabaseProvider =
        DoubleCheck.provider(new SettingsDaoFactory(dbModule, databaseProvider));
    // Built from the QR module alone, with no other provider as input.
    this.qrOptionsProvider = DoubleCheck.provider(new QrOptionsFactory(qrModule));
    // Needs the QR options and AuthConfig providers above, so it must come after both.
    this.qrCodeSourceProvider =
        DoubleCheck.provider(
            new QrCodeSourceImplFactory(
                qrModule, qrOptionsProvider, authConfigProvider));
    // The adapter has to exist before shadowDeltaClientProvider, which receives it as a provider.
    this.shadowDeltaAdapterProvider =
        DoubleCheck.provider(new ShadowDeltaAdapterProvider(iotModule));
    // Combines AuthConfig with the delta adapter; built once on first use.
    this.shadowDeltaClientProvider =
        DoubleCheck.provider(
            new ShadowDeltaClientFactory(
                iotModule,
                authConfigProvider,
                shadowDeltaAdapterProvider));
    // The response and request adapters are separate scoped objects; both feed the REST client
    // below.
    this.shadowRestResponseAdapterProvider =
        DoubleCheck.provider(
            new ShadowRestResponseAdapterProvider(iotModule));
    this.shadowRestRequestAdapterProvider =
        DoubleCheck.provider(
            new ShadowRestRequestAdapterProvider(iotModule));
    // Needs AuthConfig and both REST adapters, so it follows all three.
    this.shadowRestClientProvider =
        DoubleCheck.provider(
            new ShadowRestClientFactory(
                iotModule,
                authConfigProvider,
                shadowRestResponseAdapterProvider,
                shadowRestRequestAdapterProvider));
    // The shadow check-in service is the last IoT step for check-ins and needs both the delta and
    // REST clients assigned above.
    this.shadowCheckInServiceProvider =
        DoubleCheck.provider(
            new app.iot.di.CheckInRepositoryFactory(
                iotModule,
                authConfigProvider,
                shadowDeltaClientProvider,
                shadowRestClientProvider));
    // Another scoped store from the shared database.
    this.checkInDaoProvider = DoubleCheck.provider(new FavoriteDaoFactory(dbModule, databaseProvider));
    // Remote settings come from the module alone; the advertiser below needs them.
    this.remoteSettingsProvider =
        DoubleCheck.provider(new RemoteConfigDefaultsFactory(remoteConfigModule));
    // Needs context and remote settings, so it must follow remoteSettingsProvider.
    this.advertiserProvider =
        DoubleCheck.provider(new ConfigManagerFactory(configModule, contextProvider, remoteSettingsProvider));
    // The Quuppa adapter must be built before the Quuppa client that takes it.
    this.quuppaResponseAdapterProvider =
        DoubleCheck.provider(new QuuppaResponseAdapterProvider(iotModule));
    // Combines AuthConfig with the Quuppa adapter; it is the only input to the position feed
    // besides AuthConfig.
    this.quuppaClientProvider =
        DoubleCheck.provider(
            new QuuppaClientFactory(
                iotModule, authConfigProvider, quuppaResponseAdapterProvider));
    // Depends on quuppaClientProvider, so it comes after it; the feed is shared by every
    // FindActivity injection.
    this.positionFeedProvider =
        DoubleCheck.provider(
            new QuuppaRepositoryFactory(
                iotModule, authConfigProvider, quuppaClientProvider));
    // Last scoped store from the database; only SyncDependencies reads it.
    this.contentsVersionDatabaseProvider =
        DoubleCheck.provider(new FlightDaoFactory(dbModule, databaseProvider));
  }

  /**
   * The object passed in must be a CentrairApp; anything else fails the cast with
   * ClassCastException.
   */
  @Override
  public void inject(Object instance) {
    injectApp((CentrairApp) instance);
  }

  /**
   * Gives the app a class-keyed dispatcher over all nineteen activity injectors and sets its
   * AppSettings.
   */
  public void injectApp(CentrairApp app) {
    // Presized for the nineteen entries put below; a LinkedHashMap keeps them in insertion order.
    Map mapBuilder =
        dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(19);

    // Each key is an activity class and each value the injector provider that handles it; an
    // activity class missing here would have no injector in the app's dispatcher.
    mapBuilder.put(
        AlbumActivity.class, albumInjector);
    mapBuilder.put(
        AlbumDetailActivity.class, albumDetailInjector);
    mapBuilder.put(
        AlmeRelActivity.class, almeRelInjector);
    mapBuilder.put(
        CheckInActivity.class, checkInInjector);
    mapBuilder.put(
        CheckInCompleteActivity.class,
        checkInCompleteInjector);
    mapBuilder.put(
        CollectionActivity.class, collectionInjector);
    mapBuilder.put(
        CollectionDetailActivity.class, collectionDetailInjector);
    mapBuilder.put(
        CompleteActivity.class, completeInjector);
    mapBuilder.put(
        FindActivity.class, findInjector);
    mapBuilder.put(
        HelpActivity.class, helpInjector);
    mapBuilder.put(
        HomeActivity.class, homeInjector);
    mapBuilder.put(
        MenuActivity.class, menuInjector);
    mapBuilder.put(
        PassportActivity.class, passportInjector);
    mapBuilder.put(
        SplashActivity.class, splashInjector);
    mapBuilder.put(
        SubAssyActivity.class, subAssyInjector);
    mapBuilder.put(
        SubjectActivity.class, subjectInjector);
    mapBuilder.put(
        SubjectDetailActivity.class, subjectDetailInjector);
    mapBuilder.put(
        TopicDetailActivity.class, topicDetailInjector);
    mapBuilder.put(
        TutorialActivity.class, tutorialInjector);
    // The class map is wrapped unmodifiable, so entries cannot be added later; the second, empty
    // map means no injector is registered by class name.
    app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapBuilder.size() != 0
                ? Collections.unmodifiableMap(mapBuilder)
                : Collections.emptyMap(),
            Collections.emptyMap());
    // The same scoped AppSettings that screens receive, so the app and its activities share one
    // settings object.
    app.appPref = settingsProvider.get();
  }

  /**
   * Builds a new PhotoRepository on each call over the single scoped DAO object; AlmeRel,
   * AlbumDetail and Album screens each get their own this way.
   */
  public static PhotoRepository provideRepository(AppComponent instance) {

    return new PhotoRepository(instance.locationDaoProvider.get());
  }

  /**
   * Returns a new FirebaseAnalyticsTracker on every call, made from the shared Context; screens
   * that call it twice would get two trackers.
   */
  public static AnalyticsTracker provideContextManager(AppComponent instance) {
    // Read from the component rather than passed in, so it is the BaseModule given to the builder.
    BaseModule module = instance.activityModule;
    Context context = instance.contextProvider.get();
    // A component built without a BaseModule fails here with NullPointerException, on the first
    // screen that asks for analytics.
    Objects.requireNonNull(module);
    // The module requires a non-null context.
    if (context == null) {
      // With a null context this call throws NullPointerException with the message "context"
      // before the line below is reached.
      Objects.requireNonNull(context, "context");
      throw null;
    }
    return new FirebaseAnalyticsTracker(context);
  }

  /**
   * Creates the TutorialActivity subcomponent; as an inner class it can only be made from an
   * existing AppComponent.
   */
  public final class TutorialActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public TutorialActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      // A non-TutorialActivity argument fails the cast, and a null one fails the check on the next
      // line.
      TutorialActivity activity = (TutorialActivity) arg;
      Objects.requireNonNull(activity);
      return new TutorialSubcomponent(activity, null);
    }
  }

  /**
   * Injector for TutorialActivity that builds its own unscoped provider graph over the component's
   * shared providers. The activity gets a view-model factory over sixteen view-model classes,
   * analytics and a dispatcher that adds TutorialCheckInFragment to the nineteen activity
   * injectors.
   */
  public final class TutorialSubcomponent
      implements AndroidInjector {
    /**
     * None of these providers is wrapped in DoubleCheck; their inputs are the component's scoped
     * providers or earlier fields of this class.
     */
    public Provider<EquipmentRepository> repositoryProvider;

    public Provider<AssyPhotoViewModel> advertiseUseCaseProvider;

    public Provider<SubjectRepository> languageRepositoryProvider;

    public Provider<app.almerel.EquipmentViewModel> searchUseCaseProvider;

    public Provider<CheckInRepository> lessonRepositoryProvider;

    public Provider<IotCheckInSource> assetRepositoryProvider;

    public Provider<QrCodeViewModel> tutorialUseCaseProvider;

    public Provider<CollectionViewModel> tutorialRepositoryProvider;

    public Provider<EquipmentViewModel> tutorialStepProvider;

    public Provider<app.checkin.vm.CheckInViewModel> tutorialModelProvider;

    public Provider<AdvertiseRepository> advertiseRepositoryProvider;

    public Provider<PositionIotRepository> topicRepositoryProvider;

    public Provider<SensorState> subjectRepositoryProvider;

    public Provider<MarkerViewModel> viewModelProvider;

    public Provider<app.checkin.CheckInViewModel> viewModelProviderFactory;

    public Provider<SyncDependencies> sessionProvider;

    public Provider<StartupViewModel> tutorialPresenterProvider;

    public Provider<app.passport.CheckInViewModel> tutorialNavigatorProvider;

    public Provider<LaunchViewModel> tutorialSectionProvider;

    public Provider<AssemblyViewModel> tutorialViewProvider;

    public Provider<SubjectViewModel> tutorialStoreProvider;

    public Provider<app.subject.SubjectViewModel> tutorialEventProvider;

    public Provider<TopicViewModel> tutorialCacheProvider;

    public Provider<QrViewModel> tutorialLoaderProvider;

    /**
     * Injector provider for TutorialCheckInFragment; it is built with this subcomponent, so the
     * fragment's factory reads this subcomponent's providers.
     */
    public Provider<Object> tutorialInjectorProvider;

    /**
     * The activity is handed to initialize, and all providers are ready when the constructor
     * returns.
     */
    public TutorialSubcomponent(
        TutorialActivity arg, AlbumInjectorProvider marker) {
      initialize(arg);
    }

    /**
     * Assignment order follows dependencies: repositoryProvider, languageRepositoryProvider,
     * lessonRepositoryProvider and sessionProvider are each assigned before the first field that
     * takes them.
     */
    private void initialize(final TutorialActivity arg) {
      // Equipment repository source used by most view models below; it combines the scoped store
      // with the Api.
      this.repositoryProvider =
          new EquipmentRepositoryFactory(equipmentDatabaseProvider, apiProvider);
      // Takes repositoryProvider from the line above and the component's unscoped photo repository
      // provider.
      this.advertiseUseCaseProvider = new AlbumFactory(repositoryProvider, photoRepositoryProvider);
      this.languageRepositoryProvider =
          new SubjectRepositoryFactory(subjectDatabaseProvider, apiProvider);
      // Needs settings plus both repository providers assigned above and the photo repository
      // provider.
      this.searchUseCaseProvider = new PhotoViewModelFactory(settingsProvider, repositoryProvider, languageRepositoryProvider, photoRepositoryProvider);
      // Check-in repository source over the scoped check-in store.
      this.lessonRepositoryProvider = new CheckInRepositoryFactory(checkInDaoProvider);
      // Needs lessonRepositoryProvider, so it must follow it; the shadow service itself is the
      // scoped one.
      this.assetRepositoryProvider =
          new IotCheckInSourceFactory(
              shadowCheckInServiceProvider,
              lessonRepositoryProvider);
      // QR view model built from the scoped QR source and the IoT check-in source above.
      this.tutorialUseCaseProvider =
          new AssyViewModelFactory(
              qrCodeSourceProvider,
              assetRepositoryProvider);
      this.tutorialRepositoryProvider = new CollectionDependencyFactory(repositoryProvider, lessonRepositoryProvider);
      this.tutorialStepProvider = new EquipmentDataProviderFactory(repositoryProvider);
      this.tutorialModelProvider = new DialogViewModelFactory(lessonRepositoryProvider);
      // Built from the scoped check-in store and the scoped advertiser.
      this.advertiseRepositoryProvider =
          new AdvertiseRepositoryFactory(checkInDaoProvider, advertiserProvider);
      // Each PositionIotRepository from this provider wraps the one scoped position feed.
      this.topicRepositoryProvider = new PositionIotRepositoryProvider(positionFeedProvider);
      // Needs only the shared Context.
      this.subjectRepositoryProvider = new SensorStateFactory(contextProvider);
      // Seven inputs, all assigned earlier in this method or at component level; the application
      // comes through applicationProvider here, not the plain field.
      this.viewModelProvider =
          new AppViewModelFactory(
              applicationProvider,
              repositoryProvider,
              advertiseRepositoryProvider,
              topicRepositoryProvider,
              subjectRepositoryProvider,
              settingsProvider,
              remoteSettingsProvider);
      // Needs AuthConfig, settings and the equipment and check-in repository providers above.
      this.viewModelProviderFactory = new HomeDependencyFactory(authConfigProvider, repositoryProvider, lessonRepositoryProvider, settingsProvider);
      // Must follow both repositoryProvider and languageRepositoryProvider; the three providers
      // after it depend on it.
      this.sessionProvider =
          new SyncDependenciesFactory(
              contentsVersionDatabaseProvider,
              apiProvider,
              settingsProvider,
              repositoryProvider,
              languageRepositoryProvider);
      // Takes sessionProvider from the line above along with both repository providers.
      this.tutorialPresenterProvider = new CheckInPresenterFactory(sessionProvider, repositoryProvider, languageRepositoryProvider);
      this.tutorialNavigatorProvider = new PassportPresenterFactory(lessonRepositoryProvider);
      this.tutorialSectionProvider = new PresenterFactory(sessionProvider, lessonRepositoryProvider, settingsProvider);
      this.tutorialViewProvider = new RepositoryFactory(repositoryProvider);
      this.tutorialStoreProvider = new SubjectListFactory(languageRepositoryProvider);
      this.tutorialEventProvider = new TopicDependencyFactory(languageRepositoryProvider);
      this.tutorialCacheProvider = new TutorialFactory(languageRepositoryProvider);
      // Reuses the QR source and IoT check-in source of tutorialUseCaseProvider, plus settings.
      this.tutorialLoaderProvider = new TutorialViewModelProvider(qrCodeSourceProvider, assetRepositoryProvider, settingsProvider);
      // Created last, after every provider the fragment's factory map can reach.
      this.tutorialInjectorProvider = new TutorialCheckInFragmentInjectorProvider(this);
    }

    /**
     * Sets the view-model factory, analytics and fragment dispatcher on the activity; the cast
     * throws ClassCastException for any other type.
     */
    @Override
    public void inject(Object arg0) {
      TutorialActivity instance = (TutorialActivity) arg0;
      // A new map and a new ModelFactory are built on each call; the activity and its fragment
      // therefore get separate factories over the same providers.
      instance.viewModelFactory = buildInjectorMap();
      // A new analytics tracker per injection; it fails with NullPointerException if the
      // component's BaseModule or context is null.
      instance.analytics = provideContextManager(AppComponent.this);
      // Presized for twenty: the nineteen activity entries of injectApp plus one fragment entry.
      Map mapBuilder =
          dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(20);

      mapBuilder.put(
          AlbumActivity.class, albumInjector);
      mapBuilder.put(
          AlbumDetailActivity.class, albumDetailInjector);
      mapBuilder.put(
          AlmeRelActivity.class, almeRelInjector);
      mapBuilder.put(
          CheckInActivity.class, checkInInjector);
      mapBuilder.put(
          CheckInCompleteActivity.class,
          checkInCompleteInjector);
      mapBuilder.put(
          CollectionActivity.class, collectionInjector);
      mapBuilder.put(
          CollectionDetailActivity.class, collectionDetailInjector);
      mapBuilder.put(
          CompleteActivity.class, completeInjector);
      mapBuilder.put(
          FindActivity.class, findInjector);
      mapBuilder.put(
          HelpActivity.class, helpInjector);
      mapBuilder.put(
          HomeActivity.class, homeInjector);
      mapBuilder.put(
          MenuActivity.class, menuInjector);
      mapBuilder.put(
          PassportActivity.class, passportInjector);
      mapBuilder.put(
          SplashActivity.class, splashInjector);
      mapBuilder.put(
          SubAssyActivity.class, subAssyInjector);
      mapBuilder.put(
          SubjectActivity.class, subjectInjector);
      mapBuilder.put(
          SubjectDetailActivity.class, subjectDetailInjector);
      mapBuilder.put(
          TopicDetailActivity.class, topicDetailInjector);
      mapBuilder.put(
          TutorialActivity.class, tutorialInjector);
      // The only fragment entry, so TutorialCheckInFragment is the only fragment type this
      // activity's injector can inject.
      mapBuilder.put(
          TutorialCheckInFragment.class,
          tutorialInjectorProvider);
      // Unmodifiable class-keyed map with an empty by-name map, as in injectApp.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
              mapBuilder.size() != 0
                  ? Collections.unmodifiableMap(mapBuilder)
                  : Collections.emptyMap(),
              Collections.emptyMap());
    }

    /**
     * Maps sixteen view-model classes to the providers in this subcomponent. Some keys share a
     * simple name, such as the three CheckInViewModel classes, and are told apart only by package.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      Map mapBuilder =
          dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(16);
      mapBuilder.put(
          AssyPhotoViewModel.class, advertiseUseCaseProvider);
      mapBuilder.put(
          app.almerel.EquipmentViewModel.class,
          searchUseCaseProvider);
      mapBuilder.put(
          QrCodeViewModel.class,
          tutorialUseCaseProvider);
      mapBuilder.put(
          CollectionViewModel.class,
          tutorialRepositoryProvider);
      mapBuilder.put(
          EquipmentViewModel.class,
          tutorialStepProvider);
      mapBuilder.put(
          app.checkin.vm.CheckInViewModel.class,
          tutorialModelProvider);
      mapBuilder.put(
          MarkerViewModel.class,
          viewModelProvider);
      mapBuilder.put(
          app.checkin.CheckInViewModel.class,
          viewModelProviderFactory);
      mapBuilder.put(
          StartupViewModel.class,
          tutorialPresenterProvider);
      mapBuilder.put(
          app.passport.CheckInViewModel.class,
          tutorialNavigatorProvider);
      mapBuilder.put(
          LaunchViewModel.class,
          tutorialSectionProvider);
      mapBuilder.put(
          AssemblyViewModel.class,
          tutorialViewProvider);
      mapBuilder.put(
          SubjectViewModel.class,
          tutorialStoreProvider);
      mapBuilder.put(
          app.subject.SubjectViewModel.class,
          tutorialEventProvider);
      mapBuilder.put(
          TopicViewModel.class,
          tutorialCacheProvider);
      mapBuilder.put(
          QrViewModel.class,
          tutorialLoaderProvider);
      // The returned map is unmodifiable, so ModelFactory cannot add view-model classes to it.
      return mapBuilder.size() != 0
          ? Collections.unmodifiableMap(mapBuilder)
          : Collections.emptyMap();
    }

    /**
     * Called once per inject, by the activity and by the fragment; each call rebuilds the map.
     */
    public final ModelFactory buildInjectorMap() {
      return new ModelFactory(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Creates the fragment injector; the check on the fragment rejects null before it is built.
     */
    public final class TutorialCheckInFragmentInjectorFactory
        implements AndroidInjector.Factory {
      public TutorialCheckInFragmentInjectorFactory(AlbumInjectorProvider marker) {}

      @Override
      public AndroidInjector create(Object arg) {
        TutorialCheckInFragment fragment = (TutorialCheckInFragment) arg;
        Objects.requireNonNull(fragment);
        return new TutorialCheckInFragmentInjector(fragment);
      }
    }

    /**
     * Fragment injector that reuses the enclosing subcomponent's view-model providers.
     */
    public final class TutorialCheckInFragmentInjector
        implements AndroidInjector {
      public TutorialCheckInFragmentInjector(
          TutorialCheckInFragment arg) {}

      @Override
      public void inject(Object arg0) {
        TutorialCheckInFragment instance =
            (TutorialCheckInFragment) arg0;
        // Gives the fragment its own ModelFactory built from the same providers as the activity's.
        instance.viewModelFactory = buildInjectorMap();
      }
    }
  }

  /**
   * Activity factories below all follow one pattern: cast the argument to their activity type,
   * reject null, and return a new subcomponent, which ignores the activity it is given.
   */
  public final class TopicDetailActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public TopicDetailActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      TopicDetailActivity activity = (TopicDetailActivity) arg;
      Objects.requireNonNull(activity);
      return new TopicDetailSubcomponent(activity);
    }
  }

  /**
   * Each injection makes a new TopicViewModel over a new SubjectRepository; only the store and Api
   * are shared.
   */
  public final class TopicDetailSubcomponent
      implements AndroidInjector {
    public TopicDetailSubcomponent(
        TopicDetailActivity arg) {}

    @Override
    public void inject(Object arg0) {
      TopicDetailActivity instance = (TopicDetailActivity) arg0;
      // Repository and view model are built inline rather than through providers, so nothing here
      // is reused between injections.
      instance.viewModel =
          new TopicViewModel(
              new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get()));
    }
  }

  public final class SubjectDetailActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public SubjectDetailActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      SubjectDetailActivity activity = (SubjectDetailActivity) arg;
      Objects.requireNonNull(activity);
      return new SubjectDetailSubcomponent(activity);
    }
  }

  /**
   * Same pattern as the topic detail screen, but with the app.subject SubjectViewModel class.
   */
  public final class SubjectDetailSubcomponent
      implements AndroidInjector {
    public SubjectDetailSubcomponent(
        SubjectDetailActivity arg) {}

    @Override
    public void inject(Object arg0) {
      SubjectDetailActivity instance = (SubjectDetailActivity) arg0;
      // New SubjectRepository on every injection, over the scoped store and Api.
      instance.viewModel =
          new app.subject.SubjectViewModel(
              new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get()));
    }
  }

  public final class SubjectActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public SubjectActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      SubjectActivity activity = (SubjectActivity) arg;
      Objects.requireNonNull(activity);
      return new SubjectSubcomponent(activity);
    }
  }

  /**
   * Gives SubjectActivity the app.subject2 SubjectViewModel, again over a new SubjectRepository.
   */
  public final class SubjectSubcomponent
      implements AndroidInjector {
    public SubjectSubcomponent(SubjectActivity arg) {}

    @Override
    public void inject(Object arg0) {
      SubjectActivity instance = (SubjectActivity) arg0;
      // The field set here is subjectViewModel; the activity must expose that exact field name.
      instance.subjectViewModel =
          new SubjectViewModel(
              new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get()));
    }
  }

  public final class SubAssyActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public SubAssyActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      SubAssyActivity activity = (SubAssyActivity) arg;
      Objects.requireNonNull(activity);
      return new SubAssySubcomponent(activity);
    }
  }

  /**
   * Gives SubAssyActivity an AssemblyViewModel over a new EquipmentRepository.
   */
  public final class SubAssySubcomponent
      implements AndroidInjector {
    public SubAssySubcomponent(SubAssyActivity arg) {}

    @Override
    public void inject(Object arg0) {
      SubAssyActivity instance = (SubAssyActivity) arg0;
      // The view model's repository is new, while its store and Api are the component's single
      // instances.
      instance.subAssyViewModel =
          new AssemblyViewModel(
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()));
    }
  }

  public final class SplashActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public SplashActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      SplashActivity activity = (SplashActivity) arg;
      Objects.requireNonNull(activity);
      return new SplashSubcomponent(activity);
    }
  }

  /**
   * Sets the splash view model and remote settings.
   */
  public final class SplashSubcomponent
      implements AndroidInjector {
    public SplashSubcomponent(
        SplashActivity arg) {}

    @Override
    public void inject(Object arg0) {
      SplashActivity instance = (SplashActivity) arg0;
      // Builds a second EquipmentRepository and SubjectRepository just for SyncDependencies. The
      // three apiProvider.get() calls return the same scoped Api, and the two
      // settingsProvider.get() calls the same AppSettings.
      instance.splashViewModel =
          new LaunchViewModel(
              new SyncDependencies(
                  contentsVersionDatabaseProvider.get(),
                  apiProvider.get(),
                  settingsProvider.get(),
                  new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
                  new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get())),
              new CheckInRepository(checkInDaoProvider.get()),
              settingsProvider.get());
      // The same RemoteSettings instance other screens get.
      instance.remoteConfig = remoteSettingsProvider.get();
    }
  }

  public final class PassportActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public PassportActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      PassportActivity activity = (PassportActivity) arg;
      Objects.requireNonNull(activity);
      return new PassportSubcomponent(activity);
    }
  }

  /**
   * Gives PassportActivity the app.passport CheckInViewModel over a new CheckInRepository.
   */
  public final class PassportSubcomponent
      implements AndroidInjector {
    public PassportSubcomponent(
        PassportActivity arg) {}

    @Override
    public void inject(
        Object arg0) {
      PassportActivity instance = (PassportActivity) arg0;
      // Only the check-in store is shared; the repository and view model are new each time.
      instance.viewModel =
          new app.passport.CheckInViewModel(
              new CheckInRepository(checkInDaoProvider.get()));
    }
  }

  public final class MenuActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public MenuActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      MenuActivity activity = (MenuActivity) arg;
      Objects.requireNonNull(activity);
      return new MenuSubcomponent(activity);
    }
  }

  /**
   * Sets the menu view model and analytics.
   */
  public final class MenuSubcomponent
      implements AndroidInjector {
    public MenuSubcomponent(MenuActivity arg) {}

    @Override
    public void inject(Object arg0) {
      MenuActivity instance = (MenuActivity) arg0;
      // The two helpers are called twice each, so SyncDependencies and StartupViewModel get
      // separate EquipmentRepository and SubjectRepository objects over the same store and Api.
      instance.viewModel =
          new StartupViewModel(
              new SyncDependencies(
                  contentsVersionDatabaseProvider.get(),
                  apiProvider.get(),
                  settingsProvider.get(),
                  createPreferencesRepository(),
                  createLanguageRepository()),
              createPreferencesRepository(),
              createLanguageRepository());
      // Analytics come from the component, giving a new tracker per injection.
      instance.analytics = provideContextManager(AppComponent.this);
    }

    /**
     * Returns a new EquipmentRepository on each call; the inputs are scoped.
     */
    public final EquipmentRepository createPreferencesRepository() {
      return new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get());
    }

    /**
     * Returns a new SubjectRepository on each call, over the scoped store and Api.
     */
    public final SubjectRepository createLanguageRepository() {
      return new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get());
    }
  }

  public final class HomeActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public HomeActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      HomeActivity activity = (HomeActivity) arg;
      Objects.requireNonNull(activity);
      return new HomeSubcomponent(activity);
    }
  }

  /**
   * Sets the home view model, remote settings and analytics.
   */
  public final class HomeSubcomponent
      implements AndroidInjector {
    public HomeSubcomponent(
        HomeActivity arg) {}

    @Override
    public void inject(Object arg0) {
      HomeActivity instance = (HomeActivity) arg0;
      // The AuthConfig and settings passed here are the shared instances; the two repositories are
      // new.
      instance.homeViewModel =
          new app.checkin.CheckInViewModel(
              authConfigProvider.get(),
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              new CheckInRepository(checkInDaoProvider.get()),
              settingsProvider.get());
      // Same RemoteSettings object the splash and help screens receive.
      instance.remoteConfig = remoteSettingsProvider.get();
      // New tracker per injection; NullPointerException if context or BaseModule is null.
      instance.analytics = provideContextManager(AppComponent.this);
    }
  }

  public final class HelpActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public HelpActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      HelpActivity activity = (HelpActivity) arg;
      Objects.requireNonNull(activity);
      return new HelpSubcomponent(activity);
    }
  }

  /**
   * HelpActivity takes services directly instead of a view model.
   */
  public final class HelpSubcomponent
      implements AndroidInjector {
    public HelpSubcomponent(HelpActivity arg) {}

    @Override
    public void inject(Object arg0) {
      HelpActivity instance = (HelpActivity) arg0;
      // The shared AuthConfig, the same one the Api and IoT clients use.
      instance.auth = authConfigProvider.get();
      // The only object created here; the other three fields get shared instances.
      instance.checkInRepository = new CheckInRepository(checkInDaoProvider.get());
      instance.remoteConfig = remoteSettingsProvider.get();
      instance.appPref = settingsProvider.get();
    }
  }

  public final class FindActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public FindActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      FindActivity activity = (FindActivity) arg;
      Objects.requireNonNull(activity);
      return new FindSubcomponent(activity);
    }
  }

  /**
   * Sets the marker view model, analytics and remote settings.
   */
  public final class FindSubcomponent
      implements AndroidInjector {
    public FindSubcomponent(FindActivity arg) {}

    @Override
    public void inject(Object arg0) {
      FindActivity instance = (FindActivity) arg0;
      // Uses the plain application field, not applicationProvider; the position feed, advertiser,
      // settings and remote settings inside are the shared ones, while the four repository and
      // state wrappers are new.
      instance.viewModel =
          new MarkerViewModel(
              application,
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              new AdvertiseRepository(checkInDaoProvider.get(), advertiserProvider.get()),
              new PositionIotRepository(positionFeedProvider.get()),
              new SensorState(contextProvider.get()),
              settingsProvider.get(),
              remoteSettingsProvider.get());
      // Analytics are set after the view model, and both come before remote settings; none reads
      // another here.
      instance.analytics = provideContextManager(AppComponent.this);
      // remoteSettingsProvider.get() is called twice in this method and returns the same scoped
      // object both times.
      instance.remoteConfig = remoteSettingsProvider.get();
    }
  }

  public final class CompleteActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public CompleteActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      CompleteActivity activity = (CompleteActivity) arg;
      Objects.requireNonNull(activity);
      return new CompleteSubcomponent(activity);
    }
  }

  /**
   * Gives CompleteActivity the app.checkin.vm CheckInViewModel and analytics.
   */
  public final class CompleteSubcomponent
      implements AndroidInjector {
    public CompleteSubcomponent(
        CompleteActivity arg) {}

    @Override
    public void inject(Object arg0) {
      CompleteActivity instance = (CompleteActivity) arg0;
      // New CheckInRepository over the shared check-in store.
      instance.viewModel =
          new app.checkin.vm.CheckInViewModel(
              new CheckInRepository(checkInDaoProvider.get()));
      instance.analytics = provideContextManager(AppComponent.this);
    }
  }

  public final class CollectionDetailActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public CollectionDetailActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      CollectionDetailActivity activity = (CollectionDetailActivity) arg;
      Objects.requireNonNull(activity);
      return new CollectionDetailSubcomponent(activity);
    }
  }

  /**
   * Gives CollectionDetailActivity an EquipmentViewModel over a new EquipmentRepository.
   */
  public final class CollectionDetailSubcomponent
      implements AndroidInjector {
    public CollectionDetailSubcomponent(
        CollectionDetailActivity arg) {}

    @Override
    public void inject(Object arg0) {
      CollectionDetailActivity instance = (CollectionDetailActivity) arg0;
      // Only the store and Api are shared across injections.
      instance.viewModel =
          new EquipmentViewModel(
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()));
    }
  }

  public final class CollectionActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public CollectionActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      CollectionActivity activity = (CollectionActivity) arg;
      Objects.requireNonNull(activity);
      return new CollectionSubcomponent(activity);
    }
  }

  /**
   * Sets the collection view model, remote settings and settings.
   */
  public final class CollectionSubcomponent
      implements AndroidInjector {
    public CollectionSubcomponent(
        CollectionActivity arg) {}

    @Override
    public void inject(Object arg0) {
      CollectionActivity instance = (CollectionActivity) arg0;
      // Both repositories are new; their store and Api inputs are the scoped ones.
      instance.viewModel =
          new CollectionViewModel(
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              new CheckInRepository(checkInDaoProvider.get()));
      instance.remoteConfig = remoteSettingsProvider.get();
      instance.appPref = settingsProvider.get();
    }
  }

  public final class CheckInCompleteActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public CheckInCompleteActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      CheckInCompleteActivity activity = (CheckInCompleteActivity) arg;
      Objects.requireNonNull(activity);
      return new CheckInCompleteSubcomponent(activity);
    }
  }

  /**
   * Injector for CheckInCompleteActivity that assigns nothing.
   */
  public final class CheckInCompleteSubcomponent
      implements AndroidInjector {
    public CheckInCompleteSubcomponent(
        CheckInCompleteActivity arg) {}

    /**
     * Neither casts nor touches the argument, so any object passes through unchanged.
     */
    @Override
    public void inject(Object arg0) {}
  }

  public final class CheckInActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public CheckInActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      CheckInActivity activity = (CheckInActivity) arg;
      Objects.requireNonNull(activity);
      return new CheckInSubcomponent(activity);
    }
  }

  /**
   * Sets the QR check-in view model, the shadow check-in service and analytics.
   */
  public final class CheckInSubcomponent
      implements AndroidInjector {
    public CheckInSubcomponent(
        CheckInActivity arg) {}

    @Override
    public void inject(Object arg0) {
      CheckInActivity instance = (CheckInActivity) arg0;
      // The shadow service inside IotCheckInSource is the same scoped instance assigned to
      // preferences below.
      instance.viewModel =
          new QrCodeViewModel(
              qrCodeSourceProvider.get(),
              new IotCheckInSource(
                  shadowCheckInServiceProvider.get(),
                  new CheckInRepository(checkInDaoProvider.get())));
      // The field named preferences receives a ShadowCheckInService, not settings.
      instance.preferences = shadowCheckInServiceProvider.get();
      instance.analytics = provideContextManager(AppComponent.this);
    }
  }

  public final class AlmeRelActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public AlmeRelActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      AlmeRelActivity activity = (AlmeRelActivity) arg;
      Objects.requireNonNull(activity);
      return new AlmeRelSubcomponent(activity);
    }
  }

  /**
   * Sets the view model, camera and analytics.
   */
  public final class AlmeRelSubcomponent
      implements AndroidInjector {
    public AlmeRelSubcomponent(
        AlmeRelActivity arg) {}

    @Override
    public void inject(Object arg0) {
      AlmeRelActivity instance = (AlmeRelActivity) arg0;
      // provideRepository gives this view model its own PhotoRepository over the shared DAO
      // object.
      instance.viewModel =
          new app.almerel.EquipmentViewModel(
              settingsProvider.get(),
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              new SubjectRepository(subjectDatabaseProvider.get(), apiProvider.get()),
              provideRepository(AppComponent.this));
      // The scoped PhotoCapture, built on the first request from this screen or AlbumActivity.
      instance.camera = photoCaptureProvider.get();
      // New analytics tracker per injection.
      instance.analytics = provideContextManager(AppComponent.this);
    }
  }

  public final class AlbumDetailActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public AlbumDetailActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      AlbumDetailActivity activity = (AlbumDetailActivity) arg;
      Objects.requireNonNull(activity);
      return new AlbumDetailSubcomponent(activity);
    }
  }

  /**
   * Gives AlbumDetailActivity a photo-selection view model.
   */
  public final class AlbumDetailSubcomponent
      implements AndroidInjector {
    public AlbumDetailSubcomponent(
        AlbumDetailActivity arg) {}

    @Override
    public void inject(Object arg0) {
      AlbumDetailActivity instance = (AlbumDetailActivity) arg0;
      // Both repositories are new, one through provideRepository, but they wrap the shared DAO,
      // store and Api.
      instance.viewModel =
          new PhotoSelectViewModel(
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              provideRepository(AppComponent.this));
    }
  }

  public final class AlbumActivitySubcomponentFactory
      implements AndroidInjector.Factory {
    public AlbumActivitySubcomponentFactory(AlbumInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object arg) {
      AlbumActivity activity = (AlbumActivity) arg;
      Objects.requireNonNull(activity);
      return new AlbumSubcomponent(activity);
    }
  }

  /**
   * Sets the camera, view model and analytics for AlbumActivity.
   */
  public final class AlbumSubcomponent
      implements AndroidInjector {
    public AlbumSubcomponent(AlbumActivity arg) {}

    @Override
    public void inject(Object arg0) {
      AlbumActivity instance = (AlbumActivity) arg0;
      // Same scoped PhotoCapture as AlmeRelActivity. The view model below gets a new
      // PhotoRepository of its own.
      instance.camera = photoCaptureProvider.get();
      // The equipment repository is new; the photo repository comes from provideRepository.
      instance.viewModel =
          new AssyPhotoViewModel(
              new EquipmentRepository(equipmentDatabaseProvider.get(), apiProvider.get()),
              provideRepository(AppComponent.this));
      // New tracker; fails with NullPointerException if the component's context or BaseModule is
      // null.
      instance.analytics = provideContextManager(AppComponent.this);
    }
  }
}
