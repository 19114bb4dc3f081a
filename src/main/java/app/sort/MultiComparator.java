package app.sort;

import com.online.main.bean.ChatUserBean;

import java.util.Comparator;

/**
 * 按 kind 选择比较规则的比较器
 */
public final class MultiComparator implements Comparator{
    /**
     * kind picks the rule used by compare and is fixed for the life of the instance.
     */
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }


    @Override
    public final int compare(Object o, Object o2) {
        // Kind 24, the chat list: both arguments must be ChatUserBeans, or this throws
        // ClassCastException.
        ChatUserBean chatUserBean = (ChatUserBean) o;
        // Larger order keys come first.
        return Long.compare(((ChatUserBean) o2).getOrderKey(), chatUserBean.getOrderKey());
    }
}
