/*
 * Koin definition that builds an OkHttpClient, the type that both Retrofit definitions resolve
 * from the scope. It sets 30-second connect, read and write timeouts. It then adds a header
 * interceptor followed by a body-level logging interceptor, so the headers interceptor acts on
 * each request before the logger records it.
 */
package app.di;

import app.data.HeadersInterceptor;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public final class OkHttpDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final OkHttpDefinition INSTANCE = new OkHttpDefinition();

    public OkHttpDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) receiverArg;
        org.koin.core.parameter.DefinitionParameters it = (org.koin.core.parameter.DefinitionParameters) itArg;
        if (receiver == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
            throw null;
        }

        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each of the three timeouts is 30 seconds. A call that stalls past one of them fails with
        // an IOException.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        HeadersInterceptor headersInterceptor = new HeadersInterceptor();
        // Application interceptors run in the order they are added, so HeadersInterceptor runs
        // before the logger sees the request.
        builder.interceptors().add(headersInterceptor);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and bodies, including any headers added by
        // the interceptor before it.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.setLevel(level);
        builder.interceptors().add(loggingInterceptor);
        return builder.build();
    }
}
