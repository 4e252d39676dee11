/*
 * Sends account requests through HttpUtil as UTF-8 form posts and turns the JSON reply into an
 * object whose class depends on resultType. login builds the full login form and goes through
 * postAndParse. sendRequest does the same post and parse for any map. parseResponse reads the
 * reply once as a plain LoginResult to get resultType, then may reparse it into AccountLoginInfo
 * or ValidationResult, storing the ticket or the plain result in AccountConfig along the way.
 */
package com.belleria.account;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;
import com.belleria.net.HttpUtil;
import com.belleria.sdk.config.Settings2;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

/**
 * 
 * 登录提交工具类
 * 
 */
public final class LoginCommitUtil {
	
	/**
     * 登录提交
     * 
     * @param url 登陆网址
     * @param service 
     * @param belleriaId 
     * @param wtgt 登陆认证参数
     * @param appKey 
     * @param appSecret 
     * @param loginType 登陆方式
     * @param lang 语言
     * @param userId 
     * @param devId 
     * @param imei
     * @param macid
     * @return
     * @throws ConnectException
     * @throws NetworkException
     * @throws ResultException
     */
	public static LoginResult login(final String url, final String service, 
			final String belleriaId, final String wtgt, final String appKey, final String appSecret, 
			final int loginType, final String lang, 
			final String userId, final String devId, final String imei, final String macid)
			throws ConnectException, NetworkException, ResultException {
		// A LinkedHashMap keeps insertion order, so the form fields go out in exactly the order
		// they are put here.
		final Map<String, Object> loginMsg = new LinkedHashMap<String, Object>();
        loginMsg.put("WID", belleriaId);
        // UDID and MACID are always sent empty. The device arguments go under android_id,
        // mac_address, imei and sim_serial_number, taken from userId, devId, imei and macid
        // respectively.
        loginMsg.put("UDID", "");
        loginMsg.put("MACID", "");
        loginMsg.put("WTGT", wtgt);
        loginMsg.put("appid", appKey);
        loginMsg.put("app_secret", appSecret);
        loginMsg.put("login_type", String.valueOf(loginType));
        loginMsg.put("lang", lang);
		loginMsg.put("platform", AccountConfig.getPlatform());
		loginMsg.put("device_model", android.os.Build.MODEL);
    	// The current time in milliseconds makes each request body differ from the last.
    	loginMsg.put("cachetime", String.valueOf(System.currentTimeMillis()));
    	loginMsg.put("service", service);
        loginMsg.put("android_id", userId);
        loginMsg.put("mac_address", devId);
        loginMsg.put("imei", imei);
        loginMsg.put("sim_serial_number", macid);
    	
    	final LoginResult result = postAndParse(url, loginMsg);
    	return result;
    }
	
	/**
	 * A null reply becomes a ResultException through the caught NullPointerException. If parsing
	 * fails, this throws a ResultException.
	 */
	private static LoginResult postAndParse(String url, Map msgPars)
			throws ConnectException, NetworkException, ResultException {
        String entry=null;
        String result = null;
        final HttpUtil httpUtil = new HttpUtil();
        byte rsp[] = null;
        // Each map entry becomes a name=value pair, form-encoded as UTF-8 and joined with '&'.
        entry = URLEncodedUtils.format(HttpEntityUtil.toNameValuePairs(msgPars), "UTF-8");
		// HttpUtil throws ConnectException for transport failures and non-200 statuses, and
		// returns null for a 200 reply without a body.
		rsp = httpUtil.sendPost(url,entry);

	    try {
	    	result = new String(rsp, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	    	throw new ResultException(e);
	    } catch (NullPointerException e) {
	       	throw new ResultException(e);
	    }

		// parseResponse catches its own failures and returns null, which the throw below turns
		// into a ResultException.
		Object obj = parseResponse(result);
		if (obj != null) {
			return (LoginResult) obj;
		}
		throw new ResultException(new IllegalStateException("login response could not be parsed"));
	}
	
    /**
     * 发送请求
     * 
     * @param url
     * @param msgPars
     * @return
     * @throws ConnectException
     * @throws NetworkException
     * @throws ResultException 
     */
    public static LoginResult sendRequest(String url, Map msgPars)
    		throws ConnectException, NetworkException, ResultException {
        // Like login, this throws a ResultException when the reply cannot be parsed.
        String entry=null;
        // Repeats postAndParse step for step, but for a caller-supplied map; the reply handling is
        // shared through parseResponse.
        String result = null;
        final HttpUtil httpUtil = new HttpUtil();
        byte rsp[] = null;
		entry = URLEncodedUtils.format(HttpEntityUtil.toNameValuePairs(msgPars), "UTF-8");
		rsp = httpUtil.sendPost(url,entry);
		try {
			result = new String(rsp, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ResultException(e);
		} catch (NullPointerException e) {
			throw new ResultException(e);
		}
		Object obj = parseResponse(result);
		if (obj != null) {
			return (LoginResult) obj;
		}
		throw new ResultException(new IllegalStateException("login response could not be parsed"));
    }

	/**
	 * Never throws. Every failure is logged and mapped to null, including a missing resultType,
	 * which fails when it is unboxed for the comparisons.
	 */
	private static Object parseResponse(String result) {
		ValidationResult loginResult = null;
    	try {
    		AccountLoginInfo loginInfo = null;
    		// This first parse only reads resultType. The same text is parsed again into the
    		// subtype chosen below, so such replies are parsed twice.
    		LoginResult resultInfo = JSON.parseObject(result, LoginResult.class);
        	if (Settings2.debugMode) {
				Log.i("LoginCommitUtil", "sendLogin resultType  \uff1a " + resultInfo.getResultType());
			}
        	if (Settings2.debugMode) {
				Log.i("LoginCommitUtil", "sendLogin result  \uff1a " + result);
			}
    		// resultType 0 or -2 returns an AccountLoginInfo and leaves AccountConfig untouched.
    		if (resultInfo.getResultType()==0 || resultInfo.getResultType()==-2) {
    			loginInfo = JSON.parseObject(result, AccountLoginInfo.class);
		    	return loginInfo;
    		}
    		
    		if (resultInfo.getResultType()==1) {
    			loginResult = JSON.parseObject(result, ValidationResult.class);
            	// The three fields are re-read by exact key with org.json. getString throws when a
            	// key is missing, so a resultType 1 reply lacking WST, for example, ends in the
            	// catch and yields null.
            	JSONObject re = new JSONObject(result);
            	loginResult.setBelleriaId(re.getString("belleriaId"));
            	loginResult.setWST(re.getString("WST"));
            	loginResult.setWTGT(re.getString("WTGT"));
            	// Persists the new ticket before returning. This happens only for resultType 1,
            	// and only once all three keys were found.
            	AccountConfig.setWtgt(loginResult.getWTGT());
            	return loginResult;
    		}
    		
        	// Any other resultType, for instance 2, is recorded as the last result and returned as
        	// a plain LoginResult.
        	AccountConfig.setResultInfo(resultInfo);
        	return resultInfo;
    	} catch (Exception e) {
    		android.util.Log.e("LoginSubmitUtil", "sendLogin exception is \uff1a" + e);
    	}
    	
    	return null;
	}
	
}
