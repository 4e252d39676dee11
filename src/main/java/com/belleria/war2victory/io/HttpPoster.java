/*
 * Sends form-encoded POST bodies through one lazily built, shared Apache HttpClient and returns
 * the response body only for status 200, otherwise null. Failures are mostly reported through the
 * static errorCode, read via getErrorCode, rather than thrown. Some exceptions are retried by
 * calling post again. The retry counter, timeout flag and client are static, so consecutive or
 * concurrent calls share them, and a client shut down after a hard failure is rebuilt on the next
 * call.
 */
package com.belleria.war2victory.io;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.belleria.war2victory.activity.GameActivity;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class HttpPoster {
	private static HttpClient httpClient;
	/**
	 * 0 无错误
	 * 1 连接失败，但网络是打开的
	 * 2 连接超时
	 * 3 其它错误
	 * 4 网络未打开
	 * 5 请求数据错误
	 */
	private static int errorCode = 0;
	private static String errorMessage;
	public static int getErrorCode() {
		return errorCode;
	}
	private static boolean connectFailed = false;
	/**
	 * 读取超时重试用尽后置为true
	 */
	private static boolean timedOut = false;
	private static String contentType = "application/x-www-form-urlencoded";
	/**
	 * Counts recursive retries of the current request; reset on success and when retries run out.
	 */
	private static int retryCount = 0;
	/**
	 * Synchronized so a single client is built; reads wait up to 6 s, connects up to 30 s, and a
	 * pooled connection is awaited up to 3 s, with at most 200 in total.
	 */
	private static synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(params, false);
			ConnManagerParams.setTimeout(params, 3000);
			ConnManagerParams.setMaxTotalConnections(params, 200);
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 6000);
			SchemeRegistry s = new SchemeRegistry();
			s.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			s.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, s);
			httpClient = new DefaultHttpClient(cm, params);
		}
		return httpClient;
	}
	/**
	 * Aborts the request unless it is already aborted, and drops expired pooled connections while
	 * keeping the client for reuse.
	 */
	private static void abortRequest(HttpPost post) {
		if (post != null && !post.isAborted()) {
			post.abort();
		}
		if (httpClient != null) {
			ClientConnectionManager cm = httpClient.getConnectionManager();
			cm.closeExpiredConnections();
		}
	}
	/**
	 * Nulling the field makes the next getHttpClient call build a fresh client.
	 */
	private static void shutdownClient() {
		if (httpClient != null) {
			ClientConnectionManager cm = httpClient.getConnectionManager();
			cm.shutdown();
			httpClient = null;
		}
	}
	public static byte[] post(String address, String postData) {
		byte[] content = null;
		HttpResponse response = null;
		StringEntity entity;
		HttpPost httpPost;
		// Reset per call so the code reflects only this request; a null address or body gives 5
		// without any network use.
		errorCode = 0;
		if (address == null) {
			errorCode = 5;
			errorMessage = "请求地址为空";
			return content;
		}
		if (postData == null) {
			errorCode = 5;
			errorMessage = "请求数据为空";
			return content;
		}
		try {
			entity = new StringEntity(postData);
			entity.setContentType(contentType);
		} catch (UnsupportedEncodingException e) {
			errorCode = 5;
			return content;
		} catch (IllegalArgumentException e) {
			errorCode = 5;
			return content;
		}
		httpPost = new HttpPost(address);
		httpPost.setEntity(entity);
		try {
			response = getHttpClient().execute(httpPost);
			if (response != null) {
				// A non-200 body is only logged; content stays null, so the final check sets code
				// 3.
				if (response.getStatusLine().getStatusCode() != 200) {
					Log.i("CustomerHttpClient", EntityUtils.toString(response.getEntity()));
				} else {
					HttpEntity e = response.getEntity();
					if (e != null) {
						content = EntityUtils.toByteArray(e);
					}
				}
			}
			retryCount = 0;
		} catch (HttpHostConnectException e) {
			connectFailed = true;
			boolean networkActivated = false;
			Context context = GameActivity.activeInstance; 
			if (context != null) {
				ConnectivityManager conMgr;
				conMgr = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info;
				info = conMgr.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					networkActivated = true;
				}
			}
			if (networkActivated) {
				if (!timedOut) {
					errorCode = 1;
				} else {
					errorCode = 3;
				}
			} else {
				errorCode = 4;
			}
			abortRequest(httpPost);
			shutdownClient();
			return content;
		} catch (UnknownHostException e) {
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (SocketException e) {
			String msg = e.getMessage();
			if (msg.equals("Network unreachable")) {
				errorCode = 4;
				abortRequest(httpPost);
				return content;
			} else if (msg.equals("No route to host")) {
				// Up to three retries by recursion, so at most four attempts; the shared counter
				// means a nested call that succeeds also resets it.
				if (retryCount < 3) {
					retryCount++;
					return post(address, postData);
				} else {
					retryCount = 0;
					errorCode = 3;
					abortRequest(httpPost);
					shutdownClient();
					return content;
				}
			} else if (msg.equals("The operation timed out")) {
				errorCode = 2;
				errorMessage = "网络连接操作超时";
				abortRequest(httpPost);
				return content;
			} else {
				errorCode = 3;
				errorMessage = "网络连接失败";
				abortRequest(httpPost);
				return content;
			}
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException and ConnectTimeoutException are both InterruptedIOExceptions,
			// so they must be caught before that broader clause to reach these retries; exhausting
			// read retries also sets timedOut.
			if (retryCount < 3) {
				retryCount++;
				return post(address, postData);
			} else {
				timedOut = true;
				retryCount = 0;
				errorCode = 3;
				abortRequest(httpPost);
				shutdownClient();
				return content;
			}
		} catch (ConnectTimeoutException e) {
			// After three connect-timeout retries the code is 2 and the client is rebuilt on the
			// next call.
			if (retryCount < 3) {
				retryCount++;
				return post(address, postData);
			} else {
				retryCount = 0;
				errorCode = 2;
				abortRequest(httpPost);
				shutdownClient();
				return content;
			}
		} catch (NoHttpResponseException e) {
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (InterruptedIOException e) {
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (ClientProtocolException e) {
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (IllegalStateException e) { 
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (OutOfMemoryError e) {
			throw e;
		} catch (IOException ex) {
			errorCode = 3;
			abortRequest(httpPost);
			return content;
		} catch (Exception ex) {
			// Any other exception is only printed; content is still null, so the check below
			// records code 3.
			ex.printStackTrace();
		}
		if (content == null) {
			errorCode = 3;
			abortRequest(httpPost);
		}
		return content;
	}
}
