/*
 * Abstract base for a layout showing equipment with a donut graph, an image and a name text. The
 * getters return mEquipment and mCounter, which the abstract setters are left to subclasses to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.common.DonutGraphView;

public abstract class DonutEquipmentBinding extends ViewDataBinding {
    public final DonutGraphView donutGraph;
    public final ImageView imageView;
    public final TextView nameText;
    protected EquipmentEntity mEquipment;
    protected Integer mCounter;

    /**
     * The three views are kept as given, and i is passed on to ViewDataBinding as its local field
     * count.
     */
    public DonutEquipmentBinding(Object obj, View view, int i, DonutGraphView donutGraphView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.donutGraph = donutGraphView;
        this.imageView = imageView2;
        this.nameText = textView;
    }

    public abstract void setEquipment(EquipmentEntity equipmentEntity);

    public abstract void setCounter(Integer num);

    public EquipmentEntity getEquipment() {
        return mEquipment;
    }

    public Integer getCounter() {
        return mCounter;
    }
}
