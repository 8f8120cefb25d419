/*
 * Orders AssyEntity items by collection layer order using compareValues, which places nulls first;
 * items are cast, so non-AssyEntity items throw ClassCastException.
 */
package app.collection;

import java.util.Comparator;

import jp.melbenix.dreamlinerexplorer.model.db.AssyEntity;

import kotlin.comparisons.ComparisonsKt;

public final class AssyLayerComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t2, T t3) {
        return ComparisonsKt.compareValues(((AssyEntity) t2).getCollectionLayerOrder(), ((AssyEntity) t3).getCollectionLayerOrder());
    }
}
