/*
 * Declares an empty bean with no fields, accessors or behaviour.
 */
package com.belvabex.xindi.model;

public class GetUserOChatInfoBean {

}
