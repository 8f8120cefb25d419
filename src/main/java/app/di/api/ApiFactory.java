package app.di.api;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.auth.AuthConfig;
import app.network.ErrorHandlingCallAdapterFactory;

import jp.melbenix.dreamlinerexplorer.api.Api;

import l.a.q_2;

import app.util.arrays.g_2;

import o.v;
import o.w;
import o.z;

import s.b0;
import s.c;
import s.f0;
import s.g0;
import s.i_2;
import s.m_2;
import s.x;

/**
 * Builds the Api proxy with a Moshi converter, the auth and logging interceptors, and an
 * error-handling call adapter on the io() scheduler.
 */
public final class ApiFactory implements m.a.a {
    public final ApiModule module;
    public final m.a.a<AuthConfig> authProvider;

    @Override
    public Object get() {
        ApiModule apiModule = this.module;
        AuthConfig authConfig = (AuthConfig) this.authProvider.get();
        Objects.requireNonNull(apiModule);
        // A null auth config or interceptor always ends in a throw, so get() never returns null.
        if (authConfig != null) {
            o.m0.a.a_2 level = o.m0.a.a_2.NONE;
            w authInterceptor = authConfig.getInterceptor();
            if (authInterceptor != null) {
                b0 platform = b0.b;
                String baseUrl = "https://api.example/product/";
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                v.a urlBuilder = new v.a();
                urlBuilder.e(null, baseUrl);
                v url = urlBuilder.b();
                List<String> list = url.g_4;
                // The last path segment is empty only when the base URL ends in '/'. Any other URL
                // is rejected below.
                if ("".equals(list.get(list.size() - 1))) {
                    Moshi build = new Moshi.Builder().build();
                    Objects.requireNonNull(build, "moshi == null");
                    arrayList.add(new s.m0.a.a(build, false, false, false));
                    o.m0.a loggingInterceptor = new o.m0.a(null, 1);
                    loggingInterceptor.b_3 = level;
                    // Interceptors are added in array order, authInterceptor first. A null entry
                    // ends in a throw.
                    w[] interceptors = {authInterceptor, loggingInterceptor};
                    z.a clientBuilder = new z.a();
                    for (int i = 0; i < 2; i++) {
                        w interceptor = interceptors[i];
                        if (interceptor != null) {
                            clientBuilder.c_4.add(interceptor);
                        } else {
                            g_2.e("interceptor");
                            throw null;
                        }
                    }
                    z client = new z(clientBuilder);
                    q_2 scheduler = l.a.a0.a.b;
                    g_2.b(scheduler, "io()");
                    // The custom adapter factory is listed before the platform defaults, so it is
                    // consulted first.
                    arrayList2.add(new ErrorHandlingCallAdapterFactory(scheduler));
                    Executor executor = platform.a();
                    ArrayList arrayList3 = new ArrayList(arrayList2);
                    arrayList3.addAll(platform.a ? Arrays.asList(i_2.a, new m_2(executor)) : Collections.singletonList(new m_2(executor)));
                    // Capacity covers the custom converters, the leading c() entry and one more
                    // when platform.a is set. With one Moshi converter and platform.a set that is
                    // 3.
                    ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + (platform.a ? 1 : 0));
                    arrayList4.add(new c());
                    arrayList4.addAll(arrayList);
                    arrayList4.addAll(platform.a ? Collections.singletonList(x.a) : Collections.emptyList());
                    g0 retrofit = new g0(client, url, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3), executor, false);
                    // Only an interface can be proxied, so anything else fails here at startup
                    // instead of at the first call.
                    if (!Api.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Api and all of its super-interfaces must be free of type parameters
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(Api.class);
                    // Breadth-first walk over Api and every super-interface. Any type parameter
                    // anywhere rejects the whole declaration.
                    while (!arrayDeque.isEmpty()) {
                        Class cls = (Class) arrayDeque.removeFirst();
                        if (cls.getTypeParameters().length != 0) {
                            StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                            sb.append(cls.getName());
                            if (cls != Api.class) {
                                sb.append(" which is an interface of ");
                                sb.append(Api.class.getName());
                            }
                            throw new IllegalArgumentException(sb.toString());
                        }
                        Collections.addAll(arrayDeque, cls.getInterfaces());
                    }
                    // When f is set, b runs now on each non-static method. Default methods are
                    // skipped when platform.a is set.
                    if (retrofit.f) {
                        for (Method method : Api.class.getDeclaredMethods()) {
                            if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    // Every Api call is dispatched through f0 with this retrofit instance.
                    Object api = Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class}, new f0(retrofit, Api.class));
                    g_2.b(api, "Retrofit.Builder()\n     \u2026 .create(Api::class.java)");
                    return (Api) api;
                }
                // Reached only when the base URL lacks a trailing '/'.
                StringBuilder sb = new StringBuilder();
                sb.append("baseUrl must end in /: ");
                sb.append(url);
                throw new IllegalArgumentException(sb.toString());
            }
            g_2.e("authInterceptor");
            throw null;
        }
        g_2.e("auth");
        throw null;
    }

    public ApiFactory(ApiModule apiModule, m.a.a<AuthConfig> provider) {
        this.module = apiModule;
        this.authProvider = provider;
    }
}
