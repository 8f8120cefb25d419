/*
 * Used in ContentsSyncMapper's flatMapCompletable: each equipment list fetched from the API is
 * passed to equipmentDatabase.insertAll. The value that call returns is what the sync waits on
 * before its next step.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 取得した機器をデータベースに登録する。
 */
public final class EquipmentMapper<T, R>
        implements Function {

    public final EquipmentRepository equipmentRepository;

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        if (it == null) {
            // A null list throws here instead of reaching insertAll.
            Intrinsics.checkNotNullParameter(it, "it");
        }
        return equipmentRepository.equipmentDatabase.insertAll(it);
    }

    /**
     * @param equipmentRepository 永続リポジトリ
     */
    public EquipmentMapper(EquipmentRepository equipmentRepository) {
        this.equipmentRepository = equipmentRepository;
    }
}
