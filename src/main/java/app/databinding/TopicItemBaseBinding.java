/*
 * Keeps the image, assembly-name and title views of a topic row and the TopicEntity slot. The two
 * guidelines are accepted by the constructor but not stored, and subclasses implement setTopic to
 * fill mTopic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

public abstract class TopicItemBaseBinding extends ViewDataBinding {
  public final TextView assyNameText;

  public final TextView titleText;

  public final ImageView imageTopic;

  /**
   * Null until setTopic runs; getTopic returns it as is.
   */
  protected TopicEntity mTopic;

  public TopicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideEnd, Guideline guideStart, ImageView imageTopic, TextView assyNameText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTopic = imageTopic;
    this.assyNameText = assyNameText;
    this.titleText = titleText;
  }

  public abstract void setTopic(TopicEntity topic);

    public TopicEntity getTopic() {
        return mTopic;
    }
}
