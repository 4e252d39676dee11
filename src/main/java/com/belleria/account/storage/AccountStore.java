/*
 * Reads and checks account data. Ids and emails come either from PreferenceStore's inner-memory
 * store or from a JSON file whose name depends on Settings2.region. Length or pattern rules decide
 * whether an id, email, password or username is accepted. Most read failures are logged and
 * replaced with fallback values.
 */
package com.belleria.account.storage;

import android.content.Context;
import android.text.TextUtils;

import com.belleria.sdk.account.AccountInfo;
import com.belleria.sdk.config.Settings2;
import com.belleria.error.FailureException;
import com.belleria.error.WrapException;

import java.io.FileNotFoundException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountStore {
	/**
	 * A WrapException from the store yields "", so callers get an empty id rather than an
	 * exception.
	 */
	public static final String readBelleriaId(Context context) {
		String wid = null;
		try {
			wid = PreferenceStore.readSecureValue(context, "BelleriaSDK", "belleria_id", "");
		} catch (WrapException e) {
			wid = "";
			LogUtil.logError("account", "read current wid failed!");
		}
		return wid;
	}

	/**
	 * Accepts 5 to 50 characters inclusive; a null id throws inside the try, and the method
	 * returns false.
	 */
	public static final boolean isValidWid(String belleriaId) {
		try {
			int belleriaIdLen = belleriaId.length();
			return belleriaIdLen >= 5 && belleriaIdLen <= 50;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * A null first argument returns false, even when both arguments are null.
	 */
	public static final boolean isSameString(String str0, String str1) {
		if (str0 == null) {
			return false;
		}
		return str0.equals(str1);
	}

	/**
	 * Region "China" reads "wistoneid.dat"; any other region prefixes the file name, so "Europe"
	 * reads "Europe_wistoneid.dat". Each failure falls back to the default id in inner memory, and
	 * a WrapException thrown by that fallback propagates.
	 */
	public static final String readWidFromSdcard(Context context) throws WrapException, FileNotFoundException {
		String wid = null;
		try {
			if (Settings2.region.equals("China")) {
				wid = BelleriaIdJson.readJsonValue("belleria_id", "/.belleria//", "wistoneid.dat");
			} else {
				String fileName = Settings2.region + "_wistoneid.dat";
				wid = BelleriaIdJson.readJsonValue("belleria_id", "/.belleria//", fileName);
			}
		} catch (WrapException e) {
			LogUtil.logError("storage", "read wid on sdcard failed!");
			wid = PreferenceStore.readDefaultWid(context);
		} catch (FailureException e) {
			LogUtil.logError("storage", "read wid on sdcard failed when decrypt the file!");
			wid = PreferenceStore.readDefaultWid(context);
		} catch (FileNotFoundException e) {
			LogUtil.logError("storage", "read wid on sdcard failed cause file not found!");
			wid = PreferenceStore.readDefaultWid(context);
			// The file is rebuilt only when an inner id exists, and any failure while rebuilding
			// is ignored. When neither source has an id, the caller gets FileNotFoundException.
			if (!TextUtils.isEmpty(wid)) {
				// Restore the sdcard copy from the inner memory values.
				try {
					AccountInfo accountInfo = new AccountInfo();
					accountInfo.setBelleriaId(wid);
					accountInfo.setEmail(PreferenceStore.readDefaultEmail(context));
					AccountStorage.saveAccount(context, accountInfo);
				} catch (WrapException e1) {
				}
			} else {
				throw new FileNotFoundException();
			}
		}
		return wid;
	}

	public static final boolean isValidEmail(String email) {
		// The local part may hold letters, digits, _, - and ".". It is followed either by dotted
		// domain labels or by a bracketed three-number prefix, and ends in 2 to 4 letters or 1 to
		// 3 digits. A domain with no dot fails. The pattern is compiled again on every call.
		Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
		Matcher m = p.matcher(email);
		boolean isEmailValid = m.matches();
		if (isEmailValid) {
			LogUtil.logInfo("account", "email address is well formated");
		} else {
			LogUtil.logInfo("account", "email address is NOT well formated");
		}
		return isEmailValid;
	}

	/**
	 * Same fallback as readBelleriaId, except the stack trace is printed instead of logged.
	 */
	public static final String readEmail(Context context) {
		String email = null;
		try {
			LogUtil.logInfo("account", "Reading email on innerMemory.");
			email = PreferenceStore.readSecureValue(context, "BelleriaSDK", "belleria_wsmail", "");
		} catch (WrapException e) {
			email = "";
			e.printStackTrace();
		}
		return email;
	}

	/**
	 * Accepts 6 to 18 characters inclusive; null returns false.
	 */
	public static final boolean isValidPassword(String password) {
		try {
			int pswLen = password.length();
			return pswLen >= 6 && pswLen <= 18;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Uses the same file choice and fallbacks as readWidFromSdcard, but a missing file only falls
	 * back to the default email: nothing is rebuilt and nothing is thrown.
	 */
	public static final String readEmailFromSdcard(Context context) throws WrapException {
		String email = null;
		try {
			if (Settings2.region.equals("China")) {
				email = BelleriaIdJson.readJsonValue("belleria_wsmail", "/.belleria//", "wistoneid.dat");
			} else {
				String fileName = Settings2.region + "_wistoneid.dat";
				email = BelleriaIdJson.readJsonValue("belleria_wsmail", "/.belleria//", fileName);
			}
		} catch (WrapException e) {
			LogUtil.logError("storage", "read email on sdcard failed!");
			email = PreferenceStore.readDefaultEmail(context);
		} catch (FailureException e) {
			LogUtil.logError("storage", "read email on sdcard failed when decrypt the file!");
			email = PreferenceStore.readDefaultEmail(context);
		} catch (FileNotFoundException e) {
			LogUtil.logError("storage", "read email on sdcard failed cause file not found!");
			email = PreferenceStore.readDefaultEmail(context);
		}
		return email;
	}

	/**
	 * Accepts 1 to 50 characters; null or empty returns false.
	 */
	public static final boolean isValidUsername(String username) {
		try {
			int usernameLen = username.length();
			return usernameLen > 0 && usernameLen <= 50;
		} catch (Exception e) {
		}
		return false;
	}

}
