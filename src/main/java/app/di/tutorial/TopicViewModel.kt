/*
 * Exposes one topic as LiveData, built lazily from topicId on first read, so topicId must be set
 * first and later changes to it are ignored.
 */
package app.di.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.repository.SubjectRepository

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity

import kotlin.properties.Delegates

class TopicViewModel(val subjectRepository: SubjectRepository) : ViewModel() {
    var topicId: Int by Delegates.notNull()
    val topic: LiveData<TopicEntity> by lazy {
        subjectRepository.subjectDatabase.getTopic(topicId)
    }
}
