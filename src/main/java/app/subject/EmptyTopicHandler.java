/*
 * No-op callback for a topic click that takes the topic, a view and an image view, and returns
 * Unit once all three are non-null; a static INSTANCE is kept for reuse.
 */
package app.subject;

import android.view.View;
import android.widget.ImageView;

import jp.melbenix.dreamlinerexplorer.model.db.TopicEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyTopicHandler extends Lambda implements Function3<TopicEntity, View, ImageView, Unit> {
    public static final EmptyTopicHandler INSTANCE = new EmptyTopicHandler();

    public EmptyTopicHandler() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(TopicEntity topicEntity, View view, ImageView imageView) {
        // Parameters are checked first to last, so the exception names the earliest null one; for
        // example, a null view reports parameter 1 whatever the image view is.
        if (topicEntity == null) {
            Intrinsics.throwParameterIsNullException("<anonymous parameter 0>");
            throw null;
        } else if (view == null) {
            Intrinsics.throwParameterIsNullException("<anonymous parameter 1>");
            throw null;
        } else if (imageView != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwParameterIsNullException("<anonymous parameter 2>");
            throw null;
        }
    }
}
