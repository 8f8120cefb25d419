/*
 * Supplies Moshi with the IoT model adapters, choosing one by comparing the requested type. The
 * four generic shadow types are matched on their raw class, and their type arguments are forwarded
 * so the adapter can ask Moshi for an element adapter. The four plain classes are matched by
 * equality. Any annotated request, and any other type, gets null, which leaves the type to other
 * factories.
 */
package jp.melbenix.dreamlinerexplorer.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import jp.melbenix.dreamlinerexplorer.model.iot.CheckIn;
import jp.melbenix.dreamlinerexplorer.model.iot.CheckInReport;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiCheckInJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiCheckInReportJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiQuuppaPositionJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiQuuppaResponseJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiShadowDeltaResponseJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiShadowRestRequestJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiShadowRestResponseJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.KotshiShadowStateJsonAdapter;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaPosition;
import jp.melbenix.dreamlinerexplorer.model.iot.QuuppaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowDeltaResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestRequest;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowRestResponse;
import jp.melbenix.dreamlinerexplorer.model.iot.ShadowState;

public final class KotshiModelJsonAdapterFactory extends ModelJsonAdapterFactory {
  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    // Requests that carry any annotation are declined, so these adapters serve only unannotated
    // types.
    if (!annotations.isEmpty()) {
      return null;
    }
    // For ShadowState<Foo>, the raw type is ShadowState.class and the argument array holds Foo,
    // which the chosen adapter turns into its element adapter.
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) type;
      Type rawType = parameterized.getRawType();
      if (rawType.equals(ShadowState.class)) {
        return new KotshiShadowStateJsonAdapter<>(moshi, parameterized.getActualTypeArguments());
      }
      if (rawType.equals(ShadowRestRequest.class)) {
        return new KotshiShadowRestRequestJsonAdapter<>(moshi, parameterized.getActualTypeArguments());
      }
      if (rawType.equals(ShadowRestResponse.class)) {
        return new KotshiShadowRestResponseJsonAdapter<>(moshi, parameterized.getActualTypeArguments());
      }
      if (rawType.equals(ShadowDeltaResponse.class)) {
        return new KotshiShadowDeltaResponseJsonAdapter<>(moshi, parameterized.getActualTypeArguments());
      }
    }
    // A bare ShadowState.class is not a ParameterizedType and matches none of these checks, so it
    // falls through to null.
    if (type.equals(CheckIn.class)) {
      return new KotshiCheckInJsonAdapter();
    }
    if (type.equals(CheckInReport.class)) {
      return new KotshiCheckInReportJsonAdapter();
    }
    if (type.equals(QuuppaResponse.class)) {
      return new KotshiQuuppaResponseJsonAdapter(moshi);
    }
    if (type.equals(QuuppaPosition.class)) {
      return new KotshiQuuppaPositionJsonAdapter();
    }
    // Null tells Moshi that this factory has no adapter for the type.
    return null;
  }
}
