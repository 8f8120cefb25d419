/*
 * Contract for check-in storage. Writes come back as Completable values for the caller to
 * subscribe to, and reads are exposed as LiveData holding all rows, the latest row or today's row.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.CheckInEntity;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

public interface CheckInRepository {
    public Completable insert(CheckIn checkIn);
    public Completable markCompleted(int id);
    public Completable markStamped(int id);
    public Completable deleteToday();
    public LiveData<List<CheckInEntity>> getAll();
    public LiveData<CheckInEntity> getLatest();
    public LiveData<CheckInEntity> getToday();
}
