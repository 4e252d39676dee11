/*
 * Persists account data in two places: an encrypted JSON file on external storage through
 * BelleriaIdJson, then PreferenceStore. It also asks PreferenceStore to clear the stored wtgt
 * entry.
 */
package com.belleria.account.storage;

import android.content.Context;

import com.belleria.sdk.config.Settings2;
import com.belleria.error.IoWrapException;
import com.belleria.error.StreamException;
import com.belleria.sdk.account.AccountInfo;

public final class AccountStorage {
	public static void deleteWtgt(Context context) {
		LogUtil.logInfo("account", "Delete WTGT on innerMemory.");
		PreferenceStore.clearSecureValue(context, "BelleriaSDK", "wtgt");
	}

	public static void saveAccount(Context context, AccountInfo accountInfo) {
		try {
			String str;
			// The file name depends on the region: "China" gives wistoneid.dat, and any other
			// region R gives R_wistoneid.dat.
			if (Settings2.region.equals("China")) {
				str = "wistoneid.dat";
			} else {
				str = Settings2.region + "_wistoneid.dat";
			}
			BelleriaIdJson.writeAccount(accountInfo, "/.belleria//", str);
		} catch (StreamException e) {
			LogUtil.logError("storage", e.getMessage());
		} catch (IoWrapException e) {
			LogUtil.logError("storage", e.getMessage());
		}

		PreferenceStore.saveAccount(context, accountInfo);
	}
}
