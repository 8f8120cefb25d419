/*
 * Contract for photos tied to an assy: a LiveData list by assy id, plus Completable insert and
 * delete.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.db.Photo;

public interface PhotoRepository {

    public LiveData<List<Photo>> getPhotos(int assyId);

    public Completable insert(Photo photo);

    public Completable delete(Photo photo);
}
