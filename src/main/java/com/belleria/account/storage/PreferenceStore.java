/*
 * Keeps five known account values in UserInfoDbHelper: the current and default id, the current and
 * default email, and wtgt. They are stored as bytes produced by EncryptDecryptUtil.a and read back
 * through it. Before reading, any legacy hex AES value is moved out of the SharedPreferences file,
 * once per key, guarded by a boolean flag in that file. Writes ignore other keys, and reads of
 * other keys return "".
 */
package com.belleria.account.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belleria.WSPlugin.EncryptDecryptUtil;
import com.belleria.sdk.account.AccountInfo;
import com.belleria.error.CodeException;
import com.belleria.error.WrapException;

import java.io.ByteArrayOutputStream;

public final class PreferenceStore {
	public static final String readDefaultWid(Context context) throws WrapException {
		LogUtil.logInfo("account", "Reading wid on innerMemory.");
		return readSecureValue(context, "BelleriaSDK", "belleriaId_default", "");
	}

	/**
	 * storeKey only names the SharedPreferences file used for migration; the returned value always
	 * comes from UserInfoDbHelper.
	 */
	public static final String readSecureValue(Context context, String storeKey, String key, String defaultvalue) throws WrapException {
		SharedPreferences preferencePropertyFile = context.getSharedPreferences(storeKey, 0);
		// Migrate the legacy AES-encrypted preference value once.
		boolean isOldData = !preferencePropertyFile.getBoolean(((new StringBuilder()).append(key)).append("db").toString(), false);
		if (isOldData) {
			String value = preferencePropertyFile.getString(key, defaultvalue);
			String decryptedText = "";
			try {
				decryptedText = AesUtil.decrypt(value, "AES_KEY_SEED_PLACEHOLDER");
				writeSecureValue(context, key, decryptedText);

				SharedPreferences.Editor editor = preferencePropertyFile.edit();
				editor.putBoolean(((new StringBuilder()).append(key)).append("db").toString(), true);
				editor.commit();
			} catch (Exception e) {
				LogUtil.logError("storage", "Fail to migrate legacy value, keeping it for a later attempt.");
			}
		}

		UserInfoDbHelper userInfoDbHelper = new UserInfoDbHelper(context);
		byte[] value = null;
		if (key.equals("belleria_id")) {
			value = userInfoDbHelper.getCurrentBelleriaId();
		} else if (key.equals("belleriaId_default")) {
			value = userInfoDbHelper.getDefaultBelleriaId();
		} else if (key.equals("belleria_wsmail")) {
			value = userInfoDbHelper.getCurrentEmail();
		} else if (key.equals("belleria_wsmail_default")) {
			value = userInfoDbHelper.getDefaultEmail();
		} else if (key.equals("wtgt")) {
			value = userInfoDbHelper.getWtgt();
		}
		String decrypedText = "";
		try {
			// Null or empty data, data whose first byte is zero, and unknown keys all read as "".
			// Otherwise EncryptDecryptUtil.a must return 1, and its output becomes the string in
			// the default charset; any other outcome becomes a WrapException.
			if (value != null && value.length > 0 && value[0] != 0) {
				ByteArrayOutputStream decrypt = new ByteArrayOutputStream();
				int decryptKey = EncryptDecryptUtil.a(value, "", "", decrypt);
				if (decryptKey != 1) {
					throw new WrapException();
				}
				decrypedText = new String(decrypt.toByteArray());
			}
			return decrypedText;
		} catch (Exception e) {
			throw new WrapException(e);
		}

	}

	/**
	 * Writes only the default id and the default email; the current id and email are not changed.
	 */
	public static final void saveAccount(Context context, AccountInfo account) {
		saveDefaultWid(context, account.getBelleriaId());
		writeSecureValue(context, "belleria_wsmail_default", account.getEmail());
		LogUtil.logInfo("account", "saving email on innerMemory.");
	}

	public static final void saveWid(Context context, String wid) {
		writeSecureValue(context, "belleria_id", wid);
		LogUtil.logInfo("account", "saving current wid on innerMemory.");
	}

	/**
	 * Failures are logged and swallowed, including a result other than 1 from
	 * EncryptDecryptUtil.a, so callers cannot tell whether the value was stored.
	 */
	public static final void writeSecureValue(Context context, String key, String value) {

		try {
			ByteArrayOutputStream encryptText = new ByteArrayOutputStream();
			int encryptKey = EncryptDecryptUtil.a(value, "", "", encryptText);

			if (encryptKey != 1) {
				CodeException ex = new CodeException(encryptKey);
				throw ex;
			}
			byte[] buf = encryptText.toByteArray();

			UserInfoDbHelper userInfoDbHelper = new UserInfoDbHelper(context);
			if (key.equals("belleria_id")) {
				userInfoDbHelper.setCurrentBelleriaId(buf);
			} else if (key.equals("belleriaId_default")) {
				userInfoDbHelper.setDefaultBelleriaId(buf);
			} else if (key.equals("belleria_wsmail")) {
				userInfoDbHelper.setCurrentEmail(buf);
			} else if (key.equals("belleria_wsmail_default")) {
				userInfoDbHelper.setDefaultEmail(buf);
			} else if (key.equals("wtgt")) {
				userInfoDbHelper.setWtgt(buf);
			}
		} catch (Exception e) {
			LogUtil.logError("storage", "Fail to save file to innermemory!");
			e.printStackTrace();
		}
	}

	public static String readDefaultEmail(Context context) throws WrapException {
		LogUtil.logInfo("account", "Reading email on innerMemory.");
		return readSecureValue(context, "BelleriaSDK", "belleria_wsmail_default", "");
	}

	public static final void saveDefaultWid(Context context, String wid) {
		writeSecureValue(context, "belleriaId_default", wid);
		LogUtil.logInfo("account", "saving default wid on innerMemory.");
	}

	/**
	 * Removes the legacy SharedPreferences entry but not its "db" flag, then stores an empty byte
	 * array, which readSecureValue reports as "".
	 */
	public static final void clearSecureValue(Context context, String storeKey, String key) {
		SharedPreferences preferencePropertyFile = context.getSharedPreferences(storeKey, 0);
		SharedPreferences.Editor preferencePropertyFileEditor = preferencePropertyFile.edit();
		preferencePropertyFileEditor.remove(key);
		preferencePropertyFileEditor.commit();

		byte[] buf = "".getBytes();

		UserInfoDbHelper userInfoDbHelper = new UserInfoDbHelper(context);
		if (key.equals("belleria_id")) {
			userInfoDbHelper.setCurrentBelleriaId(buf);
		} else if (key.equals("belleriaId_default")) {
			userInfoDbHelper.setDefaultBelleriaId(buf);
		} else if (key.equals("belleria_wsmail")) {
			userInfoDbHelper.setCurrentEmail(buf);
		} else if (key.equals("belleria_wsmail_default")) {
			userInfoDbHelper.setDefaultEmail(buf);
		} else if (key.equals("wtgt")) {
			userInfoDbHelper.setWtgt(buf);
		}
	}
}
