/*
 * Each field re-exports one R.string id of the game's resources under the same name, giving the
 * SDK package one place that ties its error texts to those resources.
 */
package com.belleria.sdk;

import com.belleria.war2victory.R;

/**
 * String ids of the account SDK's error texts.
 */
public final class Strings {
    /**
     * The values are resource ids, not texts; a caller still resolves them through a Context's
     * resources before showing anything.
     */
    public final static int accountExists = R.string.accountExists;
    public final static int accountNotExists = R.string.accountNotExists;
    public final static int generalError = R.string.generalError;
    public final static int illegalAccountName = R.string.illegalAccountName;
    public final static int illegalCharacter = R.string.illegalCharacter;
    public final static int illegalEmail = R.string.illegalEmail;
    public final static int illegalNickLength = R.string.illegalNickLength;
    public final static int illegalPassword = R.string.illegalPassword;
    public final static int informationIncomplete = R.string.informationIncomplete;
    public final static int networkError = R.string.networkError;
    public final static int serverError = R.string.serverError;
    public final static int wrongValidCode = R.string.wrongValidCode;
}
