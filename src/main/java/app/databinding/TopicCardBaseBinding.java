/*
 * Holds a card view and the nested TopicItemBaseBinding of the topic row inside it. It also holds
 * the TopicEntity slot that a subclass's setTopic fills and getTopic reads back.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

public abstract class TopicCardBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TopicItemBaseBinding topicItem;

  protected TopicEntity mTopic;

  public TopicCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TopicItemBaseBinding topicItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.topicItem = topicItem;
  }

  public abstract void setTopic(TopicEntity topic);

    public TopicEntity getTopic() {
        return mTopic;
    }
}
