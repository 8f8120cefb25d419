/*
 * Merges two LiveData sources into the shared MediatorLiveData result. Each change re-reads both
 * current values, ignoring the value passed in, and publishes only after both sources have a
 * non-null value. The published value is a Pair of the assy's name and the number of subjects.
 */
package app.almerel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

// Emits the assy name together with the list size once both sources hold a value.
public final class AssyCountObserver<T> implements Observer {
    public final LiveData assyLiveData;
    public final LiveData subjectListLiveData;
    public final MediatorLiveData result;

    @Override
    public final void onChanged(Object t) {
        // Until both sources have a value, nothing is set and result keeps its last Pair. Example:
        // an assy named "Wing" with 4 subjects publishes Pair("Wing", 4).
        if (this.assyLiveData.getValue() != null && this.subjectListLiveData.getValue() != null) {
            Object assyValue = this.assyLiveData.getValue();
            if (assyValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            AssyEntity assy = (AssyEntity) assyValue;
            Object listValue = this.subjectListLiveData.getValue();
            if (listValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // An empty list still publishes, with a count of 0. The cast to MutableLiveData only
            // exposes setValue, which LiveData requires to run on the main thread.
            List subjects = (List) listValue;
            ((MutableLiveData) this.result).setValue(new Pair<>(assy.getName(), subjects.size()));
        }

    }

    public AssyCountObserver(LiveData assyLiveData, LiveData subjectListLiveData, MediatorLiveData result) {
        this.assyLiveData = assyLiveData;
        this.subjectListLiveData = subjectListLiveData;
        this.result = result;
    }
}
