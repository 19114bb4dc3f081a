package com.online.common.glide;

/**
 * The same loader as CoilImgLoader, under the name some screens use.
 */
public class GlideImgLoader extends CoilImgLoader {
}
