package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView;

/**
 * Base for an equipment item drawn with a donut graph. Subclasses bind equipment and counter
 * through the setters below.
 */
public abstract class DonutEquipmentBinding extends ViewDataBinding {
    public final DonutGraphView donutView;
    public final ImageView imageView;
    public final TextView nameView;
    public EquipmentEntity equipment;
    public Integer counter;

    public DonutEquipmentBinding(Object obj, View view, int i, DonutGraphView donutGraphView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.donutView = donutGraphView;
        this.imageView = imageView2;
        this.nameView = textView;
    }

    public abstract void setEquipment(EquipmentEntity equipmentEntity);

    public abstract void setCounter(Integer num);
}
