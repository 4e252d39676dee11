/*
 * Turns an error code into a localized message from the string resources of the SdkConfig context,
 * which must be set because every path reads it. Codes 10002 and -6 fill in 50, 20007 fills in 6
 * and 18, and -7 and any unknown code give the general error text.
 */
package com.belleria.sdk.config;

import android.content.Context;

import com.belleria.sdk.Strings;
import com.belleria.sdk.core.SdkConfig;

public final class ErrorMessages
{
	public static final String getErrorMessage(int errcode)
	{
		String errorMessage = "";
		Context context = SdkConfig.getContext();

		// For example, 10001, which AccountManager sends when the device is offline, yields the
		// network error text.
		switch (errcode)
		{
		case 10001:
			errorMessage = context.getText(Strings.networkError).toString();
			break;

		case 50000:
			errorMessage = context.getText(Strings.serverError).toString();
			break;

		case 10002:
			errorMessage = String.format(context.getText(Strings.illegalCharacter).toString(), 50);
			break;

		case 10004:
			errorMessage = context.getText(Strings.accountExists).toString();
			break;

		case 10003:
			errorMessage = context.getText(Strings.wrongValidCode).toString();
			break;

		case 20012:
			errorMessage = context.getText(Strings.informationIncomplete).toString();
			break;

		case 20007:
			errorMessage = String.format(context.getText(Strings.illegalPassword).toString(), 6, 18);
			break;

		case 20016:
			errorMessage = context.getText(Strings.illegalEmail).toString();
			break;

		case 10005:
		{
			errorMessage = context.getText(Strings.illegalAccountName).toString();
		}
			break;

		case -7:
		{
			errorMessage = context.getText(Strings.generalError).toString();
		}
			break;

		case -6:
		{
			errorMessage = String.format(context.getText(Strings.illegalNickLength).toString(), 50);
		}
			break;

		case 20001:
		{
			errorMessage = context.getText(Strings.accountNotExists).toString();
		}
			break;

		default:
			errorMessage = context.getText(Strings.generalError).toString();
			break;
		}

		return errorMessage;
	}
}
