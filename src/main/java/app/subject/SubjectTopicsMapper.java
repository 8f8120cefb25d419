/*
 * Function that maps a SubjectEntity to its topics and turns a null subject into null, so an
 * absent subject gives no topics instead of an exception.
 */
package app.subject;

import androidx.arch.core.util.Function;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

public final class SubjectTopicsMapper<I, O> implements Function {

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SubjectEntity subjectEntity = (SubjectEntity) obj;
        if (subjectEntity != null) {
            return subjectEntity.getTopics();
        }
        return null;
    }
}
