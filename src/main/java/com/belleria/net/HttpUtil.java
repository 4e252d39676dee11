/*
 * Sends POST requests with a string body through one Apache HttpClient. The client is built lazily
 * and kept in a static field, so every HttpUtil instance shares its connection pool. sendPost
 * checks its arguments, wraps the body in a StringEntity with ServerUrls.contentType, executes it
 * and returns the body bytes of a 200 reply. Transport failures abort the request, close idle
 * pooled connections and become ConnectException, as does any status other than 200. A failure
 * while reading a 200 body becomes NetworkException.
 */
package com.belleria.net;

import android.util.Log;

import com.belleria.error.NetworkException;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.config.Settings2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {
	
	/**
	 * Shared by all instances and created only by getHttpClient2. abortConnections leaves the pool
	 * alone while this is still null.
	 */
	private static DefaultHttpClient httpClient;

	public HttpUtil() {
	}

	/**
	 * Returns the cached client, or builds a new one on first use.
	 */
	private synchronized HttpClient getHttpClient2() {
		BasicHttpParams params;
		// After the first build every call returns the same client, so the settings below apply
		// once for as long as the class stays loaded.
		if (httpClient != null)
			return httpClient;
		params = new BasicHttpParams();
		if (Settings2.debugMode)
			Log.e("OOM", "getHttpClient() 被调用");
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUseExpectContinue(params, false);
        
        // Waits at most 3000 ms for a free pooled connection and allows 200 connections in total.
        ConnManagerParams.setTimeout(params, 3000L); 
        ConnManagerParams.setMaxTotalConnections(params, 200);
        
        // Allows 60000 ms to open a connection but only 6000 ms without data while reading, so a
        // server that pauses longer mid-reply fails the request.
        HttpConnectionParams.setConnectionTimeout(params, 60000);
        HttpConnectionParams.setSoTimeout(params, 6000);
        
        // Plain sockets serve http on port 80 and the default SSL factory serves https on 443.
        // URLs with any other scheme cannot be executed.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http",
                       PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https",
                       SSLSocketFactory.getSocketFactory(), 443));

		// A thread-safe connection manager lets concurrent sendPost calls share the one client.
		ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(
				params, schemeRegistry);
		
		httpClient = new DefaultHttpClient(threadSafeClientConnManager,
				params);
		
        // set the retry to be 3, if io exception occurs
   		DefaultHttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(3, true);
   		// The second argument allows retrying requests that were already sent, so one POST can
   		// reach the server more than once.
   		httpClient.setHttpRequestRetryHandler(retryHandler);
		
		
		return httpClient;
	}
	
	/**
	 * Aborts the request and closes the shared pool's idle connections. Connections leased by
	 * other requests stay open, so the shared client is kept.
	 */
	private static void abortConnections(HttpPost httpPost) {
		if (Settings2.debugMode)
			Log.e("OOM", "tryToClearConn() has been called");
		// The request is aborted only if it is not aborted already.
		if (httpPost != null && !httpPost.isAborted())
			httpPost.abort();
		if (httpClient != null)
			httpClient.getConnectionManager().closeExpiredConnections();
		if (Settings2.debugMode)
			Log.e("OOM", "shutDownConn() has been called");
		if (httpClient != null) {
			// An idle time of 0 ms closes every pooled connection that is idle at that moment.
			httpClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS);
		}
	}
    
 	public final byte[] sendPost(final String uri, final String params) throws ConnectException, NetworkException {
 		byte[] realRsp = null;
 		// Null arguments fail as ConnectException, the same type as network errors, so
 		// RegisterUtil and UpdatePasswordUtil retry them the same way outside test mode.
 		if (uri == null) {
 			if (Settings2.debugMode)
 				Log.e("http", "Error, http post uri is NULL!");
 			throw new ConnectException("Error, http post uri is NULL!");
 		}
 		if (params == null) {
 			if (Settings2.debugMode)
 				Log.e("http", "Error, http post params is NULL!");
 			throw new ConnectException("Error, http post params is NULL!");
 		}
 		if (Settings2.debugMode) {
 			Log.i("http", (new StringBuilder()).append("url == ").append(uri).toString());
 			// params carry passwords and the app secret, so only their size is logged
 			Log.i("http", (new StringBuilder()).append("params length == ").append(params.length()).toString());
 		}
 		StringEntity byteArrayEntity;
 		try {
 			// StringEntity without a charset encodes as ISO-8859-1. The shown callers pass
 			// URL-encoded ASCII text, which that encoding leaves unchanged.
 			byteArrayEntity = new StringEntity(params);
 			// Replaces the content type the entity was created with.
 			byteArrayEntity.setContentType(ServerUrls.contentType);
 		} catch (UnsupportedEncodingException e) {
 			throw new ConnectException(e.getMessage());
 		} catch (IllegalArgumentException e) {
 			throw new ConnectException(e.getMessage());
 		}
 		final HttpPost httpPost = new HttpPost(uri);
 		httpPost.setEntity(byteArrayEntity);
 		if (Settings2.debugMode)
 			Log.i("http", (new StringBuilder()).append("URI == ").append(uri).toString());
 		final HttpClient client = getHttpClient2();
 		HttpResponse execute;
 		try {
 			// Only failures here close the shared client's idle connections. Non-200 replies keep them.
 			execute = client.execute(httpPost);
 		} catch (ClientProtocolException e) {
 			// Both failure types are handled alike: clean up the pool, then report a
 			// ConnectException carrying the original message.
 			abortConnections(httpPost);
 			throw new ConnectException(e.getMessage());
 		} catch (IOException e) {
 			abortConnections(httpPost);
 			throw new ConnectException(e.getMessage());
 		}
 		byte[] buffer = null;
 		// A 200 reply with a body yields its bytes. One without an entity returns null, which
 		// LoginSubmitUtil reports as NetworkException and LoginCommitUtil as ResultException.
 		if (execute != null)
 			if (execute.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
 				final HttpEntity httpEntity = execute.getEntity();
 				try {
 					if (httpEntity != null) {
 						buffer = EntityUtils.toByteArray(httpEntity);
 						realRsp = buffer;
 					} else
 						buffer = realRsp;
 					return buffer;
 				} catch (IOException e) {
 					throw new NetworkException(e);
 				}
 			} else {
 				// The error body is only logged. Any failure reading it is ignored, so the status
 				// error below is what the caller sees.
 				try {
 					Log.i("http", EntityUtils.toString(execute.getEntity()));
 				} catch (Exception e) {
 				}
 				// A non-200 status, for example 500, raises ConnectException, so the account
 				// utilities retry it outside test mode.
 				throw new ConnectException("http statusCode is not 200.");
 			}
 		// Reached only when execute returned null, and then it returns null.
 		return realRsp;
	}
	
}
