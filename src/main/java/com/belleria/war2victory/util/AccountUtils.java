/*
 * Stores the player's account in two forms. One is DES-encrypted with the fixed accountKey and
 * kept both in the "setting" preferences under "4" and in a file at the root of external storage;
 * getAccount falls back to that file when the preference is empty and rewrites both copies. The
 * other is encrypted with a key built from the device's Android ID and IMEI and kept in
 * AccountDatabase under accountScope, through storeAccount and loadAccount. The shared boolean "8"
 * marks stored data as encrypted, and "14" holds the auto-login switch. Every public method does
 * nothing, returns empty or false, or throws when GlobalConfig.soundEnabled is false.
 */
package com.belleria.war2victory.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.belleria.WSPlugin.EncryptDecryptUtil;
import com.belleria.framework.util.DesCipher;
import com.belleria.framework.util.Md5Util;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.exception.AccountLoadException;
import com.belleria.war2victory.exception.AccountStoreException;
import com.belleria.war2victory.exception.EmptyAccountException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 帐号操作工具类
 * 
 * 
 */

public final class AccountUtils {
	/**
	 * Row key used for every AccountDatabase load, save and update here; it is public and mutable,
	 * so callers can switch scopes.
	 */
	public static String accountScope = "default";

	/**
	 * Begins with a slash because readAccountFile appends it straight to the storage directory
	 * path.
	 */
	public static String accountFileName = "/account.dat";
	private static String TAG = "AccountUtils";
	private static final String encryptKey;
	private static final String encryptIv;
	/** The DES key (Base64, 8 bytes) of the account kept in the settings and on the SD card. */
	private static final String accountKey = "nKINBdQoQW4=";
	static {
		// Computed once at class load. The key is the Android ID followed by the IMEI, and the IV
		// is the MD5 of that key, so loadAccount derives the key used by storeAccount only on a
		// device reporting the same two values.
		StringBuilder key = new StringBuilder();
		key.append(SdkConfig.getAndroidId()).append(SdkConfig.getImei());
		encryptKey = key.toString();
		encryptIv = Md5Util.md5(encryptKey);
	}

	/**
	 * Removes "4", "13" and "14" and deletes the external account file if present; "8" and the
	 * database copy are left untouched. If any step throws, clearSavedAccount at least blanks "4".
	 */
	public static final void clearAccount(Context context) {
		if (!GlobalConfig.soundEnabled) {
			return;
		}
		try {
			SharedPreferences sp = context.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("4");
			editor.remove("13");
			editor.remove("14");
			editor.commit();

			if (Environment.getExternalStorageState().equals("mounted")) {
				String path = Environment.getExternalStorageDirectory()
						.toString() + "";
				File destDir = new File(path);
				File destFile = new File(path, "" + accountFileName);
				if (destDir.exists() && destFile.exists()) {
					destFile.delete();
				}
			}
		} catch (Exception e) {
			clearSavedAccount(context);
		}
	}

	/**
	 * Returns the decrypted account, or "" on any exception. When "8" is false, the value in "4"
	 * is taken as plain text and saveAccount rewrites it encrypted; otherwise it is DES-decrypted.
	 */
	public static String getAccount(Context context) {
		String account = "";
		if (!GlobalConfig.soundEnabled) {
			return account;
		}
		try {
			SharedPreferences sp = context.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			boolean isAccountEncrypted = sp.getBoolean("8", false);

			account = sp.getString("4", "");
			if (!isAccountEncrypted) {
				saveAccount(context, account);
			} else {
				account = DesCipher.decrypt(account, accountKey);
			}
			// Trace for fresh preferences with the file present: getString gives "", "8" is false,
			// and saveAccount("") returns early. The account is still empty, so the file copy is
			// restored into "4" with "8" set, then decrypted. A non-empty account is saved again,
			// refreshing both copies.
			if (TextUtils.isEmpty(account)) {
				String encryptedAccount = readAccountFile();
				if (!TextUtils.isEmpty(encryptedAccount)) {
					SharedPreferences.Editor e = sp.edit();
					e.putString("4", encryptedAccount);
					e.putBoolean("8", true);
					e.commit();
				}
				account = DesCipher.decrypt(encryptedAccount, accountKey);
			} else {
				saveAccount(context, account);
			}
		} catch (Exception e) {
			account = "";
		}
		return account;
	}

	/**
	 * Defaults to false when "14" has never been written.
	 */
	public static final boolean isAutoLoginEnabled(Context context) {
		if (!GlobalConfig.soundEnabled) {
			return false;
		}
		SharedPreferences settings = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		return settings.getBoolean("14", false);
	}

	/**
	 * Reads the database copy for accountScope. If "8" is false, the bytes are treated as plain
	 * text: storeAccount encrypts and saves them and sets "8", then the recursive call decrypts
	 * the new copy. Every exception, including an AccountLoadException thrown inside, is rewrapped
	 * as AccountLoadException.
	 */
	public static final String loadAccount(Context context)
			throws AccountLoadException {
		if (!GlobalConfig.soundEnabled) {
			throw new AccountLoadException();
		}
		try {
			SharedPreferences settings = context.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			boolean encrypted = settings.getBoolean("8", false);
			AccountDatabase db = new AccountDatabase(context);
			byte[] inData = db.loadPassword(accountScope);
			if (inData == null) {
				throw new AccountLoadException();
			}
			String plainAccount = new String(inData);
			String account = "";
			if (!encrypted) {
				storeAccount(context, plainAccount);
				account = loadAccount(context);
			} else {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// A return value other than 1 from decrypt is treated as failure.
				if (EncryptDecryptUtil
						.decrypt(inData, encryptKey, encryptIv, stream) != 1) {
					throw new AccountLoadException();
				}
				account = new String(stream.toByteArray());
			}
			return account;
		} catch (Exception e) {
			throw new AccountLoadException(e);
		}
	}

	/**
	 * Joins the file's lines without separators; returns "" when external storage is not mounted.
	 */
	private static String readAccountFile() {
		String result = "";
		if (Environment.getExternalStorageState().equals("mounted")) {
			String path = Environment.getExternalStorageDirectory().toString()
					+ "";
			File file = new File(path + accountFileName);

			InputStream fin = null;
			try {
				fin = new BufferedInputStream(new FileInputStream(file));
			} catch (FileNotFoundException e) {
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
			String line = "";
			try {
				while ((line = reader.readLine()) != null) {
					result += line;
				}
				reader.close();
				fin.close();
			} catch (IOException e) {
			}
		}
		return result;
	}

	/**
	 * Blanks only "4"; "8" and the external file keep their values.
	 */
	private static void clearSavedAccount(Context context) {
		SharedPreferences sp = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString("4", "");
		e.commit();
	}

	/**
	 * A null or empty account is ignored. The encrypted string is written to "4" with "8" set;
	 * then, if storage is mounted, the file is deleted and recreated, so opening it in append mode
	 * still leaves only this value. Any failure blanks "4" through clearSavedAccount.
	 */
	public static final void saveAccount(Context context, String account) {
		if (!GlobalConfig.soundEnabled) {
			return;
		}
		if (TextUtils.isEmpty(account)) {
			return;
		}
		try {
			String sdAcc = DesCipher.encrypt(account, accountKey);

			SharedPreferences sp = context.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString("4", sdAcc);
			e.putBoolean("8", true);
			e.commit();
			if (Environment.getExternalStorageState().equals("mounted")) {
				String path = Environment.getExternalStorageDirectory()
						.toString() + "";
				File destDir = new File(path);
				File destFile = new File(path, "" + accountFileName);
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				if (destFile.exists()) {
					destFile.delete();
				}
				destFile.createNewFile();
				FileOutputStream outAcc = new FileOutputStream(destFile, true);
				outAcc.write(sdAcc.getBytes());
				outAcc.close();
			}
		} catch (Exception e) {
			clearSavedAccount(context);
		}
	}

	public static final void setAutoLoginEnabled(Context context, boolean enable) {
		if (!GlobalConfig.soundEnabled) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean("14", enable);
		e.commit();
	}

	/**
	 * The empty-input check sits before the try, so it surfaces as EmptyAccountException; any
	 * failure inside the try, including the AccountStoreException thrown there, is rewrapped as
	 * AccountStoreException.
	 */
	public static final void storeAccount(Context context, String account)
			throws EmptyAccountException,
			AccountStoreException {
		if (!GlobalConfig.soundEnabled) {
			return;
		}
		if (TextUtils.isEmpty(account)) {
			throw new EmptyAccountException();
		}
		try {
			ByteArrayOutputStream encryptedStream = new ByteArrayOutputStream();
			if (EncryptDecryptUtil.encrypt(account, encryptKey,
					encryptIv, encryptedStream) != 1) {
				throw new AccountStoreException();
			}
			byte[] data = encryptedStream.toByteArray();

			AccountDatabase db = new AccountDatabase(context);

			byte[] result = db.loadPassword(accountScope);

			// A new row is inserted when no data loads for accountScope; otherwise the existing
			// row is updated.
			if (result == null)
				db.saveAccount(accountScope, data);
			else
				db.updatePassword(accountScope, data);
			context.getSharedPreferences("setting", Context.MODE_PRIVATE)
					.edit().putBoolean("8", true).commit();
		} catch (Exception e) {
			throw new AccountStoreException(e);
		}
	}
}
