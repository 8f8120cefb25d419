/*
 * Row click listener that passes its captured item to e on the object returned by the adapter's
 * outer getOnClickAssy. The item is fixed at construction, so a row bound to a different item
 * needs a new listener.
 */
package app.equipment.vm;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.collectiondetail.CollectionDetailRecyclerView;

public final class CollectionDetailClickListener implements View.OnClickListener {
    public final CollectionDetailRecyclerView.Adapter adapter;
    public final Object item;

    public CollectionDetailClickListener(CollectionDetailRecyclerView.Adapter adapter, Object obj) {
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.this$0.getOnClickAssy().e(this.item);
    }
}
