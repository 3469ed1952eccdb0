// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * NIM entry point. Every service (AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
 * TeamService) is served by the in-process hub NimHub: no NetEase server is reached. The
 * standIn* methods at the bottom are the stand-in's test entries: they play the other accounts.
 */
public class NIMClient {
    private static Context context;
    private static SDKOptions options;

    /** Keeps the context and options; a non-null loginInfo logs in at once, without a callback. */
    public static void init(Context appContext, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = appContext;
        options = sdkOptions;
        if (loginInfo != null) NimHub.INSTANCE.login(loginInfo);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(NimHub.INSTANCE)) return (T) NimHub.INSTANCE;
        throw new IllegalArgumentException("NIM stand-in has no service " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return NimHub.INSTANCE.status();
    }

    // ---------------------------------------------------------------------------------------
    // Stand-in test entries.
    // ---------------------------------------------------------------------------------------

    /** The account logged in on this client, or null. Stand-in test entry. */
    public static String standInCurrentAccount() {
        return NimHub.INSTANCE.currentAccount();
    }

    /**
     * Sends message as fromAccount (any account name; it needs no login): the message, built
     * with MessageBuilder, goes to its sessionId (an account, or a team fromAccount belongs to).
     * When the logged-in account receives it, receive-message and recent-contact observers are
     * told on the main looper. Returns 200, or 803 when the team is unknown or fromAccount is not
     * in it. Stand-in test entry.
     */
    public static int standInSendMessageAs(String fromAccount, IMMessage message) {
        return NimHub.INSTANCE.deliver(fromAccount, (NimHub.Message) message);
    }

    /**
     * Simulates a text message from fromAccount to the logged-in account (P2P). Returns the
     * sender's copy of the message. Stand-in test entry.
     */
    public static IMMessage standInReceiveText(String fromAccount, String text) {
        String to = NimHub.INSTANCE.currentAccount();
        if (to == null) throw new IllegalStateException("no account is logged in");
        IMMessage message = MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text);
        NimHub.INSTANCE.deliver(fromAccount, (NimHub.Message) message);
        return message;
    }

    /** Creates a team owned by creator with the given members (creator included). Stand-in test entry. */
    public static Team standInCreateTeam(String creator, String name, String icon, List<String> members) {
        return NimHub.INSTANCE.createTeam(creator, name, icon, TeamTypeEnum.Advanced, members);
    }

    /** Members of a team (empty when unknown). Stand-in test entry. */
    public static List<String> standInTeamMembers(String teamId) {
        return NimHub.INSTANCE.teamMembers(teamId);
    }

    /** The message history an account keeps for one session, oldest first. Stand-in test entry. */
    public static List<IMMessage> standInHistory(String account, String sessionId, SessionTypeEnum sessionType) {
        return new ArrayList<IMMessage>(NimHub.INSTANCE.history(account, sessionId, sessionType));
    }

    /**
     * The logged-in account is kicked out (as by a login on another device): online-status
     * observers get KICKOUT and the client is logged out. Stand-in test entry.
     */
    public static void standInKickOut() {
        NimHub.INSTANCE.kickOut();
    }

    /** Forgets accounts, messages, teams and observers. Stand-in test entry. */
    public static void standInReset() {
        NimHub.INSTANCE.reset();
    }
}
