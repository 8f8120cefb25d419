package app.subject2;

import android.view.View;
import android.widget.ImageView;

import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

import n.k_2;
import n.q.b.p_2;
import app.util.arrays.g_2;

/**
 * Forwards a row click to the adapter's callback with the bound subject and the row's image view.
 */
public final class SubjectClickListener implements View.OnClickListener {
    public final SubjectAdapter.SubjectViewHolder holder;
    public final SubjectEntity subject;

    public SubjectClickListener(SubjectAdapter.SubjectViewHolder subjectViewHolder, SubjectEntity subjectEntity) {
        this.holder = subjectViewHolder;
        this.subject = subjectEntity;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read through the holder's adapter at click time, not captured at bind.
        SubjectAdapter.SubjectViewHolder subjectViewHolder = this.holder;
        p_2<SubjectEntity, ImageView, k_2> onItemClick = subjectViewHolder.adapter.onItemClick;
        SubjectEntity subjectEntity = this.subject;
        ImageView imageView = subjectViewHolder.binding.imageView;
        g_2.b(imageView, "binding.imageTheme");
        onItemClick.c(subjectEntity, imageView);
    }
}
