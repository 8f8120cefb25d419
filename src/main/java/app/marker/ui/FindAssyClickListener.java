/*
 * Row click listener that passes its FindAssyDpo to the click callback of the adapter's outer
 * view. The dpo is captured when the listener is built, so it carries the selection and reach
 * flags from bind time.
 */
package app.marker.ui;

import android.view.View;

import jp.melbenix.dreamlinerexplorer.view.find.FindAssyRecyclerView;

public final class FindAssyClickListener implements View.OnClickListener {
    public final FindAssyRecyclerView.AssyAdapter adapter;
    public final FindAssyDpo dpo;

    public FindAssyClickListener(FindAssyRecyclerView.AssyAdapter assyAdapter, FindAssyDpo findAssyDpo) {
        this.adapter = assyAdapter;
        this.dpo = findAssyDpo;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOuter().getClickEntity().invoke(this.dpo);
    }
}
