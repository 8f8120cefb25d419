package app.equipment.vm;

import i.p.p_2;
import i.p.s_2;

import app.collection.CollectionEquipmentDpo;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentSelectedObserver<T> implements s_2 {
    public final p_2 liveData;

    public EquipmentSelectedObserver(p_2 liveData) {
        this.liveData = liveData;
    }

    /**
     * Null entities are dropped; each non-null one is wrapped in a fresh CollectionEquipmentDpo
     * before being handed to liveData.
     */
    @Override
    public void d(Object obj) {
        EquipmentEntity equipmentEntity = (EquipmentEntity) obj;
        if (equipmentEntity != null) {
            this.liveData.i(new CollectionEquipmentDpo(equipmentEntity));
        }
    }
}
