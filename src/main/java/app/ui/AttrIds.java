package app.ui;

public abstract class AttrIds {

 /**
  * Attribute arrays are indexed by position and must stay in ascending order for
  * obtainStyledAttributes, so neither reorder nor insert entries out of sequence.
  */
 public static final int[] attrIds = {
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969884,
            2130969885,
            2130969886,
            2130969887,
            2130969888,
            2130969889,
            2130969890,
            2130969891
    };
}
