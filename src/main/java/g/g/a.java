package g.g;

import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs each request with AWS Signature Version 4 for one service and region, using the
 * credentials of the given provider: the request is copied into an SDK request, AWS4Signer signs
 * it, and the headers it computes (Host, X-Amz-Date, x-amz-security-token, Authorization) are
 * added to the request that is sent.
 */
public final class a implements Interceptor {
    public final AWSCredentialsProvider credentialsProvider;
    public final String serviceName;
    public final String regionName;

    public a(AWSCredentialsProvider credentialsProvider, String serviceName, String regionName) {
        this.credentialsProvider = credentialsProvider;
        this.serviceName = serviceName;
        this.regionName = regionName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        DefaultRequest<Void> signable = new DefaultRequest<>(serviceName);
        signable.setEndpoint(URI.create(url.scheme() + "://" + url.host() + ":" + url.port()));
        signable.setResourcePath(url.encodedPath());
        signable.setHttpMethod(HttpMethodName.valueOf(request.method()));
        for (String name : url.queryParameterNames()) {
            signable.addParameter(name, url.queryParameter(name));
        }
        for (String name : request.headers().names()) {
            signable.addHeader(name, request.header(name));
        }
        if (request.body() != null) {
            Buffer body = new Buffer();
            request.body().writeTo(body);
            signable.setContent(new ByteArrayInputStream(body.readByteArray()));
        }

        AWS4Signer signer = new AWS4Signer();
        signer.setServiceName(serviceName);
        signer.setRegionName(regionName);
        signer.sign(signable, credentialsProvider.getCredentials());

        Request.Builder signed = request.newBuilder();
        for (Map.Entry<String, String> header : signable.getHeaders().entrySet()) {
            signed.header(header.getKey(), header.getValue());
        }
        return chain.proceed(signed.build());
    }
}
