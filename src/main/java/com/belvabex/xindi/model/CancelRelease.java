package com.belvabex.xindi.model;

/**
 * 取消发布 带原因Model
 */
public class CancelRelease {
}
