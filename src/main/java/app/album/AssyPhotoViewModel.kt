/*
 * Exposes one assy, its photos and coordinates derived from each photo list as LiveData. Each
 * source reads assyId only on first access, so assyId must be set before any of them is touched;
 * later changes are ignored.
 */
package app.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.repository.EquipmentRepository
import app.repository.PhotoRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.db.Photo

class AssyPhotoViewModel(
    equipmentRepository: EquipmentRepository,
    val photoRepository: PhotoRepository
) : ViewModel() {
    private val assyIdLiveData = MutableLiveData<Int>()
    var assyId: Int = 0

    val assyLiveData: LiveData<AssyEntity> by lazy {
        equipmentRepository.getAssembly(assyId)
    }

    private val photosLiveData: LiveData<List<Photo>> by lazy {
        photoRepository.getPhotos(assyId)
    }
    val photos: LiveData<List<Photo>>
        get() = photosLiveData

    val coordinatesLiveData: LiveData<List<Coordinate>> by lazy {
        // Goes through the photos getter, so it shares the same repository source.
        photos.map(PhotoCoordinatesMapper<Any, Any>()::apply) as LiveData<List<Coordinate>>
    }
}
