/*
 * Keeps a local database cache of subjects and their topics and exposes it as LiveData. Write
 * operations wrap DAO calls in Completables scheduled on the IO scheduler, so nothing runs until a
 * caller subscribes. The read path watches the subject and topic streams together, attaches each
 * subject's topics by subject id, and derives filtered views from that merged list. Topic read
 * status is written and cleared through calls separate from the cache replacement.
 */
package app.assy.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.db.dao.SubjectDao
import app.db.dao.TopicDao
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import jp.melbenix.dreamlinerexplorer.model.api.Subject
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity
import jp.melbenix.dreamlinerexplorer.model.db.TopicCache
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatus
import jp.melbenix.dreamlinerexplorer.model.db.TopicStatusEntity

/**
 * Subject を読み書きするリポジトリの実装
 */
class SubjectRepositoryImpl(
  val subjectDao: SubjectDao,
  val topicDao: TopicDao
): SubjectRepository {
  override fun insertAll(subjects: List<Subject>): Completable {
    return Completable.fromAction {
      // Existing subjects and cached topics are deleted first, so afterwards the cache holds
      // exactly the given list.
      subjectDao.deleteAll()
      topicDao.deleteCache()

      // Each subject's list position becomes its stored index; for example, the third subject gets
      // 2.
      val entities = subjects.mapIndexed { index, subject ->
        val subjectEntity = SubjectEntity(
          subject.id,
          subject.title,
          subject.note,
          subject.collectionImageURLString,
          subject.uiColorHex,
          subject.fontColorHex,
          index
        )

        // Topics get their position within their own subject, and subjectId links them back so
        // getSubjects can regroup them.
        val topicCaches = subject.topics.mapIndexed { i, topic ->
          TopicCache(
            id = topic.id,
            title = topic.title,
            note = topic.note,
            imageUrl = topic.imageURLString,
            youtubeUrl = topic.youtubeURLString,
            hlsUrl = topic.hlsURLString,
            assyId = topic.assyId,
            subjectId = subject.id,
            i
          )
        }

        Pair(subjectEntity, topicCaches)
      }

      subjectDao.insertAll(entities.map { it.first })

      // All subjects' topics are flattened into one list so a single insert covers them.
      val topicCaches = entities.map { it.second }.flatten()
      topicDao.insertAll(topicCaches)
    }.subscribeOn(Schedulers.io())
  }

  /**
   * Keeps subjects with at least one topic whose assyId equals the target, so subjects with no
   * topics are dropped; null input gives null.
   */
  private class AssyIdFilter(val targetAssyId: Int): Function<List<SubjectEntity>, List<SubjectEntity>> {
    override fun apply(subjects: List<SubjectEntity>?): List<SubjectEntity>? {
      return subjects?.filter { subject ->
        subject.topics.any { topic ->
          topic.assyId == targetAssyId
        }
      }
    }
  }

  /**
   * 指定した assy id を持つトピックを含む subject のみを返す
   *
   * @param topicId 絞り込みに使う assy の id
   * @return 絞り込んだ subjects が通知される LiveData
   * DB のデータが変更されたタイミングでも購読側に要素が通知される
   */
  override fun getSubjectsByTopic(topicId: Int): LiveData<List<SubjectEntity>?> = getSubjects().map(AssyIdFilter(topicId)::apply)

  override fun markTopicRead(topicId: Int): Completable {
    return Completable.fromAction {
      // Stores the AFTER_READ status for this topic id.
      topicDao.setTopicStatus(TopicStatusEntity(topicId, TopicStatus.AFTER_READ))
    }.subscribeOn(Schedulers.io())
  }

  override fun deleteAll(): Completable {
    return Completable.fromAction {
      // Clears only the topic status records; cached subjects and topics are left in place.
      topicDao.deleteAllStatus()
    }.subscribeOn(Schedulers.io())
  }

  /**
   * topic を含めた subjects を取得する
   *
   * @return 取得した subjects が通知される LiveData
   * DB のデータが変更されたタイミングでも購読側に要素が通知される
   */
  override fun getSubjects(): LiveData<List<SubjectEntity>> {
    val subjects = subjectDao.selectAll()
    val topics = topicDao.getAll()

    // Both sources run the same merge, and nothing is emitted until both have a value; after that,
    // a change to either re-emits the merged list.
    val result = MediatorLiveData<List<SubjectEntity>>()
    result.addSource(subjects) {

      val subjectList = subjects.value
      val topicList = topics.value
      if (subjectList == null || topicList == null) {
        return@addSource
      }

      // Groups topics by subjectId; topics with subjectIds 1, 1 and 2 give {1: [a, b], 2: [c]}.
      val topicMap = mutableMapOf<Int?, MutableList<TopicEntity>>()
      topicList.forEach { topic ->
        topicMap.getOrPut(topic.subjectId) { mutableListOf() }.add(topic)
      }

      val resultSubjects = subjectList.map { subject ->
        val entities = topicMap[subject.id]
        // Subjects with no matching topics get an empty list, and topics whose subjectId matches
        // no subject are left out.
        subject.copy(topics = entities ?: emptyList())
      }.toList()

      result.value = resultSubjects
    }
    result.addSource(topics) {

      val subjectList = subjects.value
      val topicList = topics.value

      if (subjectList == null || topicList == null) {
        return@addSource
      }

      val topicMap = mutableMapOf<Int?, MutableList<TopicEntity>>()
      topicList.forEach { topic ->
        topicMap.getOrPut(topic.subjectId) { mutableListOf() }.add(topic)
      }

      val resultSubjects = subjectList.map { subject ->
        val entities = topicMap[subject.id]
        subject.copy(topics = entities ?: emptyList())
      }.toList()

      result.value = resultSubjects
    }

    return result
  }

  override fun getTopic(topicId: Int): LiveData<TopicEntity> {
    // Returns the DAO's LiveData directly, without merging or filtering.
    return topicDao.getTopic(topicId)
  }
}
