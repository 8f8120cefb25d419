/*
 * Wraps Retrofit's RxJava 2 call adapters so that failed API calls surface as ApiException when
 * the server returns an error body that parses. get asks the RxJava factory for an adapter and, if
 * it gets one, wraps it in ErrorHandlingCallAdapter. adapt lets the delegate build the reactive
 * type, then attaches an error handler that routes each error through mapError. Only HTTP errors
 * are replaced; network and other failures reach subscribers unchanged.
 */
package app.network;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.model.api.ApiErrorResponse;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory delegate;

    public ErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        // The scheduler is passed to createWithScheduler, so the calls these adapters build
        // subscribe on it by default.
        this.delegate = RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null from the delegate means it cannot handle this return type, and returning null
        // lets Retrofit try the next registered factory.
        CallAdapter callAdapter = this.delegate.get(returnType, annotations, retrofit);
        if (callAdapter != null) {
            return new ErrorHandlingCallAdapter(callAdapter, annotations, retrofit);
        }

        return null;
    }

    public final class ErrorHandlingCallAdapter implements CallAdapter<Object, Object> {
        /**
         * All three fields are fixed at construction; annotations and retrofit are kept so that
         * mapError can look up a converter for the error body.
         */
        public final CallAdapter<Object, Object> delegate;
        public final Annotation[] annotations;
        public final Retrofit retrofit;

        // Turns an HTTP error whose body parses as an ApiErrorResponse into an ApiException
        public final Throwable mapError(Throwable error) throws IOException {
            if (error instanceof HttpException) {
                // A converter is looked up on every HTTP error with the method's own annotations,
                // so the body is parsed by whichever converter Retrofit has registered for
                // ApiErrorResponse.
                Converter<ResponseBody, Object> converter = this.retrofit.responseBodyConverter(
                        Types.newParameterizedType(ApiErrorResponse.class), this.annotations);
                Response<?> httpResponse = ((HttpException) error).response();
                Integer code = httpResponse != null ? Integer.valueOf(httpResponse.code()) : null;

                ApiErrorResponse errorResponse = null;
                if (httpResponse != null) {
                    ResponseBody errorBody = httpResponse.errorBody();
                    if (errorBody != null) {
                        // Converting reads the error body. A body that fails to parse throws
                        // IOException out of mapError instead of producing an ApiException, and a
                        // null result from the converter leaves the HttpException as it is.
                        errorResponse = (ApiErrorResponse) converter.convert(errorBody);
                    }
                }

                // For example, a 400 whose body parses to an ApiErrorResponse becomes an
                // ApiException carrying that message, with the HttpException as its cause, while a
                // 500 with no error body stays an HttpException. If the parsed response has no
                // error message, the ApiException constructor throws NullPointerException from
                // here.
                if (code != null && errorResponse != null) {
                    error = new ApiException(httpResponse.code(), errorResponse, error);
                }
            }

            return error;
        }

        @Override
        public Object adapt(Call<Object> call) {
            // A null call throws NullPointerException naming call before the delegate is used.
            if (call == null) {
                Intrinsics.checkNotNullParameter(null, "call");
                throw null;
            }

            // The delegate returns the reactive type declared by the service method; each branch
            // below keeps that type and swaps only the error, resuming with a failed stream of the
            // same kind that carries the mapped error.
            Object wrappedObservable = this.delegate.adapt(call);

            if (wrappedObservable instanceof Completable) {
                final Completable completable = (Completable) wrappedObservable;
                wrappedObservable = completable.onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object throwable) throws IOException {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            // Any exception thrown inside apply, including an IOException from
                            // mapError, is handled by RxJava and reaches the subscriber in place
                            // of the mapped error.
                            Objects.requireNonNull(mapped, "error is null");
                            return Completable.error(mapped);
                        }
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof Observable) {
                final Observable observable = (Observable) wrappedObservable;
                wrappedObservable = observable.onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object throwable) throws IOException {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            return Observable.error(mapped);
                        }
                        Intrinsics.checkNotNullParameter(null, "e");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof Flowable) {
                final Flowable flowable = (Flowable) wrappedObservable;
                wrappedObservable = flowable.onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object throwable) throws IOException {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "throwable is null");
                            return Flowable.error(mapped);
                        }
                        Intrinsics.checkNotNullParameter(null, "e");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof Single) {
                final Single single = (Single) wrappedObservable;
                wrappedObservable = single.onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object throwable) throws IOException {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            return Single.error(mapped);
                        }
                        Intrinsics.checkNotNullParameter(null, "e");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof Maybe) {
                final Maybe maybe = (Maybe) wrappedObservable;
                wrappedObservable = maybe.onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object throwable) throws IOException {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            return Maybe.error(mapped);
                        }
                        Intrinsics.checkNotNullParameter(null, "e");
                        throw null;
                    }
                });
            }

            // Any other type from the delegate is returned as it is, so its errors are not mapped.
            return wrappedObservable;
        }

        @Override
        public Type responseType() {
            // Delegating keeps the body type the RxJava adapter expects, so Retrofit converts
            // successful responses just as it would without this wrapper; a null type throws
            // NullPointerException.
            Type type = this.delegate.responseType();
            Intrinsics.checkNotNullExpressionValue(type, "wrappee.responseType()");
            return type;
        }

        public ErrorHandlingCallAdapter(CallAdapter<Object, Object> delegate, Annotation[] annotations, Retrofit retrofit) {
            this.delegate = delegate;
            this.annotations = annotations;
            this.retrofit = retrofit;
        }
    }
}
