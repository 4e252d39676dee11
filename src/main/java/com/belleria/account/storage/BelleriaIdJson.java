/*
 * Reads and writes account fields as a JSON object in a file handled by SdCardFile, which encrypts
 * on write and decrypts on read.
 */
package com.belleria.account.storage;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import com.belleria.error.FailureException;
import com.belleria.error.IoWrapException;
import com.belleria.error.StreamException;
import com.belleria.error.WrapException;
import com.belleria.sdk.account.AccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class BelleriaIdJson {
	public static String readJsonValue(String key, String dir, String file)
			throws FailureException, WrapException, FileNotFoundException {

		String json = SdCardFile.readFile(dir, file);

		try {
			// getString throws when the key is missing or the text is not JSON, and either case
			// surfaces as WrapException.
			return new JSONObject(json).getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new WrapException(e);
		}
	}

	public static void writeAccount(AccountInfo accountInfo, String dir, String file)
			throws StreamException, IoWrapException {

		// Only the id and wsmail fields are stored, under the keys that readJsonValue can later
		// look up.
		Map map = new HashMap();
		map.put("belleria_id", accountInfo.getBelleriaId());
		map.put("belleria_wsmail", accountInfo.getWsmail());

		String claimBytes = new JSONObject(map).toString();

		SdCardFile.writeFile(claimBytes, dir, file);
	}
}
