/*
 * Declares access to a status, a Context, an identifier and values looked up by id.
 */
package app.identity;

import android.content.Context;

public interface IdentifierSource {

    ResultCode getStatus();

    Context getContext();

    String getIdentifier();

    String getValue(String id);
    
}
