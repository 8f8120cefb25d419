/*
 * Takes a pair of the stored contents version and the server's version and builds a Completable
 * that refetches contents when needed, then records what was synced. When the version strings
 * differ, or the saved locale tag differs from the device's first locale, equipment and subjects
 * are fetched from the API in parallel and written to their databases. Otherwise that step
 * completes at once. After the contents step, the new version is inserted and the locale tag is
 * saved through LocaleSaveAction.
 */
package app.repository;

import androidx.core.os.LocaleListCompat;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import jp.melbenix.dreamlinerexplorer.api.Api;
import jp.melbenix.dreamlinerexplorer.model.api.ContentsVersion;
import jp.melbenix.dreamlinerexplorer.model.api.Equipment;
import jp.melbenix.dreamlinerexplorer.model.db.ContentsVersionEntity;

/**
 * コンテンツとバージョンを同期するマッパー関数。
 */
public final class ContentsSyncMapper<T, R>
        implements Function {

    /**
     * Supplies the preferences, the version database and the two repositories whose api and
     * database fields the fetch uses.
     */
    public final SyncDependencies dependencies;

    @Override
    public Object apply(Object o) {
        Pair pair = (Pair) o;
        Completable contentsCompletable;
        if (pair == null) {
            Intrinsics.checkNotNullParameter(pair, "it");
        }

        // Tag of the first entry of the default locale list; it is compared with the saved tag and
        // later stored by LocaleSaveAction.
        String localeTag = LocaleListCompat.getDefault().get(
                0).toLanguageTag();

        // The pair holds the stored entity first and the server version second.
        ContentsVersionEntity old = (ContentsVersionEntity) pair.getFirst();
        ContentsVersion newVersion = (ContentsVersion) pair.getSecond();
        // Contents are fetched again when the version differs or the saved locale tag differs.
        // Otherwise Completable.complete() is used and nothing is fetched.
        if (!Intrinsics.areEqual(old.getContentsVersion(), newVersion.getContentsVersion())
                || !Intrinsics.areEqual(dependencies.preferences.getLocaleLanguageTag(), localeTag)) {
            String version = newVersion.getContentsVersion();
            CompletableSource[] sources = new CompletableSource[2];
            EquipmentRepository equipmentRepository = dependencies.equipmentRepository;
            // A null server version throws here, so no request is made without a version string.
            if (version == null) {
                Intrinsics.checkNotNullParameter(version, "version");
            }
            Api equipmentApi = equipmentRepository.api;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            // The language parameter is "ja" when the default locale equals Locale.JAPAN or
            // Locale.JAPANESE and "en" for any other locale, so ja_JP gives "ja" and fr_FR gives
            // "en".
            Single<List<Equipment>> equipments = equipmentApi.equipments(version,
                    (Intrinsics.areEqual(locale, Locale.JAPAN) || Intrinsics.areEqual(locale, Locale.JAPANESE)) ? "ja" : "en");
            // The request runs on the IO scheduler, and its list is handed to EquipmentMapper on
            // the main thread; the Completable waits on the insertAll result that EquipmentMapper
            // returns.
            Scheduler ioScheduler = Schedulers.io();
            Single equipmentsOnIo = equipments.subscribeOn(ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Completable equipmentCompletable = equipmentsOnIo.observeOn(mainScheduler)
                    .flatMapCompletable(new EquipmentMapper<>(equipmentRepository));
            Intrinsics.checkNotNullExpressionValue(equipmentCompletable, "api.equipments(version)\n\u2026ipments(it)\n            }");
            sources[0] = equipmentCompletable;
            SubjectRepository subjectRepository = dependencies.subjectRepository;
            Api subjectApi = subjectRepository.api;
            Locale subjectLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(subjectLocale, "Locale.getDefault()");
            Single subjectsOnIo = subjectApi.subjects(version,
                    (Intrinsics.areEqual(subjectLocale, Locale.JAPAN) || Intrinsics.areEqual(subjectLocale, Locale.JAPANESE)) ? "ja" : "en")
                    .subscribeOn(ioScheduler);
            Scheduler subjectMainScheduler = AndroidSchedulers.mainThread();
            Completable subjectCompletable = subjectsOnIo.observeOn(subjectMainScheduler)
                    .flatMapCompletable(new AdvertiseListMapper<>(subjectRepository));
            Intrinsics.checkNotNullExpressionValue(subjectCompletable, "api.subjects(version)\n  \u2026ubjects(it)\n            }");
            sources[1] = subjectCompletable;
            // mergeArray runs both downloads together, completes after both complete and fails as
            // soon as either one fails.
            contentsCompletable = Completable.mergeArray(sources);
        } else {
            contentsCompletable = Completable.complete();
        }
        Intrinsics.checkNotNullExpressionValue(contentsCompletable, "if (old.contentsVersion \u2026  )\n                    }");

        CompletableSource[] steps = new CompletableSource[3];
        steps[0] = contentsCompletable;
        steps[1] = dependencies.contentsVersionDatabase.insert(newVersion);
        LocaleSaveAction saveAction = new LocaleSaveAction(this, localeTag);
        steps[2] = Completable.fromAction(saveAction);
        // concatArray runs the steps in order and stops at the first error, so a failed download
        // leaves the stored version and locale tag unchanged.
        return Completable.concatArray(steps);
    }

    public ContentsSyncMapper(SyncDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
