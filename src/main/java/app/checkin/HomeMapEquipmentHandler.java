/*
 * Integer callback that relays an equipment id to the home map view's equipment click callback,
 * passing the map view from that view's binding as the view argument.
 */
package app.checkin;

import jp.melbenix.dreamlinerexplorer.view.home.HomeMapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeMapEquipmentHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final HomeMapView homeMapView;

    public HomeMapEquipmentHandler(HomeMapView homeMapView) {
        super(1);
        this.homeMapView = homeMapView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException on a null id before the callback runs.
        int intValue = num.intValue();
        this.homeMapView.getOnClickEquipment().invoke(this.homeMapView.binding.map, Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
