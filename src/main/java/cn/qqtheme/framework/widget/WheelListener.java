/*
 * Empty interface that declares no methods for implementers to supply.
 */
package cn.qqtheme.framework.widget;

public interface WheelListener {
}
