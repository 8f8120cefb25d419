/*
 * Observer that wraps each non-null EquipmentEntity in a CollectionEquipmentDpo and sets it on the
 * mediator. A null entity changes nothing, so the mediator keeps its last value. setValue must run
 * on the main thread.
 */
package app.equipment.vm;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.collection.CollectionEquipmentDpo;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;

public final class EquipmentSelectedObserver<T> implements Observer {
    public final MediatorLiveData liveData;

    public EquipmentSelectedObserver(MediatorLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object obj) {
        EquipmentEntity equipmentEntity = (EquipmentEntity) obj;
        if (equipmentEntity != null) {
            this.liveData.setValue(new CollectionEquipmentDpo(equipmentEntity));
        }
    }
}
