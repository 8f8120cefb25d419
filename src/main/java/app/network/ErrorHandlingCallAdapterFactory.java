package app.network;

import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import jp.melbenix.dreamlinerexplorer.model.api.ApiErrorResponse;

import l.a.k_2;
import l.a.q_2;
import l.a.r_2;
import l.a.y.e.a.h;
import l.a.y.e.b.o_2;
import l.a.y.e.d.c;

import o.i0;

import s.d_2;
import s.e;
import s.e0;
import s.g0;
import s.l0.a.g_2;
import s.l_2;
import s.n_2;

/**
 * Wraps each adapter from the delegate factory so that failures from the call pass through
 * mapError.
 */
public final class ErrorHandlingCallAdapterFactory extends e.a {
    public final g_2 delegate;

    public ErrorHandlingCallAdapterFactory(q_2 scheduler) {
        this.delegate = new g_2(scheduler, false);
    }

    @Override
    public e<?, ?> a(Type returnType, Annotation[] annotations, g0 retrofit) {
        // Returns null when the delegate has no adapter for this return type, so only types the
        // delegate handles get wrapped.
        e callAdapter = this.delegate.a(returnType, annotations, retrofit);
        if (callAdapter != null) {
            return new ErrorHandlingCallAdapter(callAdapter, annotations, retrofit);
        }

        return null;
    }

    public final class ErrorHandlingCallAdapter implements e<Object, Object> {
        public final e<Object, Object> delegate;
        /**
         * The error body converter is looked up with these same annotations.
         */
        public final Annotation[] annotations;
        public final g0 retrofit;

        // Turns an HTTP error whose body parses as an ApiErrorResponse into an ApiException
        public final Throwable mapError(Throwable error) {
            // Any other throwable, or a response with no body, or a body that converts to null, is
            // returned unchanged.
            if (error instanceof n_2) {
                l_2 converter = this.retrofit.d(
                        Types.newParameterizedType(ApiErrorResponse.class), this.annotations);
                e0 httpResponse = ((n_2) error).b;
                Integer code = httpResponse != null ? Integer.valueOf(httpResponse.a.e) : null;

                ApiErrorResponse errorResponse = null;
                if (httpResponse != null) {
                    i0 errorBody = httpResponse.c;
                    if (errorBody != null) {
                        errorResponse = (ApiErrorResponse) converter.a(errorBody);
                    }
                }

                if (code != null && errorResponse != null) {
                    // The status code comes from the same response the body was read from.
                    error = new ApiException(httpResponse.a.e, errorResponse, error);
                }
            }

            return error;
        }

        @Override
        public Object b(d_2<Object> call) {
            if (call == null) {
                n.q.c.g_2.e("call");
                throw null;
            }

            Object wrappedObservable = this.delegate.b(call);

            if (wrappedObservable instanceof l.a.b) {
                final l.a.b completable = (l.a.b) wrappedObservable;
                wrappedObservable = new h(completable, new l.a.x.e() {
                    @Override
                    public Object apply(Object throwable) {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            // mapError only returns its non-null argument or a new ApiException,
                            // so these requireNonNull checks never fail for a non-null error.
                            Objects.requireNonNull(mapped, "error is null");
                            return new l.a.y.e.a.e(mapped);
                        }
                        n.q.c.g_2.e("it");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof l.a.n_2) {
                final l.a.n_2 observable = (l.a.n_2) wrappedObservable;
                wrappedObservable = new l.a.y.e.d.h<>(observable, new l.a.x.e() {
                    @Override
                    public Object apply(Object throwable) {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            l.a.y.b.a.f errorSupplier = new l.a.y.b.a.f<>(mapped);
                            return new c<>(errorSupplier);
                        }
                        n.q.c.g_2.e("e");
                        throw null;
                    }
                }, false);
            } else if (wrappedObservable instanceof l.a.g_2) {
                final l.a.g_2 flowable = (l.a.g_2) wrappedObservable;
                wrappedObservable = new o_2<>(flowable, new l.a.x.e() {
                    @Override
                    public Object apply(Object throwable) {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            int bufferSize = l.a.g_2.b_3;
                            Objects.requireNonNull(mapped, "throwable is null");
                            l.a.y.b.a.f errorSupplier = new l.a.y.b.a.f<>(mapped);
                            return new l.a.y.e.b.c<>(errorSupplier);
                        }
                        n.q.c.g_2.e("e");
                        throw null;
                    }
                }, false);
            } else if (wrappedObservable instanceof r_2) {
                final r_2 single = (r_2) wrappedObservable;
                wrappedObservable = new l.a.y.e.e.g_2<>(single, new l.a.x.e() {
                    @Override
                    public Object apply(Object throwable) {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            l.a.y.b.a.f errorSupplier = new l.a.y.b.a.f<>(mapped);
                            return new l.a.y.e.e.b<>(errorSupplier);
                        }
                        n.q.c.g_2.e("e");
                        throw null;
                    }
                });
            } else if (wrappedObservable instanceof k_2) {
                final k_2 maybe = (k_2) wrappedObservable;
                wrappedObservable = new l.a.y.e.c.d_2<>(maybe, new l.a.x.e() {
                    @Override
                    public Object apply(Object throwable) {
                        Throwable error = (Throwable) throwable;
                        if (error != null) {
                            Throwable mapped = mapError(error);
                            Objects.requireNonNull(mapped, "exception is null");
                            return new l.a.y.e.c.b<>(mapped);
                        }
                        n.q.c.g_2.e("e");
                        throw null;
                    }
                }, true);
            }

            return wrappedObservable;
        }

        @Override
        public Type a() {
            // The response type passes through unchanged, so wrapping does not affect body
            // conversion.
            Type type = this.delegate.a();
            n.q.c.g_2.b(type, "wrappee.responseType()");
            return type;
        }

        public ErrorHandlingCallAdapter(e<Object, Object> delegate, Annotation[] annotations, g0 retrofit) {
            this.delegate = delegate;
            this.annotations = annotations;
            this.retrofit = retrofit;
        }
    }
}
