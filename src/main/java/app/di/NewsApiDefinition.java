/*
 * Koin definition that builds a Retrofit implementation of NewsApi. It resolves the OkHttpClient
 * from the scope and uses a base URL from a system property or a built-in default. It then
 * registers a Moshi JSON converter and has Retrofit generate the interface proxy, so every NewsApi
 * call goes through that client and converter.
 */
package app.di;

import com.selvinex.headlines.data.source.NewsApi;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NewsApiDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NewsApiDefinition INSTANCE = new NewsApiDefinition();

    public NewsApiDefinition() {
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
        // The news.api.url system property replaces the default base URL when set. Retrofit
        // rejects a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("news.api.url", "https://i16-tb.isnssdk.com/"));
        // Resolves the OkHttpClient by type, with no qualifier or parameters. Koin throws if the
        // scope has no such definition.
        OkHttpClient client = (OkHttpClient) receiver.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        java.util.Objects.requireNonNull(client, "client == null");
        java.util.Objects.requireNonNull(client, "factory == null");
        builder.client(client);
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        Moshi moshi = moshiBuilder.build();
        MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
        // This is the builder's live converter list, so adding Moshi here registers it before
        // build() runs.
        List<Converter.Factory> converterFactories = builder.converterFactories();
        java.util.Objects.requireNonNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        // build() needs the base URL set above. create returns a proxy that maps each NewsApi
        // method to an HTTP request.
        NewsApi newsApi = builder.build().create(NewsApi.class);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newsApi, "Retrofit.Builder()\n     \u2026eate(NewsApi::class.java)");

        return newsApi;
    }
}
