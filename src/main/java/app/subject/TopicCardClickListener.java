/*
 * Click handler for one topic card. It forwards the card's topic, its CardView and the topic image
 * view to the click callback held by the adapter's recycler view. Each card gets its own instance
 * holding that card's binding, adapter and topic.
 */
package app.subject;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.databinding.TopicCardBaseBinding;

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;
import jp.melbenix.dreamlinerexplorer.view.subjectdetail.TopicRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TopicCardClickListener implements View.OnClickListener {

    public final TopicEntity topic;
    public final TopicCardBaseBinding binding;
    public final TopicRecyclerView.TopicAdapter adapter;

    public TopicCardClickListener(TopicCardBaseBinding topicCardBaseBinding, TopicRecyclerView.TopicAdapter topicAdapter, TopicEntity topicEntity) {
        this.binding = topicCardBaseBinding;
        this.adapter = topicAdapter;
        this.topic = topicEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is fetched when the click happens, so replacing it on the recycler view
        // also affects cards that are already bound.
        Function3<TopicEntity, View, ImageView, Unit> clickListener = this.adapter.recyclerView.getClickListener();
        TopicEntity topicEntity = this.topic;
        // Each not-null check throws IllegalStateException before the callback runs, so the
        // callback never receives a null topic or view.
        Intrinsics.checkExpressionValueIsNotNull(topicEntity, "topic");
        CardView cardView = this.binding.cardView;
        Intrinsics.checkExpressionValueIsNotNull(cardView, "card");
        ImageView imageView = this.binding.topicItem.imageTopic;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "topicList.imageTopic");
        clickListener.invoke(topicEntity, cardView, imageView);
    }
}
