/*
 * Click handler for one subject row. It passes the entity captured at bind time and the row's
 * image view to the owning adapter's onItemClick callback. It reaches the adapter through the view
 * holder, and a fresh listener replaces this one on each rebind.
 */
package app.subject2;

import android.view.View;
import android.widget.ImageView;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectClickListener implements View.OnClickListener {
    public final SubjectAdapter.SubjectViewHolder holder;
    public final SubjectEntity subject;

    public SubjectClickListener(SubjectAdapter.SubjectViewHolder subjectViewHolder, SubjectEntity subjectEntity) {
        this.holder = subjectViewHolder;
        this.subject = subjectEntity;
    }

    @Override
    public final void onClick(View view) {
        SubjectAdapter.SubjectViewHolder subjectViewHolder = this.holder;
        Function2<SubjectEntity, ImageView, Unit> onItemClick = subjectViewHolder.adapter.onItemClick;
        SubjectEntity subjectEntity = this.subject;
        ImageView imageView = subjectViewHolder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageTheme");
        onItemClick.invoke(subjectEntity, imageView);
    }
}
