/*
 * Wraps EmailUtil.isValidEmail so that an invalid address throws IllegalArgumentException with the
 * localized invalid-address text; it never returns false.
 */
package com.online.common.validator;

import com.online.common.AppResources;
import com.online.common.utils.EmailUtil;
import com.online.common.utils.WordUtil;

/**
 * Throws with a message the caller shows when the address is not valid.
 */
public class EmailValidator {

    public static boolean isValidEmail(String email) {
        if (!EmailUtil.isValidEmail(email)) {
            throw new IllegalArgumentException(WordUtil.getString(AppResources.string.invalid_email_address));
        }
        return true;
    }
}
