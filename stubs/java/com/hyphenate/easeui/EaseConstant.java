package com.hyphenate.easeui;

// Stand-in for EaseUI's constants class; the project reads none of its constants.
public class EaseConstant {
}
