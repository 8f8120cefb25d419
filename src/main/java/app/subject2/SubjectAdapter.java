/*
 * RecyclerView list adapter for subject entities. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and each row is a data-bound item_subject layout. A tap on a row calls
 * onItemClick with the row's entity and its image view. The view holder keeps a reference to its
 * adapter so the click listener can reach that callback.
 */
package app.subject2;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubjectBinding;
import app.dialog.BindingHolder;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectAdapter extends ListAdapter<SubjectEntity, SubjectAdapter.SubjectViewHolder> {
    /**
     * Rows are matched by id and then compared with equals. An entity that keeps its id but
     * changes its fields is rebound in place, not removed and inserted.
     */
    public static final DiffUtil.ItemCallback<SubjectEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<SubjectEntity>() {
        @Override
        public boolean areContentsTheSame(SubjectEntity o, SubjectEntity o1) {
            return Intrinsics.areEqual((SubjectEntity) o, (SubjectEntity) o1);
        }

        @Override
        public boolean areItemsTheSame(SubjectEntity o, SubjectEntity o1) {
            SubjectEntity subjectEntity = (SubjectEntity) o;
            SubjectEntity subjectEntity1 = (SubjectEntity) o1;
            return subjectEntity.getId() == subjectEntity1.getId();
        }
    };
    /**
     * Receives the tapped entity and the row's image view; set once in the constructor.
     */
    public final Function2<SubjectEntity, ImageView, Unit> onItemClick;

    public final class SubjectViewHolder extends BindingHolder<SubjectBinding> {
        final SubjectAdapter adapter;

        public SubjectViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_subject);
            this.adapter = SubjectAdapter.this;
        }
    }

    public SubjectAdapter(Function2<? super SubjectEntity, ? super ImageView, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = (Function2<SubjectEntity, ImageView, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder d0Var, int i) {
        SubjectViewHolder subjectViewHolder = (SubjectViewHolder) d0Var;
        if (subjectViewHolder != null) {
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            SubjectEntity subjectEntity = (SubjectEntity) item;
            subjectViewHolder.binding.setSubject(subjectEntity);
            // Applies the new subject at once, so a recycled row does not show the previous item's
            // data for a frame.
            subjectViewHolder.binding.executePendingBindings();
            // A new listener is made on every bind, so a click reports the entity now in this row,
            // not one from an earlier bind.
            subjectViewHolder.itemView.setOnClickListener(new SubjectClickListener(subjectViewHolder, subjectEntity));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new SubjectViewHolder(viewGroup);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
