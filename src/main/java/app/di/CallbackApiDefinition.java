/*
 * Koin definition that builds a Retrofit implementation of CallbackApi. It resolves the
 * OkHttpClient from the scope and takes the base URL from a system property, falling back to a
 * built-in default. It then adds a Moshi JSON converter and lets Retrofit generate the interface
 * proxy, so every call goes through that client and converter.
 */
package app.di;

import com.selvinex.headlines.data.source.CallbackApi;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class CallbackApiDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final CallbackApiDefinition INSTANCE = new CallbackApiDefinition();

    public CallbackApiDefinition() {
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

        Retrofit.Builder builder = new Retrofit.Builder();
        // When the callback.api.url system property is set, its value is used as the base URL.
        // Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("callback.api.url", "https://callback.example/livenews/"));
        // Resolves the OkHttpClient by type, with no qualifier and no parameters. Koin throws if
        // no such definition exists in the scope.
        OkHttpClient client = (OkHttpClient) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        java.util.Objects.requireNonNull(client, "client == null");
        java.util.Objects.requireNonNull(client, "factory == null");
        builder.client(client);
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        Moshi moshi = moshiBuilder.build();
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
        // converterFactories() returns the builder's own list, so adding to it registers Moshi as
        // a converter before build().
        List<Converter.Factory> converterFactories = builder.converterFactories();
        java.util.Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // build() fails if no base URL was set. create returns a proxy whose methods turn
        // CallbackApi calls into HTTP requests through the client.
        CallbackApi callbackApi = builder.build().create(CallbackApi.class);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callbackApi, "Retrofit.Builder()\n     \u2026(CallbackApi::class.java)");

        return callbackApi;
    }
}
