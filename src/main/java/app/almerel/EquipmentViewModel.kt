/*
 * Builds LiveData views of one assy from the equipment, photo and subject repositories, and merges
 * the assy with its related assys into a summary pair. All sources except the SVG URL list are
 * lazy and read assyId on first access, so assyId must be set before any of them is observed.
 * updateSeenTime writes an acquisition for the same id.
 */
package app.almerel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.pref.AppSettings
import app.repository.EquipmentRepository
import app.repository.PhotoRepository
import app.repository.SubjectRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity
import jp.melbenix.dreamlinerexplorer.model.db.Photo
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity
import kotlin.properties.Delegates

class EquipmentViewModel(
    val appPref: AppSettings,
    val equipmentRepository: EquipmentRepository,
    val subjectRepository: SubjectRepository,
    photoRepository: PhotoRepository
) : ViewModel() {

    /**
     * Reading before assignment throws IllegalStateException, so an unset id fails fast instead of
     * defaulting to 0.
     */
    var assyId: Int by Delegates.notNull()

    val assyLiveData: LiveData<AssyEntity> by lazy {
        equipmentRepository.getAssembly(assyId) }

    val equipmentLiveData: LiveData<EquipmentEntity> by lazy {
        // Each new assy emission replaces the equipment source with the one the mapper returns,
        // and the mapper receives this view model.
        assyLiveData.switchMap(EquipmentLiveDataMapper<Any, Any>(this)::apply) }

    val subAssysLiveData: LiveData<List<SubAssyEntity>> by lazy {
        equipmentRepository.equipmentDatabase.getSubAssysByAssy(assyId) }

    val photosLiveData: LiveData<List<Photo>> by lazy {
        photoRepository.getPhotos(assyId) }

    val subjectsLiveData: LiveData<List<SubjectEntity>> by lazy {
        subjectRepository.subjectDatabase.getSubjectsByTopic(assyId) }

    // assyLiveData と assyEntitiesLiveData の両方を監視します。
    val equipmentSummaryLiveData: LiveData<Pair<String, Int>> by lazy {
        val ass = assyLiveData
        val ese = assyEntitiesLiveData
        val mediator: MediatorLiveData<Pair<String, Int>> = MediatorLiveData()
        mediator.addSource(ass, AssyCountObserver<Any>(ass, ese, mediator))
        mediator.addSource(ese, AssyCountPairObserver<Any>(ass, ese, mediator))
        mediator
    }

    /**
     * Eager and independent of assyId; a null equipment list maps to null, otherwise only complete
     * entries contribute their SVG URL, in list order.
     */
    val svgUrlsLiveData: LiveData<List<String>?> = equipmentRepository.getAllEquipment().
        map{
            equipments ->
                equipments?.asSequence()?.filter{
                    it.isComplete
                }?.map{ it.equipmentCollectionSvgUrl }?.toList()
            }

    val assyEntitiesLiveData: LiveData<List<AssyEntity>> by lazy {
        equipmentRepository.equipmentDatabase.getAssysByAssy(assyId)
    }

    /**
     * Marks this assy acquired; the write runs on the repository's io scheduler.
     */
    fun updateSeenTime() {
        equipmentRepository.equipmentDatabase.acquireAssy(assyId).subscribe()
    }
}
