/*
 * Matches chat users whose id is exactly "admin", so callers can remove them from a list.
 */
package app.agent;

import com.online.main.bean.ChatUserBean;

import java.util.function.Predicate;

public final class AdminUserFilter implements Predicate {

    @Override
    public final boolean test(Object object) {
        return "admin".equals(((ChatUserBean) object).getId());
    }
}
