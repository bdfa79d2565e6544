/*
 * getInitialLetter gives the upper-cased first letter of the nickname, or the username, when it is
 * A to Z, else "#"; "bob" gives "B", a Chinese name "#".
 */
package com.hyphenate.easeui.domain;

// Stand-in for EaseUI's contact model.
public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String fuid;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNick() {
        return nickname != null ? nickname : username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFuid() {
        return fuid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getInitialLetter() {
        String nick = getNick();
        char c = nick == null || nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
