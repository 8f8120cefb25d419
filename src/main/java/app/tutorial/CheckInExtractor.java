/*
 * Maps a Resource to its response cast to CheckIn, and a null Resource to null.
 */
package app.tutorial;

import app.repository.Resource;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;

public final class CheckInExtractor<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object obj) {
        Resource resource = (Resource) obj;
        return resource != null ? (CheckIn) resource.response : null;
    }
}
