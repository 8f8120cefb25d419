/*
 * No-op callback for an equipment click that takes the equipment, an image view and a layered
 * image view, and returns Unit once all three are non-null; a static INSTANCE is kept for reuse.
 */
package app.collection;

import android.widget.ImageView;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.collection.LayeredImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyEquipmentHandler extends Lambda<Unit> implements Function3<EquipmentEntity, ImageView, LayeredImageView, Unit> {
    public static final EmptyEquipmentHandler INSTANCE = new EmptyEquipmentHandler();

    public EmptyEquipmentHandler() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(EquipmentEntity equipmentEntity, ImageView imageView, LayeredImageView layeredImageView) {
        // Arguments are checked in order, so the first null one decides which parameter the
        // exception names; for example, a null image view together with a null layered image view
        // reports parameter 1.
        if (equipmentEntity == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        } else if (imageView == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
            throw null;
        } else if (layeredImageView != null) {
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;
        }
    }
}
