package com.galsafen.imlibrary.bean;

/**
 * The logged-in chat user handed to ImEngine.loginFinish.
 */
public class UserEntity {
    public String userId;
    public String userName;
    public String loginToken;
    public String iconUrl;
}
