/*
 * Forwards a click on a subject row to the recycler view's two-argument item-click callback. It
 * passes the bound subject and the row's image view from the holder binding.
 */
package app.almerel;

import android.view.View;
import android.widget.ImageView;

import app.databinding.SubjectItemBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;
import jp.melbenix.dreamlinerexplorer.view.almerel.AlmeRelSubjectRecyclerView;

public final class SubjectClickListener implements View.OnClickListener {
    public final AlmeRelSubjectRecyclerView.Adapter adapter;
    public final SubjectEntity subject;
    public final AlmeRelSubjectRecyclerView.SubjectViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        // Read per click, so whatever callback the recycler view holds now is the one called.
        Function2<SubjectEntity, ImageView, Unit> itemClick = this.adapter.recyclerView.getItemClick();
        SubjectEntity item = this.subject;
        // A null subject or image view throws here with the quoted label, and the callback is not
        // invoked.
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // The holder's binding must be a SubjectItemBindingBase, or this cast throws a
        // ClassCastException.
        ImageView image = ((SubjectItemBindingBase) this.viewHolder.binding).imageView;
        Intrinsics.checkNotNullExpressionValue(image, "holder.binding.imageTheme");
        itemClick.invoke(item, image);
    }

    public SubjectClickListener(AlmeRelSubjectRecyclerView.Adapter adapter, SubjectEntity subject, AlmeRelSubjectRecyclerView.SubjectViewHolder viewHolder) {
        this.adapter = adapter;
        this.subject = subject;
        this.viewHolder = viewHolder;
    }
}
