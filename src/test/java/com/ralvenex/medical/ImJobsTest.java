/*
 * Checks how the doctor's main screen connects RongIM from the stored login's IM token. A stored
 * token connects as the doctor's id, and an empty token is first refreshed through
 * oauth/refreshToken. A token named in RongIM.BAD_TOKEN_PROPERTY leaves the client unconnected and
 * triggers no refresh. Each test starts disconnected and clears that property afterwards, so no
 * connection state or bad-token setting carries into the next test. The last test checks that the
 * conversation list takes a partner's name from the getInfoByImId lookup.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import backend.Backend;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class ImJobsTest extends AppTestCase {

    @Before
    public void disconnect() {
        RongIM.getInstance().disconnect();
    }

    @After
    public void clearBadToken() {
        System.clearProperty(RongIM.BAD_TOKEN_PROPERTY);
    }

    /** The doctor's stored login, with the IM token the test gives, up to the doctor's main screen. */
    private Activity doctorMainWithImToken(String token) throws Exception {
        Activity login = launchAs(DOCTOR);
        UserEntity user = UserUtils.getInstance().getUserInfo();
        // The token is set on the stored user before next() lets the main screen read it.
        user.rongToken = token;
        UserUtils.getInstance().saveUser(user);
        return next(login);
    }

    @Test
    public void storedTokenConnects() throws Exception {
        doctorMainWithImToken("im-token-doctor");
        waitFor("IM connected", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The connection must report D0001 as the current user, with no refresh request made.
        assertEquals("D0001", RongIMClient.getInstance().getCurrentUserId());
        assertFalse(answered("oauth/refreshToken"));
    }

    @Test
    public void emptyTokenIsRefreshedThenConnects() throws Exception {
        doctorMainWithImToken("");
        waitFor("IM connected", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        Backend.Request refresh = requests("oauth/refreshToken").get(0);
        assertEquals("POST", refresh.method);
        // The refresh must be a POST whose Authorization header ends with the doctor's stored
        // login token.
        assertTrue(refresh.header("Authorization").endsWith("tok-doctor"));
        waitFor("user info refreshed", () -> answered("mems/user/info"));
    }

    @Test
    public void incorrectTokenLeavesImUnconnected() throws Exception {
        System.setProperty(RongIM.BAD_TOKEN_PROPERTY, "im-token-doctor");
        doctorMainWithImToken("im-token-doctor");
        idle();
        // The bad token leaves no current user, and no refresh is attempted.
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertFalse(answered("oauth/refreshToken"));
    }

    @Test
    public void chatPartnerNameComesFromUserInfoProvider() throws Exception {
        Activity main = doctorMainWithImToken("im-token-doctor");
        // An incoming private message from im-P0001 places that partner in the conversation list.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, "im-P0001",
                "im-P0001", new TextMessage("医生您好"));
        // The bottom tab: its title sits in the tab's content column.
        ((View) texts(root(main), "在线咨询").get(0).getParent().getParent()).performClick();
        waitFor("partner's name", () -> shows(main, "赵强"));
        Backend.Request info = requests("mems/user/getInfoByImId").get(0);
        // The displayed name must come from a lookup that sends the partner's IM id.
        assertEquals("im-P0001", info.query.get("imId"));
    }
}
