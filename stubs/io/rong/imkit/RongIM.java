/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): no IM server can be had here. connect accepts every non-empty
 * token except the one the system property medical.im.badtoken names (that one and an empty token get
 * onTokenIncorrect); conversations are kept in memory by RongIMClient; chats open the app's activity through
 * the ACTION_VIEW uri rong://<package>/conversation/<type>?targetId=<id>&title=<title>.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    /** Names the token connect treats as incorrect. */
    public static final String BAD_TOKEN_PROPERTY = "medical.im.badtoken";

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private volatile UserInfo currentUserInfo;

    private RongIM() {
        RongIMClient.getInstance().addChangeListener(() -> {
            for (IUnReadMessageObserver observer : unreadObservers.keySet().toArray(new IUnReadMessageObserver[0])) {
                reportUnread(observer);
            }
        });
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the stand-in has no server to reach. */
    public static void init(Context context) {
    }

    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.getInstance().registerMessageType(type);
    }

    public static synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for that content type, or null. */
    public static synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /** Answers on the main looper; the user id is that of setCurrentUserInfo, else the token itself. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        boolean incorrect = TextUtils.isEmpty(token) || token.equals(System.getProperty(BAD_TOKEN_PROPERTY));
        UserInfo user = INSTANCE.currentUserInfo;
        String userId = user != null && !TextUtils.isEmpty(user.getUserId()) ? user.getUserId() : token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (incorrect) {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
                return;
            }
            RongIMClient.getInstance().setCurrentUserId(userId);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
        return INSTANCE;
    }

    public void disconnect() {
        RongIMClient.getInstance().setCurrentUserId(null);
    }

    /** Same as disconnect: the stand-in has no push to stop. */
    public void logout() {
        disconnect();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String targetId, String title, CSCustomServiceInfo info) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, targetId, title);
    }

    /** The count of the given types is told now and on every change, on the main looper. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        new Handler(Looper.getMainLooper()).post(() -> reportUnread(observer));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    private void reportUnread(IUnReadMessageObserver observer) {
        Conversation.ConversationType[] types = unreadObservers.get(observer);
        if (types != null) {
            observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
        }
    }

    private static void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                          String title) {
        Uri.Builder uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US));
        if (targetId != null) {
            uri.appendQueryParameter("targetId", targetId);
        }
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
