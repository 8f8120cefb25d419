/*
 * Holds the photos of one assy and republishes the photo whose id is assigned to selectedPhotoId
 * through selectedPhoto.
 */
package app.detail

import androidx.lifecycle.LiveData
import app.repository.EquipmentRepository
import app.repository.PhotoRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.Photo

class PhotoSelectViewModel(
    equipmentRepository: EquipmentRepository,
    val photoRepository: PhotoRepository
) : ViewModel() {
    var assyId: Int = 0
    val assyLiveData: LiveData<AssyEntity> by lazy {
        equipmentRepository.getAssembly(assyId)
    }

    var photosLiveData: LiveData<List<Photo>> = MutableLiveData()
    var selectedPhotoId: Long? = null
        set(photoId) {
            field = photoId
            // Only the list's current value is searched: a null id, a list with no value or an id
            // not in the list leaves selectedPhoto as it was.
            photosLiveData.value?.find { photo -> photoId?.let { photo.id == it }?:false }.let {
                it?.let{p -> selectedPhoto.value = p}
            }
        }
    val selectedPhoto: MutableLiveData<Photo> = MutableLiveData()

}
