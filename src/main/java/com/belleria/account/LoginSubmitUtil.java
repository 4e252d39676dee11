/*
 * Posts a form-encoded map through HttpUtil and parses the JSON reply only as a plain LoginResult,
 * without the subtype selection done by LoginCommitUtil. RegisterUtil and UpdatePasswordUtil send
 * their requests through postLogin. Every reply that parses is stored in AccountConfig before
 * postLogin checks its resultType.
 */
package com.belleria.account;

import com.alibaba.fastjson.JSON;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;
import com.belleria.net.HttpUtil;
import com.belleria.account.storage.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 登录提交工具类
 * 
 */
public final class LoginSubmitUtil {
	
    /**
     * 提交登录对象
     * 
     * @param loginMsg
     * @param urlMethod
     * @return
     * @throws ConnectException
     * @throws NetworkException
     * @throws ResultException
     */
    public static LoginResult postLogin(final Map<String, Object> loginMsg,
            final String urlMethod) throws ConnectException, NetworkException, ResultException {
        // Sends the map as a UTF-8 form body and parses the JSON reply. A null body throws
        // NetworkException. A reply that cannot be parsed, or has no resultType, throws ResultException.
        String entry=null;
        String result = null;
        final HttpUtil httpUtil = new HttpUtil();
        byte rsp[] = null;
		entry = URLEncodedUtils.format(HttpEntityUtil.toNameValuePairs(loginMsg), "UTF-8");
		rsp = httpUtil.sendPost(urlMethod,entry);
		// Checking here makes a 200 reply without a body fail as NetworkException, before the
		// decode below could hit a NullPointerException.
		if (rsp == null)
		    throw new NetworkException(
		            "AccountNetUtil.sendPost : response is null.");
		try {
		    result = new String(rsp, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		    throw new ResultException(e);
		} catch (NullPointerException e) {
		    throw new ResultException(e);
		}
		final LoginResult resultInfo = parseLoginResult(result);
		// A null result covers both unparsable text and any failure inside parseLoginResult,
		// including its logging.
		if (resultInfo == null || resultInfo.getResultType() == null)
		    throw new ResultException(new IllegalStateException("reply could not be parsed"));
		return resultInfo;
    }

    /**
     * Any exception while parsing or logging is caught and mapped to null.
     */
    private static LoginResult parseLoginResult(String result){
		LoginResult resultInfo = null;
    	try {
    		resultInfo = JSON.parseObject(result, LoginResult.class);
    		LogUtil.logInfo("account", "resultType  \uff1a " + resultInfo.getResultType());
    		LogUtil.logInfo("account", "result  \uff1a " + result);
    		// Runs for every reply that parses, even one whose resultType is missing and which
    		// postLogin then rejects.
    		AccountConfig.setResultInfo(resultInfo);
    	} catch (Exception e) {
    		android.util.Log.e("LoginSubmitUtil", "sendLogin exception is \uff1a" + e);
    		resultInfo = null;
    	}
    	return resultInfo;
    }
    
}
