/*
 * Declares access to subjects and their topics. All subjects, the subjects of one topic and the
 * topic of one subject come back as LiveData. Bulk insert from API Subject models, clearing, and
 * marking a topic read are returned as Completable values.
 */
package app.assy.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;

import java.util.List;

import jp.melbenix.dreamlinerexplorer.model.api.Subject;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;
import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

public interface SubjectRepository {
    public LiveData<List<SubjectEntity>> getSubjects();

    public LiveData<List<SubjectEntity>> getSubjectsByTopic(int topicId);

    public LiveData<TopicEntity> getTopic(int subjectId);

    public Completable insertAll(List<Subject> subjects);

    public Completable deleteAll();

    public Completable markTopicRead(int topicId);
}
