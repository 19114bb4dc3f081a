package cn.qqtheme.framework.widget;

/**
 * 选择改变监听器
 */
public interface ItemSelectedListener {
    /**
     * @param position 当前选中项的序号
     */
    void onSelected(int position);
}
