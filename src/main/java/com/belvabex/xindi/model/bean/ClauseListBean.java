/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.belvabex.xindi.model.bean;

public class ClauseListBean {}
