package com.telrorix.two.onetq.bu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.ChatClient;
import com.telrorix.two.onetq.common.network.ZCallback;
import com.telrorix.two.onetq.common.network.ZClient;
import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.common.util.ToastUtil;
import com.telrorix.two.onetq.foot.activity.LoginActivity;
import com.telrorix.two.onetq.foot.entity.User;
import com.telrorix.two.onetq.foot.net.pub.MeService;

import java.util.List;

/**
 * The local account (app server + the stored User row) and the chat account ("hl") beside it.
 */
public class AccountUtils {
    /** Chat sign-in succeeded / failed. */
    public static final int CODE_HL_LOGIN_OK = 201;
    public static final int CODE_HL_LOGIN_FAIL = 202;
    /** The chat group is joined and ready / could not be joined. */
    public static final int CODE_GROUP_OK = 203;
    public static final int CODE_GROUP_FAIL = 204;

    /** The joined chat group; null until loadGroupAndJoin (or tryPrepareHl) finds it. */
    public static ChatClient.Group groupInfo;

    public interface OnFinishListener {
        void onFinish(int code);
    }

    /**
     * A null listener is allowed and then nothing is told.
     */
    private static void finish(OnFinishListener l, int code) {
        if (l != null) {
            l.onFinish(code);
        }
    }

    /**
     * The logged-in user, or null after opening the login screen.
     */
    public static User checkLogin(Activity a) {
        User user = User.getLoginUser();
        // Opens the login screen without waiting for it; callers must handle the null result.
        if (user == null) {
            a.startActivity(new Intent(a, LoginActivity.class));
        }
        return user;
    }

    /**
     * Logs in on the app server and stores the returned User with its password. The listener
     * runs only on success; progress is hidden when the call ends; toast shows the server message.
     */
    public static void localLogin(String phone, String pwd, OnFinishListener l, View progress, boolean toast) {
        ZClient.getService(MeService.class).login(phone, pwd).enqueue(userCallback(pwd, l, progress, toast));
    }

    /**
     * Registers on the app server and stores the returned User, which then counts as logged in.
     */
    public static void regLocalAccount(String phone, String pwd, String nickname, OnFinishListener l, View progress, boolean toast) {
        ZClient.getService(MeService.class).regist(phone, pwd, nickname).enqueue(userCallback(pwd, l, progress, toast));
    }

    private static ZCallback<ZResponse<User>> userCallback(final String pwd, final OnFinishListener l, View progress, final boolean toast) {
        return new ZCallback<ZResponse<User>>(progress) {
            @Override
            public void onSuccess(ZResponse<User> response) {
                if (toast) {
                    // With toast set, the message is shown on failure as well as on success.
                    ToastUtil.toast(response.getMessage());
                }
                // Any other result leaves the stored user as it was and does not call the
                // listener.
                if (response.getCode() == 200 && response.getData() != null) {
                    User user = response.getData();
                    // The password comes from the caller, not the response, and is stored with the
                    // row.
                    user.pwd = pwd;
                    user.save();
                    finish(l, response.getCode());
                }
            }
        };
    }

    /** Creates the chat account; the code is 200 when it was made. */
    public static void regHlAccountAsync(String user, String pwd, OnFinishListener l) {
        // createAccount runs on the calling thread, and the listener is called before this
        // returns.
        finish(l, ChatClient.getInstance().createAccount(user, pwd) ? 200 : 0);
    }

    /**
     * Signs in to chat unless already signed in; an unknown account is registered first.
     * Code 201 when signed in, else 202.
     */
    public static void hlWhenNotLoginDoLoginRegLogin(String user, String pwd, OnFinishListener l) {
        ChatClient client = ChatClient.getInstance();
        // Short-circuits: when already signed in, no login is tried; a failed login tries
        // createAccount and then a second login; a failed createAccount gives 202.
        boolean ok = client.isLoggedIn() || client.login(user, pwd)
                || (client.createAccount(user, pwd) && client.login(user, pwd));
        finish(l, ok ? CODE_HL_LOGIN_OK : CODE_HL_LOGIN_FAIL);
    }

    /**
     * Finds the public group and joins it. Code 203 when groupInfo is set, else 204.
     */
    public static void loadGroupAndJoin(OnFinishListener l) {
        // Only the first public group is tried; an empty list gives 204 without any join.
        List<ChatClient.Group> groups = ChatClient.getInstance().getPublicGroups();
        if (!groups.isEmpty() && ChatClient.getInstance().joinGroup(groups.get(0).getGroupId())) {
            // groupInfo is set only after the join succeeds.
            groupInfo = groups.get(0);
            finish(l, CODE_GROUP_OK);
        } else {
            finish(l, CODE_GROUP_FAIL);
        }
    }

    /** Picks up the group a signed-in chat user has already joined. */
    public static void tryPrepareHl() {
        List<ChatClient.Group> joined = ChatClient.getInstance().getJoinedGroups();
        // An existing groupInfo is kept; otherwise the first joined group is taken.
        if (groupInfo == null && !joined.isEmpty()) {
            groupInfo = joined.get(0);
        }
    }

    public static void logoutHl() {
        ChatClient.getInstance().logout();
        // Cleared, so the group has to be found again after the next sign-in.
        groupInfo = null;
    }
}
