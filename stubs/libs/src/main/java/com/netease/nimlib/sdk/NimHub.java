// Stand-in for the NetEase NIM SDK written for this project.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

/**
 * The in-process "NIM cloud" behind every NIM service of the stand-in. One account at a time is
 * logged in on this client (the app's); every other account exists only as a name that messages
 * can come from or go to. Per account the hub keeps the message history of each session and the
 * recent contacts with unread counts; teams are kept with their members, with those the app's
 * backend registered read from it. Sending a message stores a copy in every party's history and
 * recent contacts; observers hear about what concerns the logged-in account. Callbacks and
 * observers run on the main looper; local queries answer inside setCallback.
 */
public final class NimHub implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService {
    public static final int CODE_SUCCESS = 200;
    /** Wrong account or token (empty). */
    public static final int CODE_BAD_LOGIN = 302;
    /** The team does not exist, or the sender is not in it. */
    public static final int CODE_TEAM_NOT_FOUND = 803;
    /** The call needs a logged-in account. */
    public static final int CODE_UNLOGIN = 1000;
    public static final int CODE_EXCEPTION = 1001;

    static final NimHub INSTANCE = new NimHub();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private final Map<String, Map<String, List<Message>>> histories = new HashMap<>();
    private final Map<String, Map<String, Contact>> recents = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private int teamCounter = 0;
    private long lastTime = 0;

    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new ArrayList<>();

    private NimHub() {
    }

    // ---------------------------------------------------------------- auth

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        synchronized (this) {
            if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
                return new Result<>(CODE_BAD_LOGIN, null);
            }
            account = info.getAccount();
        }
        // Any non-empty account and token succeed, and the status jumps straight to LOGINED. The
        // SDK checks the token with the server and reports connecting and logging-in states before
        // LOGINED.
        setStatus(StatusCode.LOGINED);
        return new Result<>(CODE_SUCCESS, info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            if (account == null && status != StatusCode.LOGINED) return;
            account = null;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    synchronized String currentAccount() {
        return account;
    }

    synchronized StatusCode status() {
        return status;
    }

    /** The logged-in account loses its session, as when it logs in on another device. */
    void kickOut() {
        setStatus(StatusCode.KICKOUT);
        synchronized (this) {
            account = null;
        }
    }

    private void setStatus(StatusCode code) {
        List<Observer<StatusCode>> targets;
        synchronized (this) {
            status = code;
            targets = new ArrayList<>(statusObservers);
        }
        for (Observer<StatusCode> o : targets) notify(o, code);
    }

    @Override
    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    // ---------------------------------------------------------------- messages

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String from = currentAccount();
        if (from == null) {
            if (message instanceof Message) ((Message) message).status = MsgStatusEnum.fail;
            return new Result<>(CODE_UNLOGIN, null);
        }
        // Delivery finishes before this returns: histories, recent contacts and observer posts are
        // all done. The callback only reports an outcome already fixed. The SDK sends over the
        // network, and the result arrives later.
        return new Result<>(deliver(from, (Message) message), null);
    }

    /** Stores message as sent by from and hands it to the other party or the team's members. */
    int deliver(String from, Message message) {
        List<Observer<List<IMMessage>>> receiveTargets;
        List<Observer<List<RecentContact>>> recentTargets;
        List<IMMessage> received = new ArrayList<>();
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            List<String> recipients = new ArrayList<>();
            if (message.sessionType == SessionTypeEnum.Team) {
                TeamImpl team = teams.get(message.sessionId);
                if (team == null || !team.members.contains(from)) {
                    message.status = MsgStatusEnum.fail;
                    return CODE_TEAM_NOT_FOUND;
                }
                for (String member : team.members) if (!member.equals(from)) recipients.add(member);
                if (message.needMsgAck) message.teamMsgUnAckCount = recipients.size();
            } else {
                recipients.add(message.sessionId);
            }
            message.fromAccount = from;
            message.fromNick = from;
            message.direct = MsgDirectionEnum.Out;
            message.status = MsgStatusEnum.success;
            message.time = nextTime();
            Contact senderContact = store(from, message, false);
            if (from.equals(account)) changed.add(senderContact.copy());

            for (String recipient : recipients) {
                Message copy = message.copy();
                copy.direct = MsgDirectionEnum.In;
                copy.status = MsgStatusEnum.unread;
                if (message.sessionType != SessionTypeEnum.Team) copy.sessionId = from;
                Contact contact = store(recipient, copy, true);
                if (recipient.equals(account)) {
                    received.add(copy);
                    changed.add(contact.copy());
                }
            }
            receiveTargets = new ArrayList<>(receiveObservers);
            recentTargets = new ArrayList<>(recentObservers);
        }
        if (!received.isEmpty()) for (Observer<List<IMMessage>> o : receiveTargets) notify(o, received);
        if (!changed.isEmpty()) for (Observer<List<RecentContact>> o : recentTargets) notify(o, changed);
        return CODE_SUCCESS;
    }

    private Contact store(String owner, Message message, boolean incoming) {
        String key = key(message.sessionType, message.sessionId);
        Map<String, List<Message>> sessions = histories.get(owner);
        if (sessions == null) histories.put(owner, sessions = new HashMap<>());
        List<Message> history = sessions.get(key);
        if (history == null) sessions.put(key, history = new ArrayList<>());
        history.add(message);

        Map<String, Contact> contacts = recentsOf(owner);
        Contact contact = contacts.get(key);
        if (contact == null) {
            contact = new Contact(message.sessionId, message.sessionType);
            contacts.put(key, contact);
        }
        contact.fromAccount = message.fromAccount;
        contact.recentMessageId = message.uuid;
        contact.msgType = message.msgType;
        contact.msgStatus = message.status;
        contact.content = message.content;
        contact.time = message.time;
        contact.attachment = message.attachment;
        if (incoming && (message.config == null || message.config.enableUnreadCount)) contact.unreadCount++;
        return contact;
    }

    private Map<String, Contact> recentsOf(String owner) {
        Map<String, Contact> contacts = recents.get(owner);
        if (contacts == null) recents.put(owner, contacts = new LinkedHashMap<>());
        return contacts;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account != null) {
            List<Contact> sorted = new ArrayList<>(recentsOf(account).values());
            Collections.sort(sorted, (a, b) -> Long.compare(b.time, a.time));
            for (Contact c : sorted) list.add(c.copy());
        }
        return new Result<>(CODE_SUCCESS, list, true);
    }

    @Override
    public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        Contact removed;
        List<Observer<RecentContact>> targets;
        synchronized (this) {
            if (account == null) return;
            removed = recentsOf(account).remove(key(sessionType, contactId));
            targets = new ArrayList<>(deletedObservers);
        }
        if (removed != null) for (Observer<RecentContact> o : targets) notify(o, removed.copy());
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        if (account == null || recent == null) return;
        Contact stored = recentsOf(account).get(key(recent.getSessionType(), recent.getContactId()));
        if (stored == null) return;
        stored.tag = recent.getTag();
        stored.extension = recent.getExtension() == null ? null : new HashMap<>(recent.getExtension());
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        RecentContact changed;
        List<Observer<List<RecentContact>>> targets;
        synchronized (this) {
            if (account == null) return;
            Contact contact = recentsOf(account).get(key(sessionType, contactId));
            if (contact == null || contact.unreadCount == 0) return;
            contact.unreadCount = 0;
            changed = contact.copy();
            targets = new ArrayList<>(recentObservers);
        }
        List<RecentContact> list = Collections.singletonList(changed);
        for (Observer<List<RecentContact>> o : targets) notify(o, list);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        if (account == null) return 0;
        int total = 0;
        for (Contact c : recentsOf(account).values()) total += c.unreadCount;
        return total;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        if (account == null) return new Result<>(CODE_UNLOGIN, null, true);
        List<Message> history = history(account, anchor.getSessionId(), anchor.getSessionType());
        long anchorTime = anchor.getTime();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        if (anchorTime == 0 && old) anchorTime = Long.MAX_VALUE;
        List<IMMessage> picked = new ArrayList<>();
        if (old) {
            for (int i = history.size() - 1; i >= 0 && picked.size() < limit; i--) {
                if (history.get(i).time < anchorTime) picked.add(history.get(i));
            }
            Collections.reverse(picked);
        } else {
            for (int i = 0; i < history.size() && picked.size() < limit; i++) {
                if (history.get(i).time > anchorTime) picked.add(history.get(i));
            }
        }
        if (!asc) Collections.reverse(picked);
        return new Result<>(CODE_SUCCESS, picked, true);
    }

    synchronized List<Message> history(String owner, String sessionId, SessionTypeEnum sessionType) {
        Map<String, List<Message>> sessions = histories.get(owner);
        List<Message> history = sessions == null ? null : sessions.get(key(sessionType, sessionId));
        return history == null ? new ArrayList<Message>() : new ArrayList<>(history);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        register(recentObservers, observer, register);
    }

    @Override
    public synchronized void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        register(deletedObservers, observer, register);
    }

    // ---------------------------------------------------------------- teams

    @Override
    public synchronized InvocationFuture<List<Team>> queryTeamList() {
        List<Team> list = new ArrayList<>();
        if (account != null) {
            learnTeams();
            for (TeamImpl team : teams.values()) if (team.members.contains(account)) list.add(team);
        }
        return new Result<>(CODE_SUCCESS, list, true);
    }

    /**
     * Adds the teams that the app's backend registered with the IM service (createTeam.do on the
     * server at the app's setting app.server); without that server the known teams stay.
     */
    private void learnTeams() {
        String server = System.getProperty("app.server", "http://127.0.0.1:8080/");
        try (InputStream in = new URL(server + "hzlqswserver/imTeams.do").openStream()) {
            JSONArray list = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("returnObject");
            for (int i = 0; i < list.length(); i++) {
                JSONObject t = list.getJSONObject(i);
                if (teams.containsKey(t.getString("tid"))) continue;
                TeamImpl team = new TeamImpl(t.getString("tid"), t.getString("tname"), null, t.getString("owner"), TeamTypeEnum.Advanced);
                JSONArray members = t.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) team.members.add(members.getString(j));
                teams.put(team.id, team);
            }
        } catch (IOException | JSONException e) {
            // no server here: the teams known so far stay
        }
    }

    @Override
    public synchronized InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                                      String postscript, List<String> members) {
        if (account == null) return new Result<>(CODE_UNLOGIN, null);
        Serializable name = fields == null ? null : fields.get(TeamFieldEnum.Name);
        Serializable icon = fields == null ? null : fields.get(TeamFieldEnum.ICON);
        Team team = createTeam(account, name == null ? "" : name.toString(), icon == null ? null : icon.toString(),
                type, members);
        return new Result<>(CODE_SUCCESS, new CreateTeamResult(team, new ArrayList<String>()));
    }

    synchronized Team createTeam(String creator, String name, String icon, TeamTypeEnum type, List<String> members) {
        teamCounter++;
        // Team ids come from a counter: the first team after a reset is "1001", the next "1002".
        // The SDK gets team ids from the server.
        TeamImpl team = new TeamImpl(String.valueOf(1000 + teamCounter), name, icon, creator,
                type == null ? TeamTypeEnum.Advanced : type);
        team.members.add(creator);
        if (members != null) team.members.addAll(members);
        teams.put(team.id, team);
        return team;
    }

    synchronized List<String> teamMembers(String teamId) {
        TeamImpl team = teams.get(teamId);
        return team == null ? new ArrayList<String>() : new ArrayList<>(team.members);
    }

    // ---------------------------------------------------------------- helpers

    synchronized void reset() {
        account = null;
        status = StatusCode.UNLOGIN;
        histories.clear();
        recents.clear();
        teams.clear();
        teamCounter = 0;
        statusObservers.clear();
        receiveObservers.clear();
        recentObservers.clear();
        deletedObservers.clear();
    }

    /** Strictly increasing times, so messages keep their order even within one millisecond. */
    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String key(SessionTypeEnum type, String id) {
        return type + "|" + id;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static <T> void register(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) return;
        list.remove(observer);
        if (register) list.add(observer);
    }

    private static <T> void notify(final Observer<T> observer, final T event) {
        post(() -> observer.onEvent(event));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * An already-computed result, handed to each callback on the main looper; the answer of a
     * local query (recent contacts, history, teams) is handed at once, inside setCallback.
     */
    static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;
        private final boolean local;
        private volatile boolean aborted;

        Result(int code, T value) {
            this(code, value, false);
        }

        Result(int code, T value, boolean local) {
            this.code = code;
            this.value = value;
            this.local = local;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) return;
            Runnable answer = () -> {
                if (aborted) return;
                if (code == CODE_SUCCESS) callback.onSuccess(value);
                else callback.onFailed(code);
            };
            if (local) answer.run();
            else post(answer);
        }

        @Override
        public boolean abort() {
            // Abort only stops a callback that has not run yet, since the call's work is already
            // done when the future is returned. In the SDK, abort cancels the pending request.
            aborted = true;
            return true;
        }
    }

    /** The stand-in's message. */
    public static final class Message implements IMMessage {
        String uuid = UUID.randomUUID().toString();
        String sessionId;
        SessionTypeEnum sessionType;
        MsgTypeEnum msgType;
        String content;
        String fromAccount;
        String fromNick;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        MsgStatusEnum status = MsgStatusEnum.sending;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        MsgAttachment attachment;
        CustomMessageConfig config;
        long time;
        Map<String, Object> localExtension;
        Map<String, Object> remoteExtension;
        String pushContent;
        Map<String, Object> pushPayload;
        MemberPushOption memberPushOption;
        NIMAntiSpamOption antiSpamOption;
        boolean needMsgAck;
        int teamMsgAckCount;
        int teamMsgUnAckCount;

        public Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.fromAccount = INSTANCE.currentAccount();
            this.fromNick = fromAccount;
        }

        Message copy() {
            Message m = new Message(sessionId, sessionType, msgType);
            m.uuid = uuid;
            m.content = content;
            m.fromAccount = fromAccount;
            m.fromNick = fromNick;
            m.direct = direct;
            m.status = status;
            m.attachStatus = attachStatus;
            m.attachment = attachment;
            m.config = config;
            m.time = time;
            m.remoteExtension = remoteExtension;
            m.pushContent = pushContent;
            m.pushPayload = pushPayload;
            m.memberPushOption = memberPushOption;
            m.antiSpamOption = antiSpamOption;
            m.needMsgAck = needMsgAck;
            return m;
        }

        /** Only for query anchors built by MessageBuilder.createEmptyMessage. */
        public void setTime(long time) { this.time = time; }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public String getFromNick() { return fromNick; }
        /** 1 is Android. */
        @Override public int getFromClientType() { return 1; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public long getTime() { return time; }
        /**
         * Always false, since no read receipts exist here. The SDK turns this true once the other
         * side of a P2P chat has read the message.
         */
        @Override public boolean isRemoteRead() { return false; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
        @Override public String getPushContent() { return pushContent; }
        @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
        @Override public MemberPushOption getMemberPushOption() { return memberPushOption; }
        @Override public void setMemberPushOption(MemberPushOption option) { this.memberPushOption = option; }
        @Override public NIMAntiSpamOption getNIMAntiSpamOption() { return antiSpamOption; }
        @Override public void setNIMAntiSpamOption(NIMAntiSpamOption option) { this.antiSpamOption = option; }
        @Override public void setMsgAck() { this.needMsgAck = true; }
        @Override public boolean needMsgAck() { return needMsgAck; }
        /**
         * Always false, and the ack counts below never change after sending, since no member ever
         * acknowledges. In the SDK they change as team members send acks.
         */
        @Override public boolean hasSendAck() { return false; }
        @Override public int getTeamMsgAckCount() { return teamMsgAckCount; }
        @Override public int getTeamMsgUnAckCount() { return teamMsgUnAckCount; }

        @Override
        public String toString() {
            return "IMMessage{uuid=" + uuid + ", session=" + sessionType + ":" + sessionId + ", from=" + fromAccount
                    + ", type=" + msgType + ", content=" + content + "}";
        }
    }

    /** The stand-in's recent contact; queries hand out copies, updateRecent writes tag/extension back. */
    static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String fromAccount;
        String recentMessageId;
        MsgTypeEnum msgType = MsgTypeEnum.undef;
        MsgStatusEnum msgStatus = MsgStatusEnum.success;
        int unreadCount;
        String content;
        long time;
        MsgAttachment attachment;
        long tag;
        Map<String, Object> extension;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        Contact copy() {
            Contact c = new Contact(contactId, sessionType);
            c.fromAccount = fromAccount;
            c.recentMessageId = recentMessageId;
            c.msgType = msgType;
            c.msgStatus = msgStatus;
            c.unreadCount = unreadCount;
            c.content = content;
            c.time = time;
            c.attachment = attachment;
            c.tag = tag;
            c.extension = extension == null ? null : new HashMap<>(extension);
            return c;
        }

        @Override public String getContactId() { return contactId; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getRecentMessageId() { return recentMessageId; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }
        @Override public int getUnreadCount() { return unreadCount; }
        @Override public String getContent() { return content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public long getTag() { return tag; }
        @Override public void setTag(long tag) { this.tag = tag; }
        @Override public Map<String, Object> getExtension() { return extension; }
        @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }

        @Override
        public String toString() {
            return "RecentContact{" + sessionType + ":" + contactId + ", unread=" + unreadCount + ", content=" + content + "}";
        }
    }

    static final class TeamImpl implements Team {
        final String id;
        final String name;
        final String icon;
        final String creator;
        final TeamTypeEnum type;
        final Set<String> members = new LinkedHashSet<>();

        TeamImpl(String id, String name, String icon, String creator, TeamTypeEnum type) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.creator = creator;
            this.type = type;
        }

        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getIcon() { return icon; }
        @Override public String getCreator() { return creator; }
        @Override public TeamTypeEnum getType() { return type; }
        @Override public int getMemberCount() { synchronized (INSTANCE) { return members.size(); } }

        @Override
        public String toString() {
            return "Team{" + id + ", " + name + "}";
        }
    }
}
