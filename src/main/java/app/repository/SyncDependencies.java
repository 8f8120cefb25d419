/*
 * Bundles what ContentsSyncMapper needs for one content sync. The constructor rejects a null
 * argument through Intrinsics.checkNotNullParameter.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.api.Api;

import app.assy.repository.ContentsVersionRepository;
import app.pref.AppSettings;

/**
 * {@link ContentsSyncMapper}のための同期サービス類。
 */
public final class SyncDependencies {

    /**
     * Receives insert(newVersion) as the second sync step, after the contents step.
     */
    public final ContentsVersionRepository contentsVersionDatabase;

    public final Api api;

    /**
     * Holds the saved locale tag that ContentsSyncMapper compares and LocaleSaveAction overwrites.
     */
    public final AppSettings preferences;

    /**
     * Its api and equipmentDatabase serve the equipment download and its storage.
     */
    public final EquipmentRepository equipmentRepository;

    /**
     * Its api serves the subject download, and the repository itself is passed to
     * AdvertiseListMapper.
     */
    public final SubjectRepository subjectRepository;

    public SyncDependencies(ContentsVersionRepository contentsVersionDatabase, Api api, AppSettings preferences, EquipmentRepository equipmentRepository, SubjectRepository subjectRepository) {
        if (contentsVersionDatabase == null) {
            Intrinsics.checkNotNullParameter(contentsVersionDatabase, "contentsVersionDatabase");
        }
        if (api == null) {
            Intrinsics.checkNotNullParameter(api, "api");
        }
        if (preferences == null) {
            Intrinsics.checkNotNullParameter(preferences, "pref");
        }
        if (equipmentRepository == null) {
            Intrinsics.checkNotNullParameter(equipmentRepository, "equipmentRepository");
        }
        if (subjectRepository == null) {
            Intrinsics.checkNotNullParameter(subjectRepository, "subjectRepository");
        }
        this.contentsVersionDatabase = contentsVersionDatabase;
        this.api = api;
        this.preferences = preferences;
        this.equipmentRepository = equipmentRepository;
        this.subjectRepository = subjectRepository;
    }

}
