package com.hyphenate.chat;

// Stand-in for the Hyphenate chat SDK's group manager: groups live on the app's backend, nothing to load.
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
