/*
 * Holds one shared static table of nineteen integer attribute ids.
 */
package app.ui;

public abstract class AttrIds {

 /**
  * Entries ascend one apart, so code indexing by position depends on this order.
  */
 public static final int[] attrIds = {
            2130773265,
            2130773266,
            2130773267,
            2130773268,
            2130773269,
            2130773270,
            2130773271,
            2130773272,
            2130773273,
            2130773274,
            2130773275,
            2130773276,
            2130773277,
            2130773278,
            2130773279,
            2130773280,
            2130773281,
            2130773282,
            2130773283
    };
}
