/*
 * Hands each incoming List to the repository's subject database through insertAll and returns that
 * call's result, so it can act as an RxJava mapping step.
 */
package app.repository;

import io.reactivex.functions.Function;

import java.util.List;

public final class AdvertiseListMapper<T, R> implements Function<List, Object> {
    public final SubjectRepository repository;

    @Override
    public Object apply(List it) {
        return repository.subjectDatabase.insertAll(it);
    }

    public AdvertiseListMapper(SubjectRepository repository) {
        this.repository = repository;
    }
}
