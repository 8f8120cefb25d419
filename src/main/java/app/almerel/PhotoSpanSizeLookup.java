/*
 * Tells the grid layout how many columns each recycler item spans, judged by the item's view type
 * in the recycler view's current adapter.
 */
package app.almerel;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelPhotoRecyclerView;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;
    public final AlmeRelPhotoRecyclerView recyclerView;

    // Items of view type 0 take the whole row, all others a single span.
    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // With no adapter attached, every position falls back to one span. Example: with a span
        // count of 3, a type-0 item spans all 3 columns and so sits alone on its row.
        if (adapter != null && adapter.getItemViewType(position) == 0) {
            return this.layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }

    public PhotoSpanSizeLookup(GridLayoutManager layoutManager, AlmeRelPhotoRecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }
}
