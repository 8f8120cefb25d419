/*
 * Keeps a local database copy of equipment, their assemblies and sub-assemblies, and exposes it as
 * observable data. Writes are Completables that run on the IO scheduler. insertAll clears the
 * cached tables and refills them from an API equipment list, storing each item's position in its
 * parent list as an order field; acquireAssy and deleteAll touch only assembly status rows. Most
 * reads return the DAOs' LiveData directly, but the equipment reads merge an equipment stream with
 * an assembly stream through MediatorLiveData, so each emitted equipment carries its assemblies.
 */
package app.assy.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

import app.db.dao.AssyDao
import app.db.dao.EquipmentDao
import app.db.dao.SubAssyDao

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import jp.melbenix.dreamlinerexplorer.model.api.Equipment
import jp.melbenix.dreamlinerexplorer.model.db.AssyCache
import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus
import jp.melbenix.dreamlinerexplorer.model.db.AssyStatusEntity
import jp.melbenix.dreamlinerexplorer.model.db.Coordinate
import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity
import jp.melbenix.dreamlinerexplorer.model.db.SubAssyEntity

/**
 * Implements EquipmentRepository over three DAOs and holds no state of its own beyond them.
 */
class AssyRepository(
    private val equipmentDao: EquipmentDao,
    private val assyDao: AssyDao,
    private val subAssyDao: SubAssyDao
) : EquipmentRepository {
    /**
     * Removes only the status rows, leaving cached equipment, assemblies and sub-assemblies in
     * place; fromAction defers the work until the Completable is subscribed.
     */
    override fun deleteAll(): Completable = Completable.fromAction {
        assyDao.deleteStatus()
    }.subscribeOn(Schedulers.io())

    /**
     * Writes a status row that marks the given assembly as AFTER_ACQUIRED, without checking that
     * the assembly exists in the cache.
     */
    override fun acquireAssy(assyId: Int): Completable = Completable.fromAction {
        assyDao.insertStatus(AssyStatusEntity(assyId, AssyStatus.AFTER_ACQUIRED))
    }.subscribeOn(Schedulers.io())

    override fun insertAll(equipments: List<Equipment>): Completable = Completable.fromAction {
        equipmentDao.deleteAll()
        // Only deleteCache is called here, not deleteStatus, so status rows written by
        // acquireAssy are left alone by a refresh.
        assyDao.deleteCache()
        subAssyDao.deleteAll()

        // equipmentOrder is the index in the incoming list, so the third equipment gets 2 and the
        // API order is kept as data.
        val equipmentEntities = equipments.mapIndexed { index, equipment ->
            EquipmentEntity(
                id = equipment.id,
                name = equipment.name,
                note = equipment.note,
                iconImageUrl = equipment.iconImageURLString,
                equipmentCollectionSvgUrl = equipment.equipmentCollectionSvgURLString,
                assyCollectionBaseSvgUrl = equipment.assyCollectionBaseSvgURLString,
                assyCollectionTopSvgUrl = equipment.assyCollectionTopSvgURLString,
                equipmentOrder = index
            )
        }

        // assyOrder restarts at 0 for each equipment, so it orders assemblies only within one
        // equipment; equipmentId links each cached assembly to its parent.
        val assyEntities = equipments.flatMap { equipment ->
            equipment.assemblies.mapIndexed { index, assy ->
                AssyCache(
                    id = assy.id,
                    name = assy.name,
                    nameKana = assy.nameKana,
                    note = assy.note,
                    imageUrl = assy.imageURLString,
                    collectionImageUrl = assy.collectionImageURLString,
                    collectionLayerOrder = assy.collectionLayerOrder,
                    assyCollectionUrl = assy.assyCollectionURLString,
                    coordinate = Coordinate(assy.coordinateX, assy.coordinateY),
                    groupingAssyId = assy.groupingAssyId,
                    equipmentId = equipment.id,
                    assyOrder = index
                )
            }
        }

        // A null subAssemblies list yields no rows through orEmpty. subAssyOrder restarts for each
        // assembly, and assyId comes from the sub-assembly itself, not from the enclosing
        // assembly.
        val subAssyEntities = equipments.flatMap { equipment ->
            equipment.assemblies.flatMap { assy ->
                assy.subAssemblies.orEmpty().mapIndexed { index, subAssy ->
                    SubAssyEntity(
                        id = subAssy.id,
                        assyId = subAssy.assyId,
                        title = subAssy.title,
                        note = subAssy.note,
                        imageUrl = subAssy.imageURLString,
                        youtubeUrl = subAssy.youtubeURLString,
                        hlsUrl = subAssy.hlsURLString,
                        subAssyOrder = index
                    )
                }
            }
        }

        // Parents are inserted before children: equipment first, then the assembly cache, then
        // sub-assemblies.
        equipmentDao.insert(equipmentEntities)

        assyDao.insertCache(assyEntities)

        subAssyDao.insert(subAssyEntities)
    }.subscribeOn(Schedulers.io())

    override fun getSubAssy(id: Int): LiveData<SubAssyEntity> = subAssyDao.observe(id)

    // Emits the equipment with its assemblies once both sources have a value.
    override fun getEquipment(id: Int): LiveData<EquipmentEntity> =
        MediatorLiveData<EquipmentEntity>().apply {
            // Each call builds a new mediator and new DAO observers.
            val equipmentLiveData = equipmentDao.observe(id)
            val assysLiveData = assyDao.observeFetchByEquipment(id)

            // Both sources run the same merge because either may arrive first. Once both are
            // non-null, each change to either one emits a fresh merged copy.
            addSource(equipmentLiveData) {
                if (equipmentLiveData.value != null && assysLiveData.value != null) {
                    // copy leaves the DAO's entity untouched and replaces only assies.
                    value = equipmentLiveData.value!!.copy(
                        assies = assysLiveData.value!!
                    )
                }
            }

            addSource(assysLiveData) {
                if (equipmentLiveData.value != null && assysLiveData.value != null) {
                    value = equipmentLiveData.value!!.copy(
                        assies = assysLiveData.value!!
                    )
                }
            }
        }

    /**
     * The query yields a list, and map reduces it to its first element, or to null when the list
     * is empty or null.
     */
    override fun getAssy(id: Int): LiveData<AssyEntity?> =
        assyDao.observeFetchSingle(id).map { it?.firstOrNull() }

    override fun getSubAssysByAssy(assyId: Int): LiveData<List<SubAssyEntity>> =
        subAssyDao.observeSubAssysByAssy(assyId)

    override fun getAssysByAssy(groupingAssyId: Int): LiveData<List<AssyEntity>> =
        assyDao.observeFetchByGrouping(groupingAssyId)

    // Emits every equipment with its assemblies once both sources have a value.
    override fun getAllEquipment(): LiveData<List<EquipmentEntity>> =
        MediatorLiveData<List<EquipmentEntity>>().apply {
            val equipmentsLiveData = equipmentDao.observeAll()
            val assysLiveData = assyDao.observeFetchAll()

            addSource(equipmentsLiveData) {
                if (equipmentsLiveData.value != null && assysLiveData.value != null) {
                    // Assemblies are grouped once per emission; for example, equipmentIds 1, 1, 2
                    // give {1: [a, b], 2: [c]}, so each equipment then needs only a map lookup.
                    value = equipmentsLiveData.value!!.let { equipments ->
                        val equipmentIdToAssies: Map<Int, List<AssyEntity>> =
                            assysLiveData.value!!.groupBy { assy ->
                                assy.equipmentId
                            }
                        equipments.map { equipment ->
                            val assies = equipmentIdToAssies[equipment.id].orEmpty()
                            equipment.copy(assies = assies)
                        }
                    }
                }
            }

            // This repeats the merge above, so a change to the assemblies alone rebuilds the whole
            // equipment list.
            addSource(assysLiveData) {
                if (equipmentsLiveData.value != null && assysLiveData.value != null) {
                    value = equipmentsLiveData.value!!.let { equipments ->
                        val equipmentIdToAssies: Map<Int, List<AssyEntity>> =
                            assysLiveData.value!!.groupBy { assy ->
                                assy.equipmentId
                            }
                        equipments.map { equipment ->
                            val assies = equipmentIdToAssies[equipment.id].orEmpty()
                            equipment.copy(assies = assies)
                        }
                    }
                }
            }
        }
}
