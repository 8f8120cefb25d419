/*
 * Exposes the subject list LiveData, fetched once at construction and shared by every observer for
 * this view model's lifetime.
 */
package app.subject2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.repository.SubjectRepository

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity

class SubjectViewModel(subjectRepository: SubjectRepository) : ViewModel() {
    val subjects: LiveData<List<SubjectEntity>> = subjectRepository.subjectDatabase.getSubjects()
}
