/*
 * Declares the views and data slots for a home map layout with five EquipmentHomeGraphView graphs
 * and one ImageView. The constructor only stores the views. Each of the five equipment entities
 * sits in a protected field that a subclass writes through its setter, and the getters return
 * those fields unchanged. inflate creates the binding for the view_home_map layout through
 * DataBindingUtil and returns it as this base type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.melbenix.dreamlinerexplorer.model.db.EquipmentEntity;
import jp.melbenix.dreamlinerexplorer.view.home.EquipmentHomeGraphView;

public abstract class EquipmentHomeBaseBinding extends ViewDataBinding {

    public static final int noId = 0;

    // Layouts
    public final EquipmentHomeGraphView secondGraph;
    public final EquipmentHomeGraphView firstGraph;
    public final EquipmentHomeGraphView thirdGraph;
    public final EquipmentHomeGraphView fifthGraph;
    public final EquipmentHomeGraphView fourthGraph;
    public final ImageView map;
    // Data Variables
    protected EquipmentEntity mFifthEquipment;
    protected EquipmentEntity mSecondEquipment;
    protected EquipmentEntity mFirstEquipment;
    protected EquipmentEntity mThirdEquipment;
    protected EquipmentEntity mFourthEquipment;

    /**
     * The view arguments arrive in the order first, second, third, icon, fourth, fifth. The
     * ImageView parameter is stored in the field map.
     */
    public EquipmentHomeBaseBinding(@NonNull Object obj, @NonNull View view, int localFieldCount, @NonNull EquipmentHomeGraphView graphFirst, @NonNull EquipmentHomeGraphView graphSecond, @NonNull EquipmentHomeGraphView graphThird, @NonNull ImageView iconStatus, @NonNull EquipmentHomeGraphView graphFourth, @NonNull EquipmentHomeGraphView graphFifth) {
        super(obj, view, localFieldCount);
        this.firstGraph = graphFirst;
        this.secondGraph = graphSecond;
        this.thirdGraph = graphThird;
        this.map = iconStatus;
        this.fourthGraph = graphFourth;
        this.fifthGraph = graphFifth;
    }

    public abstract void setFifthEquipment(@Nullable EquipmentEntity equipment);

    public abstract void setSecondEquipment(@Nullable EquipmentEntity equipment);

    public abstract void setFirstEquipment(@Nullable EquipmentEntity equipment);

    public abstract void setThirdEquipment(@Nullable EquipmentEntity equipment);

    public abstract void setFourthEquipment(@Nullable EquipmentEntity equipment);

    /**
     * The getters only read the protected fields, so they return null until the matching setter
     * has been called.
     */
    public EquipmentEntity getFifthEquipment() {
        return mFifthEquipment;
    }

    public EquipmentEntity getSecondEquipment() {
        return mSecondEquipment;
    }

    public EquipmentEntity getFirstEquipment() {
        return mFirstEquipment;
    }

    public EquipmentEntity getThirdEquipment() {
        return mThirdEquipment;
    }

    public EquipmentEntity getFourthEquipment() {
        return mFourthEquipment;
    }

    /**
     * Callers set data only through the abstract setters and never see the concrete subclass. The
     * layout is attached to root only when attachToRoot is true.
     */
    public static EquipmentHomeBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.melbenix.dreamlinerexplorer.R.layout.view_home_map, root, attachToRoot);
    }
}
