/*
 * Adds no members; it only exposes EaseConstant's constants under this package.
 */
package com.hyphenate.easeui;

public class Constant extends EaseConstant {
}
