// Stand-in for the Hyphenate chat SDK: accounts, sign-in and one public group, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    /**
     * Accounts and group members live only in this process, while the SDK keeps them on its
     * server.
     */
    private final Map<String, String> accounts = new HashMap<>();
    private final List<Group> groups = new ArrayList<>();
    private String currentUser;

    private ChatClient() {
        groups.add(new Group("1001"));
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** False when the name is empty or already taken. */
    public synchronized boolean createAccount(String user, String pwd) {
        if (user == null || user.isEmpty() || accounts.containsKey(user)) {
            return false;
        }
        accounts.put(user, pwd);
        return true;
    }

    /** False for an unknown name or a wrong password. */
    public synchronized boolean login(String user, String pwd) {
        if (user == null || !accounts.containsKey(user) || !accounts.get(user).equals(pwd)) {
            return false;
        }
        currentUser = user;
        return true;
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized List<Group> getPublicGroups() {
        return new ArrayList<>(groups);
    }

    /** Groups the signed-in user has joined. */
    public synchronized List<Group> getJoinedGroups() {
        List<Group> joined = new ArrayList<>();
        for (Group g : groups) {
            if (g.members.contains(currentUser)) {
                joined.add(g);
            }
        }
        return joined;
    }

    /** False when nobody is signed in or the group is unknown. */
    public synchronized boolean joinGroup(String groupId) {
        if (currentUser == null) {
            return false;
        }
        for (Group g : groups) {
            if (g.groupId.equals(groupId)) {
                if (!g.members.contains(currentUser)) {
                    g.members.add(currentUser);
                }
                return true;
            }
        }
        return false;
    }

    public static class Group {
        private final String groupId;
        private final List<String> members = new ArrayList<>();

        Group(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
