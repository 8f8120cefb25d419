package app.subject2;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubjectBinding;
import app.dialog.BindingHolder;

import i.r.b.q_2;
import i.r.b.w;

import jp.melbenix.dreamlinerexplorer.R;
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity;

import n.k_2;
import n.q.b.p_2;
import app.util.arrays.g_2;

public final class SubjectAdapter extends w {
    /**
     * b treats two subjects as the same item when their ids match. a compares the whole entities.
     */
    public static final q_2.d_2 DIFF_CALLBACK = new q_2.d_2() {
        @Override
        public boolean a(Object o, Object o1) {
            return g_2.a((SubjectEntity) o, (SubjectEntity) o1);
        }

        @Override
        public boolean b(Object o, Object o1) {
            SubjectEntity subjectEntity = (SubjectEntity) o;
            SubjectEntity subjectEntity1 = (SubjectEntity) o1;
            return subjectEntity.getId() == subjectEntity1.getId();
        }
    };
    public final p_2<SubjectEntity, ImageView, k_2> onItemClick;

    public final class SubjectViewHolder extends BindingHolder<SubjectBinding> {
        final SubjectAdapter adapter;

        public SubjectViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_subject);
            this.adapter = SubjectAdapter.this;
        }
    }

    /**
     * The callback receives the clicked subject and that row's image view.
     */
    public SubjectAdapter(p_2<? super SubjectEntity, ? super ImageView, k_2> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = (p_2<SubjectEntity, ImageView, k_2>) onItemClick;
    }

    /**
     * The click listener is replaced on every bind so a reused holder always reports the subject
     * it currently shows.
     */
    @Override
    public void d(RecyclerView.d0 d0Var, int i) {
        SubjectViewHolder subjectViewHolder = (SubjectViewHolder) d0Var;
        if (subjectViewHolder != null) {
            // The position must be within the current list.
            Object item = c_4.f.get(i);
            g_2.b(item, "getItem(position)");
            SubjectEntity subjectEntity = (SubjectEntity) item;
            subjectViewHolder.binding.setSubject(subjectEntity);
            subjectViewHolder.binding.e();
            subjectViewHolder.a_4.setOnClickListener(new SubjectClickListener(subjectViewHolder, subjectEntity));
            return;
        }
        g_2.e("holder");
        throw null;
    }

    @Override
    public RecyclerView.d0 e(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            return new SubjectViewHolder(viewGroup);
        }
        g_2.e("parent");
        throw null;
    }
}
