/*
 * Gathers the marker screen's inputs: an equipment record, IoT position updates, advertise status
 * and sensor state. It turns them into marker lists and error state. Most derived values are lazy
 * and read equipmentId on first access, so equipmentId must be set first. errors merges three
 * sources in a mediator, and a switchMap over the advertise tag id picks, through
 * StringPresenceMapper, which source it follows. statusMessage and busy are derived from errors.
 */
package app.marker.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import d.a.a.config.RemoteSettings
import app.pref.AppSettings
import app.repository.EquipmentRepository
import app.repository.PositionIotRepository
import app.repository.SensorState
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaPosition
import jp.melbenix.dreamlinerexplorer.repository.AdvertiseRepository

class MarkerViewModel(
    context: Application,
    equipmentRepository: EquipmentRepository,
    private val advertiseRepository: AdvertiseRepository,
    private val positionIotRepository: PositionIotRepository,
    private val geomagneticRepository: SensorState,
    val appPref: AppSettings,
    private val remoteConfig: RemoteSettings
) : AndroidViewModel(context) {

    /**
     * Read by the lazy equipment value only on its first access, so later changes have no effect.
     */
    var equipmentId = 0

    private val advertiseStatus: LiveData<String?> = advertiseRepository.tagId

    val geomagneticData = geomagneticRepository.sensorState
    val iotStatus = positionIotRepository.iotStatusLiveData
    val quuppaResponse = positionIotRepository.position
    val advertiseResult = advertiseRepository.resultData
    val advertiseError = advertiseRepository.lifecycleObserver

    val equipment: LiveData<EquipmentEntity> by lazy { equipmentRepository.getEquipment(equipmentId).map { FirstAssyIdMapper<Any, Any>(this).apply(it) as EquipmentEntity } }
    val errors by lazy {
        val mediator = MediatorLiveData<Throwable?>().apply {
            // Each source gets its own observer instance with the same arguments, so a change in
            // any of the three runs the same observer logic over all three.
            addSource(iotStatus, ConnectivityErrorObserver<Any>(iotStatus, quuppaResponse, advertiseResult, this, this@MarkerViewModel))
            addSource(quuppaResponse, ConnectivityErrorObserver<Any>(iotStatus, quuppaResponse, advertiseResult, this, this@MarkerViewModel))
            addSource(advertiseResult, ConnectivityErrorObserver<Any>(iotStatus, quuppaResponse, advertiseResult, this, this@MarkerViewModel))
        }
        advertiseStatus.switchMap { StringPresenceMapper<Any, Any>(mediator).apply(it) as LiveData<Throwable?>? } as MutableLiveData<Throwable?>
    }
    val statusMessage by lazy { errors.map { ErrorMessageMapper<Any, Any>(this).apply(it) as String? } }
    val busy by lazy { errors.map { NetworkErrorPredicate<Any, Any>().apply(it) as Boolean } }

    val equipmentIdInput = MutableLiveData<Int>()
    val assies by lazy {
        MediatorLiveData<List<FindAssyDpo>>().apply {
            addSource(equipment, EquipmentChangeObserver<Any>(this, this@MarkerViewModel))
            addSource(quuppaResponse, NonNullStatusObserver<Any>(this, this@MarkerViewModel))
        }
    }

    val markers: LiveData<List<FindAssyDpo>> by lazy {
        // The requested id and the assy list feed identical combiner instances, so a change in
        // either one recombines them.
        val equipmentId = equipmentIdInput
        val data = assies

        MediatorLiveData<List<FindAssyDpo>>().apply {
            addSource(equipmentId, FindAssyListCombiner<Any>(equipmentId, data, this))
            addSource(data, FindAssyListCombiner<Any>(equipmentId, data, this))
        }
    }

    var lastPosition: QuuppaPosition? = null
    /**
     * The radius is squared once here and passed to each FindAssyDpo; for example, a radius of 3
     * gives 9.0.
     */
    private val radiusSquared by lazy { Math.pow(remoteConfig.findAreaRadius.toDouble(), 2.0) }

    /**
     * Writes a new list into the given LiveData: one unselected FindAssyDpo for each assy of the
     * loaded equipment, with the latest smoothed position, which may be null. Nothing is written
     * while the equipment or its assies are not loaded.
     */
    fun populateMarkers(markers: MutableLiveData<List<FindAssyDpo>>) {
        val assies = equipment.value?.assies
        val position = quuppaResponse.value?.response?.smoothedPosition

        assies?.let {
            markers.value = it.map { FindAssyDpo(it, false, position, radiusSquared) }
        }
    }

}
