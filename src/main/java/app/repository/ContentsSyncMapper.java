package app.repository;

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
        implements l.a.x.e {

    public final SyncDependencies dependencies;

    @Override
    public Object apply(Object o) {
        n.e pair = (n.e) o;
        l.a.b contentsCompletable;
        if (pair == null) {
            n.q.c.g_2.e("it");
        }

        // Tag of the first configured locale. It is compared with the saved tag, so a language
        // change forces a resync even when the versions match.
        String localeTag = i.h.f.b.c().b(
                0).toLanguageTag();

        ContentsVersionEntity old = (ContentsVersionEntity) pair.b;
        ContentsVersion newVersion = (ContentsVersion) pair.c;
        // Contents are fetched again when the version differs or the saved locale tag differs.
        // Otherwise l.a.y.e.a.d_2.a is used and nothing is fetched.
        if (!n.q.c.g_2.a(old.getContentsVersion(), newVersion.getContentsVersion())
                || !n.q.c.g_2.a(dependencies.preferences.getLocaleLanguageTag(), localeTag)) {
            String version = newVersion.getContentsVersion();
            l.a.f[] sources = new l.a.f[2];
            EquipmentRepository equipmentRepository = dependencies.equipmentRepository;
            if (version == null) {
                n.q.c.g_2.e("version");
            }
            Api equipmentApi = equipmentRepository.api;
            Locale locale = Locale.getDefault();
            n.q.c.g_2.b(locale, "Locale.getDefault()");
            // Only ja_JP or plain ja requests "ja". Any other default locale, for example fr_FR,
            // requests "en".
            l.a.r_2<List<Equipment>> equipments = equipmentApi.equipments(version,
                    (n.q.c.g_2.a(locale, Locale.JAPAN) || n.q.c.g_2.a(locale, Locale.JAPANESE)) ? "ja" : "en");
            l.a.q_2 ioScheduler = l.a.a0.a.b;
            l.a.r_2 equipmentsOnIo = equipments.g(ioScheduler);
            l.a.q_2 mainScheduler = l.a.u.a.a.a();
            // EquipmentMapper writes the fetched list into the equipment store.
            l.a.b equipmentCompletable = new l.a.y.e.e.f<>(equipmentsOnIo, mainScheduler)
                    .e(new EquipmentMapper<>(equipmentRepository));
            n.q.c.g_2.b(equipmentCompletable, "api.equipments(version)\n\u2026ipments(it)\n            }");
            sources[0] = equipmentCompletable;
            SubjectRepository subjectRepository = dependencies.subjectRepository;
            Api subjectApi = subjectRepository.api;
            Locale subjectLocale = Locale.getDefault();
            n.q.c.g_2.b(subjectLocale, "Locale.getDefault()");
            l.a.r_2 subjectsOnIo = subjectApi.subjects(version,
                    (n.q.c.g_2.a(subjectLocale, Locale.JAPAN) || n.q.c.g_2.a(subjectLocale, Locale.JAPANESE)) ? "ja" : "en")
                    .g(ioScheduler);
            l.a.q_2 subjectMainScheduler = l.a.u.a.a.a();
            l.a.b subjectCompletable = new l.a.y.e.e.f<>(subjectsOnIo, subjectMainScheduler)
                    .e(new SubjectMapper<>(subjectRepository));
            n.q.c.g_2.b(subjectCompletable, "api.subjects(version)\n  \u2026ubjects(it)\n            }");
            sources[1] = subjectCompletable;
            // Equipment and subjects are both fetched for the same version string.
            contentsCompletable = new l.a.y.e.a.g_2(sources);
        } else {
            contentsCompletable = l.a.y.e.a.d_2.a;
        }
        n.q.c.g_2.b(contentsCompletable, "if (old.contentsVersion \u2026  )\n                    }");

        // The new version is inserted and the locale tag is saved on every call, even when no
        // contents were fetched.
        l.a.f[] steps = new l.a.f[3];
        steps[0] = contentsCompletable;
        steps[1] = dependencies.contentsVersionDatabase.insert(newVersion);
        // localeTag is passed in, so the saved value is the same one compared above.
        LocaleSaveAction saveAction = new LocaleSaveAction(this, localeTag);
        steps[2] = new l.a.y.e.a.f(saveAction);
        return new l.a.y.e.a.b(steps);
    }

    public ContentsSyncMapper(SyncDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
