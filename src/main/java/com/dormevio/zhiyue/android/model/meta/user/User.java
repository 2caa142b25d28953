/*
 * Loaded once in the background by ZhiyueModel.signIn from "user/me". Fields stay null when the
 * response leaves them out.
 */
package com.dormevio.zhiyue.android.model.meta.user;

/**
 * The signed-in user.
 */
public class User {
    private String userId;
    private String name;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
